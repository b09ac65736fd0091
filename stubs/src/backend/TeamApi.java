/*
 * Part of the backend stand-in (the stand-in for the app's backend, which cannot be had):
 * the /team endpoints of the team screens, registered on the BackendServer. A leader's
 * assistants are the doctors rows with is_leader "0" and leader_id = the leader; team labels
 * are the labels rows with label_type "2"; a patient is bound to an assistant by its
 * assistant_id.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TeamApi {

    /** The assistant fields that add_assistant and modify_assistant store, as sent. */
    private static final String[] FIELDS = {"work_years", "telephone", "avatar", "name", "age", "id_number",
            "address", "area_first_id", "area_second_id", "area_third_id", "hospital_id", "label_id"};

    private TeamApi() {
    }

    static void register(BackendServer s) {
        // Team home of a leader: statistics and his assistants, paged.
        s.post("/team/team_index", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject leader = d.teamLeader(d.doctor(req.s("doctor_id")));
                if (leader == null) {
                    return BackendServer.err(11, "医生不存在");
                }
                List<JsonObject> assistants = d.assistantsOf(Data.s(leader, "doctor_id"));
                JsonObject statistic = new JsonObject();
                statistic.addProperty("team_number", String.valueOf(assistants.size()));
                statistic.addProperty("patient_total", String.valueOf(d.patientsOf(leader).size()));
                JsonObject o = BackendServer.ok();
                o.add("statistic", statistic);
                BackendServer.addPage(o, "assistant_list", assistants, req, assistantRow(d, true));
                return o;
            }
        });

        // Team home of an assistant: his leader and his teammates, paged.
        s.post("/team/assistant_index", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject me = d.doctor(req.s("doctor_id"));
                JsonObject leader = d.teamLeader(me);
                if (leader == null) {
                    return BackendServer.err(11, "医生不存在");
                }
                JsonObject info = new JsonObject();
                info.addProperty("leader_id", Data.s(leader, "doctor_id"));
                info.addProperty("leader_name", Data.s(leader, "name"));
                info.addProperty("avatar", Data.s(leader, "avatar"));
                info.addProperty("job_title", d.jobTitle(Data.s(leader, "job_id")));
                info.addProperty("hospital_name", d.hospitalName(Data.s(leader, "hospital_id")));
                List<JsonObject> mates = new ArrayList<JsonObject>();
                for (JsonObject a : d.assistantsOf(Data.s(leader, "doctor_id"))) {
                    if (a != me) {
                        mates.add(a);
                    }
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("is_deleted", Data.isDeleted(me) ? "1" : "0");
                o.add("leader_info", info);
                BackendServer.addPage(o, "assistant_list", mates, req, new BackendServer.Row() {
                    @Override
                    public JsonObject of(JsonObject a) {
                        JsonObject row = new JsonObject();
                        row.addProperty("assistant_id", Data.s(a, "doctor_id"));
                        row.addProperty("name", Data.s(a, "name"));
                        row.addProperty("avtar", Data.s(a, "avatar"));
                        row.addProperty("telephone", Data.s(a, "telephone"));
                        row.addProperty("work_years", months(a));
                        return row;
                    }
                });
                return o;
            }
        });

        // A leader's assistants, all or those with one label, paged.
        s.post("/team/assistant_list", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject leader = d.teamLeader(d.doctor(req.s("doctor_id")));
                if (leader == null) {
                    return BackendServer.err(11, "医生不存在");
                }
                List<JsonObject> assistants = d.assistantsOf(Data.s(leader, "doctor_id"));
                String labelId = req.s("label_id");
                if (labelId.length() > 0) {
                    assistants = Data.filter(assistants, "label_id", labelId);
                }
                JsonObject o = BackendServer.ok();
                BackendServer.addPage(o, "assistant_list", assistants, req, assistantRow(d, false));
                return o;
            }
        });

        s.post("/team/assistant_info", new AssistantHandler("assistant_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                Data d = req.data();
                JsonObject o = BackendServer.ok();
                o.addProperty("name", Data.s(a, "name"));
                o.addProperty("avatar", Data.s(a, "avatar"));
                o.addProperty("sex", Data.sexName(Data.s(a, "sex")));
                o.addProperty("age", Data.s(a, "age"));
                o.addProperty("job_title", d.jobTitle(Data.s(a, "job_id")));
                o.addProperty("job_title_id", Data.s(a, "job_id"));
                o.addProperty("work_years", months(a));
                o.addProperty("id_number", Data.s(a, "id_number"));
                o.addProperty("telephone", Data.s(a, "telephone"));
                o.addProperty("address", Data.s(a, "address"));
                o.addProperty("area_first_id", Data.s(a, "area_first_id"));
                o.addProperty("area_second_id", Data.s(a, "area_second_id"));
                o.addProperty("area_third_id", Data.s(a, "area_third_id"));
                d.addAreaNames(o, a);
                o.addProperty("hospital_id", Data.s(a, "hospital_id"));
                o.addProperty("hospital_text", d.hospitalName(Data.s(a, "hospital_id")));
                o.addProperty("label_id", Data.s(a, "label_id"));
                o.addProperty("label_text", Data.s(d.byId("labels", Data.s(a, "label_id")), "label_name"));
                return o;
            }
        });

        s.post("/team/add_assistant", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject leader = d.doctor(req.s("pid"));
                if (leader == null || !Data.isLeader(leader)) {
                    return BackendServer.err(12, "添加失败：没有这位团队长");
                }
                if (req.s("name").length() == 0 || req.s("telephone").length() == 0) {
                    return BackendServer.err(12, "添加失败：姓名和手机号必填");
                }
                if (telephoneTaken(d, req.s("telephone"), null)) {
                    return BackendServer.err(3, "该手机号已经注册");
                }
                JsonObject a = new JsonObject();
                a.addProperty("is_leader", "0");
                a.addProperty("leader_id", Data.s(leader, "doctor_id"));
                a.addProperty("assistant_state", "1");
                a.addProperty("review_state", "2");
                a.addProperty("certification_state", "0");
                a.addProperty("is_deleted", "0");
                a.addProperty("is_bind_bankcard", "0");
                a.addProperty("balance", "0");
                a.addProperty("create_time", Data.now());
                store(req, a);
                d.add("doctors", a);
                JsonObject o = BackendServer.ok();
                o.addProperty("assistant_id", Data.s(a, "doctor_id"));
                return o;
            }
        });

        s.post("/team/modify_assistant", new AssistantHandler("assistant_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                Data d = req.data();
                if (req.has("telephone") && telephoneTaken(d, req.s("telephone"), a)) {
                    return BackendServer.err(3, "该手机号已经注册");
                }
                store(req, a);
                return BackendServer.ok();
            }
        });

        // Deleting marks the assistant deleted and hands his patients back to the leader.
        s.post("/team/delete_assistant", new AssistantHandler("assistant_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                Data d = req.data();
                Data.set(a, "is_deleted", "1");
                for (JsonObject p : d.filter("patients", "assistant_id", Data.s(a, "doctor_id"))) {
                    Data.set(p, "assistant_id", "");
                }
                return BackendServer.ok();
            }
        });

        // state "1" enables the assistant, "0" disables him.
        s.post("/team/change_assistant_state", new AssistantHandler("assistant_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                String state = req.s("state");
                if (!"0".equals(state) && !"1".equals(state)) {
                    return BackendServer.err(12, "状态无效");
                }
                Data.set(a, "assistant_state", state);
                return BackendServer.ok();
            }
        });

        // The team labels (label_type "2") of the doctor's team leader.
        s.post("/team/doctor_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject leader = d.teamLeader(d.doctor(req.s("doctor_id")));
                if (leader == null) {
                    return BackendServer.err(11, "医生不存在");
                }
                JsonObject o = BackendServer.ok();
                o.add("label", BackendServer.rows(teamLabels(d, Data.s(leader, "doctor_id")),
                        BackendServer.fields("label_id", "label_name")));
                return o;
            }
        });

        s.post("/team/add_label", new BackendServer.DoctorHandler() {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject leader) {
                Data d = req.data();
                String name = req.s("label_name").trim();
                if (name.length() == 0) {
                    return BackendServer.err(12, "标签名称不能为空");
                }
                if (!Data.filter(teamLabels(d, Data.s(leader, "doctor_id")), "label_name", name).isEmpty()) {
                    return BackendServer.err(15, "标签已存在");
                }
                JsonObject label = new JsonObject();
                label.addProperty("label_name", name);
                label.addProperty("doctor_id", Data.s(leader, "doctor_id"));
                label.addProperty("label_type", "2");
                d.add("labels", label);
                JsonObject o = BackendServer.ok();
                o.addProperty("label_id", Data.s(label, "label_id"));
                return o;
            }
        });

        // Renames a label of any kind (the patient label screens use it too).
        s.post("/team/modify_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                JsonObject label = d.byId("labels", req.s("label_id"));
                String name = req.s("label_name").trim();
                if (label == null) {
                    return BackendServer.err(11, "标签不存在");
                }
                if (name.length() == 0) {
                    return BackendServer.err(12, "标签名称不能为空");
                }
                for (JsonObject other : d.filter("labels", "doctor_id", Data.s(label, "doctor_id"))) {
                    if (other != label && Data.s(other, "label_type").equals(Data.s(label, "label_type"))
                            && Data.s(other, "label_name").equals(name)) {
                        return BackendServer.err(15, "标签已存在");
                    }
                }
                Data.set(label, "label_name", name);
                return BackendServer.ok();
            }
        });

        // Deletes a label and clears it from the assistants and patients that carry it.
        s.post("/team/delete_label", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                String id = req.s("label_id");
                if (!d.remove("labels", id)) {
                    return BackendServer.err(11, "标签不存在");
                }
                for (JsonObject doctor : d.filter("doctors", "label_id", id)) {
                    Data.set(doctor, "label_id", "");
                }
                for (JsonObject p : d.list("patients")) {
                    List<String> ids = Data.strings(p, "label_ids");
                    if (ids.remove(id)) {
                        Data.setStrings(p, "label_ids", ids);
                    }
                }
                return BackendServer.ok();
            }
        });

        s.post("/team/label_info", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject label = req.data().byId("labels", req.s("label_id"));
                if (label == null) {
                    return BackendServer.err(11, "标签不存在");
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("label_id", Data.s(label, "label_id"));
                o.addProperty("label_name", Data.s(label, "label_name"));
                return o;
            }
        });

        // Binds the listed patients of the assistant's team to him, replacing earlier bindings.
        s.post("/team/bundle_patient", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                if (req.s("assistant_id").length() == 0) {
                    return BackendServer.err(12, "绑定失败：没有选择助理");
                }
                JsonObject a = assistant(d, req.s("assistant_id"));
                if (a == null) {
                    return BackendServer.err(11, "助理不存在");
                }
                List<JsonObject> patients = teamPatients(d, a, req.list("patient_ids"));
                if (patients == null) {
                    return BackendServer.err(12, "绑定失败：没有这些患者");
                }
                for (JsonObject p : patients) {
                    Data.set(p, "assistant_id", Data.s(a, "doctor_id"));
                }
                return BackendServer.ok();
            }
        });

        s.post("/team/unbundle_patient", new AssistantHandler("assistant_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                Data d = req.data();
                List<JsonObject> patients = teamPatients(d, a, req.list("patient_ids"));
                if (patients == null) {
                    return BackendServer.err(12, "解绑失败：没有这些患者");
                }
                for (JsonObject p : patients) {
                    if (Data.s(p, "assistant_id").equals(Data.s(a, "doctor_id"))) {
                        Data.set(p, "assistant_id", "");
                    }
                }
                return BackendServer.ok();
            }
        });

        // An assistant (doctor_id) and the patients bound to him, paged.
        s.post("/team/assistant_introduction", new AssistantHandler("doctor_id") {
            @Override
            public JsonObject handle(BackendServer.Req req, JsonObject a) {
                Data d = req.data();
                List<JsonObject> patients = d.patientsOf(a);
                JsonObject o = BackendServer.ok();
                o.addProperty("doctor_name", Data.s(a, "name"));
                o.addProperty("avatar", Data.s(a, "avatar"));
                o.addProperty("job_title", d.jobTitle(Data.s(a, "job_id")));
                o.addProperty("work_years", months(a));
                o.addProperty("patient_count", String.valueOf(patients.size()));
                BackendServer.addPage(o, "patient_list", patients, req, PatientApi.LIST_ROW);
                return o;
            }
        });
    }

    /**
     * A row of the assistant lists: id, name, avatar, months of work and bound patients, and
     * with withState the assistant's state (team home).
     */
    private static BackendServer.Row assistantRow(final Data d, final boolean withState) {
        return new BackendServer.Row() {
            @Override
            public JsonObject of(JsonObject a) {
                JsonObject row = new JsonObject();
                row.addProperty("assistant_id", Data.s(a, "doctor_id"));
                row.addProperty("name", Data.s(a, "name"));
                row.addProperty("avatar", Data.s(a, "avatar"));
                row.addProperty("work_years", months(a));
                row.addProperty("patient_number", String.valueOf(d.patientsOf(a).size()));
                if (withState) {
                    row.addProperty("assistant_state", Data.s(a, "assistant_state"));
                }
                return row;
            }
        };
    }

    /** work_years as a numeric string ("0" when unset), since the app parses it. */
    private static String months(JsonObject a) {
        return String.valueOf(Data.i(a, "work_years"));
    }

    /** A JSON endpoint for the assistant that the given field names: 11 助理不存在 when it names none. */
    private abstract static class AssistantHandler implements BackendServer.Handler {
        private final String key;

        AssistantHandler(String key) {
            this.key = key;
        }

        @Override
        public final JsonObject handle(BackendServer.Req req) throws Exception {
            JsonObject a = assistant(req.data(), req.s(key));
            return a == null ? BackendServer.err(11, "助理不存在") : handle(req, a);
        }

        abstract JsonObject handle(BackendServer.Req req, JsonObject assistant) throws Exception;
    }

    /** An assistant that is not deleted, or null. */
    private static JsonObject assistant(Data d, String id) {
        JsonObject a = d.doctor(id);
        if (a == null || Data.isLeader(a) || Data.isDeleted(a)) {
            return null;
        }
        return a;
    }

    private static boolean telephoneTaken(Data d, String telephone, JsonObject self) {
        for (JsonObject doctor : d.filter("doctors", "telephone", telephone)) {
            if (doctor != self && !Data.isDeleted(doctor)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the sent fields; job_title carries the job id and sex the code "1"/"2". */
    private static void store(BackendServer.Req req, JsonObject a) {
        for (String key : FIELDS) {
            if (req.has(key)) {
                Data.set(a, key, req.s(key));
            }
        }
        if (req.has("job_title")) {
            Data.set(a, "job_id", req.s("job_title"));
        }
        if (req.has("sex")) {
            Data.set(a, "sex", Data.sexCode(req.s("sex")));
        }
    }

    private static List<JsonObject> teamLabels(Data d, String leaderId) {
        return Data.filter(d.filter("labels", "doctor_id", leaderId), "label_type", "2");
    }

    /** The listed patients of the assistant's team; null when none is listed or one is not his team's. */
    private static List<JsonObject> teamPatients(Data d, JsonObject assistant, List<String> ids) {
        if (ids.isEmpty()) {
            return null;
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonObject p = d.byId("patients", id);
            if (p == null || Data.isDeleted(p) || !Data.s(p, "leader_id").equals(Data.s(assistant, "leader_id"))) {
                return null;
            }
            out.add(p);
        }
        return out;
    }
}
