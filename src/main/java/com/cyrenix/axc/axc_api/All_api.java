/*
 * Builds every backend request the app makes as a static method that returns an rx Observable of
 * the parsed reply. Each method starts from a base builder inherited from api: getIndex for the
 * one GET here, post for form posts and postFile for uploads. That builder already carries the
 * shared client parameters and a TokenHandler, and post and postFile add the stored session
 * cookie. The method then sets the URL to AppConfig.getBaseUrl() followed by a fixed path, adds
 * its own form fields, builds and executes. Every method whose result is an entry type, a list or
 * an Integer attaches a new CommInterceptorRep, and so do several of the String calls. No state is
 * held in this class.
 */
package com.cyrenix.axc.axc_api;

import com.cyrenix.axc.AppConfig;
import com.cyrenix.axc.Entry.AllHonorEntry;
import com.cyrenix.axc.Entry.AllQualificationEntry;
import com.cyrenix.axc.Entry.AuthorizeInfoListEntry;
import com.cyrenix.axc.Entry.BaoMuDetailsEntry;
import com.cyrenix.axc.Entry.BaoMuInfoHomePageEntry;
import com.cyrenix.axc.Entry.HomeCompanyListEntry;
import com.cyrenix.axc.Entry.IndexImageEntry;
import com.cyrenix.axc.Entry.JiaZhengPeopleEntry;
import com.cyrenix.axc.Entry.ReportInfoListEntry;
import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.Entry.UserInfoRealName;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * * path   get  /role/getIndexImg
 * * post   /user/SignOutLogin   退出登录
 */
public class All_api extends api {


    /**
     * 请求首页图片
     */
    public static Observable<IndexImageEntry> indexImage() {
        // Unlike every other method here, this starts from getIndex, so it is a GET with the
        // shared client parameters and no Cookie header. String.format("%s%s") only joins base and
        // path, so a base URL ending in a slash would give a double slash before role.
        return getIndex().url(String.format("%s%s", AppConfig.getBaseUrl(), "/role/getIndexImg"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(IndexImageEntry.class);
    }

    /**
     * 退出登录
     */
    public static Observable<String> sign_out_login() {
        // Only the shared fields and the session cookie from post() are sent. No
        // CommInterceptorRep is attached, so the stateCode check and data unwrapping in its
        // proceed do not apply to this reply.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/SignOutLogin"))
                .build()
                .execute(String.class);
    }


    /**
     * 请求用户的身份 基本信息
     */
    public static Observable<String> requestBaseInfo() {
        // Adds no fields of its own, so the request differs between calls only by the session
        // cookie, which post() reads from SPUtils under "sessionid" each time it builds.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/getSession"))
                .build()
                .execute(String.class);
    }

    /**
     * 手机号登录
     */
    public static Observable<String> phoneLogin(String userName, String smsCode) {
        // Pairs with send_yzm_code, which posts the same userName to /user/smsCode. Both values go
        // out as plain form fields next to the shared ones.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/smsLogin"))
                .addParams("userName", userName)
                .addParams("smsCode", smsCode)
                .build()
                .execute(String.class);
    }

    /**
     * 密码登录
     */
    public static Observable<String> pwdLogin(String userName, String userPwd) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/pwdLogin"))
                .addParams("userName", userName)
                .addParams("userPwd", userPwd)
                .build()
                .execute(String.class);
    }

    /**
     * 请求验证码
     */
    public static Observable<String> send_yzm_code(String userName, String codeType) {
        // codeType is passed through unchanged. send_authoriz_smsCord posts the same two field
        // names to /user/smsAuthorizationCode and attaches CommInterceptorRep, which this one does
        // not.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/smsCode"))
                .addParams("userName", userName)
                .addParams("codeType", codeType)
                .build()
                .execute(String.class);
    }

    /**
     * 选择的身份
     */
    public static Observable<UserInfoRealName> select_identity(String roleId) {
        // The reply is parsed as UserInfoRealName, the same type that real_name, bangding_wx and
        // bangding_phone return, so callers can handle all four results the same way.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/role/addUserRole"))
                .addParams("roleId", roleId)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(UserInfoRealName.class);
    }

    /**
     * 完善身份信息
     */
    public static Observable<UserInfoRealName> real_name(String trueName, String trueIdCard, String role) {
        // All three values are sent exactly as given, with no checks here. trueIdCard is also the
        // key guzhuyHome posts to /employer/getNannyUser.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/role/addUserCard"))
                .addParams("trueName", trueName)
                .addParams("trueIdCard", trueIdCard)
                .addParams("role", role)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(UserInfoRealName.class);
    }

    /**
     * 保姆基本信息首页
     */
    public static Observable<JiaZhengPeopleEntry> jiazheng_people_homepage() {
        // Yields a single JiaZhengPeopleEntry, whereas jiazheng_people_details_homepage uses
        // executeList and yields a List of BaoMuInfoHomePageEntry.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getUser"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(JiaZhengPeopleEntry.class);
    }


    /**
     * 加载保姆基本信息详细页面
     */
    public static Observable<List<BaoMuInfoHomePageEntry>> jiazheng_people_details_homepage() {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/getCategoryList"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(BaoMuInfoHomePageEntry.class);
    }


    /**
     * 按类型查询枚举数据（如期望薪水）
     */
    public static Observable<String> hope_money_fun(String type) {
        // The type value picks what the reply holds. No interceptor is attached and the result
        // stays a String for the caller to parse.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/getCategory"))
                .addParams("type", type)
                .build()
                .execute(String.class);
    }

    /**
     * 雇主查看家政人员
     */
    public static Observable<String> guzhuyHome(String trueIdCard) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/employer/getNannyUser"))
                .addParams("trueIdCard", trueIdCard)
                .build()
                .execute(String.class);
    }

