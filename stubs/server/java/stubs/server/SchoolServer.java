// A stand-in for the school's server used by the app, for local runs and tests: every SchoolApiService endpoint, the school-code directory, the holiday calendar and the files, over one sample school.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The school's HTTP server on 127.0.0.1, holding stubs/server/data/school.json in memory (system property
 * school.data names another file; school.today fixes "today" as yyyy-MM-dd). Replies follow the envelope
 * {"response","msg","data"} of the app's models; relative file paths in the data become
 * URLs on this server, except image names, which the app joins to prefixes of its own.
 */
public final class SchoolServer {

    private static final String DATA = "stubs/server/data/school.json";
    /** Keys whose values are links the app opens as they are. */
    private static final Set<String> URL_KEYS = Set.of("file", "document", "document1", "doc", "link_download", "url", "video_url", "link");
    private static final List<String> WEEK = List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
    private static final Pattern INVOICE = Pattern.compile("(?:api/)?studentapi/pdfdownload/([^/]+)/([^/.]+)(?:\\.pdf)?");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON (files) or not 200. */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a handler early with an error reply. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JsonObject reply;

        Fail(JsonObject reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private final JsonObject db;
    private final Path dataDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Raw> uploads = new HashMap<>();

    private SchoolServer(int port) throws IOException {
        Path file = Paths.get(System.getProperty("school.data", DATA));
        dataDir = file.toAbsolutePath().getParent();
        db = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
        http.start();
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1, reading the data file fresh. */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the school base URL that getbaseUrl hands out. */
    public String baseUrl() {
        return base;
    }

    /** The live data; a test that reads or changes it while requests run should synchronize on this server. */
    public JsonObject data() {
        return db;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ------------------------------------------------------------------ routing

    private void routes() {
        on("POST", "apischool/getbaseUrl", this::baseUrlFor);
        on("POST", "apischool/login", this::login);
        on("POST", "api/AuthApi/saveUserAccessToken", this::saveToken);
        on("POST", "api/AuthApi/checkUserStatus", this::userStatus);
        on("POST", "NotificationApischool/logoutRemoveToken", this::logout);
        on("POST", "apischool/changePassword", this::changePassword);
        on("POST", "apischool/getParentChilds", this::parentChilds);
        on("GET", "api/studentApi/getAllClass", r -> list(copyAll("classes", "id", "class")));
        on("POST", "api/studentApi/saveEnquiry", this::saveEnquiry);
        on("POST", "apischool/getStudentData", this::studentData);
        on("POST", "apischool/getSchoolData", this::schoolData);
        on("POST", "apischool/getNotification", this::notices);
        on("GET", "api/StudentApi/getEvent", this::events);
        on("GET", "apischool/monthlist", this::monthList);
        on("GET", "apischool/yearList", this::yearList);
        on("POST", "apischool/calendarApi", this::calendar);
        on("POST", "apischool/attendanceReport", this::attendanceReport);
        on("POST", "apischool/getStudentTimetable", r -> timetable(r, false));
        on("POST", "apischool/getStudentTimetableforOnlineclass", r -> timetable(r, true));
        on("POST", "api/StudentApi/get_disciplinary_list", this::disciplinary);
        on("POST", "apischool/getStudentPtm", this::ptm);
        on("POST", "apischool/getExamList", this::examList);
        on("POST", "apischool/getExamSchedule", this::examSchedule);
        on("POST", "apischool/getStudentExamsList", this::reportCard);
        on("POST", "api/StudentApi/getExamDetails", this::onlineExams);
        on("POST", "api/studentApi/viewExamQuestions", this::examQuestions);
        on("POST", "api/StudentApi/SaveExamQuestion", this::saveExam);
        on("POST", "api/StudentApi/viewExamPublishReport", this::examReport);
        on("GET", "api/Razorpay/getApikey", this::apiKey);
        on("POST", "api/Feedetails/dueFeeList", this::dueFeeList);
        on("POST", "api/studentFeeApi/due_fee_months", this::dueFeeMonths);
        on("POST", "apischool/getStudentFeesData", this::paidFees);
        on("POST", "apischool/getStudentFeeReceipt", this::feeReceipt);
        on("POST", "api/studentFeeApi/collectFees", this::collectFees);
        on("POST", "apischool/getStudentHomework", this::homework);
        on("POST", "api/studentApi/homeWorkSubmit", this::submitHomework);
        on("POST", "apischool/getStudentClasswork", this::classwork);
        on("POST", "apischool/getAssignmentDetail", r -> materials(r, "assignment"));
        on("POST", "apischool/getStudyMaterial", r -> materials(r, "study_material"));
        on("POST", "apischool/getSyllabus", r -> materials(r, "syllabus"));
        on("POST", "apischool/getOtherList", r -> materials(r, "other"));
        on("POST", "apischool/videoList", r -> materials(r, "video"));
        on("POST", "api/StudentApi/getOnlineClass", this::onlineVideos);
        on("POST", "apischool/getStudentSubjectList", this::subjects);
        on("POST", "apischool/getLibraryBookLists", this::libraryBooks);
        on("POST", "apischool/getHostelList", r -> list(copyAll("hostels", "id", "type", "hostel_name", "intake", "address", "description", "is_active")));
        on("POST", "apischool/getComplaintType", r -> list(copyAll("complaint_types", "id", "complaint_type")));
        on("POST", "apischool/complaintList", this::complaints);
        on("POST", "apischool/addComplain", this::addComplaint);
        on("POST", "api/StudentApi/getStudentLeave", this::leaves);
        on("POST", "api/StudentApi/applyleave", this::applyLeave);
        on("POST", "api/Concernletter/getStudentConcernLetter", this::consents);
        on("POST", "api/Concernletter/acceptConcernLetter", this::acceptConsent);
        on("POST", "apischool/getImageFolders", this::folders);
        on("POST", "apischool/getGalleryImage", this::galleryImages);
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = Req.parse(ex);
            Object reply;
            synchronized (this) {
                try {
                    reply = dispatch(r);
                } catch (Fail f) {
                    reply = f.reply;
                }
            }
            out = reply instanceof Raw ? (Raw) reply : json(200, (JsonElement) reply);
        } catch (Exception e) {
            out = json(500, env("0", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private static Raw json(int status, JsonElement e) {
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(Req r) throws Exception {
        String key = r.path.toLowerCase(Locale.ROOT);
        Handler h = routes.get(r.method + " " + key);
        if (h != null) {
            return h.handle(r);
        }
        if (routes.containsKey("GET " + key) || routes.containsKey("POST " + key)) {
            return text(405, "method not allowed");
        }
        // Any calendar id in this path gets the same holiday list, and no API key or token is
        // checked, whereas the Google Calendar API answers an unknown calendar with 404 and a
        // request without a key or OAuth token with an error status.
        if (key.startsWith("calendar/v3/calendars/") && key.endsWith("/events")) {
            return holidays(r);
        }
        Matcher m = INVOICE.matcher(key);
        if (m.matches()) {
            return invoice(m.group(1), m.group(2));
        }
        return r.method.equals("GET") ? file(URLDecoder.decode(r.path.replace("+", "%2B"), StandardCharsets.UTF_8)) : text(404, "not found");
    }

    // ------------------------------------------------------------------ helpers

    private static Raw text(int status, String msg) {
        return new Raw(status, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sets string properties from key, value pairs; returns o. */
    private static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    /** The usual envelope, response and msg as strings. */
    private static JsonObject env(String response, String msg) {
        return put(new JsonObject(), "response", response, "msg", msg);
    }

    /** The envelope with a numeric response, for the models and parsers that need one. */
    private static JsonObject envInt(int response, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(String key, JsonElement value) {
        return with(env("1", ""), key, value);
    }

    private static JsonObject list(JsonArray data) {
        return ok("data", data);
    }

    /** A BaseModel success: msg and the new record's id as data. */
    private static JsonObject done(String msg, String id) {
        return put(env("1", msg), "data", id);
    }

    private static Fail fail(String msg) {
        return new Fail(env("0", msg));
    }

    private static JsonObject obj(String key, JsonElement value) {
        return with(new JsonObject(), key, value);
    }

    private JsonArray arr(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            db.add(name, a = new JsonArray());
        }
        return a;
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        arr(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> where(String name, String key, String value) {
        return all(name).stream().filter(o -> s(o, key).equals(value)).collect(Collectors.toList());
    }

    private JsonObject one(String name, String key, String value) {
        return value.isEmpty() ? null : all(name).stream().filter(o -> s(o, key).equals(value)).findFirst().orElse(null);
    }

    private String nextId(String name) {
        return String.valueOf(all(name).stream().mapToInt(o -> num(s(o, "id"))).max().orElse(0) + 1);
    }

    private JsonObject school() {
        return db.getAsJsonObject("school");
    }

    private String session() {
        return s(school(), "session_id");
    }

    /** A link on this server for a relative path; absolute links and "" stay as they are. */
    private String url(String v) {
        return v.isEmpty() || v.startsWith("http://") || v.startsWith("https://") ? v : base + v;
    }

    /** The named keys of a record as strings ("" when absent), links made absolute. */
    private JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, URL_KEYS.contains(k) ? url(s(src, k)) : s(src, k));
        }
        return o;
    }

    private JsonArray copyAll(String name, String... keys) {
        return array(all(name).stream(), o -> copy(o, keys));
    }

    private static JsonArray array(Stream<JsonObject> items, Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        items.map(map).forEach(a::add);
        return a;
    }

    private static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparing((JsonObject o) -> s(o, key)).thenComparing(o -> num(s(o, "id"))).reversed();
    }

    private static LocalDate today() {
        String fixed = System.getProperty("school.today");
        return fixed == null ? LocalDate.now() : LocalDate.parse(fixed);
    }

    private static String now() {
        return today().atTime(LocalDateTime.now().toLocalTime()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Dates as the app sends them: yyyy-MM-dd, dd-MMM-yyyy (05-Mar-2024), dd-MM-yyyy, dd/MM/yyyy, or with a time. */
    private static LocalDate date(String v) {
        for (String p : new String[] {"yyyy-MM-dd", "dd-MMM-yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                DateTimeFormatter f = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US);
                return p.contains("HH") ? LocalDateTime.parse(v.trim(), f).toLocalDate() : LocalDate.parse(v.trim(), f);
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** 1..12 from a number or an English month name; 0 when neither. */
    private static int month(String v) {
        String t = v.trim();
        if (t.matches("\\d{1,2}")) {
            int n = Integer.parseInt(t);
            return n >= 1 && n <= 12 ? n : 0;
        }
        for (Month m : Month.values()) {
            if (m.getDisplayName(TextStyle.FULL, Locale.US).equalsIgnoreCase(t) || m.getDisplayName(TextStyle.SHORT, Locale.US).equalsIgnoreCase(t)) {
                return m.getValue();
            }
        }
        return 0;
    }

    private static String monthName(int m) {
        return Month.of(m).getDisplayName(TextStyle.FULL, Locale.US);
    }

    // ------------------------------------------------------------------ people and classes

    private JsonObject user(String id) {
        return one("users", "id", id.trim());
    }

    /** The students an id stands for: a student id, a student session id, or a login user id (a student, or a parent's children). */
    private List<JsonObject> studentsOf(String id) {
        String v = id.trim();
        JsonObject st = all("students").stream().filter(x -> !v.isEmpty() && (s(x, "id").equals(v) || s(x, "student_session_id").equals(v)))
                .findFirst().orElse(null);
        JsonObject u = st == null ? user(v) : null;
        if (st != null || (u != null && "student".equals(s(u, "role")))) {
            JsonObject found = st != null ? st : one("students", "id", s(u, "student_id"));
            return found == null ? List.of() : List.of(found);
        }
        return u == null ? List.of() : where("students", "parent_id", s(u, "id"));
    }

    /** The one student an id stands for, or a "Student not found" reply. */
    private JsonObject need(String id) {
        List<JsonObject> l = studentsOf(id);
        if (l.size() != 1) {
            throw fail("Student not found");
        }
        return l.get(0);
    }

    private static String fullName(JsonObject st) {
        return (s(st, "firstname") + " " + s(st, "lastname")).trim();
    }

    private String className(String classId) {
        return s(one("classes", "id", classId), "class");
    }

    private String sectionName(String sectionId) {
        return s(one("sections", "id", sectionId), "section");
    }

    /** Puts class_name (or class) and section names next to the ids of a record. */
    private JsonObject named(JsonObject o, JsonObject rec, String classKey) {
        return put(o, classKey, className(s(rec, "class_id")), "section", sectionName(s(rec, "section_id")));
    }

    /** Whether a record is meant for a class and section: empty ids in the record mean "all". */
    private static boolean forClass(JsonObject rec, String classId, String sectionId) {
        String c = s(rec, "class_id");
        String sec = s(rec, "section_id");
        return (c.isEmpty() || c.equals(classId)) && (sec.isEmpty() || sec.equals(sectionId));
    }

    private static boolean forStudent(JsonObject rec, JsonObject st) {
        return forClass(rec, s(st, "class_id"), s(st, "section_id"));
    }

    private String subjectName(String id) {
        return s(one("subjects", "id", id), "name");
    }

    /** Keeps an uploaded part in memory under uploads/DIR/ID_NAME and returns that path ("" when there is none). */
    private String store(String dir, String id, Req.Part p) {
        if (p == null || p.data.length == 0) {
            return "";
        }
        String name = p.fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + dir + "/" + id + "_" + (name.isEmpty() ? "file" : name);
        uploads.put(path, new Raw(200, p.type.startsWith("image/") && !p.type.equals("image/*") ? p.type : Media.contentType(path), p.data));
        return path;
    }

    // ------------------------------------------------------------------ auth and session

    private Object baseUrlFor(Req r) {
        JsonObject sch = school();
        if (!r.f("code").trim().equalsIgnoreCase(s(sch, "code"))) {
            return env("0", "Invalid school code");
        }
        return put(env("1", s(sch, "name")), "data", base, "logo", url(s(sch, "logo")));
    }

    private Object login(Req r) {
        String name = r.f("username").trim();
        JsonObject u = all("users").stream().filter(x -> s(x, "username").equalsIgnoreCase(name)).findFirst().orElse(null);
        if (u == null || name.isEmpty() || !s(u, "password").equals(r.f("password"))) {
            return env("0", "Invalid username or password");
        }
        if (!"yes".equals(s(u, "status"))) {
            return env("0", "Your account is disabled, please contact the school");
        }
        JsonObject sch = school();
        boolean isStudent = "student".equals(s(u, "role"));
        JsonObject st = isStudent ? one("students", "id", s(u, "student_id")) : null;
        JsonObject d = put(new JsonObject(), "role", s(u, "role"), "student_id", s(st, "id"), "username", s(u, "username"),
                "session_id", session(), "name", st == null ? s(u, "name") : fullName(st), "image", s(st == null ? u : st, "image"),
                "sch_name", s(sch, "name"), "currency_symbol", s(sch, "currency_symbol"), "date_format", s(sch, "date_format"),
                "timezone", s(sch, "timezone"));
        d.addProperty("login_count", num(s(u, "login_count")));
        d.addProperty("user_id", s(u, "id"));
        JsonArray kids = array(isStudent ? Stream.empty() : where("students", "parent_id", s(u, "id")).stream(), this::child);
        return with(with(put(env("1", "Login successful"), "role", s(u, "role")), "user_data", d), "parent_childs", kids);
    }

    private JsonObject child(JsonObject st) {
        return named(put(new JsonObject(), "name", fullName(st), "student_id", s(st, "id"), "image", s(st, "image")), st, "class");
    }

    private Object saveToken(Req r) {
        JsonObject u = user(r.f("user_id"));
        if (u == null || r.f("user_token").isBlank()) {
            return env("0", u == null ? "User not found" : "user_token is required");
        }
        put(u, "token", r.f("user_token"), "token_at", now());
        u.addProperty("login_count", 1);
        return done("Token saved", "");
    }

    private Object userStatus(Req r) {
        JsonObject u = user(r.f("user_id"));
        if (u == null) {
            return env("0", "User not found");
        }
        boolean active = "yes".equals(s(u, "status"));
        if (!r.f("student_id").isBlank()) {
            JsonObject st = one("students", "id", r.f("student_id").trim());
            active &= st != null && "yes".equals(s(st, "is_active")) && (s(u, "id").equals(s(st, "user_id")) || s(u, "id").equals(s(st, "parent_id")));
        }
        JsonObject d = put(new JsonObject(), "user_status", active ? "yes" : "no");
        d.addProperty("login_count", num(s(u, "login_count")));
        d.add("access_data", s(u, "token").isEmpty() ? JsonNull.INSTANCE : put(new JsonObject(), "id", s(u, "id"), "user_token", s(u, "token"),
                "user_id", s(u, "id"), "created_at", s(u, "token_at"), "updated_at", s(u, "token_at")));
        return with(put(env("1", ""), "success", "1"), "data", d);
    }

    private Object logout(Req r) {
        JsonObject u = user(r.f("user_id"));
        if (u == null) {
            return env("0", "User not found");
        }
        u.remove("token");
        u.remove("token_at");
        u.addProperty("login_count", 0);
        return env("1", "Logged out successfully");
    }

    private Object changePassword(Req r) {
        JsonObject u = user(r.f("id"));
        if (u == null || !s(u, "password").equals(r.f("current_pass")) || r.f("new_pass").isBlank()) {
            return envInt(0, u == null ? "User not found" : r.f("new_pass").isBlank() ? "New password is required" : "Current password is incorrect");
        }
        u.addProperty("password", r.f("new_pass"));
        return envInt(1, "Password changed successfully");
    }

    private Object parentChilds(Req r) {
        if (user(r.f("id")) == null) {
            return env("0", "User not found");
        }
        JsonArray kids = array(studentsOf(r.f("id")).stream(), this::child);
        return with(env("1", kids.size() == 0 ? "No children found" : ""), "parent_childs", kids);
    }

    private Object saveEnquiry(Req r) {
        if (r.f("name").isBlank() || !r.f("contact").replaceAll("[\\s+-]", "").matches("\\d{10,13}") || one("classes", "id", r.f("class_id")) == null) {
            return env("0", r.f("name").isBlank() ? "Name is required" : one("classes", "id", r.f("class_id")) == null ? "Please select a class" : "Invalid contact number");
        }
        String id = nextId("enquiries");
        arr("enquiries").add(put(new JsonObject(), "id", id, "name", r.f("name").trim(), "contact", r.f("contact").trim(),
                "guardian_name", r.f("guardian_name").trim(), "email", r.f("email").trim(), "class_id", r.f("class_id"), "date", today().toString()));
        return done("Enquiry submitted successfully", id);
    }

    // ------------------------------------------------------------------ profile, school, notices, events

    private Object studentData(Req r) {
        JsonObject st = need(r.f("id"));
        JsonObject p = new JsonObject();
        st.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> p.addProperty(e.getKey(), e.getValue().getAsString()));
        return ok("data", obj("student", named(p, st, "class_name")));
    }

    private Object schoolData(Req r) {
        JsonArray a = new JsonArray();
        a.add(copy(school(), "name", "phone", "email", "address"));
        return with(envInt(1, ""), "data", a);
    }

    private Object notices(Req r) {
        boolean parent = "parent".equalsIgnoreCase(r.f("type").trim());
        if (parent && user(r.f("id")) == null) {
            return env("0", "User not found");
        }
        Set<String> classes = (parent ? studentsOf(r.f("id")) : List.of(need(r.f("id")))).stream().map(x -> s(x, "class_id")).collect(Collectors.toSet());
        String audience = parent ? "parent" : "student";
        return list(array(all("notices").stream()
                .filter(n -> (s(n, "for").equals("all") || s(n, "for").equals(audience)) && (s(n, "class_id").isEmpty() || classes.contains(s(n, "class_id"))))
                .sorted(Comparator.comparing((JsonObject n) -> date(s(n, "date")), Comparator.nullsLast(Comparator.reverseOrder()))),
                n -> copy(n, "id", "title", "message", "date")));
    }

    private Object events(Req r) {
        return list(array(all("events").stream().filter(e -> "yes".equals(s(e, "is_active"))),
                e -> copy(e, "id", "event_title", "event_description", "start_date", "end_date", "is_active", "event_for", "event_color", "event_type")));
    }

    /** The public-holiday calendar in the events-list shape; timeMin/timeMax (RFC 3339) narrow it when given. */
    private Object holidays(Req r) {
        // Only timeMin and timeMax are read here, cut to their date part; Google's events.list
        // also honours parameters such as maxResults, orderBy and pageToken, and it pages long
        // lists with nextPageToken, which this never sends.
        LocalDate from = r.f("timeMin").length() >= 10 ? LocalDate.parse(r.f("timeMin").substring(0, 10)) : LocalDate.MIN;
        LocalDate to = r.f("timeMax").length() >= 10 ? LocalDate.parse(r.f("timeMax").substring(0, 10)) : LocalDate.MAX;
        JsonArray items = array(all("holidays").stream().filter(h -> !date(s(h, "date")).isBefore(from) && date(s(h, "date")).isBefore(to)), h -> {
            LocalDate d = date(s(h, "date"));
            // Each item carries only kind, id, status, summary, description, start and end, while
            // Google's event resources also carry fields such as etag, htmlLink, created and
            // updated.
            JsonObject e = put(copy(h, "summary", "description"), "kind", "calendar#event", "id", d.toString().replace("-", "") + "_holiday", "status", "confirmed");
            return with(with(e, "start", put(new JsonObject(), "date", d.toString())), "end", put(new JsonObject(), "date", d.plusDays(1).toString()));
        });
        // The list itself also lacks the etag, updated and accessRole fields that Google's
        // events.list response has.
        return with(put(new JsonObject(), "kind", "calendar#events", "summary", "Holidays", "timeZone", s(school(), "timezone")), "items", items);
    }

    // ------------------------------------------------------------------ attendance

    private Object monthList(Req r) {
        JsonArray a = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            a.add(put(new JsonObject(), "id", String.valueOf(m), "name", monthName(m)));
        }
        return list(a);
    }

    /** Years that have attendance or fee months, and this year. */
    private Object yearList(Req r) {
        Set<String> years = new TreeSet<>(Set.of(String.valueOf(today().getYear())));
        all("attendance").forEach(a -> years.add(s(a, "month").substring(0, 4)));
        all("fee_months").forEach(m -> years.add(s(m, "year")));
        JsonArray a = new JsonArray();
        years.forEach(y -> a.add(put(new JsonObject(), "id", y, "name", y)));
        return list(a);
    }

    /** One code letter per day of the month ('-' = no record), or null when the month has no records. */
    private String attendance(JsonObject st, YearMonth ym) {
        return where("attendance", "student_session_id", s(st, "student_session_id")).stream()
                .filter(a -> s(a, "month").equals(ym.toString())).map(a -> s(a, "days")).findFirst().orElse(null);
    }

    private Object calendar(Req r) {
        JsonObject st = studentsOf(r.f("id")).size() == 1 ? need(r.f("id")) : null;
        int m = month(r.f("month"));
        int y = r.f("year").isBlank() ? today().getYear() : num(r.f("year"));
        if (st == null || m == 0 || y < 1900) {
            return envInt(0, st == null ? "Student not found" : "Invalid month or year");
        }
        YearMonth ym = YearMonth.of(y, m);
        String days = attendance(st, ym);
        JsonArray weeks = new JsonArray();
        JsonArray week = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            LocalDate day = ym.atDay(d);
            JsonObject cell = put(new JsonObject(), "date", day.toString());
            char code = days != null && d <= days.length() ? days.charAt(d - 1) : '-';
            JsonObject type = one("attendance_types", "code", String.valueOf(code));
            if (type != null) {
                cell.add("object", put(new JsonObject(), "att_type", s(type, "name"), "attendence_type_id", s(type, "id"), "is_active", "yes",
                        "student_session_id", s(st, "student_session_id"), "date", day.toString(), "key", String.valueOf(d),
                        "remark", code == 'V' ? leaveReason(st, day) : ""));
            }
            week.add(cell);
            if (day.getDayOfWeek().getValue() == 6 || d == ym.lengthOfMonth()) {
                weeks.add(week);
                week = new JsonArray();
            }
        }
        // num_day: the weekday of day 1, 1 for Sunday to 7 for Saturday.
        JsonObject nd = put(new JsonObject(), "month", monthName(m), "year", String.valueOf(y), "num_day", String.valueOf(ym.atDay(1).getDayOfWeek().getValue() % 7 + 1));
        return with(envInt(1, days == null ? "No attendance recorded" : ""), "data", with(obj("napaliDates", nd), "attendaence", weeks));
    }

    private String leaveReason(JsonObject st, LocalDate day) {
        return where("leaves", "student_session_id", s(st, "student_session_id")).stream()
                .filter(l -> date(s(l, "date_from")) != null && date(s(l, "date_to")) != null && !day.isBefore(date(s(l, "date_from"))) && !day.isAfter(date(s(l, "date_to"))))
                .map(l -> s(l, "description")).findFirst().orElse("");
    }

    /** Totals of one month; without a year, the latest such month that is not in the future. */
    private Object attendanceReport(Req r) {
        List<JsonObject> found = studentsOf(r.f("student_session_id"));
        int m = month(r.f("month_number"));
        int y = r.f("year").isBlank() ? today().getYear() - (m > today().getMonthValue() ? 1 : 0) : num(r.f("year"));
        String days = found.size() == 1 && m > 0 ? attendance(found.get(0), YearMonth.of(y, m)) : null;
        if (days == null) {
            return with(env("0", found.size() != 1 ? "Student not found" : m == 0 ? "Invalid month" : "No record found"), "data", JsonNull.INSTANCE);
        }
        JsonObject d = new JsonObject();
        String[][] totals = {{"total_present", "P"}, {"total_late", "L"}, {"total_absent", "A"}, {"total_holiday", "H"}, {"total_half_day", "F"}};
        for (String[] t : totals) {
            d.addProperty(t[0], String.valueOf(days.chars().filter(c -> c == t[1].charAt(0)).count()));
        }
        return ok("data", put(d, "selectedMonth", monthName(m) + " " + y, "ssId", s(found.get(0), "student_session_id")));
    }

    // ------------------------------------------------------------------ timetables, discipline, PTM

    private Object timetable(Req r, boolean online) {
        JsonObject st = need(r.f("id"));
        return list(array(all(online ? "online_timetable" : "timetable").stream().filter(t -> forStudent(t, st))
                .sorted(Comparator.comparingInt(t -> WEEK.indexOf(s(t, "day")))), t -> {
                    JsonArray detail = new JsonArray();
                    for (JsonElement pe : t.getAsJsonArray("periods")) {
                        JsonArray p = pe.getAsJsonArray();
                        JsonObject sub = one("subjects", "id", p.get(0).getAsString());
                        JsonObject teacher = one("teachers", "id", s(sub, "teacher_id"));
                        JsonObject row = put(new JsonObject(), "subject_name", sub == null ? "-" : s(sub, "name") + (online ? " " + s(sub, "type") : ""),
                                "period", p.get(1).getAsString(), "teacher_name", teacher == null ? "" : s(teacher, "name") + " " + s(teacher, "surname"));
                        detail.add(online ? put(row, "link", url(p.size() > 2 ? p.get(2).getAsString() : "")) : row);
                    }
                    return with(copy(t, "day"), "detail", detail);
                }));
    }

    private Object disciplinary(Req r) {
        Set<String> sessions = studentsOf(r.f("id")).stream().map(k -> s(k, "student_session_id")).collect(Collectors.toSet());
        if (sessions.isEmpty()) {
            throw fail("Student not found");
        }
        String m = String.valueOf(month(r.f("month")));
        return list(array(all("disciplinary").stream().filter(d -> sessions.contains(s(d, "student_session_id")) && s(d, "month").equals(m)),
                d -> copy(d, "id", "student_session_id", "month", "created", "parameter_id", "parameter_value", "paremeter_name", "parameter_grade")));
    }

    private Object ptm(Req r) {
        JsonObject st = need(r.f("student_session_id"));
        return ok("data", obj("timeline", array(where("ptm", "student_id", s(st, "id")).stream().sorted(Comparator.comparing(p -> s(p, "date"))),
                p -> put(copy(p, "title", "description", "date", "document", "student_id"), "timeline_date", s(p, "date")))));
    }

    // ------------------------------------------------------------------ exams and report card

    private Object examList(Req r) {
        String c = r.f("class_id").trim();
        String sec = r.f("section_id").trim();
        if (c.isEmpty()) {
            return env("0", "class_id is required");
        }
        JsonArray items = array(all("exams").stream().filter(e -> forClass(e, c, sec)), e -> {
            JsonArray sch = e.getAsJsonArray("schedule");
            JsonObject o = put(copy(e, "id", "name", "class_id", "section_id", "exam_type", "note"), "exam_id", s(e, "id"),
                    "section_name", sectionName(s(e, "section_id")), "session_id", session(), "is_active", "yes",
                    "date_of_exam", sch.size() == 0 ? "" : s(sch.get(0).getAsJsonObject(), "date_of_exam"));
            return put(o, "class_name", className(s(e, "class_id")));
        });
        return ok("data", with(put(new JsonObject(), "class_id", c, "section_id", sec), "examList", items));
    }

    private Object examSchedule(Req r) {
        JsonObject e = one("exams", "id", r.f("exam_id").trim());
        if (e == null) {
            return env("0", "Exam not found");
        }
        JsonObject st = studentsOf(r.f("id")).size() == 1 ? need(r.f("id")) : null;
        String c = st != null ? s(st, "class_id") : r.f("class_id");
        if (!c.isEmpty() && !forClass(e, c, st != null ? s(st, "section_id") : r.f("section_id"))) {
            return env("0", "This exam is not for the student's class");
        }
        return list(array(rows(e.getAsJsonArray("schedule")), x -> put(
                copy(x, "id", "date_of_exam", "start_to", "end_from", "room_no", "subject_id", "full_marks", "passing_marks"),
                "exam_id", s(e, "id"), "session_id", session(), "type", s(e, "exam_type"), "note", s(e, "note"), "exam_note", s(e, "note"),
                "is_active", "yes", "name", subjectName(s(x, "subject_id")))));
    }

    private static Stream<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out.stream();
    }

    private static String grade(double pct) {
        double[] min = {91, 81, 71, 61, 51, 41, 33};
        String[] g = {"A1", "A2", "B1", "B2", "C1", "C2", "D"};
        for (int i = 0; i < min.length; i++) {
            if (pct >= min[i]) {
                return g[i];
            }
        }
        return "E";
    }

    /** Each exam with marks for the student: per-subject rows, totals, percentage, grade, pass only when every subject passes. */
    private Object reportCard(Req r) {
        JsonObject st = need(r.f("id"));
        JsonArray exams = new JsonArray();
        for (JsonObject mk : where("marks", "student_id", s(st, "id"))) {
            JsonObject e = one("exams", "id", s(mk, "exam_id"));
            JsonObject marks = mk.getAsJsonObject("marks");
            double got = 0;
            double total = 0;
            boolean pass = true;
            JsonArray subjects = new JsonArray();
            for (JsonObject sch : rows(e == null ? new JsonArray() : e.getAsJsonArray("schedule")).collect(Collectors.toList())) {
                String mark = s(marks, s(sch, "subject_id"));
                if (mark.isEmpty()) {
                    continue;
                }
                boolean absent = mark.equalsIgnoreCase("AB");
                boolean ok = !absent && num(mark) >= num(s(sch, "passing_marks"));
                got += absent ? 0 : num(mark);
                total += num(s(sch, "full_marks"));
                pass &= ok;
                subjects.add(put(copy(sch, "full_marks", "passing_marks"), "exam_name", subjectName(s(sch, "subject_id")), "exam_type", s(e, "exam_type"),
                        "attendence", absent ? "AB" : "P", "get_marks", absent ? "0" : mark, "exam_id", s(e, "id"), "exam_schedule_id", s(sch, "id"),
                        "result", ok ? "Pass" : "Fail"));
            }
            if (subjects.size() > 0) {
                double pct = got * 100 / total;
                JsonObject o = new JsonObject();
                o.addProperty("obtain_marks", got);
                o.addProperty("total_marks", total);
                exams.add(with(put(o, "exam_name", s(e, "name"), "percentage", String.format(Locale.US, "%.2f", pct), "grande", grade(pct),
                        "result", pass ? "Pass" : "Fail"), "exam_result", subjects));
            }
        }
        return with(env("1", exams.size() == 0 ? "No result" : ""), "data", obj("examSchedule", exams));
    }

    // ------------------------------------------------------------------ online exams

    private List<JsonObject> attempts(JsonObject exam, JsonObject st) {
        return where("online_results", "exam_id", s(exam, "id")).stream()
                .filter(x -> s(x, "student_session_id").equals(s(st, "student_session_id"))).collect(Collectors.toList());
    }

    /** Published for everyone, or (instant_result) for a student who has submitted. */
    private boolean published(JsonObject exam, JsonObject st) {
        return "1".equals(s(exam, "publish_result")) || ("1".equals(s(exam, "instant_result")) && !attempts(exam, st).isEmpty());
    }

    private Object onlineExams(Req r) {
        JsonObject st = need(r.f("student_session_id"));
        return ok("exam_list", array(all("online_exams").stream().filter(e -> forStudent(e, st)), e -> put(
                copy(e, "id", "exam", "description", "duration", "attempt", "exam_from", "exam_to", "time_from", "time_to", "passing_percentage"),
                "counter", String.valueOf(attempts(e, st).size()), "publish_result", published(e, st) ? "1" : "0",
                "total_questions", String.valueOf(e.getAsJsonArray("questions").size()), "onlineexam_student_id", s(e, "id") + s(st, "student_session_id"),
                "session_id", session(), "is_active", "1")));
    }

    /** The exam and student of an online-exam request; to attempt, the exam must be open and have attempts left. */
    private JsonObject[] examFor(String examId, String sessionId, boolean toAttempt) {
        JsonObject e = one("online_exams", "id", examId.trim());
        if (e == null) {
            throw fail("Exam not found");
        }
        JsonObject st = need(sessionId);
        if (!forStudent(e, st)) {
            throw fail("This exam is not assigned to the student");
        }
        LocalDate from = date(s(e, "exam_from"));
        LocalDate to = date(s(e, "exam_to"));
        if (toAttempt && ((from != null && today().isBefore(from)) || (to != null && today().isAfter(to)))) {
            throw fail("This exam is not open now");
        }
        if (toAttempt && attempts(e, st).size() >= num(s(e, "attempt"))) {
            throw fail("You have reached total attempt.");
        }
        return new JsonObject[] {e, st};
    }

    private Object examQuestions(Req r) {
        JsonObject e = examFor(r.f("exam_id"), r.f("student_session_id"), true)[0];
        return ok("exam_data", array(rows(e.getAsJsonArray("questions")), q -> put(copy(q, "id", "question", "opt_a", "opt_b", "opt_c", "opt_d", "opt_e", "subject_id"),
                "question_id", s(q, "id"), "onlineexam_id", s(e, "id"), "min_marks", s(q, "marks"), "session_id", session(), "is_active", "1")));
    }

    /** "opt_b", "B" or "b" become "opt_b"; anything else (incl. "null") is no answer. */
    private static String option(JsonElement a) {
        String v = a == null || a.isJsonNull() ? "" : a.getAsString().trim().toLowerCase(Locale.ROOT);
        return v.matches("opt_[a-e]") ? v : v.matches("[a-e]") ? "opt_" + v : null;
    }

    /** Body: [{"exam_data":{"question_id":[..],"question_answer":[..],"student_session_id":..,"exam_id":..}}]. */
    private Object saveExam(Req r) {
        JsonElement body = r.json;
        JsonElement first = body != null && body.isJsonArray() && body.getAsJsonArray().size() > 0 ? body.getAsJsonArray().get(0) : body;
        if (first == null || !first.isJsonObject()) {
            return env("0", "Invalid exam data");
        }
        JsonObject ed = first.getAsJsonObject().has("exam_data") ? first.getAsJsonObject().getAsJsonObject("exam_data") : first.getAsJsonObject();
        JsonObject[] es = examFor(s(ed, "exam_id"), s(ed, "student_session_id"), true);
        JsonArray ids = ed.has("question_id") ? ed.getAsJsonArray("question_id") : new JsonArray();
        JsonArray answers = ed.has("question_answer") ? ed.getAsJsonArray("question_answer") : new JsonArray();
        Set<String> own = rows(es[0].getAsJsonArray("questions")).map(q -> s(q, "id")).collect(Collectors.toSet());
        JsonObject chosen = new JsonObject();
        for (int i = 0; i < ids.size(); i++) {
            if (own.contains(ids.get(i).getAsString())) {
                chosen.addProperty(ids.get(i).getAsString(), option(i < answers.size() ? answers.get(i) : null));
            }
        }
        if (chosen.size() == 0) {
            return env("0", "No answers for this exam");
        }
        String id = nextId("online_results");
        arr("online_results").add(with(put(new JsonObject(), "id", id, "exam_id", s(es[0], "id"), "student_session_id", s(es[1], "student_session_id"),
                "date", now()), "answers", chosen));
        return done("Exam submitted", id);
    }

    /** The latest attempt scored against the correct options (no attempt: all not attempted). */
    private Object examReport(Req r) {
        JsonObject[] es = examFor(r.f("exam_id"), r.f("student_session_id"), false);
        if (!published(es[0], es[1])) {
            return env("0", "Result not published yet");
        }
        List<JsonObject> tries = attempts(es[0], es[1]);
        JsonObject last = tries.isEmpty() ? null : tries.get(tries.size() - 1);
        JsonObject answers = last == null ? new JsonObject() : last.getAsJsonObject("answers");
        int[] n = new int[5]; // right, wrong, skipped, total marks, marks obtained
        JsonArray prepared = new JsonArray();
        JsonArray results = array(rows(es[0].getAsJsonArray("questions")), q -> {
            String chosen = s(answers, s(q, "id"));
            int marks = num(s(q, "marks"));
            boolean right = !chosen.isEmpty() && chosen.equals(s(q, "correct"));
            n[chosen.isEmpty() ? 2 : right ? 0 : 1]++;
            n[3] += marks;
            n[4] += right ? marks : 0;
            if (!chosen.isEmpty()) {
                prepared.add(put(new JsonObject(), "id", s(last, "id") + "-" + s(q, "id"), "onlineexam_question_id", s(q, "id"),
                        "onlineexam_student_id", s(es[0], "id") + s(es[1], "student_session_id"), "select_option", chosen));
            }
            return put(copy(q, "id", "question", "opt_a", "opt_b", "opt_c", "opt_d", "opt_e", "correct"), "question_id", s(q, "id"),
                    "onlineexam_id", s(es[0], "id"), "onlineexam_student_result_id", s(last, "id"), "min_marks", s(q, "marks"),
                    "subject_name", subjectName(s(q, "subject_id")), "select_option", chosen.isEmpty() ? null : chosen, "session_id", session(), "is_active", "1");
        });
        JsonObject d = put(new JsonObject(), "correct_ans", "" + n[0], "wrong_ans", "" + n[1], "not_att_ans", "" + n[2], "total_mrks", "" + n[3], "mrks_obtain", "" + n[4]);
        return ok("data", with(with(d, "question_result", results), "result_prepare", prepared));
    }

    // ------------------------------------------------------------------ fees

    private Object apiKey(Req r) {
        JsonObject sch = school();
        if (s(sch, "razorpay_key").isEmpty() || s(sch, "razorpay_secret").isEmpty()) {
            return env("0", "Online payment is not set up for this school");
        }
        return put(env("1", ""), "api_secret_key", s(sch, "razorpay_key"), "salt", s(sch, "razorpay_secret"), "payment_type", s(sch, "payment_type"));
    }

    /** [fee type, monthly amount] pairs of the student's class. */
    private List<JsonArray> feeItems(JsonObject st) {
        List<JsonArray> out = new ArrayList<>();
        JsonObject fs = one("fee_structure", "class_id", s(st, "class_id"));
        if (fs != null) {
            fs.getAsJsonArray("fees").forEach(f -> out.add(f.getAsJsonArray()));
        }
        return out;
    }

    private int monthTotal(JsonObject st) {
        return feeItems(st).stream().mapToInt(f -> f.get(1).getAsInt()).sum();
    }

    private static List<String> months(JsonObject receipt) {
        List<String> out = new ArrayList<>();
        receipt.getAsJsonArray("months").forEach(m -> out.add(m.getAsString()));
        return out;
    }

    /** Fee months not covered by a receipt that stands (cancel_amount 0), in session order. */
    private List<JsonObject> unpaidMonths(JsonObject st) {
        Set<String> paid = new LinkedHashSet<>();
        where("fee_receipts", "student_id", s(st, "id")).stream().filter(x -> num(s(x, "cancel_amount")) <= 0).forEach(x -> paid.addAll(months(x)));
        return all("fee_months").stream().filter(m -> !paid.contains(s(m, "id"))).collect(Collectors.toList());
    }

    private String duration(JsonObject receipt) {
        List<String> names = months(receipt).stream().map(id -> one("fee_months", "id", id)).filter(m -> m != null)
                .map(m -> s(m, "name") + " " + s(m, "year")).collect(Collectors.toList());
        return names.isEmpty() ? "" : names.size() == 1 ? names.get(0) : names.get(0) + " - " + names.get(names.size() - 1);
    }

    /** Unpaid months with their amounts; fee_type_list is null when nothing is due. Index i matches due_fee_months' list. */
    private Object dueFeeList(Req r) {
        JsonObject st = need(r.f("id"));
        List<JsonObject> due = unpaidMonths(st);
        List<JsonArray> items = feeItems(st);
        if (due.isEmpty() || items.isEmpty()) {
            return with(with(env("1", "No dues"), "fee_type_list", JsonNull.INSTANCE), "fee_month_list", new JsonArray());
        }
        JsonArray types = new JsonArray();
        JsonArray amounts = new JsonArray();
        items.forEach(f -> {
            types.add(f.get(0).getAsString());
            amounts.add(f.get(1).getAsString());
        });
        JsonArray monthsOut = array(due.stream(), m -> {
            JsonObject x = put(new JsonObject(), "month_name", s(m, "name"));
            x.addProperty("total_fee", monthTotal(st));
            return with(x, "fee_group", amounts.deepCopy());
        });
        return with(with(env("1", ""), "fee_type_list", types), "fee_month_list", monthsOut);
    }

    private Object dueFeeMonths(Req r) {
        JsonObject st = need(r.f("id"));
        return with(put(env("1", ""), "student_due_fee", String.valueOf(num(s(st, "previous_due")))), "fee_month_list",
                array(unpaidMonths(st).stream(), m -> copy(m, "id", "name")));
    }

    /** Receipts of the student (of session s_id when given), newest first; the app hides cancelled ones (cancel_amount > 0). */
    private Object paidFees(Req r) {
        JsonObject st = need(r.f("id"));
        String sid = r.f("s_id").trim();
        return ok("data", obj("fee_data", array(where("fee_receipts", "student_id", s(st, "id")).stream()
                .filter(x -> sid.isEmpty() || s(x, "session_id").equals(sid)).sorted(newestFirst("receipt_date")),
                x -> put(copy(x, "id", "receipt_no", "receipt_date", "fine", "paid_amount", "due_amount", "cancel_amount"),
                        "duration_date", duration(x), "status", num(s(x, "due_amount")) > 0 ? "0" : "1"))));
    }

    /** A receipt and its student: the app sends id = receipt id, stdId = child id (the service comment says the reverse; both work). */
    private JsonObject[] receiptOf(String a, String b) {
        for (String[] pair : new String[][] {{a, b}, {b, a}}) {
            JsonObject rec = one("fee_receipts", "id", pair[0].trim());
            List<JsonObject> st = studentsOf(pair[1]);
            if (rec != null && st.size() == 1 && s(rec, "student_id").equals(s(st.get(0), "id"))) {
                return new JsonObject[] {rec, st.get(0)};
            }
        }
        return null;
    }

    private Object feeReceipt(Req r) {
        JsonObject[] found = receiptOf(r.f("id"), r.f("stdId"));
        if (found == null) {
            return envInt(0, "Receipt not found");
        }
        JsonObject rec = found[0];
        JsonObject st = found[1];
        JsonObject f = put(copy(rec, "id", "receipt_no", "receipt_date", "paid_amount", "payable_amount", "discount", "fine", "due_amount",
                "pay_mode", "ct_number", "ct_date", "bank_name", "cancel_amount", "transaction_id"),
                "discription", s(rec, "description"), "final_due_amount", s(rec, "due_amount"), "status", num(s(rec, "due_amount")) > 0 ? "0" : "1",
                "duration_date", duration(rec), "student_fees_master_id", s(rec, "id"), "fee_type_ids", String.join(",", months(rec)),
                "fee_group_details", feeItems(st).stream().map(x -> x.get(0).getAsString()).collect(Collectors.joining(", ")),
                "pre_fee_master_id", "", "pre_due_fee", s(rec, "previous_due_paid"), "student_session_id", s(st, "student_session_id"),
                "std_id", s(st, "id"), "mobileno", s(st, "father_phone"), "section", sectionName(s(st, "section_id")));
        for (String k : new String[] {"firstname", "lastname", "father_phone", "father_name", "admission_no", "roll_no", "class_id", "section_id"}) {
            f.addProperty(k, s(st, k));
        }
        return with(envInt(1, ""), "data", obj("feeDetail", f));
    }

    /** After an online payment: the months (ids from due_fee_months) and the previous dues are paid by a new receipt. */
    private Object collectFees(Req r) {
        JsonObject st = need(r.f("id"));
        String tx = r.f("transactionid").trim();
        List<String> ids = Stream.of(r.f("endmonth").split(",")).map(String::trim).filter(m -> !m.isEmpty()).collect(Collectors.toList());
        Set<String> unpaid = unpaidMonths(st).stream().map(m -> s(m, "id")).collect(Collectors.toSet());
        if (tx.isEmpty() || one("fee_receipts", "transaction_id", tx) != null || ids.isEmpty() || !unpaid.containsAll(ids)) {
            return env("0", tx.isEmpty() ? "transactionid is required" : ids.isEmpty() ? "No month selected"
                    : one("fee_receipts", "transaction_id", tx) != null ? "This transaction is already recorded" : "A selected month is already paid or unknown");
        }
        int previous = num(s(st, "previous_due"));
        String amount = String.valueOf(monthTotal(st) * ids.size() + previous);
        String id = nextId("fee_receipts");
        JsonArray months = new JsonArray();
        ids.forEach(months::add);
        JsonObject rec = put(new JsonObject(), "id", id, "student_id", s(st, "id"), "receipt_no", s(school(), "receipt_prefix") + String.format("%04d", num(id)),
                "receipt_date", today().toString(), "payable_amount", amount, "paid_amount", amount, "previous_due_paid", String.valueOf(previous),
                "fine", "0", "discount", "0", "due_amount", "0", "pay_mode", "Online", "transaction_id", tx, "session_id", session(),
                "cancel_amount", "0", "description", "Online payment " + tx);
        arr("fee_receipts").add(with(rec, "months", months));
        st.addProperty("previous_due", "0");
        return env("1", "Fees collected successfully, receipt " + s(rec, "receipt_no"));
    }

    private Object invoice(String childId, String receiptId) {
        JsonObject[] found = receiptOf(receiptId, childId);
        if (found == null) {
            return text(404, "receipt not found");
        }
        JsonObject rec = found[0];
        JsonObject st = found[1];
        String cur = s(school(), "currency_symbol");
        List<String> lines = new ArrayList<>(List.of(s(school(), "name"), s(school(), "address"), "", "FEE RECEIPT " + s(rec, "receipt_no"),
                "Date: " + s(rec, "receipt_date"), "Student: " + fullName(st) + " (" + s(st, "admission_no") + ")",
                "Class: " + className(s(st, "class_id")) + " " + sectionName(s(st, "section_id")), "Father: " + s(st, "father_name"),
                "Period: " + duration(rec), ""));
        feeItems(st).forEach(f -> lines.add(f.get(0).getAsString() + ": " + cur + f.get(1).getAsString() + " x " + months(rec).size()));
        if (num(s(rec, "previous_due_paid")) > 0) {
            lines.add("Previous dues: " + cur + s(rec, "previous_due_paid"));
        }
        lines.addAll(List.of("Paid: " + cur + s(rec, "paid_amount"), "Due: " + cur + s(rec, "due_amount"),
                "Mode: " + s(rec, "pay_mode") + (s(rec, "transaction_id").isEmpty() ? "" : " (" + s(rec, "transaction_id") + ")"),
                num(s(rec, "cancel_amount")) > 0 ? "CANCELLED" : ""));
        return new Raw(200, "application/pdf", Media.pdf(lines));
    }

    // ------------------------------------------------------------------ homework, classwork, materials, subjects, library

    private JsonObject submission(String homeworkId, String studentId) {
        return where("homework_submissions", "homework_id", homeworkId).stream().filter(x -> s(x, "student_id").equals(studentId)).findFirst().orElse(null);
    }

    /** Homework of the student's class; status Pending / Submitted / Evaluated from the student's submission. */
    private Object homework(Req r) {
        JsonObject st = need(r.f("id"));
        return ok("data", obj("homeworklist", array(all("homework").stream().filter(h -> forStudent(h, st)).sorted(newestFirst("homework_date")), h -> {
            JsonObject sub = submission(s(h, "id"), s(st, "id"));
            return named(put(copy(h, "id", "homework_date", "submit_date", "document", "description"), "name", subjectName(s(h, "subject_id")),
                    "date", s(sub, "date"), "status", sub == null ? "Pending" : s(sub, "evaluation_date").isEmpty() ? "Submitted" : "Evaluated",
                    "document1", url(s(sub, "reply_document"))), h, "class_name");
        })));
    }

    /** student_id is the login user id (a parent's child is picked by the homework's class) or a student id; resubmitting replaces. */
    private Object submitHomework(Req r) {
        JsonObject h = one("homework", "id", r.f("homework_id").trim());
        if (h == null || r.f("remark").isBlank()) {
            return env("0", h == null ? "Homework not found" : "Remark is required");
        }
        JsonObject st = studentsOf(r.f("student_id")).stream().filter(x -> forStudent(h, x)).findFirst().orElse(null);
        if (st == null) {
            return env("0", "No student of this homework's class for student_id " + r.f("student_id"));
        }
        JsonObject sub = submission(s(h, "id"), s(st, "id"));
        if (sub == null) {
            arr("homework_submissions").add(sub = put(new JsonObject(), "id", nextId("homework_submissions"), "homework_id", s(h, "id"), "student_id", s(st, "id")));
        }
        put(sub, "remark", r.f("remark").trim(), "date", today().toString(), "evaluation_date", "", "reply_document", "");
        String file = store("homework", s(sub, "id"), r.file("file"));
        if (!file.isEmpty()) {
            sub.addProperty("file", file);
        }
        return done("Homework submitted successfully", s(sub, "id"));
    }

    private Object classwork(Req r) {
        JsonObject st = need(r.f("id"));
        return ok("data", obj("classworklist", array(all("classwork").stream().filter(c -> forStudent(c, st)).sorted(newestFirst("classwork_date")),
                c -> named(put(copy(c, "id", "classwork_date", "submit_date", "status", "description", "document"), "name", subjectName(s(c, "subject_id")),
                        "date", s(c, "classwork_date")), c, "class_name"))));
    }

    /** Assignments, study material, syllabus, other downloads and videos; id is a child id (or, failing that, a class id). */
    private Object materials(Req r, String kind) {
        List<JsonObject> found = studentsOf(r.f("id"));
        JsonObject st = found.size() == 1 ? found.get(0) : null;
        String c = st != null ? s(st, "class_id") : r.f("id").trim();
        if (one("classes", "id", c) == null) {
            throw fail("Student not found");
        }
        return list(array(where("materials", "kind", kind).stream().filter(m -> st != null ? forStudent(m, st) : s(m, "class_id").isEmpty() || s(m, "class_id").equals(c))
                .sorted(newestFirst("date")), m -> {
                    JsonObject o = put(copy(m, "id", "title", "note", "file", "url", "type", "date"), "section", sectionName(s(m, "section_id")));
                    return s(m, "class_id").isEmpty() ? with(o, "class_name", JsonNull.INSTANCE) : put(o, "class_name", className(s(m, "class_id")));
                }));
    }

    private Object onlineVideos(Req r) {
        String c = r.f("class_id").trim();
        if (c.isEmpty()) {
            return env("0", "class_id is required");
        }
        return ok("exam_data", array(all("online_videos").stream().filter(v -> forClass(v, c, r.f("section_id").trim())),
                v -> put(copy(v, "class_id", "section_id", "subject_id", "title", "type", "video_url", "doc"), "name", subjectName(s(v, "subject_id")))));
    }

    private Object subjects(Req r) {
        JsonObject st = need(r.f("id"));
        return list(array(where("subjects", "class_id", s(st, "class_id")).stream(), x -> {
            JsonObject t = one("teachers", "id", s(x, "teacher_id"));
            return put(copy(x, "name", "type"), "teacher_name", s(t, "name"), "surname", s(t, "surname"), "phone", s(t, "phone"), "email", s(t, "email"));
        }));
    }

    /** Books issued to the student; fine = days past the due date (until returned, or today) x the school's daily rate. */
    private Object libraryBooks(Req r) {
        JsonObject st = need(r.f("id"));
        int rate = num(s(school(), "library_fine_per_day"));
        return list(array(where("library_issues", "student_id", s(st, "id")).stream().sorted(newestFirst("issue_date")), i -> {
            LocalDate due = date(s(i, "due_date"));
            LocalDate back = "1".equals(s(i, "is_returned")) ? date(s(i, "return_date")) : today();
            long late = due == null || back == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(due, back));
            JsonObject o = copy(one("library_books", "id", s(i, "book_id")), "book_title", "book_no", "author", "qty");
            return put(o, "id", s(i, "id"), "issue_date", s(i, "issue_date"), "due_date", s(i, "due_date"), "return_date", s(i, "return_date"),
                    "is_returned", s(i, "is_returned"), "fine", late == 0 ? "" : String.valueOf(late * rate));
        }));
    }

    // ------------------------------------------------------------------ complaints, leave, consent, gallery

    private Object complaints(Req r) {
        JsonObject st = need(r.f("id"));
        return list(array(where("complaints", "student_id", s(st, "id")).stream().sorted(newestFirst("date")),
                c -> copy(c, "id", "status", "complaint_type", "date", "description", "action_taken")));
    }

    private Object addComplaint(Req r) {
        JsonObject st = need(r.f("id"));
        JsonObject type = all("complaint_types").stream().filter(t -> s(t, "complaint_type").equalsIgnoreCase(r.f("complaint").trim())).findFirst().orElse(null);
        if (type == null) {
            return env("0", "Please Select Complain Type");
        }
        for (String k : new String[] {"name", "contact", "description"}) {
            if (r.f(k).isBlank()) {
                return env("0", k + " is required");
            }
        }
        String id = nextId("complaints");
        arr("complaints").add(put(new JsonObject(), "id", id, "student_id", s(st, "id"), "complaint_type", s(type, "complaint_type"),
                "name", r.f("name").trim(), "contact", r.f("contact").trim(), "email", r.f("email").trim(), "description", r.f("description").trim(),
                "note", r.f("note").trim(), "date", today().toString(), "status", "1", "action_taken", "", "image", store("complaints", id, r.file("image"))));
        return done("Complaint submitted successfully", id);
    }

    private Object leaves(Req r) {
        JsonObject st = need(r.f("student_session_id"));
        return list(array(where("leaves", "student_session_id", s(st, "student_session_id")).stream().sorted(newestFirst("created_at")),
                l -> named(put(copy(l, "id", "date", "student_session_id", "date_from", "date_to", "description", "doc", "status", "reply", "created_at", "updated_at"),
                        "firstname", s(st, "firstname"), "lastname", s(st, "lastname"), "class_id", s(st, "class_id"), "section_id", s(st, "section_id"),
                        "roll_no", s(st, "roll_no"), "admission_no", s(st, "admission_no")), st, "class")));
    }

    /** A pending leave; dates dd-MMM-yyyy (or yyyy-MM-dd); refused when it overlaps a leave that is not rejected. */
    private Object applyLeave(Req r) {
        JsonObject st = need(r.f("student_session_id"));
        LocalDate from = date(r.f("date_from"));
        LocalDate to = date(r.f("date_to"));
        if (from == null || to == null || to.isBefore(from)) {
            return env("0", from == null || to == null ? "date_from and date_to are required (dd-MMM-yyyy)" : "date_to is before date_from");
        }
        for (JsonObject l : where("leaves", "student_session_id", s(st, "student_session_id"))) {
            LocalDate f = date(s(l, "date_from"));
            LocalDate t = date(s(l, "date_to"));
            if (!"2".equals(s(l, "status")) && f != null && t != null && !from.isAfter(t) && !to.isBefore(f)) {
                return env("0", "A leave for these dates already exists");
            }
        }
        String id = nextId("leaves");
        arr("leaves").add(put(new JsonObject(), "id", id, "student_session_id", s(st, "student_session_id"), "date", today().toString(),
                "date_from", from.toString(), "date_to", to.toString(), "description", r.f("description").trim(), "doc", store("leave", id, r.file("file")),
                "status", "0", "reply", "", "created_at", now(), "updated_at", now()));
        return done("Leave applied successfully", id);
    }

    /** Letters assigned to the student (status "1" accepted, "2" rejected, else open), for the class and section sent. */
    private Object consents(Req r) {
        JsonObject st = need(r.f("student_session_id"));
        String c = r.f("class_id").isBlank() ? s(st, "class_id") : r.f("class_id").trim();
        String sec = r.f("section_id").isBlank() ? s(st, "section_id") : r.f("section_id").trim();
        return list(array(where("consent_assign", "student_session_id", s(st, "student_session_id")).stream()
                .filter(a -> one("consents", "id", s(a, "concern_id")) != null && forClass(one("consents", "id", s(a, "concern_id")), c, sec)),
                a -> put(copy(one("consents", "id", s(a, "concern_id")), "id", "title", "description", "link_download"),
                        "status", s(a, "status"), "assign_concern_latter_id", s(a, "id"))));
    }

    private Object acceptConsent(Req r) {
        JsonObject a = one("consent_assign", "id", r.f("assign_concern_latter_id").trim());
        List<JsonObject> st = studentsOf(r.f("student_session_id"));
        String status = r.f("status").trim();
        if (a == null || (st.size() == 1 && !s(a, "student_session_id").equals(s(st.get(0), "student_session_id"))) || !status.matches("[01]")) {
            return env("0", a == null || status.matches("[01]") ? "Consent letter not found" : "status must be 1 (accept) or 0 (reject)");
        }
        put(a, "status", status.equals("1") ? "1" : "2", "updated_at", now());
        return env("1", status.equals("1") ? "Consent accepted" : "Consent rejected");
    }

    private Object folders(Req r) {
        return ok("folderDetail", array(all("gallery_folders").stream(),
                f -> put(copy(f, "id", "name"), "number_of_image", String.valueOf(where("gallery_images", "folder_id", s(f, "id")).size()))));
    }

    private Object galleryImages(Req r) {
        String folder = r.f("folder_id").trim();
        if (one("gallery_folders", "id", folder) == null) {
            return env("0", "Folder not found");
        }
        return list(array(where("gallery_images", "folder_id", folder).stream(), i -> copy(i, "id", "folder_id", "name")));
    }

    // ------------------------------------------------------------------ files

    /**
     * Uploads, then files under data/files, then, for a name the data refers to, a made-up PNG, PDF or HTML page.
     * Lookups fall back to the file name alone, since the app joins image names to prefixes of its own.
     */
    private Object file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Raw up = uploads.containsKey(path) ? uploads.get(path)
                : uploads.entrySet().stream().filter(e -> e.getKey().endsWith("/" + name)).map(Map.Entry::getValue).findFirst().orElse(null);
        if (up != null || name.isEmpty()) {
            return up != null ? up : text(404, "not found");
        }
        Path files = dataDir.resolve("files").normalize();
        Path p = files.resolve(path.startsWith("files/") ? path.substring(6) : path).normalize();
        if (!p.startsWith(files) || !Files.isRegularFile(p)) {
            try (Stream<Path> walk = Files.isDirectory(files) ? Files.walk(files) : Stream.empty()) {
                p = walk.filter(x -> x.getFileName().toString().equals(name) && Files.isRegularFile(x)).findFirst().orElse(null);
            }
        }
        if (p != null) {
            return new Raw(200, Media.contentType(name), Files.readAllBytes(p));
        }
        String title = name.replaceAll("\\.[^.]*$", "").replace('_', ' ');
        if (!db.toString().contains(name)) {
            return text(404, "not found");
        } else if (Media.isImage(name)) {
            return new Raw(200, "image/png", Media.png(name));
        } else if (name.endsWith(".pdf")) {
            return new Raw(200, "application/pdf", Media.pdf(List.of(s(school(), "name"), "", title)));
        } else if (name.endsWith(".html")) {
            String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + s(school(), "name") + "</h1><p>" + title + "</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return text(404, "not found");
    }
}
