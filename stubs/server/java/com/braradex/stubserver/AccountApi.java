// Stand-in server for the app's IPTV backend, used by tests and the start command.
// AccountApi: login/logout, sign-up and SMS codes, settings, account (legacy customer_app and
// apiv2/account paths), analytics events and other device calls.
package com.braradex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.regex.Pattern;

import static com.braradex.stubserver.Http.arr;
import static com.braradex.stubserver.Http.fail;
import static com.braradex.stubserver.Http.obj;
import static com.braradex.stubserver.Http.ok;
import static com.braradex.stubserver.State.arrOf;
import static com.braradex.stubserver.State.bool;
import static com.braradex.stubserver.State.num;
import static com.braradex.stubserver.State.objOf;
import static com.braradex.stubserver.State.str;

final class AccountApi {
    static final int WRONG_CREDENTIALS = 702;
    static final int SUSPENDED = 704;
    static final int LOGIN_SUSPENDED = 705;
    static final int NOT_ACTIVATED = 706;
    static final int BAD_REQUEST = 400;
    static final int TAKEN = 409;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final State s;

    AccountApi(State s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.open("*", "apiv2/credentials/login|apiv2/credentials/login_device_mac", this::login);
        r.open("POST", "apiv2/credentials/company_list", this::companyList);
        r.open("*", "apiv2/credentials/logout|apiv2/account/logout", this::logout);
        r.user("POST", "apiv2/credentials/logout_user", this::logoutOtherDevices);
        r.open("POST", "apiv2/sites_web/registration", q -> signUp(q, false));
        r.open("POST", "apiv2/sites_web/yesnet/registration", q -> signUp(q, true));
        r.open("*", "apiv2/sites_web/yesnet/send_message", this::sendSms);
        r.open("POST", "apiv2/sites_web/yesnet/confirmNewAccountToken", this::confirmSms);
        r.open("POST", "apiv2/password/forgot", this::forgotPassword);
        r.open("*", "apiv2/settings/settings", this::settings);
        r.user("*", "apiv2/settings/upgrade", this::upgrade);
        r.user("POST", "apiv2/network/gcm", this::gcm);
        r.user("POST", "apiv2/voucher/activate", this::voucher);
        r.user("*", "apiv2/combos/list", q -> ok(arr(s.list("combos").stream()
                .filter(c -> State.visible(c, s.companyOf(q))).map(c -> (JsonElement) obj("id", num(c, "id", 0), "name", str(c, "name"),
                        "duration", num(c, "duration", 0), "price", str(c, "price"))).toList())));
        r.open("POST", "apiv2/events/event", q -> event(q, "event"));
        r.open("POST", "apiv2/events/screen", q -> event(q, "screen"));
        r.open("POST", "apiv2/events/timing", q -> event(q, "timing"));
        r.open("*", "apiv2/command/response", q -> ok(arr(obj("action", q.param("action", ""), "received", true))));
        r.open("*", "apiv2/network/dbtest", this::dbTest);
        r.open("*", "apiv2/qrcode", q -> ok(arr(obj("googleid", q.param("googleid", ""), "code", s.newKey().substring(0, 8)))));

        // account: legacy customer_app paths and the apiv2/account paths of the account service
        r.user("GET", "apiv2/customer_app/settings|apiv2/account/settings", q -> ok(arr(userSettings(q))));
        r.user("POST", "apiv2/customer_app/update_user_settings", this::updateSettings);
        r.user("POST", "apiv2/account/notifications", this::setNotifications);
        r.user("POST", "apiv2/account/adult", this::setAdult);
        r.user("POST", "apiv2/account/pin", this::setPin);
        r.user("POST", "apiv2/account/player", this::setPlayer);
        r.user("POST", "apiv2/customer_app/reset_pin|apiv2/account/reset_pin", this::resetPin);
        r.user("POST", "apiv2/customer_app/change_password|apiv2/account/password", this::changePassword);
        r.user("GET", "apiv2/customer_app/user_data|apiv2/account/info", q -> ok(arr(info(q.user))));
        r.user("POST", "apiv2/customer_app/update_user_data|apiv2/account/info", this::updateInfo);
        r.user("GET", "apiv2/customer_app/salereport|apiv2/account/purchases", this::purchases);
        r.user("GET", "apiv2/customer_app/subscription|apiv2/account/subscription", this::subscription);
    }

