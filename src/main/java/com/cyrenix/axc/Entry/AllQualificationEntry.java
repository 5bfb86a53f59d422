/*
 * Same shape as the honor record, except that the id is uZzId and the URL string sits in zzUrl.
 */
package com.cyrenix.axc.Entry;

/**
 * 所有资质实体类
 */

public class AllQualificationEntry {

    public int uZzId;
    public int uid;
    public String zsName;
    public String zsType;
    public String zzUrl;
    public String status;
    public String createtime;

}
