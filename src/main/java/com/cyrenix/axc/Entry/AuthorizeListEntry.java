/*
 * Flat authorization record: uidBm, uidGz and ucId ints, an uppercase STATUS and two time strings.
 */
package com.cyrenix.axc.Entry;

public class AuthorizeListEntry {

    public int uidBm;
    public int uidGz;
    public int ucId;
    public String STATUS;
    public String createtime;
    public String updatetime;

}
