package com.u8.sdk;

/**
 * Passed through the U8 layer as it is.
 */
public class UserData {
}
