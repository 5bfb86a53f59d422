/*
 * Public-field record of one person's uid, birthday, sex, trueName, trueIdcard, lable, content and
 * status.
 */
package com.cyrenix.axc.Entry;

/**
 * 保姆详情实体类
 */

public class BaoMuDetailsEntry {

    public int uid;
    public String birthday;
    public String sex;
    public String trueName;
    public String trueIdcard;
    public String lable;
    public String content;
    public String status;

}
