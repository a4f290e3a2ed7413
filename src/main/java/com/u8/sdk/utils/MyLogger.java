/*
 * Instance logger that writes every message under the fixed TAG, prefixed with the logger's name,
 * the current thread and the caller's file, line and method, which it finds by walking the stack
 * trace. LHLog hands out one shared instance, and getLogger keeps one instance per name in a
 * Hashtable. logFlag switches all output on or off.
 */
package com.u8.sdk.utils;

import android.util.Log;

import java.util.Hashtable;

public class MyLogger {
    public static final String TAG = "U8SDK2_xserver";
    private final static int logLevel = 2;
    private static boolean logFlag = true;
    private static MyLogger klog = null;
     
    private static Hashtable<String, MyLogger> sLoggerTable = new Hashtable<String, MyLogger>();
  
    private String mClassName;
    private static final String LIUHAI = "liuhai";
     
    /**
     * Created on the first call and kept apart from sLoggerTable, so getLogger("liuhai") would
     * return a different object.
     */
    public static MyLogger LHLog(){
        if (klog == null) {
			klog = new MyLogger(LIUHAI);
		}
        return klog;
    }
    
    
    /**
     * The first request for a name creates and stores a logger; later requests return that same
     * one.
     */
    private static MyLogger getLogger(String className){
        MyLogger classLogger = sLoggerTable.get(className);
        if(classLogger == null){
        	classLogger = new MyLogger(className);
            sLoggerTable.put(className, classLogger);
        }
        return classLogger ;
    }

    private MyLogger(String className){
        mClassName = className;
    }
    
    /**
     * The trace begins with frames of the runtime and of Thread.getStackTrace; skipping native
     * frames, Thread frames and MyLogger's own frames leaves the first caller outside this class,
     * or null if none remains.
     */
    private String getFunctionName(){
       
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        
        if(sts == null){
            return null;
        }
        
        for(StackTraceElement st : sts){
            if(st.isNativeMethod()){
                continue;
            }
            
            if(st.getClassName().equals(Thread.class.getName())){
                continue;
            }
            
            if(st.getClassName().equals(this.getClass().getName())){
                continue;
            }
            
            // For example "liuhai-[ main; Foo.java; 42-line; onCreate ]".
            return mClassName + "-[ " + Thread.currentThread().getName() + "; " + st.getFileName() + "; " + st.getLineNumber() + "-line; "  + st.getMethodName() + " ]";
        }
        return null;
    }
     
    public void i(Object object) {
        if(logFlag){
            String functionName=getFunctionName();
            if(functionName!=null){
                Log.i(TAG, functionName+" - "+object);
            }else{
                // Without caller details, only the object's own text is logged.
                Log.i(TAG,object.toString());
            }
        }
    }
 
    public void d(Object object) {
        if(logFlag){
            String functionName=getFunctionName();
            if(functionName!=null){
                Log.d(TAG, functionName+" - "+object);
            }else{
                Log.d(TAG,object.toString());
            }
        }
    }
     
    public void v(Object object) {
        if(logFlag){
            String functionName=getFunctionName();
            if(functionName!=null){
                Log.v(TAG, functionName+" - "+object);
            }else{
                Log.v(TAG,object.toString());
            }
        }
    }
 
    public void w(Object object) {
        if(logFlag){
            String functionName=getFunctionName();
            if(functionName!=null){
                Log.w(TAG, functionName+" - "+object);
            }else{
                Log.w(TAG,object.toString());
            }
        }
    }
     
    public void e(Object object) {
        if(logFlag){
            String functionName=getFunctionName();
            if(functionName!=null){
                Log.e(TAG, functionName+" - "+object);
            }else {
                Log.e(TAG,object.toString());
            }
        }
    }
    /**
     * Logs the exception's stack trace under the fixed message "error", with no caller prefix.
     */
    public void e(Exception ex) {
        if(logFlag){
            Log.e(TAG, "error", ex);
        }
    }
     
    public void e(String log, Throwable tr) {
        if(logFlag){    
        	String functionName=getFunctionName();
            // Wraps the thread and the name in braces and brackets, then adds the message, a
            // newline and tr's stack trace; a null functionName prints as "null".
            Log.e(TAG,"{Thread:"+Thread.currentThread().getName()+"}"+"["+mClassName+functionName+":] "+log+"\n",tr);
        }
    }
 
}
