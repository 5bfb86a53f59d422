/*
 * Generic wrapper of stateCode and a payload of type T. Here stateCode is a String, unlike the int
 * in the other wrappers, so comparisons need string equality.
 */
package com.cyrenix.axc.Entry;

public class GsonBean<T> {

    public String stateCode;
    public T data;

}