    // ---- credentials ----

    private Http.Resp login(Http.Req q) {
        String username = null;
        String password = null;
        for (String raw : new String[]{q.form.get("auth"), q.query.get("auth"), q.header("auth")}) {
            Map<String, String> a = s.readAuth(raw);
            if (a != null) {
                username = a.get("username");
                password = a.get("password");
                break;
            }
        }
        if (username == null && q.form.containsKey("username")) {
            username = q.form.get("username");
            password = q.form.get("password");
        }
        if (username == null) {
            JsonObject j = State.readAuthorization(q.header("Authorization"));
            if (j != null && !str(j, "username").isEmpty()) {
                username = str(j, "username");
                password = str(j, "password");
            }
        }
        if (username == null || username.isEmpty()) return fail(WRONG_CREDENTIALS, "Missing username or password");
        JsonObject u = s.checkPassword(username, password);
        if (u == null) return fail(WRONG_CREDENTIALS, "Wrong username or password");
        String status = str(u, "status", "active");
        if (status.equals("suspended")) return fail(LOGIN_SUSPENDED, "Your account is suspended. Please contact support.");
        if (!status.equals("active")) return fail(NOT_ACTIVATED, "Your account is not activated yet. Please confirm the SMS code.");
        String key = s.sessionKey.get(username);
        // a GET re-checks the session and keeps the key; a POST is a new login with a new key
        if (key == null || !q.method.equals("GET")) key = s.issueKey(username);
        String mac = q.param("macaddress");
        if (mac != null) u.addProperty("last_macaddress", mac);
        u.addProperty("last_login", System.currentTimeMillis());
        return ok(arr(obj("encryption_key", key, "company_id", num(u, "company_id", 1), "username", username)));
    }

    private Http.Resp companyList(Http.Req q) {
        JsonObject u = q.user;
        if (u == null) return fail(WRONG_CREDENTIALS, "Wrong username or password");
        JsonObject c = s.company(num(u, "company_id", 1));
        return ok(arr(obj("company_id", num(u, "company_id", 1), "company_name", str(c, "name"))));
    }

    private Http.Resp logout(Http.Req q) {
        if (q.user == null) return Http.httpError(401, 888, "Not authorized");
        s.forgetKey(str(q.user, "username"));
        return ok(arr(obj("username", str(q.user, "username"), "logged_out", true)));
    }

    private Http.Resp logoutOtherDevices(Http.Req q) {
        String name = str(q.user, "username");
        boolean had = s.sessionKey.containsKey(name);
        String keep = s.issueKey(name);
        return ok(arr(obj("username", name, "other_devices_logged_out", had, "encryption_key", keep)));
    }

    // ---- sign-up and SMS ----

    private Http.Resp signUp(Http.Req q, boolean sms) {
        String[] required = {"firstname", "lastname", "email", "username", "password"};
        for (String f : required) {
            if (q.param(f, "").trim().isEmpty()) return fail(BAD_REQUEST, "Missing field: " + f);
        }
        String username = q.param("username").trim();
        if (s.users.containsKey(username)) return fail(TAKEN, "Username " + username + " is already taken");
        String email = q.param("email").trim();
        if (!EMAIL.matcher(email).matches()) return fail(BAD_REQUEST, "Invalid email address");
        if (sms && q.param("password").length() < 6) return fail(BAD_REQUEST, "Password must be at least 6 characters");
        int company = State.headerCompany(q);
        if (s.company(company) == null) company = 1;
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("password", q.param("password"));
        u.addProperty("company_id", company);
        u.addProperty("status", sms ? "pending" : "active");
        u.addProperty("firstname", q.param("firstname").trim());
        u.addProperty("lastname", q.param("lastname").trim());
        u.addProperty("email", email);
        u.addProperty("telephone", q.param("telephone", ""));
        u.addProperty("address", q.param("address", ""));
        u.addProperty("city", q.param("city", ""));
        u.addProperty("country", q.param("country", ""));
        u.addProperty("pin", str(s.settings(), "default_pin", "1234"));
        u.addProperty("showadult", false);
        u.addProperty("player", "exoplayer");
        u.addProperty("timezone", 0);
        u.addProperty("auto_timezone", true);
        for (String a : new String[]{"favorite_channels", "favorite_vods", "favorite_shows", "scheduled", "purchases", "watched", "my_channels"}) {
            u.add(a, new JsonArray());
        }
        u.add("notifications", new JsonObject());
        u.add("resumes", new JsonObject());
        u.add("subscriptions", arr(obj("package_name", "Trial", "start_days", 0, "end_days", 7)));
        s.data.getAsJsonArray("users").add(u);
        s.users.put(username, u);
        if (sms) s.issueSmsCode(username);
        return ok(arr(obj("username", username, "company_id", company, "status", str(u, "status"))),
                sms ? "An SMS code was sent to " + q.param("telephone", "your phone") : "Account created");
    }

