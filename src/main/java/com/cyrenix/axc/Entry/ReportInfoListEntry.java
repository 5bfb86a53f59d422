/*
 * Same grouping as the authorization list: days, updatetime and a nextList of rows. Each row adds
 * isGrant, headUrl and bmName.
 */
package com.cyrenix.axc.Entry;

import java.util.List;

public class ReportInfoListEntry {

    public String days;
    public String updatetime;
    public List<NextListBean> nextList;

    public static class NextListBean {

        public String bmName;
        public String bmSex;
        public String gzName;
        public String gzSex;
        public int isGrant;
        /**
         * This field is lowercase isread and the status field is uppercase STATUS, unlike isRead
         * and status in AuthorizeInfoListEntry.
         */
        public int isread;
        public String createtime;
        public String days;
        public String STATUS;
        public int uidBm;
        public int uidGz;
        public int ucId;
        public String bmNames;
        public String updatetime;
        public String headUrl;
        public String shouquanPwd;

    }
}
