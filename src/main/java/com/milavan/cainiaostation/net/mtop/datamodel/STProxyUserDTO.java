/*
 * Describes one party of a proxy pickup order, either the one who asks or the one who picks up:
 * name, mobile, picture URL and student id, plus a praise count and a list of general tags.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * 代取订单的委托人或代取人.
 */
public class STProxyUserDTO implements Serializable {

    private String name;
    private String mobile;
    private String picURL;
    private String studentId;
    /**
     * Primitive int, so a missing count reads as 0.
     */
    private int praiseNumber;
    /**
     * Stays null until setGeneralTags runs; the setter keeps the given list itself, so later
     * changes to that list show here.
     */
    private List<String> generalTags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public List<String> getGeneralTags() {
        return generalTags;
    }

    public void setGeneralTags(List<String> generalTags) {
        this.generalTags = generalTags;
    }
}
