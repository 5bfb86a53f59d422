/*
 * Company link record with the same fields as SearchBaoMuEntry's CompanyListBean, plus updatetime.
 */
package com.cyrenix.axc.Entry;

public class HomeCompanyListEntry {

    public int ucId;
    public int uid;
    public int companyId;
    public String companyName;
    public String status;
    public String createtime;
    public String updatetime;

}
