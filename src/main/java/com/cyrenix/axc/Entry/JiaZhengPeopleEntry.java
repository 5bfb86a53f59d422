/*
 * Public-field record of one person's uid, userName, jiGuan, trueName, trueIdCard, sex and
 * updatetime.
 */
package com.cyrenix.axc.Entry;

/**
 * 家政人员实体类
 */

public class JiaZhengPeopleEntry  {

    public int uid;
    public String userName;
    public String jiGuan;
    public String trueName;
    public String trueIdCard;
    public String sex;
    public String updatetime;

}
