// Part of the backend stand-in (stubs/server): accounts, SMS codes, login sessions, login and pay passwords,
// minors' protection, IM login, own profile and MO résumé, image upload.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.Model.Entry;
import backend.Model.User;

import static backend.Store.obj;

class Accounts {
    private final Store s;

    Accounts(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/account/smsCode", this::smsCode);
        m.put("/account/validate_smsCode", this::validateSmsCode);
        m.put("/auth", this::login);
        m.put("/auth/codeLogin", this::codeLogin);
        m.put("/account/register", this::registerUser);
        m.put("/account/resetPwd", this::resetPwd);
        m.put("/api/user/v1/payPwd", this::payPwd);
        m.put("/api/user/v1/validatePayPwd", this::validatePayPwd);
        m.put("/api/user/v1/userProtect", this::userProtect);
        m.put("/api/chat/v1/loginIM", r -> obj("identifier", "user_pro_" + r.me().userId,
                "userSign", "standin-sig-" + r.me().userId + "-" + Long.toHexString(System.currentTimeMillis())));
        m.put("/api/user/v1/userIndexInfo", r -> loginBean(r.me(), r));
        m.put("/api/user/v1/personageData", this::personageData);
        m.put("/api/actor/v1/applyData", r -> resume(r.me(), r));
        m.put("/api/actor/v1/updateMZData", r -> {
            update(r.me(), r);
            return obj();
        });
        m.put("/api/actor/v1/apply", this::applyMo);
        m.put("/common/upload", this::upload);
    }

    // ---- SMS codes, register, login ----------------------------------------------------------------------

    private String phone(Req r) {
        String p = r.t("phone", "mobile");
        if (p.isEmpty()) throw ApiError.bad("请输入手机号");
        return p;
    }

    private String smsType(Req r) {
        return r.t("type", "opType", "smsType", "codeType");
    }

    private Object smsCode(Req r) {
        String phone = phone(r);
        boolean known = s.byPhone(phone) != null;
        if ("2".equals(smsType(r)) && known) throw ApiError.bad("该手机号已注册，请直接登录");
        if (!"2".equals(smsType(r)) && !known) throw ApiError.bad("该手机号未注册");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        s.lastSms.put(phone, code);
        // The code is only printed to this server's console and no text message is sent, unlike a
        // live backend, which delivers it to the phone by SMS.
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return obj();
    }

    private void checkCode(Req r, String phone) {
        String code = r.t("code", "smsCode", "verifyCode");
        if (code.isEmpty()) throw ApiError.bad("请输入验证码");
        if (!code.equals(s.smsCodes.get(phone))) throw ApiError.bad("验证码错误");
        s.smsCodes.remove(phone);
    }

    private Object validateSmsCode(Req r) {
        String phone = phone(r);
        checkCode(r, phone);
        if ("2".equals(smsType(r)) && s.byPhone(phone) != null) throw ApiError.bad("该手机号已注册，请直接登录");
        s.verified.put(phone, System.currentTimeMillis());
        return obj();
    }

    private Object registerUser(Req r) {
        String phone = phone(r);
        String password = r.s("password", "pwd");
        if (password.isEmpty()) throw ApiError.bad("请输入密码");
        if (s.byPhone(phone) != null) throw ApiError.bad("该手机号已注册，请直接登录");
        User u = s.newUser(phone, password);
        String invitation = r.t("code", "invitation", "inviteCode");
        for (User o : s.users.values()) {
            if (o != u && !invitation.isEmpty() && (invitation.equals(o.userId) || invitation.equals(o.dxNum) || invitation.equals(o.phone))) {
                u.invitedBy = o.userId;
                s.task(o, "invitedData");
                break;
            }
        }
        return obj();
    }

    private Object login(Req r) {
        User u = s.byPhone(phone(r));
        if (u == null) throw ApiError.bad("该手机号未注册");
        if (!u.password.equals(r.s("password", "pwd"))) throw ApiError.bad("密码错误");
        return startSession(u, r);
    }

    private Object codeLogin(Req r) {
        String phone = phone(r);
        User u = s.byPhone(phone);
        if (u == null) throw ApiError.bad("该手机号未注册");
        checkCode(r, phone);
        return startSession(u, r);
    }

