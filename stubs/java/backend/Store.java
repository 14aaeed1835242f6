package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

/**
 * The in-memory data of the stand-in backend and what each endpoint does with it. Records are kept
 * as JSON objects holding stored values (ids, numbers, file ids); everything a screen displays
 * (names, display strings, URLs, pages) is computed from them when answering.
 */
final class Store {
    /** An answer with a status other than 200; the wrapper carries status and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query and form parameters, and the token header. */
    static final class Req {
        final Map<String, String> params;
        final String headerToken;

        Req(Map<String, String> params, String headerToken) {
            this.params = params;
            this.headerToken = headerToken == null ? "" : headerToken.trim();
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String token() {
            return p("token").isEmpty() ? headerToken : p("token");
        }
    }

    private static final String[] HOUSE_INTS = {"districtId", "classificationId", "regionId", "houseType", "isPersonal",
            "toward", "heatingType", "equityType", "fitmentType", "lifeTime", "roomCount", "hasElevator", "sex",
            "businessNature", "businessState", "isRegister", "publicUserId"};
    private static final String[] HOUSE_STRS = {"title", "payType", "houseOwnerName", "phone", "totalPrice",
            "singlePrice", "infomation", "address", "roomIntroduce", "floorIntroduce", "car", "houseArea", "containCost",
            "equipmentIds"};
    /** Stored house ints shown through a "<name>Str" field holding the classification name. */
    private static final String[] HOUSE_NAMED = {"heatingType", "fitmentType", "houseType", "equityType", "lifeTime",
            "businessState", "businessNature", "isRegister"};
    private static final String[] LIFE_INTS = {"classificationId", "area", "type", "class_type", "sex", "salary",
            "education", "marital", "otherMarital", "publicUserId"};
    private static final String[] LIFE_STRS = {"title", "content", "contact", "phone", "address", "stature", "age",
            "otherStature", "otherAge"};
    private static final String[] DISTRICT_INTS = {"regionId", "isNewHouse", "isHomeRecommended", "price", "areaMin",
            "areaMax", "propertyType", "publicUserId"};
    private static final String[] DISTRICT_STRS = {"name", "address", "phone", "buildingType", "houseLifetime",
            "decorate", "developers", "plotRatio", "greeningRate", "totalResidents", "floorIntroduce", "floorArea",
            "totalArea", "workProgress", "propertyCost", "propertyCompany", "carCount", "carRate", "saleNumber",
            "bindBuild"};
    private static final String[] DISTRICT_DATES = {"buildDate", "deliveryDate", "publicNumberDate"};

    final Media media = new Media();
    private final Random random = new SecureRandom();
    private final JsonObject seed;
    private final Map<Integer, JsonArray> lists = new TreeMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private final List<JsonObject> equipment = new ArrayList<>(), users = new ArrayList<>(),
            districts = new ArrayList<>(), houses = new ArrayList<>(), lifeServers = new ArrayList<>(),
            news = new ArrayList<>(), slides = new ArrayList<>(), enrolls = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int fileSeq;

