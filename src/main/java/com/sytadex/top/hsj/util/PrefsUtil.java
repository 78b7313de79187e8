/*
 * Writes and reads SharedPreferences values, picking the typed put or get method from the runtime
 * type of the value or default. Both methods are synchronized on the class, so they never run at
 * the same time.
 */
package com.sytadex.top.hsj.util;

import android.content.SharedPreferences;

public class PrefsUtil {
    public static synchronized void putPref(SharedPreferences.Editor edit, String key, Object data) {
        // String, Integer, Boolean, Float and Long keep their own types; anything else is stored
        // by toString(), and null data reaches toString() and throws.
        if (data instanceof String) {
            edit.putString(key, (String) data);
        } else if (data instanceof Integer) {
            edit.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            edit.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            edit.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            edit.putLong(key, (Long) data);
        } else {
            edit.putString(key, data.toString());
        }
        // commit() writes to disk synchronously and blocks the calling thread until it finishes.
        edit.commit();
    }

    public static synchronized Object getPref(SharedPreferences pref, String key, Object defValue) {
        try {
            // The default's type picks the getter, so it must match the stored type: a key saved
            // as Integer 5 and read with default "" makes getString throw ClassCastException,
            // which is caught and the default returned.
            if (defValue instanceof String) {
                return pref.getString(key, (String) defValue);
            } else if (defValue instanceof Integer) {
                return pref.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Boolean) {
                return pref.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return pref.getFloat(key, (Float) defValue);
            } else if (defValue instanceof Long) {
                return pref.getLong(key, (Long) defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null default, or one of another type such as Double, returns the default without
        // reading the preference.
        return defValue;
    }
}
