/*
 * Declares four native methods that pass a string to a function chosen by numeric id or by global
 * name, or that retain or release such an id.
 */
package com.evrivel.ue4;

public class LuaJavaBridge {
	public static native int callLuaFunctionWithString(int luaFunctionId, String message);

	public static native int callLuaGlobalFunctionWithString(String functionName, String message);

	public static native int retainLuaFunction(int luaFunctionId);

	public static native int releaseLuaFunction(int luaFunctionId);
}
