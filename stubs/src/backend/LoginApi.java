/*
 * The backend stand-in's /login endpoints and the /universal lookups of job titles and areas
 * (part of the stand-in for the app's backend, which cannot be had). The version check compares the app's version with the latest
 * and minimum versions in the data ("version" in seed.json).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    static void register(final BackendServer s) {
        // A fresh 4-digit code for the telephone, kept in "codes" (the latest per telephone and
        // purpose); the app compares it itself, and the telephone is echoed.
        s.post("/login/get_login_code", codeHandler("login"));
        s.post("/login/get_register_code", codeHandler("register"));

        // 7 unknown telephone, 11 under review, 12 refused; else the doctor's LoginBean fields.
        s.post("/login/login", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data data = req.data();
                JsonObject d = data.doctorByTel(req.s("telephone").trim());
                if (d == null || Data.isDeleted(d) || req.s("telephone").trim().length() == 0) {
                    return BackendServer.err(7, "账号未注册");
                }
                String review = Data.s(d, "review_state");
                if ("1".equals(review)) {
                    return BackendServer.err(11, "账号正在审核");
                }
                if ("3".equals(review)) {
                    return BackendServer.err(12, "账号未通过审核");
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("doctor_id", Data.s(d, "doctor_id"));
                o.addProperty("name", Data.s(d, "name"));
                o.addProperty("is_leader", Data.s(d, "is_leader"));
                o.addProperty("job_id", Data.s(d, "job_id"));
                o.addProperty("job_title", data.jobTitle(Data.s(d, "job_id")));
                o.addProperty("is_certification", "2".equals(Data.s(d, "certification_state")) ? "1" : "0");
                o.addProperty("hospital_id", Data.s(d, "hospital_id"));
                o.addProperty("hospital", data.hospitalName(Data.s(d, "hospital_id")));
                o.addProperty("avatar", Data.s(d, "avatar"));
                o.addProperty("is_bind_bankcard", Data.s(d, "is_bind_bankcard"));
                return o;
            }
        });

        // 3 if the telephone is taken; else a new team leader under review (review_state "1")
        // from the ids sent: job_title is a job_id, hospital a hospital_id.
        s.post("/login/registered", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data data = req.data();
                String telephone = req.s("telephone").trim();
                if (data.doctorByTel(telephone) != null) {
                    return BackendServer.err(3, "手机号已注册");
                }
                String[] required = {"job_title", "work_years", "telephone", "name", "sex", "age",
                        "area_first_id", "area_second_id", "area_third_id", "hospital"};
                for (String key : required) {
                    if (req.s(key).trim().length() == 0) {
                        return BackendServer.err(4, "缺少" + key);
                    }
                }
                JsonObject hospital = data.hospital(req.s("hospital"));
                if (data.byId("job_titles", req.s("job_title")) == null || hospital == null
                        || data.area(req.s("area_third_id")) == null
                        || !containsHospital(data.area(req.s("area_third_id")), req.s("hospital"))) {
                    return BackendServer.err(4, "职称、地区或医院不存在");
                }
                JsonObject d = new JsonObject();
                Data.set(d, "name", req.s("name").trim());
                Data.set(d, "telephone", telephone);
                Data.set(d, "sex", Data.sexCode(req.s("sex")));
                Data.set(d, "age", req.s("age"));
                Data.set(d, "job_id", req.s("job_title"));
                Data.set(d, "work_years", req.s("work_years"));
                Data.set(d, "area_first_id", req.s("area_first_id"));
                Data.set(d, "area_second_id", req.s("area_second_id"));
                Data.set(d, "area_third_id", req.s("area_third_id"));
                Data.set(d, "hospital_id", req.s("hospital"));
                Data.set(d, "avatar", "");
                Data.set(d, "is_leader", "1");
                Data.set(d, "leader_id", "");
                Data.set(d, "review_state", "1");
                Data.set(d, "certification_state", "0");
                Data.set(d, "is_deleted", "0");
                Data.set(d, "is_bind_bankcard", "0");
                Data.set(d, "balance", "0");
                Data.set(d, "create_time", Data.now());
                data.add("doctors", d);
                return BackendServer.ok();
            }
        });

        s.post("/universal/job_title", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject o = BackendServer.ok();
                o.add("list", BackendServer.rows(req.data().list("job_titles"), BackendServer.fields("job_id", "job_title")));
                return o;
            }
        });

        // The area tree: provinces, cities, districts, each with area_id, area_name and child;
        // the districts' child are hospitals (hospital_id, hospital_name).
        s.post("/universal/area_hospital", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonArray tree = new JsonArray();
                for (JsonObject p : req.data().list("areas")) {
                    tree.add(p.deepCopy());
                }
                JsonObject o = BackendServer.ok();
                o.add("area_hospital", tree);
                return o;
            }
        });

        // version_num: the app's versionName. need_update when the latest version is newer,
        // forced_update when the app is also below the minimum version.
        s.post("/login/version_check", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject version = req.data().obj("version");
                String current = req.s("version_num");
                boolean need = compareVersions(Data.s(version, "latest"), current) > 0;
                boolean forced = need && compareVersions(Data.s(version, "minimum"), current) > 0;
                JsonObject o = BackendServer.ok();
                o.addProperty("need_update", need ? "1" : "0");
                o.addProperty("forced_update", forced ? "1" : "0");
                o.addProperty("version_num", Data.s(version, "latest"));
                o.addProperty("description", Data.s(version, "description"));
                o.addProperty("app_url", s.baseUrl() + Data.s(version, "app_path"));
                return o;
            }
        });
    }

    private static BackendServer.Handler codeHandler(final String purpose) {
        return new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                String telephone = req.s("telephone").trim();
                if (!telephone.matches("1\\d{10}")) {
                    return BackendServer.err(4, "手机号有误");
                }
                String code = String.valueOf(1000 + RANDOM.nextInt(9000));
                Data data = req.data();
                for (JsonObject c : Data.filter(data.list("codes"), "telephone", telephone)) {
                    if (purpose.equals(Data.s(c, "purpose"))) {
                        data.list("codes").remove(c);
                    }
                }
                JsonObject row = new JsonObject();
                Data.set(row, "telephone", telephone);
                Data.set(row, "purpose", purpose);
                Data.set(row, "code", code);
                Data.set(row, "time", Data.now());
                data.add("codes", row);
                JsonObject o = BackendServer.ok();
                o.addProperty("code", code);
                o.addProperty("telephone", telephone);
                return o;
            }
        };
    }

    private static boolean containsHospital(JsonObject district, String hospitalId) {
        if (district.get("child") == null || !district.get("child").isJsonArray()) {
            return false;
        }
        for (JsonElement e : district.getAsJsonArray("child")) {
            if (hospitalId.equals(Data.s(e.getAsJsonObject(), "hospital_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" > "1.9"); missing parts count as
     * 0, and the digits of each part are read ("2b" as 2).
     */
    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long x = i < pa.length ? number(pa[i]) : 0;
            long y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        if (digits.length() > 18) {
            digits = digits.substring(0, 18);
        }
        return Long.parseLong(digits);
    }
}
