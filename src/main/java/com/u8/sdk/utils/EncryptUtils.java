/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest and returns lowercase hex; null or
 * blank input, or any failure in the digest, yields null.
 */
package com.u8.sdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class EncryptUtils {



	public static String md5(String pwd){
    	return encrypt(pwd,"md5");
    }
    
    public static String sha(String pwd){
    	return encrypt(pwd,"sha");
    }
    
    private static String encrypt(String pwd,String algorithm){
    	
    	if(pwd==null||pwd.trim().length()==0){
    		return null;
    	}
    	
    	String algorithmName = algorithm == null || algorithm.trim().length() == 0 ? "MD5":algorithm;
        MessageDigest digest=null;
        byte[] bytes=null;
        String tx=null;
		try {
			digest = MessageDigest.getInstance(algorithmName);

	        digest.reset();
	        digest.update(pwd.getBytes(Charset.forName("UTF-8")));
	        bytes = digest.digest();
	        tx=hex(bytes);
		} catch (Exception e) {	
			e.printStackTrace();
		}
        
        return tx;
    }

	private static String hex(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; ++i) {
            // ORing with 0x100 forces three hex digits and the substring keeps the last two, so
            // byte 0x0A gives "10a" and then "0a", keeping the leading zero.
            sb.append(Integer.toHexString((bytes[i]&0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

}
