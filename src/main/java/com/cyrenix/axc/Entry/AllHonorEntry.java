/*
 * Public-field record for one honor: two int ids, zsName, zsType, the ryUrl string, status and
 * createtime.
 */
package com.cyrenix.axc.Entry;

/**
 * 所有荣誉实体类
 */

public class AllHonorEntry {

    public int uRyId;
    public int uid;
    public String zsName;
    public String zsType;
    public String ryUrl;
    public String status;
    public String createtime;

}
