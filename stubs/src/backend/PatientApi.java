/*
 * Part of the backend stand-in (the stand-in for the app's backend, which cannot be had):
 * the /patient endpoints, registered on the BackendServer.
 */
package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class PatientApi {

    private PatientApi() {
    }

    static void register(BackendServer s) {
        registerTools(s);
        registerLists(s);
    }

    // ---- patient tools: patient search and label lists, labels, alarm thresholds ---------------

    /** The eight alarm threshold fields of a patient, read and stored as they are sent. */
    private static final String[] THRESHOLDS = {"systolic_min", "systolic_max", "diastolic_min",
            "diastolic_max", "ultrafiltration_min", "ultrafiltration_max", "weight_min", "weight_max"};

    static void registerTools(BackendServer s) {
        s.post("/patient/patient_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                // A leader sees his team's patients, an assistant those bound to him; then the
                // label and the name (substring) narrow them.
                String labelId = req.s("label_id");
                String name = req.s("patient_name").trim();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject p : req.data().patientsOf(req.s("doctor_id"))) {
                    if (labelId.length() > 0 && !Data.contains(p, "label_ids", labelId)) {
                        continue;
                    }
                    if (name.length() > 0 && Data.s(p, "name").indexOf(name) < 0) {
                        continue;
                    }
                    rows.add(p);
                }
                return patientPage(req, rows);
            }
        });
        s.post("/patient/ex_patient_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                // The candidates: the doctor's patients not yet carrying label_id, or (for the
                // team screens) not yet bound to assistant_doctor_id.
                String labelId = req.s("label_id");
                String assistantId = req.s("assistant_doctor_id");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject p : req.data().patientsOf(req.s("doctor_id"))) {
                    if (labelId.length() > 0 && Data.contains(p, "label_ids", labelId)) {
                        continue;
                    }
                    if (assistantId.length() > 0 && Data.s(p, "assistant_id").equals(assistantId)) {
                        continue;
                    }
                    rows.add(p);
                }
                return patientPage(req, rows);
            }
        });
        s.post("/patient/patient_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                // The doctor's patient labels (label_type "1"; "2" are the team's assistant labels).
                List<JsonObject> labels = new ArrayList<JsonObject>();
                for (JsonObject l : req.data().filter("labels", "doctor_id", req.s("doctor_id"))) {
                    if (!"2".equals(Data.s(l, "label_type"))) {
                        labels.add(l);
                    }
                }
                JsonObject out = BackendServer.ok();
                out.add("label", BackendServer.rows(labels, BackendServer.fields("label_id", "label_name")));
                return out;
            }
        });
        s.post("/patient/add_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data data = req.data();
                String doctorId = req.s("doctor_id");
                String name = req.s("label_name").trim();
                if (data.doctor(doctorId) == null || name.length() == 0) {
                    return BackendServer.err(13, "标签添加失败");
                }
                for (JsonObject l : data.filter("labels", "doctor_id", doctorId)) {
                    if (Data.s(l, "label_name").equals(name) && !"2".equals(Data.s(l, "label_type"))) {
                        return BackendServer.err(15, "标签已存在");
                    }
                }
                JsonObject label = new JsonObject();
                label.addProperty("label_name", name);
                label.addProperty("doctor_id", doctorId);
                label.addProperty("label_type", "1");
                data.add("labels", label);
                JsonObject out = BackendServer.ok();
                out.addProperty("label_id", Data.s(label, "label_id"));
                return out;
            }
        });
        s.post("/patient/bundle_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data data = req.data();
                String labelId = req.s("label_id");
                List<String> ids = req.list("patient_ids");
                if (data.byId("labels", labelId) == null || ids.isEmpty()) {
                    return BackendServer.err(13, "标签绑定失败");
                }
                for (String id : ids) {
                    JsonObject p = data.byId("patients", id);
                    if (p == null) {
                        return BackendServer.err(11, "患者不存在");
                    }
                }
                for (String id : ids) {
                    JsonObject p = data.byId("patients", id);
                    List<String> labels = Data.strings(p, "label_ids");
                    if (!labels.contains(labelId)) {
                        labels.add(labelId);
                        Data.setStrings(p, "label_ids", labels);
                    }
                }
                return BackendServer.ok();
            }
        });
        s.post("/patient/equipment_parameter", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject p = req.data().byId("patients", req.s("patient_id"));
                if (p == null) {
                    return BackendServer.err(11, "患者不存在");
                }
                JsonObject out = BackendServer.ok();
                for (String key : THRESHOLDS) {
                    out.addProperty(key, Data.s(p, key));
                }
                return out;
            }
        });
        s.post("/patient/modify_parameter", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject p = req.data().byId("patients", req.s("patient_id"));
                if (p == null) {
                    return BackendServer.err(11, "患者不存在");
                }
                for (String key : THRESHOLDS) {
                    Data.set(p, key, req.s(key));
                }
                return BackendServer.ok();
            }
        });
    }

    /** One page of patient rows as PatientListsBean reads them, with pagesum. */
    private static JsonObject patientPage(BackendServer.Req req, List<JsonObject> rows) {
        JsonObject out = BackendServer.ok();
        BackendServer.addPage(out, "patient_list", rows, req,
                BackendServer.fields("patient_id", "name", "avatar", "age", "sick_time", "update_time"));
        return out;
    }

    // ---- patients: patient home and the patient lists ------------------------------------------
    // A doctor's patients are Data.patientsOf (a leader: his team's; an assistant: those bound to
    // him). A patient's "tags" hold "1" abnormal data, "2" not measured, "3" feedback.

    /** A row of the patient lists (an assistant's patients on the team screens too). */
    static final BackendServer.Row LIST_ROW = BackendServer.fields("patient_id", "name", "avatar", "update_time");

    static void registerLists(BackendServer s) {
        // Patient home: counts over all the doctor's patients, and the patients paged.
        s.post("/patient/patient_index", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject doctor) {
                Data d = req.data();
                List<JsonObject> all = d.patientsOf(doctor);
                JsonObject statistic = tagCounts(all);
                statistic.addProperty("total", String.valueOf(all.size()));
                statistic.addProperty("bind", String.valueOf(Data.filter(all, "is_bind", "1").size()));
                statistic.addProperty("unbind", String.valueOf(Data.filter(all, "is_bind", "0").size()));
                JsonObject o = BackendServer.ok();
                o.addProperty("is_deleted", Data.isDeleted(doctor) ? "1" : "0");
                o.add("statistic", statistic);
                BackendServer.addPage(o, "patient_list", all, req, LIST_ROW);
                return o;
            }
        });

        // Bound / unbound patients of one identity (or all), optionally by name; the counts are
        // over the filtered set.
        s.post("/patient/bind_patient", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject doctor) {
                Data d = req.data();
                List<JsonObject> found = filterList(d.patientsOf(doctor), req.s("is_bind"), req.s("identity"),
                        req.s("patient_name"), "");
                JsonObject statistic = tagCounts(found);
                statistic.addProperty("total", String.valueOf(found.size()));
                JsonObject o = BackendServer.ok();
                o.add("statistic", statistic);
                BackendServer.addPage(o, "patient_list", found, req, LIST_ROW);
                return o;
            }
        });

        // Patients with abnormal data ("1"), not measured ("2") or feedback ("3"), paged.
        s.post("/patient/abnormal_patient", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject doctor) {
                Data d = req.data();
                List<JsonObject> found = filterList(d.patientsOf(doctor), req.s("is_bind"), req.s("identity"),
                        req.s("patient_name"), req.s("tag"));
                JsonObject o = BackendServer.ok();
                BackendServer.addPage(o, "patient_list", found, req, LIST_ROW);
                return o;
            }
        });
    }

    /** The patients matching every non-empty filter; an empty tag matches any tag. */
    private static List<JsonObject> filterList(List<JsonObject> patients, String isBind, String identity,
            String name, String tag) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject p : patients) {
            if (!isBind.isEmpty() && !isBind.equals(Data.s(p, "is_bind"))) {
                continue;
            }
            if (!identity.isEmpty() && !identity.equals(Data.s(p, "identity"))) {
                continue;
            }
            if (!name.isEmpty() && !Data.s(p, "name").contains(name)) {
                continue;
            }
            if (!tag.isEmpty() && !Data.contains(p, "tags", tag)) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** abnormal, not_measure and feedback: how many of the patients carry tag 1, 2 and 3. */
    private static JsonObject tagCounts(List<JsonObject> patients) {
        int[] n = new int[4];
        for (JsonObject p : patients) {
            for (String t : Data.strings(p, "tags")) {
                if ("1".equals(t) || "2".equals(t) || "3".equals(t)) {
                    n[Integer.parseInt(t)]++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("abnormal", String.valueOf(n[1]));
        o.addProperty("not_measure", String.valueOf(n[2]));
        o.addProperty("feedback", String.valueOf(n[3]));
        return o;
    }
}
