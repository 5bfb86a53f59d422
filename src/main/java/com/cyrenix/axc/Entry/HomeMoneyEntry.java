/*
 * Response of an int stateCode plus typed groups. Each group holds a nextList of labels with a
 * weight, status, type and check flag.
 */
package com.cyrenix.axc.Entry;

import java.util.List;

public class HomeMoneyEntry {

    public int stateCode;
    public List<DataBean> data;

    public static class DataBean {

        public String type;
        /**
         * Capitalised BqId here, while the inner rows use bqId.
         */
        public int BqId;
        public List<NextListBean> nextList;

        public static class NextListBean {

            public int bqId;
            public String lable;
            public int weight;
            public String status;
            public String createtime;
            public String type;
            /**
             * HealthEducationAdapter draws rows with check equal to 1 as preselected while its
             * preset mode is on.
             */
            public int check;
        }
    }
}