    /**
     * 保姆填写并修改个人评价
     */
    public static Observable<String> updata_pinjia(String pingJia) {
        // First of the setters that post to /nanny/addCategory. Each sends one field name of its
        // own (pingJia here), and updata_worktype_and_tgAddress is the only one that sends two.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("pingJia", pingJia)
                .build()
                .execute(String.class);
    }

    /**
     * 修改保姆基本信息中的用工地址
     */
    public static Observable<String> updata_address(String address) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("yongGongDiZhi", address)
                .build()
                .execute(String.class);
    }

    /**
     * 修改保姆基本信息的薪水
     */
    public static Observable<String> updata_xinshui(int xinShui) {
        // xinShui + "" turns the int into its decimal text, so 3000 goes out as "3000". A negative
        // or zero value is sent just the same, since nothing here checks the range.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqXinShui", xinShui + "")
                .build()
                .execute(String.class);
    }

    /**
     * 修改保姆基本信息的工作时间
     */
    public static Observable<String> updata_work_time(String workTime) {
        // For a String, + "" changes nothing except null: a null workTime becomes the text "null"
        // before addParams sees it. The same holds for the other setters that append + "".
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("gongZuoShiJian", workTime + "")
                .build()
                .execute(String.class);
    }

    /**
     * 修改保姆基本信息的健康情况
     */
    public static Observable<String> updata_health(String health) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqJianKang", health + "")
                .build()
                .execute(String.class);
    }

    /**
     * 修改民族信息
     */
    public static Observable<String> add_minzuInfo(String minZu) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqMinZu", minZu + "")
                .build()
                .execute(String.class);
    }

    /**
     * 保姆基本信息中的教育水平
     */
    public static Observable<String> updata_jiaoyu(String jiaoYu) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqJiaoYuShuiPing", jiaoYu + "")
                .build()
                .execute(String.class);
    }

    /**
     * 保姆基本信息中的工作类型
     */
    public static Observable<String> updata_work_type(String workType) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("gongZuoLeiXing", workType + "")
                .build()
                .execute(String.class);
    }

    /**
     * 修改保姆基本信息中 工作类型 和 用工地址
     */
    public static Observable<String> updata_worktype_and_tgAddress(String workType, String address) {
        // Sends bqZhiYeFenLei and yongGongDiZhi in one request. updata_hope_work sends the same
        // bqZhiYeFenLei key alone and updata_address the same yongGongDiZhi key alone, so these
        // three set overlapping keys.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqZhiYeFenLei", workType + "")
                .addParams("yongGongDiZhi", address + "")
                .build()
                .execute(String.class);
    }

    /**
     * 修改基本信息中的工作年限信息
     */
    public static Observable<String> updata_work_yesar(String workYear) {
        // Unlike its neighbours, workYear is added without + "", so a null here reaches addParams
        // as null rather than as the text "null".
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("gongZuoNianXian", workYear)
                .build()
                .execute(String.class);
    }

    /**
     * 我期望的家政工作
     */
    public static Observable<String> updata_hope_work(String hopeWork) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addCategory"))
                .addParams("bqZhiYeFenLei", hopeWork + "")
                .build()
                .execute(String.class);
    }

    /**
     * 添加证书
     */
    public static Observable<String> addQualifications(String filePath, String zsType, String zsName) {
        // new File only wraps the path. Nothing here checks that the file exists or can be read
        // before it is attached under the form name "file".
        File file = new File(filePath);
        return postFile()
                .addFile("file", file)
                .url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addQualifications"))
                .addHeader("enctype", "multipart/form-data")
                .addParams("zsType", zsType + "")
                .addParams("zsName", zsName + "")
                .build()
                .execute(String.class);
    }

    /**
     * 添加证书2
     */
    public static Observable<String> addQualifications_file(File file, String zsType, String zsName) {
        // Same request as addQualifications, for callers that already hold a File. Keep the two in
        // step if the path or the field names change.
        return postFile()
                .addFile("file", file)
                .url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addQualifications"))
                .addHeader("enctype", "multipart/form-data")
                .addParams("zsType", zsType + "")
                .addParams("zsName", zsName + "")
                .build()
                .execute(String.class);
    }

    /**
     * 增加荣誉
     */
    public static Observable<String> addHonor_file(File file, String zsType, String zsName) {
        // Uses the same zsType and zsName field names as the certificate upload but posts to
        // /nanny/addHonor, and omits the enctype header that both addQualifications methods add.
        return postFile()
                .addFile("file", file)
                .url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addHonor"))
                .addParams("zsType", zsType + "")
                .addParams("zsName", zsName + "")
                .build()
                .execute(String.class);
    }


    /**
     * 增加荣誉
     */
    public static Observable<String> addHonor(String filePath, String zsType, String zsName) {
        // Path-taking twin of addHonor_file. It builds the File from filePath exactly as
        // addQualifications does.
        File file = new File(filePath);
        return postFile()
                .addFile("file", file)
                .url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addHonor"))
                .addParams("zsType", zsType + "")
                .addParams("zsName", zsName + "")
                .build()
                .execute(String.class);
    }


    /**
     * param: file 头像文件
     * method: POST上传用户头像
     */
    public static Observable<List<BaoMuInfoHomePageEntry>> updaown_headUrl(String filePath) {
        // Unlike the other uploads, this attaches CommInterceptorRep and uses executeList. The
        // reply is read into the same BaoMuInfoHomePageEntry list type that
        // jiazheng_people_details_homepage returns.
        File file = new File(filePath);
        return postFile()
                .addFile("file", file)
                .url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addUserHeaderImg"))
                .addHeader("enctype", "multipart/form-data")
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(BaoMuInfoHomePageEntry.class);

    }


    /**
     * 请求展示证书
     */
    public static Observable<List<AllQualificationEntry>> find_allQualifications() {

        // A read-only list fetch: it sends no fields beyond the shared ones and reads the reply as
        // a list of AllQualificationEntry items.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/getQualifications"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(AllQualificationEntry.class);


    }


    /**
     * 保姆展示荣誉
     */
    public static Observable<List<AllHonorEntry>> find_allHonor() {

        // Same shape as find_allQualifications, posted to /nanny/getHonor and read as
        // AllHonorEntry items.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/getHonor"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(AllHonorEntry.class);

    }

    /**
     * 保姆查看特长
     */
    public static Observable<List<TeChangEntry>> find_techang() {

        // Read side of the specialities. updata_techang and submit_teChang_content write to it by
        // tcName through /nanny/addSpeciality and /nanny/updateSpeciality.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/getSpeciality"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(TeChangEntry.class);

    }


    /**
     * 保姆 添加 特长
     */
    public static Observable<String> updata_techang(String tcName) {
        // Sends tcName alone. submit_teChang_content later sends the same tcName to a different
        // path together with a check field.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/addSpeciality"))
                .addParams("tcName", tcName)
                .build()
                .execute(String.class);
    }


    /**
     * 保姆确认特长
     */
    public static Observable<String> submit_teChang_content(String tcName) {
        // check is always the literal "1". This method gives callers no way to send any other
        // value.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nanny/updateSpeciality"))
                .addParams("tcName", tcName)
                .addParams("check", "1")
                .build()
                .execute(String.class);
    }


    /**
     * 保姆查看雇主公司
     */
    public static Observable<List<HomeCompanyListEntry>> find_nannyHomeCompanyList() {

        // Reads back, as HomeCompanyListEntry items, the company list that
        // updata_nannyHomeCompanyList adds to through /nannyHome/setCompany by companyName.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getCompanyList"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(HomeCompanyListEntry.class);

    }

    /**
     * 保姆 添加公司
     */
    public static Observable<String> updata_nannyHomeCompanyList(String companyName) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/setCompany"))
                .addParams("companyName", companyName)
                .build()
                .execute(String.class);
    }

    ////////////////////////////////////////////////////////////////////////////////  授权信息

    /**
     * 获取授权的雇主列表
     */
    public static Observable<List<AuthorizeInfoListEntry>> find_AllGrantList() {

        // Read as a list of AuthorizeInfoListEntry. No filter or paging field is sent, only the
        // shared parameters and the session cookie.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getGrantList"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(AuthorizeInfoListEntry.class);
    }


    ////////////////////////////////////////////////////////////////////报名信息

    /**
     * 获取报名列表
     */
    public static Observable<List<ReportInfoListEntry>> find_AllReportList() {
        // Like find_AllGrantList, this sends no filter or paging field. The reply is read as
        // ReportInfoListEntry items.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getPresentationList"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .executeList(ReportInfoListEntry.class);
    }

    /**
     * 报名信息中的详细信息
     * 报名信息id（string）
     */
    public static Observable<BaoMuDetailsEntry> generate_bm_details(String bmId) {
        // bmId is also the key is_checkPwd posts to /nannyHome/checkPwd. Here the reply is parsed
        // as one BaoMuDetailsEntry rather than a list.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getPresentation"))
                .addParams("bmId", bmId)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(BaoMuDetailsEntry.class);
    }


    /**
     * 申请或修改授权信息
     *
     * @param status                授权状态
     * @param ucId                  授权id
     * @param uidBm                 保姆id
     * @param checkAuthorizationPwd 授权码
     */
    public static Observable<String> apply_for_And_update_authorize(String status, String ucId,
                                                                    String uidBm, String checkAuthorizationPwd) {
        // All four values are sent as given, with none checked or defaulted here.
        // CommInterceptorRep is attached even though the declared result is a String.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/addGrant"))
                .addParams("status", status)
                .addParams("ucId", ucId)
                .addParams("uidBm", uidBm)
                .addParams("checkAuthorizationPwd", checkAuthorizationPwd)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(String.class);
    }


    //////////////////////////////////////首页中的消息提示

    /**
     * 首页中的报名或者授权的消息提示
     */
    public static Observable<Integer> isShowRed() {
        // One of three calls here read as Integer, along with updata_small_pointIsRead and
        // is_checkPwd. This one and updata_small_pointIsRead add no fields of their own.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/getIsRead"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(Integer.class);
    }


    /**
     * 用户点击授权,或者报名时    修改首页小圆点是否显示
     */
    public static Observable<Integer> updata_small_pointIsRead() {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/updateIsRead"))
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(Integer.class);
    }

    /**
     * 确认授权码
     */
    public static Observable<String> judge_yzm_code_is_the_same(String authorizationPwd) {
        // The field name is AuthorizationPwd with a capital A, as in setting_Pwd.
        // apply_for_And_update_authorize instead uses the key checkAuthorizationPwd.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/checkAuthorizationPwd"))
                .addParams("AuthorizationPwd", authorizationPwd)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(String.class);
    }


    /**
     * 查看详细信息密码 报名信息id（string）
     */
    public static Observable<Integer> is_checkPwd(String bmId) {
        // Posts bmId and reads the reply as an Integer, so the data value from CommInterceptorRep
        // has to be numeric text for parsing.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/checkPwd"))
                .addParams("bmId", bmId)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(Integer.class);
    }


    /**
     * 设置授权码
     *
     * @param authorizationPwd 授权码
     */
    public static Observable<String> setting_Pwd(String authorizationPwd) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/nannyHome/updateAuthorizationPwd"))
                .addParams("AuthorizationPwd", authorizationPwd)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(String.class);

    }


    /**
     * 获取授权时的验证码  userName（string）  codeType（string）
     */
    public static Observable<String> send_authoriz_smsCord(String userName, String codeType) {
        // Same fields as send_yzm_code at a different path, and with CommInterceptorRep attached.
        // check_authoriz_smsCord then posts userName with the received smsCode to /user/checkCode.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/smsAuthorizationCode"))
                .addParams("userName", userName)
                .addParams("codeType", codeType)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(String.class);

    }

    /**
     * 校验验证码  userName  smsCode（string）
     */
    public static Observable<String> check_authoriz_smsCord(String userName, String smsCode) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/checkCode"))
                .addParams("userName", userName)
                .addParams("smsCode", smsCode)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(String.class);
    }


    //////////////////////////////////////////////////////微信相关接口///////////////////////////////////////////
    //微信登录
    public static Observable<String> wx_login(String code) {
        // code is the only field besides the shared ones. bangding_wx sends the same code key to
        // /user/setWX but attaches CommInterceptorRep and parses a UserInfoRealName.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/WxLogin"))
                .addParams("code", code)
                .build()
                .execute(String.class);
    }

    //绑定微信
    public static Observable<UserInfoRealName> bangding_wx(String code) {
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/setWX"))
                .addParams("code", code)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(UserInfoRealName.class);
    }

    //绑定手机号码
    public static Observable<UserInfoRealName> bangding_phone(String userName, String smsCode) {
        // Sends the same userName and smsCode pair as phoneLogin, but to /user/setPhone, and the
        // reply is parsed as UserInfoRealName.
        return post().url(String.format("%s%s", AppConfig.getBaseUrl(), "/user/setPhone"))
                .addParams("userName", userName)
                .addParams("smsCode", smsCode)
                .setInterceptorRep(new CommInterceptorRep())
                .build()
                .execute(UserInfoRealName.class);

    }


}
