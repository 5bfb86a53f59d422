/*
 * Selectable option made of an int id, display text, an optional val string and an isCheck flag.
 */
package com.cyrenix.axc.Entry;

public class SearchOrder {

    public int id;
    public String text;
    public boolean isCheck;
    public String val;

    /**
     * Leaves val null; use the four-argument constructor when a value string is needed.
     */
    public SearchOrder(int id, String text, boolean isCheck) {
        this.id = id;
        this.text = text;
        this.isCheck = isCheck;
    }

    public SearchOrder(int id, String text, String val, boolean isCheck) {
        this.id = id;
        this.text = text;
        this.val = val;
        this.isCheck = isCheck;
    }
}
