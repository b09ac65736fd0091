/*
 * Part of the backend stand-in (the stand-in for the app's backend, which cannot be had):
 * the /web pages and advice endpoints, registered on the BackendServer with s.web(...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class WebPages {

    private WebPages() {
    }

    static void register(BackendServer s) {
        patientAdvice(s);
        serviceAgreement(s);
        adHelp(s);
    }

    /** /web/service_agreement: the agreement in the data ("service_agreement"). */
    static void serviceAgreement(BackendServer s) {
        s.web("/web/service_agreement", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                JsonObject a = req.data().obj("service_agreement");
                StringBuilder html = head(esc(Data.s(a, "platform")))
                        .append("<h3>").append(esc(Data.s(a, "title"))).append("</h3>");
                for (String section : Data.strings(a, "sections")) {
                    html.append("<p>").append(esc(section)).append("</p>");
                }
                return BackendServer.Reply.html(html.append("</body></html>").toString());
            }
        });
    }

    /**
     * /web/ad_help: the help list in the data ("help"). A question calls the bridge's
     * helpDetail with its own page (?item=id); the contact button calls contactCustomer with the
     * contact page, to which the app appends the doctor's id.
     */
    static void adHelp(BackendServer s) {
        s.web("/web/ad_help", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                JsonObject help = req.data().obj("help");
                StringBuilder html = head(esc(Data.s(help, "title")));
                JsonArray items = help.has("items") ? help.getAsJsonArray("items")
                        : new JsonArray();
                if (req.s("item").length() > 0) {
                    for (JsonElement e : items) {
                        JsonObject item = e.getAsJsonObject();
                        if (Data.s(item, "id").equals(req.s("item"))) {
                            html.append("<h3>").append(esc(Data.s(item, "question"))).append("</h3><p>")
                                    .append(esc(Data.s(item, "answer"))).append("</p>");
                        }
                    }
                } else if (req.s("contact").length() > 0) {
                    JsonObject d = req.data().doctor(req.s("doctor_id"));
                    html.append("<h3>联系客服</h3>");
                    if (d != null) {
                        html.append("<p>").append(esc(Data.s(d, "name"))).append(" 医生，您好</p>");
                    }
                    html.append("<p>客服电话：<a href=\"tel:").append(esc(Data.s(help, "service_phone")))
                            .append("\">").append(esc(Data.s(help, "service_phone")))
                            .append("</a></p><p>服务时间：").append(esc(Data.s(help, "service_time"))).append("</p>");
                } else {
                    html.append("<ul>");
                    for (JsonElement e : items) {
                        JsonObject item = e.getAsJsonObject();
                        html.append("<li><a href=\"javascript:test.helpDetail('/web/ad_help?item=")
                                .append(esc(Data.s(item, "id"))).append("')\">")
                                .append(esc(Data.s(item, "question"))).append("</a></li>");
                    }
                    html.append("</ul><button onclick=\"test.contactCustomer('/web/ad_help?contact=1&amp;doctor_id=')\">")
                            .append("联系客服</button>");
                }
                return BackendServer.Reply.html(html.append("</body></html>").toString());
            }
        });
    }

    /**
     * The patient details page, the advice list and the advice form, and the two advice
     * endpoints. The pages call the bridge "test" (tools/AndroidToJS): the details page opens the
     * advice list (adviceList, with "patient_id=" in its url) and the threshold settings
     * (setParameters); the list opens one advice to change (adviceDetail); the form hands back
     * "patient_id&doctor_id&advice" to add, or "id&advice" to change (submitAdvice).
     */
    static void patientAdvice(BackendServer s) {
        s.web("/web/ad_patient_details", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                JsonObject p = req.data().byId("patients", req.s("patient_id"));
                StringBuilder html = head("患者详情");
                if (p == null) {
                    html.append("<p>未找到患者</p>");
                } else {
                    String id = Data.s(p, "patient_id");
                    html.append("<h3>").append(adviceEsc(Data.s(p, "name"))).append("</h3>")
                            .append("<p>").append(Data.sexName(Data.s(p, "sex"))).append(" · ")
                            .append(adviceEsc(Data.s(p, "age"))).append("岁 · ")
                            .append(Data.identityName(Data.s(p, "identity"))).append("</p>")
                            .append("<p>电话：").append(adviceEsc(Data.s(p, "telephone"))).append("</p>")
                            .append("<p>发病时间：").append(adviceEsc(Data.s(p, "sick_time"))).append("</p>")
                            .append("<p>体重：").append(adviceEsc(Data.s(p, "weight"))).append("kg</p>")
                            .append("<p>收缩压：").append(adviceEsc(Data.s(p, "systolic_min"))).append(" - ")
                            .append(adviceEsc(Data.s(p, "systolic_max"))).append("</p>")
                            .append("<p>舒张压：").append(adviceEsc(Data.s(p, "diastolic_min"))).append(" - ")
                            .append(adviceEsc(Data.s(p, "diastolic_max"))).append("</p>")
                            .append("<p>超滤量：").append(adviceEsc(Data.s(p, "ultrafiltration_min"))).append(" - ")
                            .append(adviceEsc(Data.s(p, "ultrafiltration_max"))).append("</p>")
                            .append("<p>体重范围：").append(adviceEsc(Data.s(p, "weight_min"))).append(" - ")
                            .append(adviceEsc(Data.s(p, "weight_max"))).append("</p>")
                            .append("<button onclick=\"test.adviceList('/web/ad_advice?patient_id=")
                            .append(adviceEsc(id)).append("')\">医生建议</button> ")
                            .append("<button onclick=\"test.setParameters('").append(adviceEsc(id))
                            .append("')\">设置参数</button>");
                }
                return BackendServer.Reply.html(html.append("</body></html>").toString());
            }
        });
        s.web("/web/ad_advice", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                StringBuilder html = head("医生建议");
                List<JsonObject> advices = req.data().filter("advices", "patient_id", req.s("patient_id"));
                if (advices.isEmpty()) {
                    html.append("<p>暂无建议</p>");
                }
                html.append("<ul>");
                for (JsonObject a : advices) {
                    JsonObject d = req.data().doctor(Data.s(a, "doctor_id"));
                    html.append("<li><p>").append(adviceEsc(Data.s(a, "advice"))).append("</p><p>")
                            .append(adviceEsc(Data.s(d, "name"))).append(" ")
                            .append(adviceEsc(Data.s(a, "time"))).append("</p>")
                            .append("<a href=\"javascript:test.adviceDetail('/web/ad_show_add_advice?id=")
                            .append(adviceEsc(Data.s(a, "id"))).append("')\">修改</a></li>");
                }
                return BackendServer.Reply.html(html.append("</ul></body></html>").toString());
            }
        });
        s.web("/web/ad_show_add_advice", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                StringBuilder html = head("填写建议");
                String prefix;
                String text = "";
                if (req.s("id").length() > 0) {
                    JsonObject a = req.data().byId("advices", req.s("id"));
                    if (a == null) {
                        return BackendServer.Reply.html(html.append("<p>未找到建议</p></body></html>").toString());
                    }
                    prefix = Data.s(a, "id") + "&";
                    text = Data.s(a, "advice");
                } else {
                    prefix = req.s("patient_id") + "&" + req.s("doctor_id") + "&";
                }
                html.append("<textarea id=\"advice\" rows=\"8\" style=\"width:100%\" placeholder=\"请填写建议\">")
                        .append(adviceEsc(text)).append("</textarea>")
                        .append("<button onclick=\"test.submitAdvice('").append(adviceEsc(prefix))
                        .append("' + document.getElementById('advice').value)\">提交</button>");
                return BackendServer.Reply.html(html.append("</body></html>").toString());
            }
        });
        s.post("/web/add_advice", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                Data d = req.data();
                String advice = req.s("advice").trim();
                if (d.byId("patients", req.s("patient_id")) == null || d.doctor(req.s("doctor_id")) == null) {
                    return BackendServer.err(11, "未找到患者或医生");
                }
                if (advice.length() == 0) {
                    return BackendServer.err(13, "建议不能为空");
                }
                JsonObject row = new JsonObject();
                row.addProperty("patient_id", req.s("patient_id"));
                row.addProperty("doctor_id", req.s("doctor_id"));
                row.addProperty("advice", advice);
                row.addProperty("time", Data.now());
                d.add("advices", row);
                JsonObject out = BackendServer.ok();
                out.addProperty("id", Data.s(row, "id"));
                return out;
            }
        });
        s.post("/web/modify_advice", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                JsonObject row = req.data().byId("advices", req.s("id"));
                String advice = req.s("advice").trim();
                if (row == null) {
                    return BackendServer.err(11, "未找到建议");
                }
                if (advice.length() == 0) {
                    return BackendServer.err(13, "建议不能为空");
                }
                Data.set(row, "advice", advice);
                Data.set(row, "time", Data.now());
                return BackendServer.ok();
            }
        });
    }

    /** A page's start up to its body, with the title as given (escaped by the caller if need be). */
    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(title).append("</title></head><body>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** esc, and quotes too: the advice pages put values inside the bridge calls' '...'. */
    private static String adviceEsc(String text) {
        return esc(text).replace("'", "&#39;");
    }
}
