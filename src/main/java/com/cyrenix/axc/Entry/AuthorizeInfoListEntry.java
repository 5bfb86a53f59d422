/*
 * Groups authorization rows. Each entry carries days, an isRead flag and updatetime, plus a
 * nextList of NextListBean rows with names, sexes, uids, status and times. AuthorizeAdapter draws
 * one entry per row and hands nextList to a child list.
 */
package com.cyrenix.axc.Entry;

import java.util.List;

public class AuthorizeInfoListEntry {

    public String days;
    /**
     * AuthorizeAdapter shows its new marker for 1 and hides it for 0; other values leave the
     * marker unchanged.
     */
    public int isRead;
    public String updatetime;
    public List<NextListBean> nextList;

    public static class NextListBean {

        public String gzName;
        public String companyName;
        public String status;
        public String updatetime;
        public String bmSex;
        public String gzSex;
        public int isRead;
        public String createtime;
        public String bmNames;
        /**
         * shouquanPwd is a String here, but BaoMuInfoHomePageEntry holds it as an int.
         */
        public String shouquanPwd;
        public String days;
        /**
         * AuthorizeAdapter sends this uid to the password check before it opens the authorize
         * dialog.
         */
        public int uidBm;
        public int uidGz;
        public int ucId;

    }
}