    private Http.Resp sendSms(Http.Req q) {
        String username = q.param("username", "");
        JsonObject u = s.users.get(username);
        if (u == null) return Http.Resp.json(200, obj("response_code", 404, "status_code", 404, "extra_data", "Unknown username"));
        s.issueSmsCode(username);
        return Http.Resp.json(200, obj("response_code", 200, "status_code", 200, "extra_data", "Code sent to " + str(u, "telephone")));
    }

    private Http.Resp confirmSms(Http.Req q) {
        String username = q.param("username", "");
        String code = q.param("code", "").trim();
        JsonObject u = s.users.get(username);
        if (u == null) return Http.Resp.json(200, obj("response_code", 404, "status_code", 404, "extra_data", "Unknown username"));
        String expected = s.smsCodes.get(username);
        if (expected == null || !expected.equals(code)) {
            return Http.Resp.json(404, obj("status", "incorrect_code", "response_code", 404, "extra_data", "Incorrect code"));
        }
        s.smsCodes.remove(username);
        if (str(u, "status").equals("pending")) u.addProperty("status", "active");
        return Http.Resp.json(200, obj("response_code", 200, "status_code", 200, "extra_data", "Account activated",
                "response_object", obj("company_id", num(u, "company_id", 1), "username", username)));
    }

    private Http.Resp forgotPassword(Http.Req q) {
        String username = q.param("username", "");
        JsonObject u = s.users.get(username);
        if (u == null) return fail(404, "Unknown username");
        return ok(arr(obj("username", username, "email", str(u, "email"))), "Password reset instructions were sent to " + str(u, "email"));
    }

    // ---- settings ----

    private Http.Resp settings(Http.Req q) {
        JsonObject u = q.user;
        if (u == null) return Http.httpError(401, 888, "Not authorized");
        if (!State.active(u)) return fail(SUSPENDED, "Your account is " + str(u, "status") + ". Please contact support.");
        JsonObject st = s.settings();
        JsonObject up = st.getAsJsonObject("upgrade");
        int days = State.daysLeft(u);
        JsonObject o = obj(
                "auto_timezone", bool(u, "auto_timezone"),
                "timezone", num(u, "timezone", 0),
                "daysleft", days,
                "player", str(u, "player", "exoplayer"),
                "pin", str(u, "pin"),
                "showadult", bool(u, "showadult"),
                "background_url", q.abs(str(st, "background_url")),
                "portrait_background_url", q.abs(str(st, "portrait_background_url")),
                "activity_timeout", num(st, "activity_timeout", 10800),
                "channel_log_time", num(st, "channel_log_time", 300),
                "days_left_message", str(st, "days_left_message"),
                "available_upgrade", bool(up, "available"),
                "logo_url", q.abs(str(st, "logo_url")),
                "vod_background_url", q.abs(str(st, "vod_background_url")),
                "log_event_interval", num(st, "log_event_interval", 600),
                "get_ads", num(st, "get_ads", 0),
                "vast_ad_url", q.abs(str(st, "vast_ad_url")),
                "online_payment_url", q.abs(str(st, "online_payment_url")),
                "company_id", num(u, "company_id", 1),
                "username", str(u, "username"));
        return ok(arr(o), days <= 0 ? str(st, "days_left_message") : "");
    }

    private Http.Resp upgrade(Http.Req q) {
        JsonObject up = s.settings().getAsJsonObject("upgrade");
        if (!bool(up, "available")) return ok(new JsonArray(), "No upgrade available");
        return ok(arr(obj("location", q.abs(str(up, "location")), "version", str(up, "version"), "description", str(up, "description"))));
    }

