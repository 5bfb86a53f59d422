/*
 * Bundles a raw Class, an int drawableId, a name string and a boolean tag. The one constructor
 * sets all four, and all four stay public and mutable.
 */
package com.cyrenix.axc.Entry;

public class Nav {

    public Class clazz;
    public int drawableId;
    public String name;
    public boolean tag;

    public Nav(Class clazz, int drawableId, String name, boolean tag) {
        this.clazz = clazz;
        this.drawableId = drawableId;
        this.name = name;
        this.tag = tag;
    }
}
