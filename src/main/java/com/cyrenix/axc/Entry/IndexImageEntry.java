/*
 * Record of an int indexId with imgHref, status, imgFtp and from strings.
 */
package com.cyrenix.axc.Entry;

public class IndexImageEntry {

    public int indexId;
    public String imgHref;
    public String status;
    public String imgFtp;
    public String from;

}
