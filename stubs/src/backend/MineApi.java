/*
 * Part of the backend stand-in (the stand-in for the app's backend, which cannot be had):
 * the /doctor endpoints of the doctor's own account (profile, certification, QR card, income,
 * withdrawal, bank card, notices, patient applications), /team/add_certification,
 * /team/modify_certification and /patient/patient_info, registered on the BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MineApi {

    private MineApi() {
    }

    /** Newest first by the given time field. */
    private static void newestFirst(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Data.s(b, key).compareTo(Data.s(a, key));
            }
        });
    }

    private static int sum(List<JsonObject> rows, String key) {
        int total = 0;
        for (JsonObject o : rows) {
            total += Data.i(o, key);
        }
        return total;
    }

    /** Sets key from the request only when the request has it (a null value arrives as missing). */
    private static void copy(BackendServer.Req req, JsonObject row, String from, String to) {
        if (req.has(from)) {
            Data.set(row, to, req.s(from));
        }
    }

    /** The profile fields an assistant and a leader both edit. */
    private static JsonObject modifyCommon(BackendServer.Req req, JsonObject d) {
        String tel = req.s("telephone");
        JsonObject other = req.data().doctorByTel(tel);
        if (tel.length() > 0 && other != null && other != d) {
            return BackendServer.err(3, "该手机号已注册");
        }
        if (req.s("doctor_name").trim().length() == 0) {
            return BackendServer.err(12, "请输入姓名");
        }
        copy(req, d, "doctor_name", "name");
        copy(req, d, "avatar", "avatar");
        if (req.has("sex")) {
            Data.set(d, "sex", Data.sexCode(req.s("sex")));
        }
        copy(req, d, "age", "age");
        if (req.s("job_title").length() > 0 && req.data().byId("job_titles", req.s("job_title")) != null) {
            Data.set(d, "job_id", req.s("job_title"));
        }
        if (req.s("work_years").matches("\\d+")) {
            Data.set(d, "work_years", req.s("work_years"));
        }
        copy(req, d, "id_number", "id_number");
        copy(req, d, "telephone", "telephone");
        copy(req, d, "address", "address");
        return null;
    }

    static void register(BackendServer s) {
        s.post("/doctor/doctor_index", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                String id = Data.s(d, "doctor_id");
                int unread = 0;
                for (JsonObject n : req.data().filter("notices", "doctor_id", id)) {
                    if (!"1".equals(Data.s(n, "is_read"))) {
                        unread++;
                    }
                }
                int pending = 0;
                for (JsonObject a : req.data().filter("applications", "doctor_id", id)) {
                    if ("0".equals(Data.s(a, "audit_state"))) {
                        pending++;
                    }
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("notice_count", String.valueOf(unread));
                o.addProperty("audit_count", String.valueOf(pending));
                o.addProperty("is_certified", "2".equals(Data.s(d, "certification_state")) ? "1" : "0");
                o.addProperty("is_deleted", Data.isDeleted(d) ? "1" : "0");
                return o;
            }
        });

        s.post("/doctor/doctor_info", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                Data data = req.data();
                JsonObject o = Data.pick(d, "avatar", "age", "job_id", "work_years", "certification_state",
                        "area_first_id", "area_second_id", "area_third_id", "hospital_id", "id_number",
                        "telephone", "address", "bank", "bank_card", "morning", "afternoon", "team",
                        "professional_good", "career_experience", "introduction");
                o.addProperty("doctor_name", Data.s(d, "name"));
                o.addProperty("sex", Data.sexName(Data.s(d, "sex")));
                o.addProperty("job_title", data.jobTitle(Data.s(d, "job_id")));
                data.addAreaNames(o, d);
                o.addProperty("hospital", data.hospitalName(Data.s(d, "hospital_id")));
                if (Data.s(d, "certification_state").length() == 0) {
                    o.addProperty("certification_state", "0");
                }
                return o;
            }
        });

        s.post("/doctor/modify_doctor", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                if (!Data.isLeader(d)) {
                    return BackendServer.err(12, "只有负责人可以修改这些资料");
                }
                String hospital = req.s("hospital_id");
                if (hospital.length() > 0 && req.data().hospital(hospital) == null) {
                    return BackendServer.err(12, "医院不存在");
                }
                JsonObject error = modifyCommon(req, d);
                if (error != null) {
                    return error;
                }
                for (String key : new String[]{"area_first_id", "area_second_id", "area_third_id", "hospital_id",
                        "bank", "bank_card", "morning", "afternoon", "team", "professional_good",
                        "career_experience"}) {
                    copy(req, d, key, key);
                }
                copy(req, d, "Introduction", "introduction");
                return BackendServer.ok();
            }
        });

        s.post("/doctor/modify_assistant_doctor", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                JsonObject error = modifyCommon(req, d);
                return error != null ? error : BackendServer.ok();
            }
        });

        s.postRaw("/doctor/certification_info", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                JsonObject c = req.data().find("certifications", "doctor_id", req.s("doctor_id"));
                if (c == null) {
                    return BackendServer.Reply.json(new JsonObject());
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("certification_id", Data.s(c, "certification_id"));
                Data.setStrings(o, "images", Data.strings(c, "images"));
                return BackendServer.Reply.json(o);
            }
        });

        s.post("/team/add_certification", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                List<String> images = req.list("images");
                if (images.isEmpty()) {
                    return BackendServer.err(12, "请上传认证图片");
                }
                if (req.data().find("certifications", "doctor_id", Data.s(d, "doctor_id")) != null) {
                    return BackendServer.err(15, "已提交过认证");
                }
                JsonObject c = new JsonObject();
                c.addProperty("doctor_id", Data.s(d, "doctor_id"));
                Data.setStrings(c, "images", images);
                c.addProperty("time", Data.now());
                req.data().add("certifications", c);
                Data.set(d, "certification_state", "1");
                return BackendServer.ok();
            }
        });

        s.post("/team/modify_certification", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject c = req.data().byId("certifications", req.s("certification_id"));
                if (c == null) {
                    return BackendServer.err(11, "认证不存在");
                }
                List<String> images = req.list("images");
                if (images.isEmpty()) {
                    return BackendServer.err(12, "请上传认证图片");
                }
                Data.setStrings(c, "images", images);
                c.addProperty("time", Data.now());
                JsonObject d = req.data().doctor(Data.s(c, "doctor_id"));
                if (d != null) {
                    Data.set(d, "certification_state", "1");
                }
                return BackendServer.ok();
            }
        });

        s.post("/doctor/doctor_qr_code", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) throws Exception {
                String path = Data.s(d, "qr_image");
                if (path.length() == 0 || req.data().file(path) == null) {
                    path = req.data().addFile(qrPng("doctor_id=" + Data.s(d, "doctor_id")), "png");
                    Data.set(d, "qr_image", path);
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("avatar", Data.s(d, "avatar"));
                o.addProperty("name", Data.s(d, "name"));
                o.addProperty("job_title", req.data().jobTitle(Data.s(d, "job_id")));
                o.addProperty("image_url", path);
                return o;
            }
        });

        s.post("/doctor/income", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                String id = Data.s(d, "doctor_id");
                List<JsonObject> all = req.data().filter("income", "doctor_id", id);
                String month = Data.monthKey(req.s("date"));
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject r : all) {
                    if (month.length() > 0 && Data.s(r, "time").startsWith(month)) {
                        rows.add(r);
                    }
                }
                newestFirst(rows, "time");
                JsonObject o = BackendServer.ok();
                o.addProperty("balance", String.valueOf(Data.i(d, "balance")));
                o.addProperty("withdraw", String.valueOf(sum(req.data().filter("withdrawals", "doctor_id", id), "amount")));
                o.addProperty("lump_sum", String.valueOf(sum(all, "amount")));
                BackendServer.addPage(o, "record", rows, req, BackendServer.fields("income_id", "amount", "type", "time"));
                return o;
            }
        });

        s.postRaw("/doctor/income_info", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                JsonObject r = req.data().byId("income", req.s("income_id"));
                if (r == null) {
                    return BackendServer.Reply.json(new JsonArray());
                }
                JsonObject o = BackendServer.ok();
                for (String key : new String[]{"amount", "ticket_number", "type", "time"}) {
                    o.addProperty(key, Data.s(r, key));
                }
                return BackendServer.Reply.json(o);
            }
        });

        s.post("/doctor/withdraw", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                if (!"1".equals(Data.s(d, "is_bind_bankcard"))) {
                    return BackendServer.err(12, "请先绑定银行卡");
                }
                int amount;
                try {
                    amount = Integer.parseInt(req.s("withdraw_amount").trim());
                } catch (NumberFormatException e) {
                    return BackendServer.err(13, "提现金额有误");
                }
                int balance = Data.i(d, "balance");
                if (amount <= 0 || amount > balance) {
                    return BackendServer.err(14, "提现金额不能大于可用余额");
                }
                Data.set(d, "balance", String.valueOf(balance - amount));
                JsonObject w = new JsonObject();
                w.addProperty("doctor_id", Data.s(d, "doctor_id"));
                w.addProperty("amount", String.valueOf(amount));
                w.addProperty("time", Data.now());
                req.data().add("withdrawals", w);
                return BackendServer.ok();
            }
        });

        s.post("/doctor/bind_bank_card", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject d) {
                String bank = req.s("bank").trim();
                String card = req.s("bank_card").trim();
                if (bank.length() == 0 || !card.matches("\\d{12,19}")) {
                    return BackendServer.err(12, "银行卡信息有误");
                }
                Data.set(d, "bank", bank);
                Data.set(d, "bank_card", card);
                Data.set(d, "is_bind_bankcard", "1");
                return BackendServer.ok();
            }
        });

        s.post("/doctor/notice_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                List<JsonObject> rows = req.data().filter("notices", "doctor_id", req.s("doctor_id"));
                newestFirst(rows, "time");
                JsonObject o = BackendServer.ok();
                for (JsonObject n : BackendServer.addPage(o, "notice", rows, req, BackendServer.fields("notice_id",
                        "title", "content", "time", "is_read", "audit_state", "apply_id", "patient_id", "web_address"))) {
                    // a listed notice has been seen
                    Data.set(n, "is_read", "1");
                }
                return o;
            }
        });

        s.post("/doctor/audit_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                final Data data = req.data();
                List<JsonObject> mine = data.filter("applications", "doctor_id", req.s("doctor_id"));
                String state = "1".equals(req.s("audit_state")) ? "1" : "0";
                List<JsonObject> rows = Data.filter(mine, "audit_state", state);
                final String timeKey = "1".equals(state) ? "audit_time" : "apply_time";
                newestFirst(rows, timeKey);
                JsonObject o = BackendServer.ok();
                o.addProperty("audit_count", String.valueOf(Data.filter(mine, "audit_state", "1").size()));
                o.addProperty("notaudit_count", String.valueOf(Data.filter(mine, "audit_state", "0").size()));
                BackendServer.addPage(o, "patient_list", rows, req, new BackendServer.Row() {
                    @Override
                    public JsonObject of(JsonObject a) {
                        JsonObject p = data.byId("patients", Data.s(a, "patient_id"));
                        JsonObject item = new JsonObject();
                        item.addProperty("apply_id", Data.s(a, "apply_id"));
                        item.addProperty("patient_id", Data.s(a, "patient_id"));
                        item.addProperty("name", Data.s(p, "name"));
                        item.addProperty("avatar", Data.s(p, "avatar"));
                        item.addProperty("update_time", Data.s(a, timeKey));
                        return item;
                    }
                });
                return o;
            }
        });

        s.post("/doctor/audit", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                return settle(req.data(), req.data().byId("applications", req.s("audit_id")), req.s("audit_state"));
            }
        });

        s.post("/doctor/patient_audit", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject pending = null;
                for (JsonObject a : req.data().filter("applications", "patient_id", req.s("patient_id"))) {
                    if ("0".equals(Data.s(a, "audit_state"))) {
                        pending = a;
                    }
                }
                return settle(req.data(), pending, req.s("audit_state"));
            }
        });

        s.post("/patient/patient_info", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject p = req.data().byId("patients", req.s("patient_id"));
                if (p == null || Data.isDeleted(p)) {
                    return BackendServer.err(11, "患者不存在");
                }
                JsonObject o = Data.pick(p, "patient_id", "avatar", "name", "sick_time", "weight", "age",
                        "id_number", "telephone", "address", "is_bind");
                o.addProperty("sex", Data.sexName(Data.s(p, "sex")));
                o.addProperty("identity", Data.identityName(Data.s(p, "identity")));
                return o;
            }
        });
    }

    /**
     * Settles a pending application: "2" approves it (the patient joins the doctor's team),
     * "3" refuses it. Its notices then open the patient, not the audit.
     */
    static JsonObject settle(Data data, JsonObject application, String state) {
        if (application == null) {
            return BackendServer.err(11, "申请不存在");
        }
        if (!"2".equals(state) && !"3".equals(state)) {
            return BackendServer.err(12, "审核状态有误");
        }
        if (!"0".equals(Data.s(application, "audit_state"))) {
            return BackendServer.err(15, "该申请已审核");
        }
        Data.set(application, "audit_state", "1");
        Data.set(application, "result", state);
        Data.set(application, "audit_time", Data.now());
        if ("2".equals(state)) {
            JsonObject p = data.byId("patients", Data.s(application, "patient_id"));
            if (p != null) {
                Data.set(p, "leader_id", Data.s(application, "doctor_id"));
            }
        }
        for (JsonObject n : data.filter("notices", "apply_id", Data.s(application, "apply_id"))) {
            Data.set(n, "audit_state", "1");
        }
        return BackendServer.ok();
    }

    /** A PNG of a QR code holding text, drawn from zxing's bit matrix. */
    static byte[] qrPng(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
