// Part of the stand-in for the app's backend server (see StubServer): the data it keeps in memory
// (users, specialities, certificates, companies, grant requests), the lists read from data.json,
// and the JSON shapes of the app's Entry classes that its replies are read into.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** addCategory's fields that hold bqIds, and the category type of each */
    private static final String[][] LABEL_FIELDS = {{"bqXinShui", "期望薪水"}, {"bqJianKang", "健康状况"},
            {"bqMinZu", "民族"}, {"bqJiaoYuShuiPing", "教育水平"}, {"bqZhiYeFenLei", "职业分类"}};

    static final class Reply {
        final int stateCode;
        final Object data;

        Reply(int stateCode, Object data) {
            this.stateCode = stateCode;
            this.data = data;
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, data);
    }

    static Reply fail(String message) {
        return new Reply(400, message);
    }

    static final class User {
        int uid;
        String userName;
        String trueName;
        String trueIdcard;
        String sex;
        String birthday;
        String jiGuan;
        String openId = "";
        String headUrl = "";
        String shouquanPwd;
        String pingJia = "";
        String gongZuoLeiXing = "";
        String yongGongDiZhi;
        Integer roleId;
        Integer gongZuoNianXian;
        List<Integer> gongZuoShiJian = new ArrayList<>();
        /** category type -> chosen bqIds */
        Map<String, List<Integer>> labels = new HashMap<>();
        List<Integer> specialities = new ArrayList<>();
        Company company;
        List<Certificate> qualifications = new ArrayList<>();
        List<Certificate> honors = new ArrayList<>();
        String createtime;
        String updatetime;
    }

    static final class Certificate {
        int id;
        String zsName;
        String zsType;
        String url;
        String createtime;
    }

    static final class Company {
        int id;
        String companyName;
        String createtime;
        String updatetime;
    }

    static final class Grant {
        int ucId;
        int uidGz;
        int uidBm;
        String status = "0";
        boolean unreadBm = true;
        boolean unreadGz;
        long tick;
        String createtime;
        String updatetime;
    }

    // the shapes of data.json
    static final class Label {
        int bqId;
        String lable;
        int weight;
    }

    static final class Category {
        String type;
        int BqId;
        List<Label> labels;
    }

    static final class Speciality {
        int uTcId;
        String tcName;
        int sort;
    }

    static final class IndexImage {
        int indexId;
        String imgHref;
        String status;
        String imgFtp;
        String from;
    }

    static final class Data {
        List<Category> categories;
        List<Speciality> specialities;
        IndexImage indexImage;
    }

    final IndexImage indexImage;
    private final List<Category> categories;
    private final List<Speciality> specialities;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Grant> grants = new ArrayList<>();
    private final String started = now();
    private int nextId = 1;
    private long tick;

    Store(String baseUrl) {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(in, Data.class);
            categories = data.categories;
            specialities = data.specialities;
            indexImage = data.indexImage;
            indexImage.imgFtp = baseUrl + "/files/placeholder.png";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The number in text, null when there is none. */
    private static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void touch(User u) {
        u.updatetime = now();
    }

    // ---------------------------------------------------------------- users

    User user(int uid) {
        return users.get(uid);
    }

    private User find(String phone, String openId) {
        for (User u : users.values()) {
            if (phone != null ? phone.equals(u.userName) : openId.equals(u.openId)) {
                return u;
            }
        }
        return null;
    }

    private User create() {
        User u = new User();
        u.uid = nextId++;
        u.createtime = u.updatetime = now();
        users.put(u.uid, u);
        return u;
    }

    /** The user with that phone, created when there is none. */
    User userByPhone(String phone) {
        User u = find(phone, null);
        if (u == null) {
            u = create();
            u.userName = phone;
        }
        return u;
    }

    /** The user with that openId, created when there is none. */
    User userByOpenId(String openId) {
        User u = find(null, openId);
        if (u == null) {
            u = create();
            u.openId = openId;
        }
        return u;
    }

    Reply setPhone(User me, String phone) {
        User other = find(phone, null);
        if (other != null && other != me) {
            return fail("该手机号已绑定其他账号");
        }
        me.userName = phone;
        touch(me);
        return ok(userJson(me));
    }

    Reply setOpenId(User me, String openId) {
        User other = find(null, openId);
        if (other != null && other != me) {
            return fail("该微信已绑定其他账号");
        }
        me.openId = openId;
        touch(me);
        return ok(userJson(me));
    }

    /** Entry/UserInfoRealName */
    Map<String, Object> userJson(User u) {
        return obj("uid", u.uid, "userName", u.userName, "trueName", u.trueName, "trueIdcard", u.trueIdcard,
                "sex", u.sex, "jiGuan", u.jiGuan, "bqMinZu", labels(u, "民族", "、"), "openId", u.openId,
                "roleId", u.roleId, "status", "0",
                "createtime", u.createtime, "updatetime", u.updatetime);
    }

    Reply addUserRole(User me, Map<String, String> p) {
        Integer role = number(p.get("roleId"));
        if (role == null || (role != 2 && role != 3)) {
            return fail("身份不正确");
        }
        me.roleId = role;
        touch(me);
        return ok(userJson(me));
    }

    /** Name and ID number; sex and birthday come from the 18-digit ID number. */
    Reply addUserCard(User me, Map<String, String> p) {
        String id = p.get("trueIdCard") == null ? "" : p.get("trueIdCard").trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return fail("身份证号码格式不正确");
        }
        me.trueName = p.get("trueName");
        me.trueIdcard = id;
        me.birthday = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
        me.sex = (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        Integer role = number(p.get("role"));
        if (role != null && (role == 2 || role == 3)) {
            me.roleId = role;
        }
        touch(me);
        return ok(userJson(me));
    }

    /** Entry/JiaZhengPeopleEntry */
    Reply getUser(User me) {
        return ok(obj("uid", me.uid, "userName", me.userName, "jiGuan", me.jiGuan, "trueName", me.trueName,
                "trueIdCard", me.trueIdcard, "sex", me.sex, "updatetime", me.updatetime));
    }

    // ---------------------------------------------------------------- profile

    private Category category(String type) {
        for (Category c : categories) {
            if (c.type.equals(type)) {
                return c;
            }
        }
        return null;
    }

    /** The user's chosen labels of that type joined by separator, null when none. */
    private String labels(User u, String type, String separator) {
        List<Integer> chosen = u.labels.get(type);
        List<String> names = new ArrayList<>();
        for (Label l : category(type).labels) {
            if (chosen != null && chosen.contains(l.bqId)) {
                names.add(l.lable);
            }
        }
        return names.isEmpty() ? null : String.join(separator, names);
    }

    private String companyName(User u) {
        return u.company == null ? "" : u.company.companyName;
    }

    /** The fields that BaoMuInfoHomePageEntry and SearchBaoMuEntry.DataBean share. */
    private Map<String, Object> profile(User u) {
        List<String> days = new ArrayList<>();
        List<String> dayNumbers = new ArrayList<>();
        for (int day : u.gongZuoShiJian) {
            days.add(DAYS[day - 1]);
            dayNumbers.add(String.valueOf(day));
        }
        String years = u.gongZuoNianXian == null ? null : u.gongZuoNianXian == 10 ? "10年以上" : u.gongZuoNianXian + "年";
        return obj("userName", u.userName, "trueName", u.trueName, "trueIdCard", u.trueIdcard, "sex", u.sex,
                "jiGuan", u.jiGuan, "headUrl", u.headUrl, "pingJia", u.pingJia, "gongZuoLeiXing", u.gongZuoLeiXing,
                "yongGongDiZhi", u.yongGongDiZhi, "bqXinShui", labels(u, "期望薪水", "、"),
                "bqJiaoYuShuiPing", labels(u, "教育水平", "、"), "bqJianKang", labels(u, "健康状况", "、"),
                "bqZhiYeFenLei", labels(u, "职业分类", "、"),
                "gongZuoShiJian", days.isEmpty() ? null : String.join("、", days),
                "gongZuoShiJianNum", days.isEmpty() ? null : String.join(",", dayNumbers),
                "gongZuoNianXian", years, "companyName", companyName(u));
    }

    /** A one-element list of Entry/BaoMuInfoHomePageEntry. */
    List<Object> homePage(User u) {
        List<String> names = new ArrayList<>();
        for (Speciality s : specialities) {
            if (u.specialities.contains(s.uTcId)) {
                names.add(s.tcName);
            }
        }
        String tcName = names.isEmpty() ? null : String.join(",", names);
        Map<String, Object> entry = profile(u);
        entry.putAll(obj("userId", u.uid, "roleId", u.roleId, "openId", u.openId, "tcName", tcName, "tcNewName", tcName));
        List<Object> list = new ArrayList<>();
        list.add(entry);
        return list;
    }

    /** Entry/HomeMoneyEntry's data: the labels of that type, check 1 on the user's choices. */
    Reply getCategory(User me, String type) {
        List<Object> data = new ArrayList<>();
        Category c = category(type);
        if (c != null) {
            List<Integer> chosen = me.labels.get(c.type);
            List<Object> next = new ArrayList<>();
            for (Label l : c.labels) {
                next.add(obj("bqId", l.bqId, "lable", l.lable, "weight", l.weight, "status", "0",
                        "createtime", started, "type", c.type, "check", chosen != null && chosen.contains(l.bqId) ? 1 : 0));
            }
            data.add(obj("type", c.type, "BqId", c.BqId, "nextList", next));
        }
        return ok(data);
    }

    /** Stores each field sent. A single choice that names no label of its type changes nothing. */
    Reply addCategory(User me, Map<String, String> p) {
        if (p.containsKey("pingJia")) {
            me.pingJia = p.get("pingJia");
        }
        if (p.containsKey("yongGongDiZhi")) {
            me.yongGongDiZhi = p.get("yongGongDiZhi");
        }
        if (p.containsKey("gongZuoLeiXing")) {
            me.gongZuoLeiXing = p.get("gongZuoLeiXing");
        }
        for (String[] field : LABEL_FIELDS) {
            if (!p.containsKey(field[0])) {
                continue;
            }
            Set<Integer> sent = new HashSet<>();
            for (String part : p.get(field[0]).split(",")) {
                sent.add(number(part));
            }
            List<Integer> ids = new ArrayList<>();
            for (Label l : category(field[1]).labels) {
                if (sent.contains(l.bqId)) {
                    ids.add(l.bqId);
                }
            }
            // 职业分类 takes several (none clears it), the others one
            if (field[1].equals("职业分类")) {
                me.labels.put(field[1], ids);
            } else if (!ids.isEmpty()) {
                me.labels.put(field[1], ids.subList(0, 1));
            }
        }
        if (p.containsKey("gongZuoShiJian")) {
            Set<Integer> sent = new HashSet<>();
            for (String part : p.get("gongZuoShiJian").split(",")) {
                sent.add(number(part));
            }
            me.gongZuoShiJian = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                if (sent.contains(day)) {
                    me.gongZuoShiJian.add(day);
                }
            }
        }
        Integer years = number(p.get("gongZuoNianXian"));
        if (years != null && years >= 1 && years <= 10) {
            me.gongZuoNianXian = years;
        }
        touch(me);
        return ok("修改成功");
    }

    // ---------------------------------------------------------------- specialities, company, certificates

    /** Entry/TeChangEntry rows, then one more row that the picker shows as its "+" tile. */
    Reply getSpeciality(User me) {
        List<Object> rows = new ArrayList<>();
        for (Speciality s : specialities) {
            rows.add(obj("uTcId", String.valueOf(s.uTcId), "uid", String.valueOf(me.uid), "tcName", s.tcName,
                    "sort", String.valueOf(s.sort), "check", me.specialities.contains(s.uTcId) ? "1" : "0",
                    "status", "0", "createtime", started, "updatetime", started));
        }
        rows.add(obj("uTcId", "0", "uid", String.valueOf(me.uid), "tcName", "+", "sort", String.valueOf(rows.size() + 1),
                "check", "0", "status", "0", "createtime", started, "updatetime", started));
        return ok(rows);
    }

    Reply addSpeciality(String tcName) {
        String name = tcName == null ? "" : tcName.trim();
        for (Speciality s : specialities) {
            if (s.tcName.equals(name)) {
                return ok("添加成功");
            }
        }
        if (!name.isEmpty()) {
            Speciality s = new Speciality();
            s.uTcId = specialities.get(specialities.size() - 1).uTcId + 1;
            s.tcName = name;
            s.sort = specialities.size() + 1;
            specialities.add(s);
        }
        return ok("添加成功");
    }

    /** uTcIds joined by "," become the user's chosen specialities. */
    Reply updateSpeciality(User me, String uTcIds) {
        Set<Integer> sent = new HashSet<>();
        for (String part : String.valueOf(uTcIds).split(",")) {
            sent.add(number(part));
        }
        me.specialities = new ArrayList<>();
        for (Speciality s : specialities) {
            if (sent.contains(s.uTcId)) {
                me.specialities.add(s.uTcId);
            }
        }
        touch(me);
        return ok("修改成功");
    }

    private List<Object> companyList(User u, boolean withUpdatetime) {
        List<Object> list = new ArrayList<>();
        if (u.company != null) {
            Map<String, Object> row = obj("ucId", u.company.id, "uid", u.uid, "companyId", u.company.id,
                    "companyName", u.company.companyName, "status", "0", "createtime", u.company.createtime);
            if (withUpdatetime) {
                row.put("updatetime", u.company.updatetime);
            }
            list.add(row);
        }
        return list;
    }

    /** Entry/HomeCompanyListEntry rows. */
    Reply getCompanyList(User me) {
        return ok(companyList(me, true));
    }

    /** The user has one company; a new name replaces the old one. */
    Reply setCompany(User me, String companyName) {
        if (me.company == null) {
            me.company = new Company();
            me.company.id = nextId++;
            me.company.createtime = now();
        }
        me.company.companyName = companyName;
        me.company.updatetime = now();
        return ok("保存成功");
    }

    Reply addCertificate(User me, Map<String, String> p, String url, boolean honor) {
        Certificate c = new Certificate();
        c.id = nextId++;
        c.zsName = p.get("zsName");
        c.zsType = p.get("zsType");
        c.url = url;
        c.createtime = now();
        (honor ? me.honors : me.qualifications).add(c);
        return ok("上传成功");
    }

    /** AllHonorEntry / AllQualificationEntry rows (statusKey "status"), or the STATUS rows of SearchBaoMuEntry. */
    private List<Object> certificates(User u, boolean honor, String statusKey) {
        List<Object> list = new ArrayList<>();
        for (Certificate c : honor ? u.honors : u.qualifications) {
            list.add(obj(honor ? "uRyId" : "uZzId", c.id, "uid", u.uid, "zsName", c.zsName, "zsType", c.zsType,
                    honor ? "ryUrl" : "zzUrl", c.url, statusKey, "0", "createtime", c.createtime));
        }
        return list;
    }

    Reply getCertificates(User me, boolean honor) {
        return ok(certificates(me, honor, "status"));
    }

    /** The domestic worker with that ID number as a one-element SearchBaoMuEntry list; none: 300 and the invite picture. */
    Reply getNannyUser(String trueIdCard, String invitePicture) {
        String id = trueIdCard == null ? "" : trueIdCard.trim();
        for (User u : users.values()) {
            if (Integer.valueOf(3).equals(u.roleId) && id.equalsIgnoreCase(u.trueIdcard)) {
                List<Object> teChang = new ArrayList<>();
                for (Speciality s : specialities) {
                    if (u.specialities.contains(s.uTcId)) {
                        teChang.add(obj("uTcId", s.uTcId, "uid", u.uid, "tcName", s.tcName, "sort", s.sort,
                                "status", "0", "createtime", started));
                    }
                }
                Map<String, Object> entry = profile(u);
                entry.putAll(obj("uid", u.uid, "lable", labels(u, "民族", "、"), "status", "0",
                        "createtime", u.createtime, "updatetime", u.updatetime, "companyList", companyList(u, false),
                        "rongYuZhengShu", certificates(u, true, "STATUS"),
                        "ziZhiZhengShu", certificates(u, false, "STATUS"), "teChang", teChang));
                List<Object> list = new ArrayList<>();
                list.add(entry);
                return ok(list);
            }
        }
        return new Reply(300, invitePicture);
    }

    // ---------------------------------------------------------------- grant requests

    private Grant grant(String ucId) {
        Integer id = number(ucId);
        for (Grant g : grants) {
            if (id != null && g.ucId == id) {
                return g;
            }
        }
        return null;
    }

    /**
     * "0": the session user (employer) asks worker uidBm for her report; "1": the worker grants
     * request ucId with her authorization code; "2": she refuses it.
     */
    Reply addGrant(User me, Map<String, String> p) {
        String status = String.valueOf(p.get("status"));
        if (status.equals("0")) {
            Integer uidBm = number(p.get("uidBm"));
            User worker = uidBm == null ? null : users.get(uidBm);
            if (worker == null || !Integer.valueOf(3).equals(worker.roleId)) {
                return fail("家政人员不存在");
            }
            Grant g = new Grant();
            g.ucId = nextId++;
            g.uidGz = me.uid;
            g.uidBm = worker.uid;
            g.createtime = g.updatetime = now();
            g.tick = ++tick;
            grants.add(g);
            return ok(g.ucId);
        }
        Grant g = grant(p.get("ucId"));
        if (g == null || g.uidBm != me.uid || !(status.equals("1") || status.equals("2"))) {
            return fail("授权信息不存在");
        }
        if (status.equals("1") && (me.shouquanPwd == null || !me.shouquanPwd.equals(p.get("checkAuthorizationPwd")))) {
            return fail("授权码错误");
        }
        g.status = status;
        g.unreadGz = true;
        g.updatetime = now();
        g.tick = ++tick;
        return ok(g.ucId);
    }

    /**
     * The user's requests grouped by day, newest first: the worker's side (AuthorizeInfoListEntry)
     * or the employer's side (ReportInfoListEntry).
     */
    List<Object> grantList(User me, boolean workerSide) {
        List<Grant> mine = new ArrayList<>();
        for (Grant g : grants) {
            if ((workerSide ? g.uidBm : g.uidGz) == me.uid) {
                mine.add(g);
            }
        }
        mine.sort((a, b) -> Long.compare(b.tick, a.tick));
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        Map<String, List<Object>> rows = new HashMap<>();
        for (Grant g : mine) {
            String day = g.updatetime.substring(0, 10);
            int unread = (workerSide ? g.unreadBm : g.unreadGz) ? 1 : 0;
            if (!groups.containsKey(day)) {
                rows.put(day, new ArrayList<>());
                groups.put(day, obj("days", day, "isRead", 0, "updatetime", g.updatetime, "nextList", rows.get(day)));
            }
            if (unread == 1) {
                groups.get(day).put("isRead", 1);
            }
            User gz = users.get(g.uidGz);
            User bm = users.get(g.uidBm);
            rows.get(day).add(obj("ucId", g.ucId, "uidGz", g.uidGz, "uidBm", g.uidBm, "gzName", gz.trueName,
                    "gzSex", gz.sex, "bmName", bm.trueName, "bmNames", bm.trueName, "bmSex", bm.sex,
                    "companyName", companyName(bm), "headUrl", bm.headUrl, "status", g.status, "STATUS", g.status,
                    "isGrant", g.status.equals("1") ? 1 : 0, "isRead", unread, "isread", unread, "days", day,
                    "createtime", g.createtime, "updatetime", g.updatetime));
        }
        return new ArrayList<Object>(groups.values());
    }

    /** Entry/BaoMuDetailsEntry for worker bmId, only for an employer she granted. */
    Reply getPresentation(User me, String bmId) {
        Integer uidBm = number(bmId);
        for (Grant g : grants) {
            if (uidBm != null && g.uidBm == uidBm && g.uidGz == me.uid && g.status.equals("1")) {
                User bm = users.get(uidBm);
                // status "0": no criminal record, since no record source can be had here
                return ok(obj("uid", bm.uid, "trueName", bm.trueName, "trueIdcard", bm.trueIdcard,
                        "birthday", bm.birthday, "sex", bm.sex, "lable", labels(bm, "民族", "、"), "status", "0"));
            }
        }
        return fail("未获得授权");
    }

    /** Whether the user has a request (as worker) or an answer (as employer) not yet read. */
    boolean hasUnread(User me) {
        for (Grant g : grants) {
            if ((g.uidBm == me.uid && g.unreadBm) || (g.uidGz == me.uid && g.unreadGz)) {
                return true;
            }
        }
        return false;
    }

    void markRead(User me) {
        for (Grant g : grants) {
            if (g.uidBm == me.uid) {
                g.unreadBm = false;
            }
            if (g.uidGz == me.uid) {
                g.unreadGz = false;
            }
        }
    }

    /** 1 when worker bmId has set an authorization code, else 0. */
    Reply checkPwd(String bmId) {
        Integer uid = number(bmId);
        User worker = uid == null ? null : users.get(uid);
        return ok(worker != null && worker.shouquanPwd != null && !worker.shouquanPwd.isEmpty() ? 1 : 0);
    }
}
