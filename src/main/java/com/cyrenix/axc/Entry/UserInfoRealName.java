/*
 * Serializable user record holding account, WeChat, identity and role fields. Its only behaviour
 * is a toString that dumps every field. roleId is a boxed Integer, so it can be null, while uid
 * defaults to 0.
 */
package com.cyrenix.axc.Entry;

import java.io.Serializable;

public class UserInfoRealName implements Serializable {

    public int uid;
    public String userName;
    public String userPwd;
    public String trueName;
    public String weChatNiCheng;
    public String weChatHead;
    public String weChatSex;
    public String weChatProvince;
    public String weChatCity;
    public String weChatToken;
    public String weChatCode;
    public String shouquanPwd;
    public String openId;
    public String sex;
    public String jiGuan;
    public String bqMinZu;
    public String trueIdcard;
    public Integer roleId;
    public String status;
    /**
     * Typed Object, so any value assigned here must itself be serializable for Java serialization
     * of this record to succeed.
     */
    public Object createtime;
    public String updatetime;


    /**
     * Lists all 21 fields in declaration order. String fields are wrapped in single quotes, while
     * uid, roleId and createtime are not. A null String prints as 'null' in quotes, so uid 5 with
     * userName a gives "UserInfoRealName{uid=5, userName='a', ...". The output also includes
     * userPwd, weChatToken and shouquanPwd as they are stored.
     */
    @Override
    public String toString() {
        return "UserInfoRealName{" +
                "uid=" + uid +
                ", userName='" + userName + '\'' +
                ", userPwd='" + userPwd + '\'' +
                ", trueName='" + trueName + '\'' +
                ", weChatNiCheng='" + weChatNiCheng + '\'' +
                ", weChatHead='" + weChatHead + '\'' +
                ", weChatSex='" + weChatSex + '\'' +
                ", weChatProvince='" + weChatProvince + '\'' +
                ", weChatCity='" + weChatCity + '\'' +
                ", weChatToken='" + weChatToken + '\'' +
                ", weChatCode='" + weChatCode + '\'' +
                ", shouquanPwd='" + shouquanPwd + '\'' +
                ", openId='" + openId + '\'' +
                ", sex='" + sex + '\'' +
                ", jiGuan='" + jiGuan + '\'' +
                ", bqMinZu='" + bqMinZu + '\'' +
                ", trueIdcard='" + trueIdcard + '\'' +
                ", roleId=" + roleId +
                ", status='" + status + '\'' +
                ", createtime=" + createtime +
                ", updatetime='" + updatetime + '\'' +
                '}';
    }
}
