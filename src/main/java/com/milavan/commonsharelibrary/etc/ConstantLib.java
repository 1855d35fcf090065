/*
 * Gathers fixed constants used across the library: the stored-data file name, string keys such as
 * url, titlebarStyle and is_student, and two integer type codes.
 */
package com.milavan.commonsharelibrary.etc;

/**
 * 常用常量（不需要动态配置的静态常量汇总）
 */
public class ConstantLib {
    /**
     * 存储的文件名
     */
    public static final String GUOGUO_LOCAL_SPF_DATA_NAME = "userdata";

    public static final String URL = "url";
    public static final String TitleBarStyle = "titlebarStyle";
    public static final String IS_STUDENT_TYEP = "is_student";
    public static final int SENT_RECORD_GET_LIST_TYPE = 71000;//发件记录类型
    public static final int STATION_SCHOOL_USER_TYEP = 90007;
}
