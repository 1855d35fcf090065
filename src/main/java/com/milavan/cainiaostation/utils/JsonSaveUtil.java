/*
 * Reads UTF-8 text files from the app's assets and converts between JSON text and Java objects
 * with fastjson. One shared instance is created lazily and keeps the Context it was first given.
 */
package com.milavan.cainiaostation.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class JsonSaveUtil {

    private Context mContext;
    private static JsonSaveUtil mInstance;


    /**
     * Synchronized so that two threads cannot both see null and build separate instances; any
     * Context passed after the first call is ignored.
     */
    public static synchronized JsonSaveUtil getInstance(Context context) {

        if (null == mInstance) {
            mInstance = new JsonSaveUtil(context);
        }

        return mInstance;
    }


    private JsonSaveUtil(Context context) {
        this.mContext = context;
    }


    public String getJsonFromFile(String fileName) {
        InputStream in = null;
        try {
            //打开assets目录下的指定文件
            in = mContext.getAssets().open(fileName);
            InputStreamReader isr = null;
            isr = new InputStreamReader(in, "UTF-8");
            BufferedReader bufr = new BufferedReader(isr);
            String line = "";
            StringBuilder sb = new StringBuilder();
            // readLine strips line breaks, so lines are joined with no separator: lines "a" and
            // "b" become "ab".
            while ((line = bufr.readLine()) != null) {
                sb.append(line);
            }
            bufr.close();
            isr.close();
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only after an encoding or I/O failure, so callers get null instead of an
        // exception.
        return null;
    }


    public String createJsonString(Object value) {
        return JSON.toJSONString(value);
    }


    public <T> List<T> getClassesFromJson(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        list = JSON.parseArray(jsonString, cls);
        return list;
    }


    /**
     * Static, so it can be called without getInstance or a Context.
     */
    public static <T> T json2Class(String jsonString,
                                   Class<T> cls) {
        return JSON.parseObject(jsonString, cls);
    }
}
