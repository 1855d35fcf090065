/*
 * A serializable pair of start and end strings for one booking slot. Nothing here checks their
 * format or that start comes before end.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 预约时间段, "HH:mm" start and end.
 */
public class BetweenTimeDTO implements Serializable {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