    private Object startSession(User u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, u.userId);
        r.user = u;
        r.replyHeaders.put("douxiauthsession", token);
        r.replyHeaders.put("Set-Cookie", "douxiauthsession=" + token + "; Path=/");
        if (s.taskCount(u, "loginAPPData") == 0) s.task(u, "loginAPPData");
        return loginBean(u, r);
    }

    private Object resetPwd(Req r) {
        String phone = phone(r);
        User u = s.byPhone(phone);
        if (u == null) throw ApiError.bad("该手机号未注册");
        Long at = s.verified.get(phone);
        if (at == null || System.currentTimeMillis() - at > 30 * 60_000L) throw ApiError.bad("请先验证手机验证码");
        String pwd = r.s("pwd", "password", "newPwd");
        if (pwd.isEmpty()) throw ApiError.bad("请输入密码");
        u.password = pwd;
        s.verified.remove(phone);
        for (Iterator<String> it = s.sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(u.userId)) it.remove();
        }
        return obj();
    }

    // ---- pay password, minors' protection ---------------------------------------------------------------

    private Object payPwd(Req r) {
        User u = r.me();
        String pwd = r.t("pwd", "newPwd", "password");
        if (!pwd.matches("\\d{6}")) throw ApiError.bad("支付密码须为6位数字");
        if ("1".equals(r.t("type", "opType")) && u.payPwd != null && !u.payPwd.equals(r.t("oldPwd", "oldPassword"))) {
            throw ApiError.bad("原支付密码错误");
        }
        u.payPwd = pwd;
        return obj();
    }

    private Object validatePayPwd(Req r) {
        User u = r.me();
        if (u.payPwd == null) throw ApiError.bad("请先设置支付密码");
        if (!u.payPwd.equals(r.t("pwd", "payPwd", "password"))) throw ApiError.bad("支付密码错误");
        return obj();
    }

    /** opType "0" state, "1" switch on with str, "2" switch off (str = the password), "3" change (str old, str2 new). */
    private Object userProtect(Req r) {
        User u = r.me();
        String op = r.t("opType"), str = r.t("str"), str2 = r.t("str2");
        if ("1".equals(op)) {
            if (!str.matches("\\d{4}")) throw ApiError.bad("请输入4位数字密码");
            u.protectPwd = str;
        } else if ("2".equals(op) || "3".equals(op)) {
            if (u.protectPwd == null) throw ApiError.bad("青少年模式未开启");
            if (!u.protectPwd.equals(str)) throw ApiError.bad("密码错误");
            if ("3".equals(op) && !str2.matches("\\d{4}")) throw ApiError.bad("请输入4位数字密码");
            u.protectPwd = "3".equals(op) ? str2 : null;
        }
        return obj("state", u.protectPwd == null ? "0" : "1");
    }

    // ---- the login bean ----------------------------------------------------------------------------------

    /** LoginBean: counts shown as text are strings, balances are numbers. */
    Map<String, Object> loginBean(User u, Req r) {
        return obj("userId", u.userId, "uid", u.userId, "name", u.name, "avatar", r.url(u.avatar), "phone", u.phone,
                "pwd", u.payPwd == null ? "0" : "1", "actor", u.actor, "levelImage", r.url(u.levelImage),
                "star", u.star, "moon", s.moonTotal(u.userId), "starPower", u.starPower, "xpBalance", u.xpBalance,
                "dxNum", u.dxNum, "sign", u.sign, "age", age(u.birthday), "address", u.address.replace(":", " "),
                "constellation", constellation(u.birthday), "gender", u.gender,
                "praiseNum", String.valueOf(s.praiseReceived(u.userId)),
                "likePersonNum", String.valueOf(u.following.size()),
                "fansNum", String.valueOf(s.fans(u.userId).size()));
    }

    static String age(String birthday) {
        if (birthday == null || birthday.length() < 4) return "";
        int y = Store.parse(birthday.substring(0, 4));
        if (y == 0) return "";
        // one year less while this year's birthday ("yyyy-MM-dd") is still to come
        String today = Store.fmt(System.currentTimeMillis(), "MM-dd");
        int notYet = birthday.length() >= 10 && today.compareTo(birthday.substring(5, 10)) < 0 ? 1 : 0;
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - y - notYet);
    }

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Constellation from a "yyyy-MM-dd" birthday (the app sends no constellation of its own). */
    static String constellation(String birthday) {
        String[] p = birthday == null ? new String[0] : birthday.split("-");
        if (p.length < 3) return "";
        int month = Store.parse(p[1]), day = Store.parse(p[2]);
        if (month < 1 || month > 12) return "";
        return day < SIGN_START[month - 1] ? SIGNS[month - 1] : SIGNS[month];
    }

    private List<Object> nationList() {
        List<Object> l = new ArrayList<>();
        for (String n : s.nations) l.add(obj("name", n));
        return l;
    }

    // ---- profile and résumé --------------------------------------------------------------------------------

    /** opType "0" reads the profile (MyPersonageBean), anything else saves the sent fields. */
    private Object personageData(Req r) {
        User u = r.me();
        if (!"0".equals(r.t("opType"))) {
            update(u, r);
            return obj();
        }
        return obj("name", u.name, "realName", u.realName, "enName", u.enName, "avatar", r.url(u.avatar),
                "gender", u.gender, "birthday", u.birthday, "notionName", s.nationName(u.nationId), "notionId", u.nationId,
                "constellation", constellation(u.birthday), "bloodType", u.bloodType, "address", u.address,
                "height", u.height, "weight", u.weight, "dxNum", u.dxNum, "dxNumFinish", u.dxNumFinish,
                "userSign", u.sign, "nations", nationList());
    }

    private Object resume(User u, Req r) {
        return obj("name", u.name, "realName", u.realName, "enName", u.enName, "dxNum", u.dxNum,
                "dxNumFinish", u.dxNumFinish, "avatar", r.url(u.avatar), "description", u.description, "gender", u.gender,
                "birthday", u.birthday, "nationName", s.nationName(u.nationId), "nationId", u.nationId,
                "nationList", nationList(), "constellation", constellation(u.birthday), "bloodType", u.bloodType,
                "height", u.height, "weight", u.weight, "address", u.address, "option", u.option);
    }

    /** Saves the profile or résumé fields that were sent; the 抖戏号 may be changed once. */
    private void update(User u, Req r) {
        String dx = r.t("dxNum");
        if (!dx.isEmpty() && !dx.equals(u.dxNum)) {
            if ("1".equals(u.dxNumFinish)) throw ApiError.bad("抖戏号只能修改一次");
            for (User o : s.users.values()) if (dx.equals(o.dxNum)) throw ApiError.bad("该抖戏号已被使用");
            u.dxNum = dx;
            u.dxNumFinish = "1";
        }
        if (!r.t("name").isEmpty()) u.name = r.t("name");
        if (!r.t("avatar").isEmpty()) u.avatar = Store.ref(r.t("avatar"));
        if (r.opt("userSign") != null) u.sign = r.s("userSign");
        if (r.opt("gender") != null) u.gender = r.t("gender");
        if (r.opt("birthday") != null) u.birthday = r.t("birthday");
        if (r.opt("realName") != null) u.realName = r.t("realName");
        if (r.opt("enName") != null) u.enName = r.t("enName");
        if (r.opt("address") != null) u.address = r.t("address");
        if (r.opt("height") != null) u.height = r.t("height");
        if (r.opt("weight") != null) u.weight = r.t("weight");
        if (r.opt("nationId") != null) u.nationId = r.t("nationId");
        if (r.opt("bloodType") != null) u.bloodType = r.t("bloodType");
        if (r.opt("description") != null) u.description = r.s("description");
    }

    private Object applyMo(Req r) {
        User u = r.me();
        if ("1".equals(u.actor)) throw ApiError.bad("您已经是Mo主");
        if ("0".equals(u.option)) throw ApiError.bad("已提交申请，请等待审核");
        if (r.t("realName").isEmpty()) throw ApiError.bad("请输入姓名");
        update(u, r);
        u.option = "0";
        Entry e = new Entry();
        e.put("kind", "mo");
        e.put("userId", u.userId);
        e.put("time", Store.time(System.currentTimeMillis()));
        s.applications.add(e);
        return obj();
    }

    private Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null) {
            if (r.files.isEmpty()) throw ApiError.bad("请选择图片");
            file = r.files.values().iterator().next();
        }
        String fn = r.fileNames.containsKey("file") ? r.fileNames.get("file") : "";
        String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "upload/" + s.id("") + ext;
        s.uploads.put(name, file);
        return obj("imagePath", r.url(name));
    }
}
