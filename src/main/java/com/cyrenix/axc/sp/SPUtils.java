/*
 * Wraps one private SharedPreferences file: put and get map simple values by their runtime type,
 * remove deletes a key, and setObjectToShare and getObjectFromShare store a Serializable object as
 * Base64 text under a String key.
 */
package com.cyrenix.axc.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers. Keys are the strings in ExtrasKey.
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据, stored by the value's type; any other type is stored as its toString(), and null
     * removes the key
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Types are tested in this order, so put(ctx, k, 3) stores an int, while put(ctx, k, 3.0)
        // is a Double, falls through to the last branch and is stored as the string "3.0".
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes to disk in the background, with no failure
        // reported to the caller.
        editor.apply();
    }

    /**
     * 获取数据, typed like defaultObject; null when the default's type is not one put() stores
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter, so it must match what was stored: reading a key put
        // as an int with a String default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Also reached for a null default, even when the key holds a value.
        return null;
    }

    /**
     * 移除某个key值对应的值
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 保存对象: the Serializable object is written as Base64 text of its serialized bytes.
     *
     * @return true when written
     */
    public static boolean setObjectToShare(Context context, Object object, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream's buffered bytes into the array before toByteArray reads
            // it.
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            // Unlike apply in put, commit writes synchronously, and its success is what this
            // method returns.
            return sp(context).edit().putString(key, text).commit();
        } catch (Exception e) {
            // Reached when the object is not Serializable, for example; nothing is stored then.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取对象, null when absent or unreadable
     */
    public static Object getObjectFromShare(Context context, String key) {
        String text = sp(context).getString(key, null);
        // An empty string counts as absent too.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Text that is not valid Base64, or bytes whose class cannot be read back, end here.
            e.printStackTrace();
            return null;
        }
    }
}
