/*
 * Collects what is needed to start an activity, namely the target class, a screen id, extras and
 * optional flags, and starts it in navigation(). Each put method writes into one Bundle and
 * returns the builder, so calls chain, and nothing is sent until navigation runs. The screen id
 * travels under FRAGMENTID, which DispatcherActivity reads to pick its fragment; -1 means no
 * screen.
 */
package com.cyrenix.axc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于构建 跳转 的信息
 * <p>
 * 使用Build模式
 */

public class LaunchBuild {

    private Context context;
    /**
     * Also read by DispatcherActivity.onChildCreate, so both sides must use this constant.
     */
    public static final String FRAGMENTID = "fragmentId";

    private int fragmentId;
    private Bundle bundle;
    private Class<?> actClass;
    private int flag = -1; //为-1时不设置，否则设置。

    /**
     * Used by DispatcherActivity.build; each builder starts with its own empty Bundle.
     */
    public LaunchBuild(Context context, int fragmentId, Class<?> actClass) {
        this.context = context;
        this.fragmentId = fragmentId;
        this.bundle = new Bundle();
        this.actClass = actClass;
    }

    /**
     * For activities that need no screen id; -1 is still written under FRAGMENTID, and
     * DispatcherActivity maps -1 to no fragment.
     */
    public LaunchBuild(Context context, Class<?> actClass) {
        this.context = context;
        this.fragmentId = -1;
        this.bundle = new Bundle();
        this.actClass = actClass;
    }

    /**
     * The value replaces the Intent's whole flag set at navigation time, and a later call
     * overwrites an earlier one: setFlag(A) then setFlag(B) starts with B only.
     */
    public LaunchBuild setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    /**
     * 设置跳转携带String类型数据
     *
     * @param key：KEY
     * @param value：VALUE
     * @return
     */
    public LaunchBuild putString(String key, String value) {
        // As with any Bundle put, writing the same key twice keeps the last value.
        bundle.putString(key, value);
        return this;
    }

    /**
     * 设置跳转携带boolean类型数据
     *
     * @param key：KEY
     * @param value：VALUE
     * @return
     */
    public LaunchBuild putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    /**
     * 设置跳转携带Int类型数据
     *
     * @param key：KEY
     * @param value：VALUE
     * @return
     */
    public LaunchBuild putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    /**
     * 设置跳转携带String类型ArrayList数据
     *
     * @param key：KEY
     * @param arrayList：VALUE
     * @return
     */
    public LaunchBuild putStringArrayList(String key, ArrayList<String> arrayList) {
        bundle.putStringArrayList(key, arrayList);
        return this;
    }

    /**
     * 设置跳转携带CharSequence类型ArrayList数据
     *
     * @param key：KEY
     * @param arrayList：VALUE
     * @return
     */
    public LaunchBuild putCharSequenceArrayList(String key, ArrayList<CharSequence> arrayList) {
        bundle.putCharSequenceArrayList(key, arrayList);
        return this;
    }


    /**
     * 设置跳转携带Serializable数据
     *
     * @param key：KEY
     * @param Serializable：VALUE
     * @return
     */
    public LaunchBuild putSerializable(String key, Serializable Serializable) {
        // The value is serialized when the Intent is delivered, so it and everything it references
        // must be Serializable.
        bundle.putSerializable(key, Serializable);
        return this;
    }


    /**
     * 设置跳转携带byte[]数组数据
     *
     * @param key：KEY
     * @param byteArray：VALUE
     * @return
     */
    public LaunchBuild putByteArray(String key, byte[] byteArray) {
        bundle.putByteArray(key, byteArray);
        return this;
    }

    /**
     * 设置跳转携带short[]数组数据
     *
     * @param key：KEY
     * @param shortArray：VALUE
     * @return
     */
    public LaunchBuild putShortArray(String key, short[] shortArray) {
        bundle.putShortArray(key, shortArray);
        return this;
    }

    /**
     * 设置跳转携带char[]数组数据
     *
     * @param key：KEY
     * @param charArray：VALUE
     * @return
     */
    public LaunchBuild putCharArray(String key, char[] charArray) {
        bundle.putCharArray(key, charArray);
        return this;
    }

    /**
     * 设置跳转携带float[]数组数据
     *
     * @param key：KEY
     * @param floatArray：VALUE
     * @return
     */
    public LaunchBuild putFloatArray(String key, float[] floatArray) {
        bundle.putFloatArray(key, floatArray);
        return this;
    }

    /**
     * 设置跳转携带CharSequence[]数组数据
     *
     * @param key：KEY
     * @param charArray：VALUE
     * @return
     */
    public LaunchBuild putCharSequenceArray(String key, CharSequence[] charArray) {
        bundle.putCharSequenceArray(key, charArray);
        return this;
    }

    public void navigation() {
        Intent intent = new Intent(this.context, this.actClass);
        // FRAGMENTID is written before the bundle is merged, so a bundle entry under the same key
        // would replace the screen id.
        intent.putExtra(FRAGMENTID, fragmentId);
        intent.putExtras(bundle);
        // Skipping setFlags on the -1 sentinel leaves the Intent's default flags in place.
        if (flag != -1) {
            intent.setFlags(flag);
        }
        context.startActivity(intent);
    }

}