    Store(JsonObject seed) {
        this.seed = seed;
        media.image("none", 800, 600);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("classifications").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                int id = item.getAsJsonArray().get(0).getAsInt();
                String name = item.getAsJsonArray().get(1).getAsString();
                JsonObject kv = new JsonObject();
                kv.addProperty("id", id);
                kv.addProperty("name", name);
                kv.addProperty("value", id);
                list.add(kv);
                names.put(id, name);
            }
            lists.put(Integer.valueOf(e.getKey()), list);
        }
        for (JsonObject o : objects("equipment")) {
            o.addProperty("reqPath", Media.url(media.image("eq" + id(o), 96, 96)));
            equipment.add(o);
        }
        for (JsonObject o : objects("users")) {
            if (!o.has("logo")) o.addProperty("logo", "");
            users.add(o);
        }
        for (JsonObject src : objects("districts")) {
            JsonObject d = normalize(src, DISTRICT_INTS, DISTRICT_STRS);
            d.addProperty("id", id(src));
            for (String k : DISTRICT_DATES) d.addProperty(k, time(str(src, k)));
            d.add("rooms", src.has("rooms") ? src.get("rooms") : new JsonArray());
            d.add("labels", src.has("labels") ? src.get("labels") : new JsonArray());
            d.add("files", seedFiles("d" + id(src), src));
            districts.add(d);
        }
        for (JsonObject src : objects("houses")) {
            JsonObject h = normalize(src, HOUSE_INTS, HOUSE_STRS);
            h.addProperty("id", id(src));
            h.addProperty("publicDate", time(str(src, "date")));
            h.add("files", seedFiles("h" + id(src), src));
            double total = num(str(h, "totalPrice")), area = num(str(h, "houseArea"));
            if (str(h, "singlePrice").isEmpty() && total > 0 && area > 0) {
                h.addProperty("singlePrice", String.valueOf(Math.round(total * 10000 / area)));
            }
            houses.add(h);
        }
        for (JsonObject src : objects("lifeServers")) {
            JsonObject s = normalize(src, LIFE_INTS, LIFE_STRS);
            s.addProperty("id", id(src));
            s.addProperty("publicDate", time(str(src, "date")));
            s.add("files", seedFiles("s" + id(src), src));
            lifeServers.add(s);
        }
        for (JsonObject n : objects("news")) {
            n.addProperty("createTime", time(str(n, "createTime")));
            n.addProperty("reqPath", Media.url(media.image("n" + id(n), 640, 400)));
            news.add(n);
        }
        for (JsonObject c : objects("contracts")) {
            JsonObject n = byId(news, toInt(str(c, "newsId")));
            List<String> paragraphs = new ArrayList<>();
            for (String p : str(n, "content").split("</p>")) {
                String text = p.replaceAll("<[^>]*>", "").trim();
                if (!text.isEmpty()) paragraphs.add(text);
            }
            media.put(str(c, "file"), Media.docx(str(n, "title"), paragraphs),
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        }
        for (JsonObject a : objects("slides")) {
            a.addProperty("reqPath", Media.url(media.image("ad" + id(a), 1080, 420)));
            slides.add(a);
        }
    }

    // ---- cached lists ------------------------------------------------------------------------

    JsonElement areas(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (!r.p("pid").isEmpty() && !r.p("pid").equals(str(a, "pid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(a));
            o.addProperty("name", str(a, "name"));
            out.add(o);
        }
        return out;
    }

    JsonElement searchTag(Req r) {
        return seed.getAsJsonObject("searchTag").deepCopy();
    }

    JsonElement classification(Req r) {
        JsonArray list = lists.get(toInt(r.p("setId")));
        return list == null ? new JsonArray() : list.deepCopy();
    }

    JsonElement equipment(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : equipment) if (eq(r.p("type"), toInt(str(e, "type")))) out.add(e.deepCopy());
        return out;
    }

    // ---- new-house projects and communities ------------------------------------------------------

    JsonElement districtFind(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : districts) {
            if (!matches(r.p("name"), str(d, "name")) || !matches(r.p("keyword"), str(d, "name"), str(d, "address"))) continue;
            if (!eq(r.p("regionId"), i(d, "regionId")) || !eq(r.p("isNewHouse"), i(d, "isNewHouse"))
                    || !eq(r.p("isHomeRecommended"), i(d, "isHomeRecommended"))
                    || !eq(r.p("propertyType"), i(d, "propertyType"))) continue;
            if (!inRange(r.p("housePrice"), str(d, "price"))) continue;
            if (!eq(r.p("houseArea"), 0) && !contains(d.getAsJsonArray("rooms"), r.p("houseArea"))) continue;
            if (!r.p("districtFeatures").isEmpty() && !contains(d.getAsJsonArray("labels"), r.p("districtFeatures"))) continue;
            double[] range = range(r.p("coveredArea"));
            if (range != null && (i(d, "areaMax") < range[0] || i(d, "areaMin") >= range[1])) continue;
            found.add(d);
        }
        return page(found, r, this::districtView);
    }

    JsonElement districtGet(Req r) {
        return districtView(find(districts, r));
    }

    JsonElement districtAdd(Req r) {
        JsonObject u = user(r);
        JsonObject d = normalize(params(r), DISTRICT_INTS, DISTRICT_STRS);
        d.addProperty("isNewHouse", 0);
        d.addProperty("isHomeRecommended", 0);
        d.addProperty("publicUserId", id(u));
        for (String k : DISTRICT_DATES) d.addProperty(k, 0L);
        d.add("rooms", new JsonArray());
        d.add("labels", new JsonArray());
        d.add("files", new JsonArray());
        d.addProperty("id", nextId(districts));
        districts.add(d);
        return new JsonPrimitive(id(d));
    }