    private Http.Resp gcm(Http.Req q) {
        String id = q.param("google_app_id", "");
        if (id.isEmpty()) return fail(BAD_REQUEST, "Missing google_app_id");
        q.user.addProperty("google_app_id", id);
        return ok(arr(obj("google_app_id", id)));
    }

    private Http.Resp voucher(Http.Req q) {
        String code = q.param("voucher_code", "").trim();
        JsonArray vs = s.data.getAsJsonArray("vouchers");
        for (int i = 0; i < vs.size(); i++) {
            JsonObject v = vs.get(i).getAsJsonObject();
            if (str(v, "code").equalsIgnoreCase(code)) {
                vs.remove(i);
                int start = Math.max(0, State.daysLeft(q.user));
                int days = num(v, "days", 30);
                arrOf(q.user, "subscriptions").add(obj("package_name", str(v, "package_name"), "start_days", 0, "end_days", start + days));
                arrOf(q.user, "purchases").add(obj("combo_name", str(v, "package_name"), "combo_duration", String.valueOf(days),
                        "distributorname", "Voucher", "sale_days", 0));
                return ok(arr(obj("voucher_code", code, "daysleft", State.daysLeft(q.user))), "Voucher activated");
            }
        }
        return fail(404, "Invalid or used voucher code");
    }

    private Http.Resp event(Http.Req q, String kind) {
        s.logEvent(kind, q);
        return ok(arr(obj("kind", kind, "count", s.countEvents(kind))));
    }

