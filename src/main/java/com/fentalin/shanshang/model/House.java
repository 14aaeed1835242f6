/*
 * Holds one property listing as a plain data object whose private fields are reached through
 * getters and setters. A few getters derive values instead of returning a field: getPublicDate
 * formats the publicDate timestamp, getIsVideo and getLogoPath read logoCommonFile, and
 * getRoomCount2 builds a room-count label. Many attributes exist both as a raw value and as a
 * ready-made String, such as heatingType and heatingTypeStr; nothing in this class converts one
 * into the other, so whoever fills the object must set both. The derived getters assume
 * logoCommonFile has been set first.
 */
package com.fentalin.shanshang.model;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class House {

    /**
     * An int, so an object whose id was never set reports 0 rather than null.
     */
    private int id;
    private String title;
    private int districtId;
    private int classificationId;
    /**
     * Several fields, here and below, are typed Object; their getters hand back whatever was
     * stored, so callers must check the runtime type before casting.
     */
    private Object classificationIds;
    private String classificationName;
    private Object collectionUserId;
    /**
     * Ints such as this one carry no mapping in this class: any value is accepted and returned
     * unchanged, with no range check.
     */
    private int isCollection;
    private String payType;
    private String houseOwnerName;
    private Object isCertification;
    private String phone;
    /**
     * Cost and price amounts are held as text, so arithmetic or sorting needs parsing first, and
     * callers must handle empty or non-numeric values themselves.
     */
    private String cost;
    private String totalPrice;
    private String singlePrice;
    private String infomation;
    private int publicUserId;

    /**
     * Creates a fresh SimpleDateFormat on every call, so no formatter instance is shared between
     * threads. The pattern keeps only month and day in the device's default time zone: a
     * publicDate of 0 gives "01-01" in UTC but "12-31" in a zone behind UTC, and year and time are
     * dropped.
     */
    public String getPublicDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return TimeUtils.millis2String(publicDate, format);
    }

    /**
     * Epoch milliseconds; a value never set stays 0 and still formats as a date rather than an
     * empty string.
     */
    private long publicDate;
    /**
     * Stored independently of publicDate: getPublicDate never reads it, and setting either one
     * leaves the other unchanged.
     */
    private String publicDateStr;
    private int regionId;
    private int houseType;
    private int isPersonal;
    private int toward;
    private Object hasHeating;
    private int heatingType;//供暖方式
    private int equityType;
    private int fitmentType;
    private int lifeTime;
    private Object isRecommended;
    /**
     * List getters return the stored reference itself, so a caller that edits the list changes
     * this object, and a list never set comes back null.
     */
    private List<Equipment> equipmentList;
    /**
     * Wildcard element type: elements read back only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> labelList;
    private String houseArea;
    private int sex;
    private Object containCost;
    private Object extendCost;
    private String address;
    private int roomCount;
    private String roomIntroduce;
    private String car;
    private String floorIntroduce;
    private int hasElevator;

    private String logoPath;
    private String regionName;
    private String districtName;

    /**
     * The String fields from here on are display values set from outside; none is computed from
     * the numeric code fields above, so the two can disagree if only one is updated.
     */
    private String towerString;
    private String hasElevatorStr;//电梯
    private String hasHeatingStr;//供暖
    private String fitmentTypeStr;//装修类型
    private String houseTypeStr;//房产类型
    private String equityTypeStr;//产权类型
    private String lifeTimeStr;//房龄
    /**
     * Kept apart from logoCommonFile; only logoCommonFile decides what getIsVideo and getLogoPath
     * return.
     */
    private List<CommonFile> commonFiles;

    private Object roomTypeName;

    private String heatingTypeStr;
    private String payTypeStr;
    private String containCostStr;
    private String businessStateStr;//工商状态
    private String businessNatureStr;//工商类型
    private String isRegisterStr;//注册类型

    /**
     * Must be non-null before getIsVideo or getLogoPath runs, since both call getFileType on it
     * directly and would throw NullPointerException otherwise.
     */
    private CommonFile logoCommonFile;

    private String publicUserName;

    /**
     * True only when the logo file's type is 1; every other type, 0 included, reads as false.
     */
    public boolean getIsVideo(){
        return  logoCommonFile.getFileType()==1;
    }

    /**
     * Picks the image by file type: for type 1, the case getIsVideo reports as true, it returns
     * getCoverUrl(), and for any other type, say 0, it returns getReqPath().
     */
    public String getLogoPath() {
        if (logoCommonFile.getFileType()==1){
            return  logoCommonFile.getCoverUrl();
        }
        return logoCommonFile.getReqPath();

    }

    /**
     * Builds a label from roomCount: 3 gives "3室", while 0 or any negative count gives an empty
     * string, so callers can append it without checking. getRoomCount still returns the raw int.
     */
    public String getRoomCount2() {
        if (roomCount > 0) {
            return roomCount + "室";
        }
        return "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getHouseOwnerName() {
        return houseOwnerName;
    }

    public void setHouseOwnerName(String houseOwnerName) {
        this.houseOwnerName = houseOwnerName;
    }

    public Object getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(Object isCertification) {
        this.isCertification = isCertification;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

    public int getPublicUserId() {
        return publicUserId;
    }

    public void setPublicUserId(int publicUserId) {
        this.publicUserId = publicUserId;
    }

    /**
     * Takes epoch milliseconds; the class has no getter for the raw value, only the formatted
     * getPublicDate.
     */
    public void setPublicDate(long publicDate) {
        this.publicDate = publicDate;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public int getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(int isPersonal) {
        this.isPersonal = isPersonal;
    }

    public int getToward() {
        return toward;
    }

    public void setToward(int toward) {
        this.toward = toward;
    }

    public Object getHasHeating() {
        return hasHeating;
    }

    public void setHasHeating(Object hasHeating) {
        this.hasHeating = hasHeating;
    }

    public int getHeatingType() {
        return heatingType;
    }

    public void setHeatingType(int heatingType) {
        this.heatingType = heatingType;
    }

    public int getEquityType() {
        return equityType;
    }

    public void setEquityType(int equityType) {
        this.equityType = equityType;
    }

    public int getFitmentType() {
        return fitmentType;
    }

    public void setFitmentType(int fitmentType) {
        this.fitmentType = fitmentType;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public Object getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(Object isRecommended) {
        this.isRecommended = isRecommended;
    }

    public String getFloorIntroduce() {
        return floorIntroduce;
    }

    public void setFloorIntroduce(String floorIntroduce) {
        this.floorIntroduce = floorIntroduce;
    }

    public int getHasElevator() {
        return hasElevator;
    }

    public void setHasElevator(int hasElevator) {
        this.hasElevator = hasElevator;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getContainCost() {
        return containCost;
    }

    public void setContainCost(Object containCost) {
        this.containCost = containCost;
    }

    public Object getExtendCost() {
        return extendCost;
    }

    public void setExtendCost(Object extendCost) {
        this.extendCost = extendCost;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRoomCount() {
        return roomCount;
    }

    /**
     * Accepts any int, negatives included; getRoomCount2 is what filters out non-positive counts.
     */
    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getRoomIntroduce() {
        return roomIntroduce;
    }

    public void setRoomIntroduce(String roomIntroduce) {
        this.roomIntroduce = roomIntroduce;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * Raw int as stored; unlike getIsVideo this class makes no boolean of it, so callers choose
     * which values count as true.
     */
    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public Object getClassificationIds() {
        return classificationIds;
    }

    public void setClassificationIds(Object classificationIds) {
        this.classificationIds = classificationIds;
    }

    public Object getCollectionUserId() {
        return collectionUserId;
    }

    public void setCollectionUserId(Object collectionUserId) {
        this.collectionUserId = collectionUserId;
    }

    /**
     * Declared to return Object although the setter takes a String, so callers need a cast to use
     * the value as text.
     */
    public Object getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    /**
     * Returns the stored text untouched; use getPublicDate for the month-day form of the
     * timestamp.
     */
    public String getPublicDateStr() {
        return publicDateStr;
    }

    public void setPublicDateStr(String publicDateStr) {
        this.publicDateStr = publicDateStr;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTowerString() {
        return towerString;
    }

    public void setTowerString(String towerString) {
        this.towerString = towerString;
    }

    public String getHasElevatorStr() {
        return hasElevatorStr;
    }

    public void setHasElevatorStr(String hasElevatorStr) {
        this.hasElevatorStr = hasElevatorStr;
    }

    public String getHasHeatingStr() {
        return hasHeatingStr;
    }

    public void setHasHeatingStr(String hasHeatingStr) {
        this.hasHeatingStr = hasHeatingStr;
    }

    public String getFitmentTypeStr() {
        return fitmentTypeStr;
    }

    public void setFitmentTypeStr(String fitmentTypeStr) {
        this.fitmentTypeStr = fitmentTypeStr;
    }

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public String getEquityTypeStr() {
        return equityTypeStr;
    }

    public void setEquityTypeStr(String equityTypeStr) {
        this.equityTypeStr = equityTypeStr;
    }

    public String getLifeTimeStr() {
        return lifeTimeStr;
    }

    public void setLifeTimeStr(String lifeTimeStr) {
        this.lifeTimeStr = lifeTimeStr;
    }

    public String getPublicUserName() {
        return publicUserName;
    }

    public void setPublicUserName(String publicUserName) {
        this.publicUserName = publicUserName;
    }

    public List<?> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes through its own reference
     * show through getLabelList.
     */
    public void setLabelList(List<?> labelList) {
        this.labelList = labelList;
    }

    public List<CommonFile> getCommonFiles() {
        return commonFiles;
    }

    public void setCommonFiles(List<CommonFile> commonFiles) {
        this.commonFiles = commonFiles;
    }

    public List<Equipment> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<Equipment> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public Object getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(Object roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getHeatingTypeStr() {
        return heatingTypeStr;
    }

    public void setHeatingTypeStr(String heatingTypeStr) {
        this.heatingTypeStr = heatingTypeStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getContainCostStr() {
        return containCostStr;
    }

    public void setContainCostStr(String containCostStr) {
        this.containCostStr = containCostStr;
    }

    public String getBusinessStateStr() {
        return businessStateStr;
    }

    public void setBusinessStateStr(String businessStateStr) {
        this.businessStateStr = businessStateStr;
    }

    public String getBusinessNatureStr() {
        return businessNatureStr;
    }

    public void setBusinessNatureStr(String businessNatureStr) {
        this.businessNatureStr = businessNatureStr;
    }

    public String getIsRegisterStr() {
        return isRegisterStr;
    }

    public void setIsRegisterStr(String isRegisterStr) {
        this.isRegisterStr = isRegisterStr;
    }

    public CommonFile getLogoCommonFile() {
        return logoCommonFile;
    }

    /**
     * Setting this is what makes getIsVideo and getLogoPath usable; leaving it unset or setting
     * null makes both throw.
     */
    public void setLogoCommonFile(CommonFile logoCommonFile) {
        this.logoCommonFile = logoCommonFile;
    }
}
