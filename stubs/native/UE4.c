/*
 * Stand-in for the game engine's native library (the engine is not rebuilt here). It stands at the
 * native end of the game bridge: what Java sends to the engine is printed to standard output, and
 * the Lua bridge calls print their arguments and return 0.
 */
#include <jni.h>
#include <stdio.h>

/* Prints the call, its number and its two strings (a null string prints empty). */
static void print_call(JNIEnv *env, const char *call, int number, jstring first, jstring second)
{
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "";
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "";
    printf("[engine] %s %d %s %s\n", call, number, a, b);
    fflush(stdout);
    if (first)
        (*env)->ReleaseStringUTFChars(env, first, a);
    if (second)
        (*env)->ReleaseStringUTFChars(env, second, b);
}

JNIEXPORT void JNICALL Java_com_obbetor_platform_GPlatform_nativeJNIJava2C(JNIEnv *env, jclass cls, jstring head, jstring message)
{
    print_call(env, "nativeJNIJava2C", 0, head, message);
}

JNIEXPORT jint JNICALL Java_com_evrivel_ue4_LuaJavaBridge_callLuaFunctionWithString(JNIEnv *env, jclass cls, jint function, jstring message)
{
    print_call(env, "callLuaFunctionWithString", function, message, NULL);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evrivel_ue4_LuaJavaBridge_callLuaGlobalFunctionWithString(JNIEnv *env, jclass cls, jstring function, jstring message)
{
    print_call(env, "callLuaGlobalFunctionWithString", 0, function, message);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evrivel_ue4_LuaJavaBridge_retainLuaFunction(JNIEnv *env, jclass cls, jint function)
{
    print_call(env, "retainLuaFunction", function, NULL, NULL);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evrivel_ue4_LuaJavaBridge_releaseLuaFunction(JNIEnv *env, jclass cls, jint function)
{
    print_call(env, "releaseLuaFunction", function, NULL, NULL);
    return 0;
}