    /** The connection test: the country of the caller's address (the data's geoip prefixes) and what the database holds. */
    private Http.Resp dbTest(Http.Req q) {
        String country = "Unknown";
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("geoip").entrySet()) {
            if (q.remoteIp.startsWith(e.getKey())) {
                country = e.getValue().getAsString();
                break;
            }
        }
        String database = "ok: " + s.users.size() + " accounts, " + s.list("channels").size() + " channels, "
                + s.list("movies").size() + " movies, " + s.list("shows").size() + " shows";
        return ok(arr(obj("country", country, "ip", q.remoteIp, "database", database)));
    }

    // ---- account ----

    private JsonObject userSettings(Http.Req q) {
        JsonObject u = q.user;
        return obj("username", str(u, "username"), "pin", str(u, "pin"), "showadult", bool(u, "showadult"),
                "player", str(u, "player", "exoplayer"), "timezone", num(u, "timezone", 0), "auto_timezone", bool(u, "auto_timezone"),
                "daysleft", State.daysLeft(u), "notifications", objOf(u, "notifications").deepCopy());
    }

    private Http.Resp updateSettings(Http.Req q) {
        if (q.param("pin") != null && !validPin(q.param("pin"))) return fail(BAD_REQUEST, "The PIN must be 4 digits");
        if (q.param("pin") != null) q.user.addProperty("pin", q.param("pin"));
        if (q.param("showadult") != null) q.user.addProperty("showadult", truthy(q.param("showadult")));
        if (q.param("player") != null) q.user.addProperty("player", q.param("player"));
        if (q.param("timezone") != null) q.user.addProperty("timezone", q.intParam("timezone", 0));
        if (q.param("auto_timezone") != null) q.user.addProperty("auto_timezone", truthy(q.param("auto_timezone")));
        return ok(arr(userSettings(q)), "Settings saved");
    }

    private Http.Resp setNotifications(Http.Req q) {
        JsonObject n = objOf(q.user, "notifications");
        int changed = 0;
        for (Map.Entry<String, String> e : q.form.entrySet()) {
            if (e.getKey().equals("auth") || e.getKey().equals("company_id")) continue;
            try {
                n.addProperty(e.getKey(), Integer.parseInt(e.getValue().trim()));
                changed++;
            } catch (NumberFormatException ignored) {
                n.addProperty(e.getKey(), truthy(e.getValue()) ? 1 : 0);
                changed++;
            }
        }
        if (changed == 0) return fail(BAD_REQUEST, "No notification settings given");
        return ok(arr(n.deepCopy()), "Notification settings saved");
    }

    private Http.Resp setAdult(Http.Req q) {
        String v = q.param("showadult", q.param("show_adult", q.param("adult")));
        if (v == null) return fail(BAD_REQUEST, "Missing field: showadult");
        String pin = q.param("pin");
        if (pin != null && !pin.equals(str(q.user, "pin"))) return fail(BAD_REQUEST, "Wrong PIN");
        q.user.addProperty("showadult", truthy(v));
        return ok(arr(obj("showadult", bool(q.user, "showadult"))), "Adult channels setting saved");
    }

    private Http.Resp setPin(Http.Req q) {
        String pin = q.param("pin", q.param("new_pin"));
        if (pin == null || !validPin(pin)) return fail(BAD_REQUEST, "The PIN must be 4 digits");
        String current = q.param("current_pin", q.param("old_pin"));
        if (current != null && !current.equals(str(q.user, "pin"))) return fail(BAD_REQUEST, "Wrong current PIN");
        q.user.addProperty("pin", pin);
        return ok(arr(obj("pin", pin)), "PIN changed");
    }

    private Http.Resp setPlayer(Http.Req q) {
        String p = q.param("player");
        if (p == null || p.isEmpty()) return fail(BAD_REQUEST, "Missing field: player");
        q.user.addProperty("player", p);
        return ok(arr(userSettings(q)), "Player changed");
    }

    private Http.Resp resetPin(Http.Req q) {
        String pin = str(s.settings(), "default_pin", "1234");
        q.user.addProperty("pin", pin);
        return ok(arr(obj("pin", pin, "email", str(q.user, "email"))), "Your PIN was reset and sent to " + str(q.user, "email"));
    }

    private Http.Resp changePassword(Http.Req q) {
        String pw = q.param("password", q.param("new_password"));
        if (pw == null || pw.trim().isEmpty()) return fail(BAD_REQUEST, "Missing field: password");
        String current = q.param("current_password", q.param("old_password"));
        if (current != null && !current.equals(str(q.user, "password"))) return fail(BAD_REQUEST, "Wrong current password");
        String confirm = q.param("confirm_password", q.param("password_confirm"));
        if (confirm != null && !confirm.equals(pw)) return fail(BAD_REQUEST, "Passwords do not match");
        q.user.addProperty("password", pw);
        return ok(arr(obj("username", str(q.user, "username"))), "Password changed");
    }

    private static JsonObject info(JsonObject u) {
        return obj("username", str(u, "username"), "email", str(u, "email"), "firstname", str(u, "firstname"), "lastname", str(u, "lastname"),
                "address", str(u, "address"), "city", str(u, "city"), "telephone", str(u, "telephone"), "country", str(u, "country"));
    }

    private Http.Resp updateInfo(Http.Req q) {
        String email = q.param("email");
        if (email != null && !EMAIL.matcher(email.trim()).matches()) return fail(BAD_REQUEST, "Invalid email address");
        String[][] fields = {{"firstname", "firstname"}, {"lastname", "lastname"}, {"address", "address"},
                {"city", "city"}, {"email", "email"}, {"telephone", "telephone"}, {"country", "country"}};
        for (String[] f : fields) {
            for (int i = 1; i < f.length; i++) {
                String v = q.param(f[i]);
                if (v != null) {
                    q.user.addProperty(f[0], v.trim());
                    break;
                }
            }
        }
        return ok(arr(info(q.user)), "Account information saved");
    }

    private Http.Resp purchases(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(q.user, "purchases")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("sale_date", date(num(p, "sale_days", 0)), "user_username", str(q.user, "username"),
                    "distributorname", str(p, "distributorname"), "combo_name", str(p, "combo_name"), "combo_duration", str(p, "combo_duration")));
        }
        return ok(out);
    }

    private Http.Resp subscription(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(q.user, "subscriptions")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("package_name", str(p, "package_name"), "start_date", date(num(p, "start_days", 0)), "end_date", date(num(p, "end_days", 0)),
                    "daysleft", num(p, "end_days", 0)));
        }
        return ok(out);
    }

    static String date(int dayOffset) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(dayOffset).toString();
    }

    static boolean validPin(String pin) {
        return pin != null && pin.matches("\\d{4}");
    }

    static boolean truthy(String v) {
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on"));
    }
}
