/*
 * Holds an int stateCode and a list of DataBean rows, plus outer string fields that share the row
 * keys. Gson fills the rows through SerializedName so that JSON keys land in the X-suffixed
 * fields.
 */
package com.cyrenix.axc.Entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer uTcId, uid and sort are Strings, whereas the matching DataBean fields are ints.
 */
public class TeChangEntry {

    public int stateCode;
    public String tcName;
    public String uTcId;
    public String uid;
    public String sort;
    public String check;
    public String status;
    public String createtime;
    public String updatetime;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Each annotation maps the plain JSON key to its X-suffixed field. For example, a key
         * uTcId with value 7 sets uTcIdX to 7, and this is the name code must read.
         */
        @SerializedName("uTcId")
        public int uTcIdX;
        @SerializedName("uid")
        public int uidX;
        @SerializedName("tcName")
        public String tcNameX;
        @SerializedName("sort")
        public int sortX;
        @SerializedName("status")
        public String statusX;
        @SerializedName("createtime")
        public String createtimeX;
        @SerializedName("updatetime")
        public String updatetimeX;
    }
}
