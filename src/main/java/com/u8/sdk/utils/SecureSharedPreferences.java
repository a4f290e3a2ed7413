/*
 * Stores key/value pairs in a private Android preferences file, encrypting only string values with
 * an AES key. The key comes from setKey or from the app key. A shared instance is reached through
 * getInstance. Every constructor call rebinds the static preferences handle and key that all
 * instances use. Strings pass through encrypt to Base64 text on put and back through decrypt on
 * get, while sets and numeric and boolean values are stored as plain values.
 */
package com.u8.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.u8.sdk.U8SDK;

import java.security.Key;
import java.util.Arrays;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecureSharedPreferences {
    
    
    /**
     * Cached by getInstance; preferences and secretKey are static, so every instance shares them.
     */
    private static SecureSharedPreferences instance;
    private static SharedPreferences preferences;
    private static String key;
    private static Key secretKey;
    
    private static final String PREF_NAME = "U8SecurePreferences";
    private static final String ALGORITHM = "AES";
    
    
    public static SecureSharedPreferences getInstance(){
        return getInstance(U8SDK.getInstance().getContext());
    }
    
    /**
     * The first call builds the instance from the given context; later calls return that same
     * instance and ignore the context passed in.
     */
    public static SecureSharedPreferences getInstance(Context context){
        if(instance == null){
            instance = new SecureSharedPreferences(context);
        }
        
        return instance;
    }
    
   public SecureSharedPreferences() {
        this(U8SDK.getInstance().getContext());
    }
    
    public SecureSharedPreferences(Context context){
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The key is derived only here, so setKey must be called before construction; a later
        // setKey does not change the key of any existing instance.
        secretKey = generateKey();
    }

    public static void setKey(String aesKey){
        key = aesKey;
    }
    
    private Key generateKey() {
        
        // A key given through setKey wins; otherwise the app key from the SDK parameters is used.
        String aesKey = key;
        if(aesKey == null){
            aesKey = U8SDK.getInstance().getSDKParams().getAppKey();
        }
        // copyOf fixes the length at 16 bytes (AES-128) by padding with zero bytes or cutting off
        // the rest, so a 3-byte key like "abc" becomes those 3 bytes plus 13 zeros, and a 20-byte
        // key keeps only its first 16 bytes.
        byte[] keyBytes = Arrays.copyOf(aesKey.getBytes(), 16); 
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
    
    /**
     * 加密
     */
    private String encrypt(String data){
        try {
            // Text becomes bytes in the platform default charset; any failure is printed and
            // yields null instead of throwing.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedBytes = cipher.doFinal(data.getBytes());
            return Base64.encode(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private String encrypt(Object value) {
        if(value==null)
            return "";
        else
            return encrypt(String.valueOf(value));
    }
    
    private String encrypt(int value){
        return encrypt(String.valueOf(value));
    }
    
    private String encrypt(boolean value){
        return encrypt(String.valueOf(value));
    }
    
    private String encrypt(float value){
        return encrypt(String.valueOf(value));
    }
    
    private String encrypt(double value){
        return encrypt(String.valueOf(value));
    }
    
    
    /**
     * 解密
     */
    private String decrypt(String encryptedData){
        try {
            // Reverses encrypt with the same static key; a wrong key, damaged data or any other
            // error is logged and yields null.
            byte[] encryptedBytes = Base64.decode(encryptedData);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes);
        } catch (Exception e) {
            Logger.e(e.getStackTrace());
        }
        return null;
    }
    
    /**
     * 存储数据
     */
    public void put(String key, String value){
        
        String eValue = encrypt(value);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, eValue).apply();
    }
    
    public void putSet(String key, Set<String> values){
        
        SharedPreferences.Editor editor = preferences.edit();
        // Sets, like the int, float, long and boolean values below, are stored without encryption.
        editor.putStringSet(key, values).apply();
    }
    
    public void putInt(String key, int value){
        
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value).apply();
    }
    
    public void putFloat(String key, float value){
        
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value).apply();
    }
    
    public void putLong(String key, long value){
        
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value).apply();
    }
    
    public void putBoolean(String key, boolean value){
        
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value).apply();
    }
    
    /**
     * 获取数据
     */
    public String get(String key, String defaultValue){
        
        String eValue = preferences.getString(key, null);
        // A missing entry and one that fails to decrypt, such as one written under another key,
        // both fall back to defaultValue.
        if(eValue != null){
            String value = decrypt(eValue);
            return value != null ? value : defaultValue;
        }else{
            return defaultValue;
        }
    }
    
    public Set<String> getSet(String key){
        // Returns null when no set is stored under the key.
        return preferences.getStringSet(key, null);
    }
    
    public int getInt(String key, int defaultValue){
        return preferences.getInt(key, defaultValue);
    }
    
    public float getFloat(String key, float defaultValue){
        return preferences.getFloat(key, defaultValue);
    }
    
    public long getLong(String key, long defaultValue){
        return preferences.getLong(key, defaultValue);
    }
    
    public boolean getBoolean(String key, boolean defaultValue){
        return preferences.getBoolean(key, defaultValue);
    }
}