    private JsonObject districtView(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("files");
        o.remove("labels");
        o.addProperty("regionName", areaName(i(d, "regionId")));
        o.addProperty("coveredAreaInfo", i(d, "areaMax") > 0 ? i(d, "areaMin") + "-" + i(d, "areaMax") + "㎡" : "");
        StringBuilder rooms = new StringBuilder();
        for (JsonElement n : d.getAsJsonArray("rooms")) rooms.append(rooms.length() > 0 ? "/" : "").append(n.getAsInt()).append("室");
        o.addProperty("houseAreaName", rooms.toString());
        JsonArray labels = new JsonArray();
        for (JsonElement l : d.getAsJsonArray("labels")) {
            JsonObject label = new JsonObject();
            label.addProperty("name", l.getAsString());
            labels.add(label);
        }
        o.add("labelList", labels);
        addFiles(o, d.getAsJsonArray("files"));
        return o;
    }

    // ---- houses ---------------------------------------------------------------------------------

    JsonElement houseFind(Req r) {
        String cids = r.p("classificationIds");
        int owner = cids.isEmpty() ? id(user(r)) : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : houses) {
            if (!inCsv(cids, i(h, "classificationId")) || owner != 0 && i(h, "publicUserId") != owner) continue;
            if (!eq(r.p("regionId"), i(h, "regionId")) || !eq(r.p("roomCount"), i(h, "roomCount"))
                    || !eq(r.p("houseType"), i(h, "houseType")) || !eq(r.p("propertyType"), i(h, "houseType"))
                    || !eq(r.p("fitmentType"), i(h, "fitmentType")) || !eq(r.p("isRegister"), i(h, "isRegister"))) continue;
            if (!inRange(r.p("housePrice"), str(h, "totalPrice")) || !inRange(r.p("totalPrice"), str(h, "totalPrice"))
                    || !inRange(r.p("singlePrice"), str(h, "singlePrice"))
                    || !inRange(r.p("coveredArea"), str(h, "houseArea"))) continue;
            String area = r.p("houseArea");
            if (area.contains("_") ? !inRange(area, str(h, "houseArea")) : !eq(area, i(h, "roomCount"))) continue;
            if (!matches(r.p("keyword"), str(h, "title"), str(h, "address"), districtName(h))) continue;
            found.add(h);
        }
        found.sort(newest("publicDate"));
        return page(found, r, this::houseView);
    }

    JsonElement houseGet(Req r) {
        return houseView(find(houses, r));
    }

    JsonElement houseSave(Req r) {
        JsonObject u = user(r);
        JsonObject h = normalize(params(r), HOUSE_INTS, HOUSE_STRS);
        h.addProperty("publicUserId", id(u));
        h.addProperty("publicDate", System.currentTimeMillis());
        h.add("files", uploadedFiles(r.p("commonFileList")));
        return save(houses, h, r, u);
    }

    private JsonObject houseView(JsonObject h) {
        JsonObject o = h.deepCopy();
        o.remove("files");
        o.addProperty("classificationName", str(seed.getAsJsonObject("houseClasses"), str(h, "classificationId")));
        o.addProperty("regionName", areaName(i(h, "regionId")));
        o.addProperty("districtName", districtName(h));
        o.addProperty("towerString", name(i(h, "toward")));
        o.addProperty("hasElevatorStr", i(h, "hasElevator") == 1 ? "有" : "无");
        String heating = name(i(h, "heatingType"));
        o.addProperty("hasHeatingStr", heating.isEmpty() || heating.startsWith("无") ? "无" : "有");
        for (String k : HOUSE_NAMED) o.addProperty(k + "Str", name(i(h, k)));
        o.addProperty("payTypeStr", name(toInt(str(h, "payType"))));
        StringBuilder cost = new StringBuilder();
        for (String id : str(h, "containCost").split(",")) {
            String n = name(toInt(id));
            if (!n.isEmpty()) cost.append(cost.length() > 0 ? "、" : "").append(n);
        }
        o.addProperty("containCostStr", cost.toString());
        JsonArray list = new JsonArray();
        for (String id : str(h, "equipmentIds").split(",")) {
            JsonObject e = byId(equipment, toInt(id));
            if (e != null) list.add(e.deepCopy());
        }
        o.add("equipmentList", list);
        addFiles(o, h.getAsJsonArray("files"));
        JsonObject u = byId(users, i(h, "publicUserId"));
        o.addProperty("publicUserName", str(u, "realName").isEmpty() ? str(h, "houseOwnerName") : str(u, "realName"));
        o.addProperty("publicDateStr", format(l(h, "publicDate"), "yyyy-MM-dd"));
        return o;
    }

    private String districtName(JsonObject h) {
        JsonObject d = byId(districts, i(h, "districtId"));
        return d == null ? "" : str(d, "name");
    }

    // ---- local services -------------------------------------------------------------------------

    JsonElement lifeFind(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : lifeServers) {
            if (!inCsv(r.p("classificationId"), i(s, "classificationId")) || !eq(r.p("area"), i(s, "area"))
                    || !eq(r.p("type"), i(s, "type")) || !eq(r.p("sex"), i(s, "sex"))
                    || !inRange(r.p("age"), str(s, "age"))) continue;
            found.add(s);
        }
        found.sort(newest("publicDate"));
        return page(found, r, this::lifeView);
    }

    JsonElement lifeGet(Req r) {
        return lifeView(find(lifeServers, r));
    }

    JsonElement lifeSave(Req r) {
        JsonObject u = user(r);
        JsonObject s = normalize(params(r), LIFE_INTS, LIFE_STRS);
        s.addProperty("publicUserId", id(u));
        s.addProperty("publicDate", System.currentTimeMillis());
        s.add("files", uploadedFiles(r.p("commonFileList")));
        return save(lifeServers, s, r, u);
    }

    private JsonObject lifeView(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("files");
        o.addProperty("classificationName", str(seed.getAsJsonObject("lifeClasses"), str(s, "classificationId")));
        o.addProperty("areaName", areaName(i(s, "area")));
        o.addProperty("typeStr", name(i(s, "type")));
        o.addProperty("maritalStr", name(i(s, "marital")));
        o.addProperty("educationStr", name(i(s, "education")));
        o.addProperty("salaryStr", name(i(s, "salary")));
        o.addProperty("otherMaritalStr", name(i(s, "otherMarital")));
        addFiles(o, s.getAsJsonArray("files"));
        return o;
    }

    // ---- news, slides, about --------------------------------------------------------------------

    JsonElement newsFind(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : news) if (i(n, "type") == 1) found.add(n);
        found.sort(newest("createTime"));
        return page(found, r, this::newsView);
    }

    JsonElement newsGet(Req r) {
        JsonObject n = find(news, r);
        n.addProperty("readCount", i(n, "readCount") + 1);
        return newsView(n);
    }

    private JsonObject newsView(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "type", "title", "readCount", "reqPath", "createTime"}) o.add(k, n.get(k));
        o.addProperty("createTimeStr", format(l(n, "createTime"), "yyyy-MM-dd HH:mm"));
        o.addProperty("contentStr", str(n, "content"));
        return o;
    }

    JsonElement slides(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : slides) if (eq(r.p("bizType"), i(a, "bizType"))) found.add(a.deepCopy());
        found.sort(Comparator.comparingInt((JsonObject a) -> i(a, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject a : found) out.add(a);
        return out;
    }

    JsonElement about(Req r) {
        return seed.getAsJsonObject("about").deepCopy();
    }

    // ---- users, sign-in, sign-ups ---------------------------------------------------------------

    JsonElement sendCode(Req r) {
        String phone = phone(r);
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        System.out.println("backend: SMS code for " + phone + " is " + code);
        return new JsonPrimitive(phone);
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    JsonElement login(Req r) {
        String phone = phone(r);
        if (!r.p("checkCode").equals(codes.get(phone))) throw new ApiError(10001, "验证码错误");
        codes.remove(phone);
        JsonObject u = null;
        for (JsonObject o : users) if (phone.equals(str(o, "phone"))) u = o;
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextId(users));
            u.addProperty("phone", phone);
            u.addProperty("realName", "");
            u.addProperty("sex", 0);
            u.addProperty("logo", "");
            users.add(u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return new JsonPrimitive(token);
    }

    JsonElement userGet(Req r) {
        JsonObject o = user(r).deepCopy();
        o.addProperty("logoPath", str(o, "logo").isEmpty() ? "" : Media.url(str(o, "logo")));
        return o;
    }

    JsonElement userComplete(Req r) {
        JsonObject u = user(r);
        if (r.params.containsKey("realName")) u.addProperty("realName", r.p("realName"));
        if (r.params.containsKey("sex")) u.addProperty("sex", toInt(r.p("sex")));
        if (!r.p("logo").isEmpty()) u.addProperty("logo", r.p("logo"));
        JsonObject kv = new JsonObject();
        kv.addProperty("id", id(u));
        kv.addProperty("name", str(u, "realName"));
        kv.addProperty("value", i(u, "sex"));
        return kv;
    }

    JsonElement enroll(Req r) {
        JsonObject u = user(r);
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId(enrolls));
        e.addProperty("districtId", toInt(r.p("districtId")));
        e.addProperty("sex", toInt(r.p("sex")));
        e.addProperty("phone", phone(r));
        e.addProperty("name", r.p("name"));
        e.addProperty("userId", id(u));
        e.addProperty("createTime", System.currentTimeMillis());
        enrolls.add(e);
        return new JsonPrimitive(id(e));
    }

    private JsonObject user(Req r) {
        Integer id = tokens.get(r.token());
        if (id == null) throw new ApiError(401, "请登录");
        return byId(users, id);
    }

    private static String phone(Req r) {
        if (!r.p("phone").matches("1\\d{10}")) throw new ApiError(10002, "手机格式不正确");
        return r.p("phone");
    }

    // ---- uploads --------------------------------------------------------------------------------

    JsonElement authImage(Req r) {
        return auth("img", "imageId", r.p("type").isEmpty() ? "jpg" : r.p("type"));
    }

    JsonElement authVideo(Req r) {
        return auth("vid", "videoId", r.p("type").isEmpty() ? "mp4" : r.p("type"));
    }

    private JsonElement auth(String prefix, String idName, String ext) {
        String[] slot = media.reserve(prefix, ext);
        JsonObject o = new JsonObject();
        o.addProperty(idName, slot[0]);
        o.addProperty("uploadAuth", slot[1]);
        o.addProperty("uploadAddress", Media.url(slot[0]));
        return o;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private JsonElement save(List<JsonObject> list, JsonObject rec, Req r, JsonObject u) {
        if (!eq(r.p("id"), 0)) {
            JsonObject old = find(list, r);
            if (i(old, "publicUserId") != id(u)) throw new ApiError(404, "信息不存在");
            rec.addProperty("id", id(old));
            list.set(list.indexOf(old), rec);
        } else {
            rec.addProperty("id", nextId(list));
            list.add(rec);
        }
        return new JsonPrimitive(id(rec));
    }

    /** Files named in the seed: n photos, an optional video and n floor plans, under prefix. */
    private JsonArray seedFiles(String prefix, JsonObject src) {
        JsonArray files = new JsonArray();
        for (int n = 1; n <= toInt(str(src, "photos")); n++) files.add(file(media.image(prefix + "-" + n, 800, 600), 2));
        if (toInt(str(src, "video")) > 0) files.add(file(media.video(prefix + "-v"), 1));
        for (int n = 1; n <= toInt(str(src, "plans")); n++) files.add(file(media.image(prefix + "-p" + n, 600, 600), 3));
        return files;
    }

    /** The commonFileList parameter: [{"filePath":fileId,"fileType":n},...]. */
    private JsonArray uploadedFiles(String json) {
        JsonArray files = new JsonArray();
        if (json.isEmpty()) return files;
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                files.add(file(str(f, "filePath"), toInt(str(f, "fileType"))));
            }
        } catch (RuntimeException e) {
            throw new ApiError(10005, "参数错误");
        }
        return files;
    }

    private JsonObject file(String path, int type) {
        JsonObject f = new JsonObject();
        f.addProperty("id", ++fileSeq);
        f.addProperty("fileType", type);
        f.addProperty("filePath", path);
        return f;
    }

    /** Adds commonFiles, logoCommonFile (first photo, else first file, else a blank image) and logoPath. */
    private void addFiles(JsonObject o, JsonArray files) {
        JsonArray views = new JsonArray();
        JsonObject logo = null;
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            String path = str(f, "filePath");
            f.addProperty("reqPath", Media.url(path));
            f.addProperty("coverUrl", Media.url(i(f, "fileType") == 1 ? Media.coverOf(path) : path));
            views.add(f);
            if (logo == null && i(f, "fileType") == 2) logo = f;
        }
        if (logo == null && views.size() > 0) logo = views.get(0).getAsJsonObject();
        if (logo == null) {
            logo = new JsonObject();
            logo.addProperty("id", 0);
            logo.addProperty("fileType", 2);
            logo.addProperty("filePath", "none");
            logo.addProperty("reqPath", Media.url("none"));
            logo.addProperty("coverUrl", Media.url("none"));
        }
        o.add("commonFiles", views);
        o.add("logoCommonFile", logo);
        o.addProperty("logoPath", str(logo, i(logo, "fileType") == 1 ? "coverUrl" : "reqPath"));
    }

    private JsonObject page(List<JsonObject> all, Req r, Function<JsonObject, JsonObject> view) {
        int size = toInt(r.p("pageSize")) > 0 ? toInt(r.p("pageSize")) : 10;
        int no = Math.max(1, toInt(r.p("pageNo")));
        int total = all.size(), pages = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int k = (no - 1) * size; k < Math.min(total, no * size); k++) list.add(view.apply(all.get(k)));
        boolean last = no >= pages;
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNum", no);
        o.addProperty("pageSize", size);
        o.addProperty("total", total);
        o.addProperty("pages", pages);
        o.addProperty("isFirstPage", no == 1);
        o.addProperty("isLastPage", last);
        o.addProperty("nextPage", last ? 0 : no + 1);
        return o;
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    private JsonObject params(Req r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject normalize(JsonObject src, String[] ints, String[] strs) {
        JsonObject o = new JsonObject();
        for (String k : ints) o.addProperty(k, toInt(str(src, k)));
        for (String k : strs) o.addProperty(k, str(src, k));
        return o;
    }

    private JsonObject find(List<JsonObject> list, Req r) {
        JsonObject o = byId(list, toInt(r.p("id")));
        if (o == null) throw new ApiError(404, "信息不存在");
        return o;
    }

    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (id(o) == id) return o;
        return null;
    }

    private static int nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, id(o));
        return max + 1;
    }

    private static Comparator<JsonObject> newest(String timeKey) {
        return Comparator.comparingLong((JsonObject o) -> l(o, timeKey)).thenComparingInt(Store::id).reversed();
    }

    private String name(int id) {
        String n = names.get(id);
        return n == null ? "" : n;
    }

    private String areaName(int id) {
        for (JsonElement a : seed.getAsJsonArray("areas")) {
            if (id(a.getAsJsonObject()) == id) return str(a.getAsJsonObject(), "name");
        }
        return "";
    }

    /** A filter on an int field: "" or "0" means no filter. */
    private static boolean eq(String param, int value) {
        return param.isEmpty() || toInt(param) == 0 || toInt(param) == value;
    }

    private static boolean inCsv(String csv, int value) {
        if (csv.isEmpty()) return true;
        for (String s : csv.split(",")) if (toInt(s) == value) return true;
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean matches(String keyword, String... texts) {
        if (keyword.isEmpty()) return true;
        for (String t : texts) if (t.contains(keyword)) return true;
        return false;
    }

    /** "a_b" as [a, b), an open end written 0; null when there is no range. */
    private static double[] range(String r) {
        String[] ab = r.split("_");
        if (ab.length != 2 || Double.isNaN(num(ab[0])) || Double.isNaN(num(ab[1]))) return null;
        double hi = num(ab[1]);
        return new double[]{num(ab[0]), hi == 0 ? Double.MAX_VALUE : hi};
    }

    private static boolean inRange(String r, String value) {
        double[] b = range(r);
        double v = num(value);
        return b == null || !Double.isNaN(v) && v >= b[0] && v < b[1];
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        return toInt(str(o, k));
    }

    private static long l(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsLong() : 0L;
    }

    private static int id(JsonObject o) {
        return i(o, "id");
    }

    static int toInt(String s) {
        double d = num(s);
        return Double.isNaN(d) ? 0 : (int) d;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static SimpleDateFormat dateFormat(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    private static long time(String s) {
        if (s.isEmpty()) return 0L;
        try {
            return dateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in seed: " + s);
        }
    }

    private static String format(long ms, String pattern) {
        return ms == 0 ? "" : dateFormat(pattern).format(new java.util.Date(ms));
    }
}
