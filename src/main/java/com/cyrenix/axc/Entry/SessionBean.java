/*
 * Wrapper of an int stateCode with a plain String as data.
 */
package com.cyrenix.axc.Entry;

public class SessionBean {

    public int stateCode;
    public String data;

}
