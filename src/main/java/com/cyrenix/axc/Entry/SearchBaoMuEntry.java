/*
 * Response of an int stateCode plus a list of people. Each person has scalar fields and four
 * nested lists: companyList, rongYuZhengShu, ziZhiZhengShu and teChang. Every class in the tree
 * implements Serializable. Java serialization of a DataBean still succeeds only if the List
 * instances and any object stored in gongZuoNianXianNum are serializable too.
 */
package com.cyrenix.axc.Entry;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索保姆接口实体类
 */

public class SearchBaoMuEntry implements Serializable{

    public int stateCode;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public int uid;
        public String userName;
        public String trueName;
        public String trueIdCard;
        public String bqZhiYeFenLei;
        /**
         * bqZhiYeFenLeiNum is a String, while bqJiaoYuShuiPingNum and bqXinShuiNum are ints.
         */
        public String bqZhiYeFenLeiNum;
        public String bqJiaoYuShuiPing;
        public int bqJiaoYuShuiPingNum;
        public String lable;
        public String bqXinShui;
        public int bqXinShuiNum;
        public String gongZuoLeiXing;
        public String gongZuoNianXian;
        /**
         * Typed Object, so it holds whatever value is assigned to it.
         */
        public Object gongZuoNianXianNum;
        public String jiGuan;
        public String pingJia;
        public String gongZuoShiJian;
        public String gongZuoShiJianNum;
        public String bqJianKang;
        public String yongGongDiZhi;
        public String headUrl;
        public String status;
        public String updatetime;
        public String sex;
        public String createtime;
        /**
         * BaomuHomeCompanyListAdapter shows these rows by their companyName alone.
         */
        public List<CompanyListBean> companyList;
        public List<RongYuZhengShuBean> rongYuZhengShu;
        public List<ZiZhiZhengShuBean> ziZhiZhengShu;
        public List<TeChangBean> teChang;


        public static class CompanyListBean implements Serializable{

            public int ucId;
            public int uid;
            public int companyId;
            public String companyName;
            public String status;
            public String createtime;

        }

        /**
         * Same fields as AllHonorEntry, but status is named STATUS here.
         */
        public static class RongYuZhengShuBean implements Serializable{

            public int uRyId;
            public int uid;
            public String zsName;
            public String zsType;
            public String ryUrl;
            public String STATUS;
            public String createtime;

        }

        /**
         * Same fields as AllQualificationEntry, with the uppercase STATUS.
         */
        public static class ZiZhiZhengShuBean implements Serializable{

            public int uZzId;
            public int uid;
            public String zsName;
            public String zsType;
            public String zzUrl;
            public String STATUS;
            public String createtime;

        }

        /**
         * Same fields as TeChangEntry.DataBean without its updatetime; sort is an int.
         */
        public static class TeChangBean implements Serializable{

            public int uTcId;
            public int uid;
            public String tcName;
            public int sort;
            public String status;
            public String createtime;

        }
    }
}
