/*
 * Builds the app's network calls to the house_api back end, with one static factory method per
 * endpoint, each returning the raw Observable from RxUtils.request. Each method copies its
 * arguments into a new HttpParams under the server's field names. It adds fixed values such as a
 * page size of 10 and picks GET or POST with a hard-coded URL. Calls made for a signed-in user
 * read access_token from AppConfig.SP_UTILS at call time, so a token saved after login is seen by
 * the next call without this class keeping any state. The caller's Type argument is passed on
 * untouched to RxUtils.request.
 */
package com.fentalin.shanshang;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.fentalin.shanshang.core.okgo.RxUtils;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Holds only static request builders and no fields, so nothing needs to be created or set up
 * first. Each method builds its own HttpParams, so no parameters are shared between requests.
 */
public class ServerApi {
    public static Observable getArea(Type type) {
        // Passes null instead of an HttpParams. The only filter is the pid value fixed inside the
        // query string, so asking for a different parent means editing the URL itself.
        return RxUtils.request(HttpMethod.GET, "https://www.realty.example/house_api/common/area/query.do?pid=130400", type, null);
    }

    /**
     * 获取设备
     *
     * @param type 返回的json数据类型
     * @param equipmentType 类型
     */
    public static Observable getEquipment(Type type, int equipmentType) {
        // The int argument is sent under the key "type". The Type object in the first parameter is
        // never sent as a request field; it only goes to RxUtils.request.
        HttpParams params = new HttpParams();
        params.put("type", equipmentType);
        return RxUtils.request(HttpMethod.GET, "https://www.realty.example/house_api/equipment/query.do", type, params);
    }

    public static Observable getSearchTag(Type type) {
        // Like getArea, passes null params, so this GET carries nothing but its URL.
        return RxUtils.request(HttpMethod.GET, "https://www.realty.example/house_api/code/query.do", type, null);
    }

    public static Observable getQueryHouse(Type type, int setId) {
        HttpParams params = new HttpParams();
        // setId is the whole request body, and this lookup uses POST rather than the GET of the
        // three calls above.
        params.put("setId", setId);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/classification/query.do", type, params);
    }

    /**
     * 通过筛选条件查找小区
     */
    public static Observable getDistrictFIND(Type type, int pageNo, String area, String price, String houseArea, String coveredArea, String propertyType, String community, String keyword) {
        HttpParams params = new HttpParams();
        // Page size is fixed at 10, so the page number alone selects the slice: pageNo 3 asks for
        // the third block of ten.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("extendInfo", "1,3,4");
        // Argument names and keys differ: area is sent as regionId, price as housePrice and
        // community as districtFeatures. isNewHouse is always 1 and extendInfo is always "1,3,4",
        // whatever the caller passes.
        params.put("regionId", area);
        params.put("housePrice", price);
        params.put("houseArea", houseArea);
        params.put("coveredArea", coveredArea);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("isNewHouse", 1);
        params.put("keyword", keyword);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/district/find.do", type, params);
    }

    /**
     * 通过名称查找小区
     */
    public static Observable getDistrictFIND(Type type, String name) {
        HttpParams params = new HttpParams();
        // The overload is chosen by argument count alone. A (Type, String) call lands here and
        // sends only the name with extendInfo "1" and no paging keys. The nine-filter form sends
        // its full set to the same district/find.do URL.
        params.put("name", name);
        params.put("extendInfo", "1");
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/district/find.do", type, params);
    }

