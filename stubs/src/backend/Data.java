/*
 * The backend stand-in's data (part of the stand-in for the app's backend, which cannot be had):
 * loaded from the seed file stubs/seed.json (on the class path as /seed.json) into mutable
 * in-memory collections, one fresh copy for each BackendServer. Each top-level array of objects
 * in the seed is a collection, a List<JsonObject> that the endpoints read and change; any other
 * top-level value (e.g. "version") is kept as it is. Field values are strings, as the app sends
 * and reads them; patients' "tags" and "label_ids" and certifications' "images" are arrays of
 * strings. The seed's "files" ({path, base64}) become served files, beside the uploads.
 * In string values, "${month:N}" is replaced at load by the month N months from now ("yyyy-MM"),
 * and "${today}" by today's date, so the seed's dates fall in the current months.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Data {

    /** The id field of each collection; others use "id". */
    private static final Map<String, String> ID_KEYS = new HashMap<String, String>();

    static {
        ID_KEYS.put("doctors", "doctor_id");
        ID_KEYS.put("patients", "patient_id");
        ID_KEYS.put("labels", "label_id");
        ID_KEYS.put("job_titles", "job_id");
        ID_KEYS.put("areas", "area_id");
        ID_KEYS.put("income", "income_id");
        ID_KEYS.put("withdrawals", "withdraw_id");
        ID_KEYS.put("notices", "notice_id");
        ID_KEYS.put("applications", "apply_id");
        ID_KEYS.put("certifications", "certification_id");
        ID_KEYS.put("advices", "id");
    }

    private static final Pattern TOKEN = Pattern.compile("\\$\\{(month:(-?\\d+)|today)\\}");

    private static String seedText;

    private final JsonObject root;
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private int lastFileNo;

    private Data(JsonObject seed) {
        root = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement value = resolve(entry.getValue());
            if ("files".equals(entry.getKey()) && value.isJsonArray()) {
                for (JsonElement f : value.getAsJsonArray()) {
                    JsonObject file = f.getAsJsonObject();
                    putFile(s(file, "path"), Base64.getDecoder().decode(s(file, "base64")));
                }
            } else if (isObjectArray(value)) {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement e : value.getAsJsonArray()) {
                    list.add(e.getAsJsonObject());
                }
                collections.put(entry.getKey(), list);
            } else {
                root.add(entry.getKey(), value);
            }
        }
    }

    /** A fresh copy of the seed: /seed.json from the class path, else the file stubs/seed.json. */
    public static Data load() {
        return parse(seedText());
    }

    /** Data from the given seed text. */
    public static Data parse(String json) {
        return new Data(JsonParser.parseString(json).getAsJsonObject());
    }

    private static synchronized String seedText() {
        if (seedText != null) {
            return seedText;
        }
        try {
            InputStream in = Data.class.getResourceAsStream("/seed.json");
            if (in == null) {
                File file = new File("stubs/seed.json");
                if (!file.isFile()) {
                    file = new File("seed.json");
                }
                if (!file.isFile()) {
                    throw new IllegalStateException(
                            "seed.json not found: neither /seed.json on the class path nor stubs/seed.json");
                }
                in = new FileInputStream(file);
            }
            try {
                seedText = new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
            return seedText;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static boolean isObjectArray(JsonElement value) {
        if (!value.isJsonArray()) {
            return false;
        }
        for (JsonElement e : value.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy with the date tokens replaced. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), resolve(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(resolve(item));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.indexOf("${") < 0) {
                return e;
            }
            Matcher m = TOKEN.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String value = m.group(2) != null ? month(Integer.parseInt(m.group(2))) : today();
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    // ---- collections ---------------------------------------------------------------------------

    /** The live list of a collection (created empty if the seed has none). */
    public List<JsonObject> list(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            collections.put(collection, list);
        }
        return list;
    }

    /** A live top-level object of the seed, e.g. "version" (created empty if missing). */
    public JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** The first row whose key equals value, or null. */
    public JsonObject find(String collection, String key, String value) {
        for (JsonObject o : list(collection)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The rows whose key equals value, in order (a new list of the live rows). */
    public List<JsonObject> filter(String collection, String key, String value) {
        return filter(list(collection), key, value);
    }

    public static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : rows) {
            if (s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The id field of a collection: doctor_id, patient_id, label_id, ... ("id" by default). */
    public static String idKey(String collection) {
        String key = ID_KEYS.get(collection);
        return key == null ? "id" : key;
    }

    /** The row with this id, or null. */
    public JsonObject byId(String collection, String id) {
        return find(collection, idKey(collection), id);
    }

    /** One more than the largest numeric id of the collection, as a string. */
    public String nextId(String collection) {
        String key = idKey(collection);
        long max = 0;
        for (JsonObject o : list(collection)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException e) {
                // not numeric: ignored
            }
        }
        return String.valueOf(max + 1);
    }

    /** Appends a row, giving it the next id if it has none; returns it. */
    public JsonObject add(String collection, JsonObject row) {
        String key = idKey(collection);
        if (s(row, key).length() == 0) {
            row.addProperty(key, nextId(collection));
        }
        list(collection).add(row);
        return row;
    }

    /** Removes the row with this id; false if there was none. */
    public boolean remove(String collection, String id) {
        JsonObject o = byId(collection, id);
        return o != null && list(collection).remove(o);
    }

    // ---- field helpers -------------------------------------------------------------------------

    /** A field as a string: "" when missing or null; arrays and objects as their JSON. */
    public static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an int: 0 when missing or not a number. */
    public static int i(JsonObject o, String key) {
        try {
            return (int) Math.round(Double.parseDouble(s(o, key).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void set(JsonObject o, String key, String value) {
        o.addProperty(key, value == null ? "" : value);
    }

    /** A string-array field as a new list ([] when missing; a comma-separated string is split). */
    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<String>();
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull() && item.getAsString().length() > 0) {
                    out.add(item.getAsString());
                }
            }
        } else {
            out = split(e.getAsString());
        }
        return out;
    }

    /** The non-empty parts of a comma-separated string, trimmed. */
    static List<String> split(String text) {
        List<String> out = new ArrayList<String>();
        for (String part : text.split(",")) {
            if (part.trim().length() > 0) {
                out.add(part.trim());
            }
        }
        return out;
    }

    public static void setStrings(JsonObject o, String key, List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        o.add(key, a);
    }

    /** Whether the string-array field holds value. */
    public static boolean contains(JsonObject o, String key, String value) {
        return strings(o, key).contains(value);
    }

    /** A new object with the given fields of o, as strings ("" for missing ones). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && !e.isJsonNull() && !e.isJsonPrimitive()) {
                out.add(key, e.deepCopy());
            } else {
                out.addProperty(key, s(o, key));
            }
        }
        return out;
    }

    // ---- files (seeded and uploaded) -----------------------------------------------------------

    /** Stores bytes as a new served file; returns its path, "/upload/N.ext". */
    public String addFile(byte[] bytes, String ext) {
        String path = "/upload/" + (lastFileNo + 1) + "." + ext;
        putFile(path, bytes);
        return path;
    }

    /** The bytes served at path, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    private void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
        Matcher m = Pattern.compile("^/upload/(\\d+)\\.").matcher(path);
        if (m.find()) {
            lastFileNo = Math.max(lastFileNo, Integer.parseInt(m.group(1)));
        }
    }

    // ---- doctors and patients ------------------------------------------------------------------

    public JsonObject doctor(String doctorId) {
        return byId("doctors", doctorId);
    }

    /** The doctor with this telephone, deleted ones included, or null. */
    public JsonObject doctorByTel(String telephone) {
        return find("doctors", "telephone", telephone);
    }

    public static boolean isLeader(JsonObject doctor) {
        return "1".equals(s(doctor, "is_leader"));
    }

    public static boolean isDeleted(JsonObject row) {
        return "1".equals(s(row, "is_deleted"));
    }

    /** An assistant's leader (null for a leader or an unknown one). */
    public JsonObject leaderOf(JsonObject assistant) {
        if (assistant == null || isLeader(assistant)) {
            return null;
        }
        return doctor(s(assistant, "leader_id"));
    }

    /** The leader of the doctor's team: himself for a leader. */
    public JsonObject teamLeader(JsonObject doctor) {
        return isLeader(doctor) ? doctor : leaderOf(doctor);
    }

    /** A leader's assistants that are not deleted (disabled ones included). */
    public List<JsonObject> assistantsOf(String leaderId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject d : list("doctors")) {
            if (!isLeader(d) && s(d, "leader_id").equals(leaderId) && !isDeleted(d)) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * The patients a doctor sees: a leader all his team's patients (leader_id == him), an
     * assistant those bound to him (assistant_id == him). Deleted patients are left out.
     */
    public List<JsonObject> patientsOf(JsonObject doctor) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (doctor == null) {
            return out;
        }
        String id = s(doctor, "doctor_id");
        String key = isLeader(doctor) ? "leader_id" : "assistant_id";
        for (JsonObject p : list("patients")) {
            if (s(p, key).equals(id) && !isDeleted(p)) {
                out.add(p);
            }
        }
        return out;
    }

    public List<JsonObject> patientsOf(String doctorId) {
        return patientsOf(doctor(doctorId));
    }

    // ---- names ---------------------------------------------------------------------------------

    /** The job title's name, "" if unknown. */
    public String jobTitle(String jobId) {
        return s(byId("job_titles", jobId), "job_title");
    }

    /** A province, city or district (at any depth of the area tree) by area_id, or null. */
    public JsonObject area(String areaId) {
        return findInTree(list("areas"), "area_id", areaId);
    }

    public String areaName(String areaId) {
        return s(area(areaId), "area_name");
    }

    /** Adds area_first_name, area_second_name and area_third_name, of the row's area ids, to a reply. */
    public void addAreaNames(JsonObject reply, JsonObject row) {
        for (String level : new String[]{"first", "second", "third"}) {
            reply.addProperty("area_" + level + "_name", areaName(s(row, "area_" + level + "_id")));
        }
    }

    /** A hospital (the tree's fourth level) by hospital_id, or null. */
    public JsonObject hospital(String hospitalId) {
        return findInTree(list("areas"), "hospital_id", hospitalId);
    }

    public String hospitalName(String hospitalId) {
        return s(hospital(hospitalId), "hospital_name");
    }

    private static JsonObject findInTree(List<JsonObject> level, String key, String value) {
        for (JsonObject node : level) {
            if (s(node, key).equals(value) && value.length() > 0) {
                return node;
            }
            JsonElement child = node.get("child");
            if (child != null && child.isJsonArray()) {
                List<JsonObject> children = new ArrayList<JsonObject>();
                for (JsonElement e : child.getAsJsonArray()) {
                    children.add(e.getAsJsonObject());
                }
                JsonObject found = findInTree(children, key, value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "1" -> "男", "2" -> "女" (replies); anything else as it is. */
    public static String sexName(String code) {
        if ("1".equals(code)) {
            return "男";
        }
        if ("2".equals(code)) {
            return "女";
        }
        return code == null ? "" : code;
    }

    /** "男" -> "1", "女" -> "2" (what is stored); anything else as it is. */
    public static String sexCode(String value) {
        if ("男".equals(value)) {
            return "1";
        }
        if ("女".equals(value)) {
            return "2";
        }
        return value == null ? "" : value;
    }

    /** Patient identity: "2" 肾病, "3" 腹透, "4" 血透. */
    public static String identityName(String code) {
        if ("2".equals(code)) {
            return "肾病";
        }
        if ("3".equals(code)) {
            return "腹透";
        }
        if ("4".equals(code)) {
            return "血透";
        }
        return code == null ? "" : code;
    }

    // ---- time ----------------------------------------------------------------------------------

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** The month offset months from now, as "yyyy-MM" (0 this month, -1 the last). */
    public static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return format(c.getTime(), "yyyy-MM");
    }

    /**
     * A month as the app sends it ("yyyy年MM月", "yyyy年M月", "yyyy-MM", "yyyy-M") turned into
     * "yyyy-MM", the prefix of the stored times; "" if it is none of these.
     */
    public static String monthKey(String text) {
        Matcher m = Pattern.compile("^\\s*(\\d{4})\\s*[年\\-/.]\\s*(\\d{1,2})\\s*月?\\s*$")
                .matcher(text == null ? "" : text);
        if (!m.find()) {
            return "";
        }
        int month = Integer.parseInt(m.group(2));
        if (month < 1 || month > 12) {
            return "";
        }
        return m.group(1) + "-" + (month < 10 ? "0" : "") + month;
    }
}
