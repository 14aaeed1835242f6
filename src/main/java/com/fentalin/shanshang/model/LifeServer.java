/*
 * Holder filled by field name from the response JSON. There are no setters, so values come only
 * from deserialization.
 */
package com.fentalin.shanshang.model;

import java.util.List;

/**
 * Life-service entry (homemaking, odd jobs, matchmaking...). For matchmaking (classificationId 3)
 * stature is the height and age the age; otherwise stature is the company name and age "1" means
 * police-registered. otherAge and otherStature are ranges written "from,to".
 */
public class LifeServer {

    private int id;
    private int classificationId;
    private String title;
    private String logoPath;
    private String content;
    private String contact;
    private String phone;
    private String address;
    private String areaName;
    private int sex;
    /**
     * Holds a height or a company name depending on classificationId, so it is a String rather
     * than a number.
     */
    private String stature;
    /**
     * A String because for non-matchmaking entries it carries the flag "1" instead of an age.
     */
    private String age;
    private String maritalStr;
    private String educationStr;
    private String salaryStr;
    /**
     * Split on the comma before use: "20,30" gives a lower bound of 20 and an upper bound of 30.
     */
    private String otherAge;
    private String otherStature;
    private String otherMaritalStr;
    /**
     * Stays null unless the response includes the list.
     */
    private List<CommonFile> commonFiles;

    public int getId() {
        return id;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getSex() {
        return sex;
    }

    public String getStature() {
        return stature;
    }

    public String getAge() {
        return age;
    }

    public String getMaritalStr() {
        return maritalStr;
    }

    public String getEducationStr() {
        return educationStr;
    }

    public String getSalaryStr() {
        return salaryStr;
    }

    public String getOtherAge() {
        return otherAge;
    }

    public String getOtherStature() {
        return otherStature;
    }

    public String getOtherMaritalStr() {
        return otherMaritalStr;
    }

    public List<CommonFile> getCommonFiles() {
        return commonFiles;
    }
}
