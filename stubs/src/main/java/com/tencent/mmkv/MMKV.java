// Small replacement for MMKV (com.tencent.mmkv), whose package holds only Android native libraries
// that the JVM cannot load: a key-value store on SharedPreferences. The stand-in does not encrypt.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context appContext;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static MMKV defaultMMKV() {
        // No check that initialize ran, unlike MMKV, which throws IllegalStateException here; in
        // this stub the first read or write fails instead.
        return new MMKV("mmkv.default");
    }

    /** The same default store; the crypt key is not used by this stand-in. */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return defaultMMKV();
    }

    // Looked up on each call so a store follows the current application (tests start a new one).
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs().edit().putStringSet(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key) {
        return prefs().getStringSet(key, null);
    }

    public void remove(String key) {
        prefs().edit().remove(key).commit();
    }
}
