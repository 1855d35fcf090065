/*
 * A serializable school entry with a long id, a name and the two flags bind and proxyOpen. Both
 * flags are false until set, so they read false when the data leaves them out.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 学校.
 */
public class MBSchoolItemDTO implements Serializable {

    private long schoolId;
    private String schoolName;
    private boolean bind;
    private boolean proxyOpen;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public boolean isProxyOpen() {
        return proxyOpen;
    }

    public void setProxyOpen(boolean proxyOpen) {
        this.proxyOpen = proxyOpen;
    }
}
