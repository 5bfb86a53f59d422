/*
 * Flattens into single fields what SearchBaoMuEntry.DataBean keeps in lists. It holds one rongYu,
 * one zizhi and one companyName value rather than lists of beans, plus user, tag and work fields.
 */
package com.cyrenix.axc.Entry;

public class BaoMuInfoHomePageEntry {

    public int userId;
    public String userName;
    public String jiGuan;
    public String headUrl;
    public String trueName;
    public String pingJia;
    public int roleId;
    public String trueIdCard;
    public String bqZhiYeFenLei;
    public String bqJiaoYuShuiPing;
    public String tcNewName;
    public String bqXinShui;
    public String rongYuName;
    public String rongYuType;
    public String rongYuUrl;
    public String zizhiName;
    public String zizhiType;
    public String zizhiUrl;
    public String gongZuoLeiXing;
    public String gongZuoShiJian;
    public String gongZuoShiJianNum;
    public String bqJianKang;
    public String companyName;
    public String gongZuoNianXian;
    public String tcName;
    public String yongGongDiZhi;
    public String sex;
    /**
     * shouquanPwd is an int here, while the other entries hold it as a String, so values passed
     * between them need converting.
     */
    public int shouquanPwd;
    public String openId;

}