    /**
     * 统一房屋管理列表
     *
     * @param type 返回的json数据类型
     * @param classificationIds 分类id
     * @param pageNo 起始页
     * @param area 地区id
     */
    public static Observable getHouseMain(Type type, String classificationIds, int pageNo, String area, String price, String houseArea, String coveredArea, String propertyType, String community) {
        HttpParams params = new HttpParams();
        // This is the nine-argument form, and it sends price as housePrice. The ten-argument
        // getHouseMain below sends the same argument as totalPrice. Adding or dropping a trailing
        // houseType argument therefore changes which server field the price fills.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        params.put("housePrice", price);
        params.put("houseArea", houseArea);
        params.put("coveredArea", coveredArea);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 通过筛选条件查找出租房源
     */
    public static Observable getHouseRentingMain(Type type, String classificationIds, int pageNo, String area, String price, String houseArea, String roomCount, String propertyType, String community, String houseType, String fitmentType, String isRegister, String keyword) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        // In this renting search the price is sent as singlePrice, and roomCount takes the place
        // that coveredArea has in the sale searches. isRegister and fitmentType are passed as
        // Strings here.
        params.put("singlePrice", price);
        params.put("houseArea", houseArea);
        params.put("roomCount", roomCount);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("houseType", houseType);
        params.put("fitmentType", fitmentType);
        params.put("isRegister", isRegister);
        params.put("keyword", keyword);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 通过筛选条件查找二手房房源
     */
    public static Observable getHouseMain(Type type, String classificationIds, int pageNo, String area, String price, String houseArea, String coveredArea, String propertyType, String community, String houseType) {
        HttpParams params = new HttpParams();
        // In the ten-argument overload, price is sent as totalPrice and houseType is added. The
        // other keys match the nine-argument form.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        params.put("totalPrice", price);
        params.put("houseArea", houseArea);
        params.put("coveredArea", coveredArea);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("houseType", houseType);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 模糊查二手房房源
     */
    public static Observable getHouseMainByKeyword(Type type, String classificationIds, int pageNo, String area, String price, String houseArea, String coveredArea, String propertyType, String community, String houseType, String keyword) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        params.put("totalPrice", price);
        params.put("houseArea", houseArea);
        params.put("coveredArea", coveredArea);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("houseType", houseType);
        // Sends the same fields as the ten-argument getHouseMain plus keyword, all to the same
        // house/find.do URL.
        params.put("keyword", keyword);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 模糊查写字楼房源
     */
    public static Observable getHouseMainOffles(Type type, String classificationIds, int pageNo, String area, String price, String houseArea, String coveredArea, String propertyType, String community, String houseType, String keyword, String isRegister) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        params.put("totalPrice", price);
        params.put("houseArea", houseArea);
        params.put("coveredArea", coveredArea);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("houseType", houseType);
        params.put("keyword", keyword);
        // Identical to getHouseMainByKeyword except for isRegister, which is appended after
        // keyword. Both are Strings, so swapping them at a call site still compiles and sends each
        // value under the other key.
        params.put("isRegister", isRegister);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 模糊查询出售房源
     */
    public static Observable getHouseMainSell(Type type, String classificationIds, int pageNo, String area, String houseArea, String roomCount, String propertyType, String community, String houseType, String price, String keyword) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        params.put("regionId", area);
        params.put("houseArea", houseArea);
        params.put("roomCount", roomCount);
        params.put("propertyType", propertyType);
        params.put("districtFeatures", community);
        params.put("houseType", houseType);
        // In this signature the price parameter comes after houseType, whereas the other searches
        // place it right after area. It is sent as singlePrice. Copying another search's argument
        // order still compiles but puts values under the wrong keys.
        params.put("singlePrice", price);
        params.put("keyword", keyword);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 统一房屋管理列表
     *
     * @param type 返回的json数据类型
     * @param classificationIds 分类id
     * @param pageNo 起始页
     */
    public static Observable getHouseMain(Type type, String classificationIds, int pageNo) {
        HttpParams params = new HttpParams();
        // The minimal list call sends only paging and classificationIds, with no region or price
        // filters, to the same house/find.do URL the filtered searches use.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationIds", classificationIds);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 我的发布
     *
     * @param type 返回的json数据类型
     * @param pageNo 起始页
     */
    public static Observable getMyRelease(Type type, int pageNo) {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        // Unlike the other house/find.do calls, this one sends the stored token and no
        // classification or filters. An empty string is passed to getString as the fallback value.
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/find.do", type, params);
    }

    /**
     * 新盘
     */
    public static Observable getNewHome(Type type) {
        HttpParams params = new HttpParams();
        // No pageNo is sent, so this call cannot step through pages and only pageSize 10 is given.
        // isHomeRecommended and isNewHouse are both fixed at 1.
        params.put("pageSize", 10);
        params.put("extendInfo", "1,3,4");
        params.put("isHomeRecommended", 1);
        params.put("isNewHouse", 1);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/district/find.do", type, params);
    }

    //通过id获取小区
    public static Observable getDistrictByID(Type type, int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Asks for extendInfo "1,2,3,4", a wider list than the "1,3,4" of the filtered district
        // search or the "1" of the name lookup.
        params.put("extendInfo", "1,2,3,4");
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/district/get.do", type, params);
    }

    //通用的房屋添加信息通道
    public static Observable getHouseAdd(Type type, int classificationId, int districtId, String title, String payType, String houseOwnerName, String phone, String totalPrice, String singlePrice, String infomation, Integer regionId, Integer toward, int heatingType, int equityType, int fitmentType, int lifeTime, String floorIntroduce, Integer houseType, int hasElevator, String houseArea, int sex, String address, String roomIntroduce, int roomCount, String commonFileList, String equipmentIds) {
        HttpParams params = new HttpParams();
        // This create-or-update call is shared by several publishing methods below. isPersonal is
        // always the string "1", and the token is read fresh on every call.
        params.put("districtId", districtId);
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("payType", payType);
        params.put("houseOwnerName", houseOwnerName);
        params.put("phone", phone);
        params.put("totalPrice", totalPrice);
        params.put("singlePrice", singlePrice);
        params.put("infomation", infomation);
        // regionId, toward and houseType are boxed Integer while the other codes are int, so they
        // are the only numeric arguments a caller can pass as null.
        params.put("regionId", regionId);
        params.put("houseType", houseType);
        params.put("isPersonal", "1");
        params.put("toward", toward);
        params.put("heatingType", heatingType);
        params.put("equityType", equityType);
        params.put("fitmentType", fitmentType);
        params.put("lifeTime", lifeTime);
        params.put("floorIntroduce", floorIntroduce);
        params.put("hasElevator", hasElevator);
        params.put("sex", sex);
        params.put("address", address);
        params.put("roomIntroduce", roomIntroduce);
        params.put("roomCount", roomCount);
        params.put("houseArea", houseArea);
        params.put("commonFileList", commonFileList);
        params.put("equipmentIds", equipmentIds);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/saveOrUpdate.do", type, params);
    }

    //通用的房屋添加信息通道
    public static Observable getHouseZZAdd(Type type, int classificationId, int districtId, String title, String payType, String houseOwnerName, String phone, String totalPrice, String singlePrice, String infomation, Integer regionId, Integer toward, int heatingType, int equityType, int fitmentType, int lifeTime, String floorIntroduce, Integer houseType, int hasElevator, String houseArea, int sex, String address, String roomIntroduce, int roomCount, String
            containCost, int car, String commonFileList, String equipmentIds) {
        HttpParams params = new HttpParams();
        // Posts to the same saveOrUpdate.do URL with mostly the same keys as getHouseAdd, and adds
        // containCost and car.
        params.put("districtId", districtId);
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("payType", payType);
        params.put("houseOwnerName", houseOwnerName);
        params.put("phone", phone);
        params.put("infomation", infomation);
        params.put("regionId", regionId);
        params.put("houseType", houseType);
        params.put("isPersonal", "1");
        params.put("toward", toward);
        params.put("heatingType", heatingType);
        params.put("equityType", equityType);
        params.put("fitmentType", fitmentType);
        params.put("lifeTime", lifeTime);
        params.put("floorIntroduce", floorIntroduce);
        params.put("hasElevator", hasElevator);
        params.put("sex", sex);
        params.put("address", address);
        params.put("roomIntroduce", roomIntroduce);
        params.put("roomCount", roomCount);
        params.put("houseArea", houseArea);
        params.put("containCost", containCost);
        params.put("singlePrice", singlePrice);
        params.put("car", car);
        params.put("commonFileList", commonFileList);
        params.put("equipmentIds", equipmentIds);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/saveOrUpdate.do", type, params);
    }

    //商铺发布
    public static Observable getHouseShopsAdd(Type type, int classificationId, String title, String payType, String houseOwnerName, String phone, String totalPrice, String singlePrice, String infomation, Integer regionId, int equityType, String floorIntroduce, Integer houseType, String houseArea, int sex, String address, String commonFileList, int businessNature, int businessState) {
        HttpParams params = new HttpParams();
        // The shop variant sends no districtId and none of the room, heating, elevator or
        // orientation fields. It adds businessNature and businessState on the same saveOrUpdate.do
        // URL.
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("payType", payType);
        params.put("houseOwnerName", houseOwnerName);
        params.put("phone", phone);
        params.put("totalPrice", totalPrice);
        params.put("singlePrice", singlePrice);
        params.put("infomation", infomation);
        params.put("regionId", regionId);
        params.put("houseType", houseType);
        params.put("isPersonal", "1");
        params.put("equityType", equityType);
        params.put("floorIntroduce", floorIntroduce);
        params.put("sex", sex);
        params.put("address", address);
        params.put("houseArea", houseArea);
        params.put("commonFileList", commonFileList);
        params.put("businessNature", businessNature);
        params.put("businessState", businessState);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/saveOrUpdate.do", type, params);
    }

    //写字楼发布
    public static Observable getOfficeHouseAdd(Type type, int classificationId, int districtId, String title, String payType, String houseOwnerName, String phone, String totalPrice, String singlePrice, String infomation, Integer regionId, int fitmentType, String floorIntroduce, Integer houseType, String houseArea, int sex, String address, String commonFileList, int isRegister, String equipmentIds) {
        HttpParams params = new HttpParams();
        // The office variant takes isRegister as an int, while the office search sends isRegister
        // as a String. fitmentType and equipmentIds are kept, but equityType and the room fields
        // are not.
        params.put("districtId", districtId);
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("payType", payType);
        params.put("houseOwnerName", houseOwnerName);
        params.put("phone", phone);
        params.put("totalPrice", totalPrice);
        params.put("singlePrice", singlePrice);
        params.put("infomation", infomation);
        params.put("regionId", regionId);
        params.put("houseType", houseType);
        params.put("isPersonal", "1");
        params.put("fitmentType", fitmentType);
        params.put("floorIntroduce", floorIntroduce);
        params.put("sex", sex);
        params.put("address", address);
        params.put("houseArea", houseArea);
        params.put("commonFileList", commonFileList);
        params.put("isRegister", isRegister);
        params.put("equipmentIds", equipmentIds);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/saveOrUpdate.do", type, params);
    }

    //通过id获取房屋
    public static Observable getHouseByID(Type type, int id) {
        HttpParams params = new HttpParams();
        // id is the only field and no token is sent, so this lookup does not read stored login
        // state.
        params.put("id", id);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/house/get.do", type, params);
    }

    public static Observable getCode(Type type, String phone) {
        HttpParams params = new HttpParams();
        // Sends only the phone number. postLogin sends the same phone key together with checkCode.
        params.put("phone", phone);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/user/sendCheckCode.do", type, params);
    }

    public static Observable postLogin(Type type, String phone, String code) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        // The code argument goes out under the key checkCode, and no token is attached to this
        // call.
        params.put("checkCode", code);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/user/login.do", type, params);
    }

    public static Observable getNews(Type type, int pageNo) {
        HttpParams params = new HttpParams();
        // Paged like the house lists, ten items per page, with no filters.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/news/find.do", type, params);
    }

    public static Observable getNewsById(Type type, String id) {
        HttpParams params = new HttpParams();
        // The id is a String here, while the house, district and life-service lookups take an int
        // id.
        params.put("id", id);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/news/get.do", type, params);
    }

    public static Observable FileAuthImage(Type type, String path, String pathType) {
        HttpParams params = new HttpParams();
        // The path argument is sent under the key "title" and pathType under "type", both by GET.
        // FileAuthVedio below differs only in its URL.
        params.put("title", path);
        params.put("type", pathType);
        return RxUtils.request(HttpMethod.GET, "https://www.realty.example/house_api/common/file/authImage.do", type, params);
    }

    public static Observable FileAuthVedio(Type type, String path, String pathType) {
        HttpParams params = new HttpParams();
        params.put("title", path);
        params.put("type", pathType);
        return RxUtils.request(HttpMethod.GET, "https://www.realty.example/house_api/common/file/authVedio.do", type, params);
    }

    public static Observable getDistrictAdd(Type type, int regionId, String address, String name) {
        HttpParams params = new HttpParams();
        // Creates a district from region, address and name, plus the stored token.
        params.put("regionId", regionId);
        params.put("address", address);
        params.put("name", name);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/district/add.do", type, params);
    }

    public static Observable getAddJz(Type type, int classificationId, String address, String content, int area, int serverType, int sex, String phone, String contact, String title, String commonFileList, int classType, String stature, int age) {
        // Posts a life-service record. serverType is sent under "type" and classType under
        // "class_type", the only snake_case key in this class. This call and getAddZH, like
        // getUserInfo, pass AppConfig.getHeaders() as a fifth argument that the other calls omit.
        HttpParams params = new HttpParams();
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("content", content);
        params.put("area", area);
        params.put("type", serverType);
        params.put("contact", contact);
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("address", address);
        params.put("commonFileList", commonFileList);
        params.put("class_type", classType);
        params.put("stature", stature);
        params.put("age", age);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/life/server/saveOrUpdate.do", type, params, AppConfig.getHeaders());
    }

    public static Observable getAddZH(Type type, int classificationId, String address, String content, int area, int serverType, int sex, String phone, String contact, String title, String commonFileList, int salary, String age, int education, int marital, String stature, String otherStature, String otherAge, int otherMarital) {
        // Uses the same saveOrUpdate.do URL as getAddJz, and the two differ in the fields they
        // send. Here age is a String while getAddJz takes an int, yet both use the same "age" key.
        // salary, education and the other* fields exist only in this call.
        HttpParams params = new HttpParams();
        params.put("classificationId", classificationId);
        params.put("title", title);
        params.put("content", content);
        params.put("area", area);
        params.put("type", serverType);
        params.put("contact", contact);
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("address", address);
        params.put("commonFileList", commonFileList);
        params.put("age", age);
        params.put("salary", salary);
        params.put("education", education);
        params.put("marital", marital);
        params.put("stature", stature);
        params.put("otherStature", otherStature);
        params.put("otherAge", otherAge);
        params.put("otherMarital", otherMarital);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/life/server/saveOrUpdate.do", type, params, AppConfig.getHeaders());
    }

    public static Observable getServerFind(Type type, String classificationId, int pageNo, String area, String sex, String age) {
        // getServerFind and getServerFind_jz both post a page of ten to life/server/find.do. This
        // one filters by area, sex and age, all passed as Strings.
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationId", classificationId);
        params.put("area", area);
        params.put("sex", sex);
        params.put("age", age);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/life/server/find.do", type, params);
    }

    public static Observable getServerFind_jz(Type type, String classificationId, int pageNo, String area, String serverType) {
        // Sends serverType under "type" in place of the sex and age filters used by getServerFind.
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("classificationId", classificationId);
        params.put("area", area);
        params.put("type", serverType);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/life/server/find.do", type, params);
    }

    public static Observable getLifeServerByID(Type type, int id) {
        HttpParams params = new HttpParams();
        // As in getHouseByID, the int id is the only field and no token is sent.
        params.put("id", id);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/life/server/get.do", type, params);
    }

    public static Observable getAd(Type type, int bizType) {
        HttpParams params = new HttpParams();
        // bizType is the only field, with no token or paging.
        params.put("bizType", bizType);
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/slide/query.do", type, params);
    }

    public static Observable getUserInfo(Type type) {
        HttpParams params = new HttpParams();
        // Sends only the token and also passes AppConfig.getHeaders(), like the two life-service
        // save calls.
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/user/get.do", type, params, AppConfig.getHeaders());
    }

    public static Observable upUserInfo(Type type, String realName, int sex, String logo) {
        HttpParams params = new HttpParams();
        params.put("realName", realName);
        params.put("sex", sex);
        params.put("logo", logo);
        // Sends the profile fields with the token but, unlike getUserInfo, without the extra
        // headers argument.
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/user/complete.do", type, params);
    }

    public static Observable getAbout(Type type) {
        // Passes null params, so this POST carries no body fields.
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/about/query.do", type, null);
    }

    public static Observable getEnrollAdd(Type type, int sex, String phone, String name) {
        HttpParams params = new HttpParams();
        // districtId is a fixed string rather than a caller argument, so only sex, phone and name
        // vary between calls.
        params.put("districtId", "130000");
        params.put("sex", sex);
        params.put("phone", phone);
        params.put("name", name);
        params.put("token", AppConfig.SP_UTILS.getString("access_token", ""));
        return RxUtils.request(HttpMethod.POST, "https://www.realty.example/house_api/Zutuan/save.do", type, params);
    }
}
