/*
 * Wraps a response of an int stateCode plus data.user. The nested user class has the same 21 field
 * names and types as the top-level UserInfoRealName.
 */
package com.cyrenix.axc.Entry;

public class Cao {

    public DataBean data;
    public int stateCode;

    public static class DataBean {

        public UserInfoRealName user;

        /**
         * This is a distinct type from com.cyrenix.axc.Entry.UserInfoRealName despite the shared
         * name. It is not Serializable and has no toString, and neither type is assignable to the
         * other.
         */
        public static class UserInfoRealName {

            public String bqMinZu;
            public Object createtime;
            public String jiGuan;
            public String openId;
            public Integer roleId;
            public String sex;
            public String shouquanPwd;
            public String status;
            public String trueIdcard;
            public String trueName;
            public int uid;
            public String updatetime;
            public String userName;
            public String userPwd;
            public String weChatCity;
            public String weChatCode;
            public String weChatHead;
            public String weChatNiCheng;
            public String weChatProvince;
            public String weChatSex;
            public String weChatToken;
        }
    }
}
