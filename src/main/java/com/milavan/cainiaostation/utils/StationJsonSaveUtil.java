/*
 * Converts between JSON text and model objects using fastjson, and reads whole asset files into
 * strings for that parsing. An instance holds only the Context used to reach the app's assets. The
 * serialize and parse methods do not use it, and json2Class is static.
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

public class StationJsonSaveUtil {

    private Context mContext;

    private StationJsonSaveUtil mInstance;

    public StationJsonSaveUtil(Context context){
        mContext = context;
    }

    // 读取assets下文件的方法
    public String getJsonFromFile(String jsonName) {
        InputStream is = null;
        try {
            is = mContext.getAssets().open(jsonName);
            InputStreamReader inputStreamReader = new InputStreamReader(is,
                    "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder result = new StringBuilder();
            String line;
            // readLine strips line terminators, so the lines are appended with nothing between
            // them and a multi-line asset comes back as one continuous string.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            inputStreamReader.close();
            return  result.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream even when opening or reading threw; any error from closing
            // is swallowed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when opening or reading failed, so callers get null rather than an
        // exception.
        return null;
    }


    /**
     * 将Model类,转为json对应的String
     */
    public String createJsonString(Object object) {
        String stJson = JSON.toJSONString(object);
        return stJson;
    }

    /**
     * 从json对应的String中,还原model对应的对象
     *
     * @param objectClass
     *            : model类对应的Class
     * */
    @SuppressWarnings("unchecked")
    public <T> List<T> getClassesFromJson(String json, Class<T> objectClass) {
        List<T> tList = new ArrayList<T>();
        // fastjson builds the list itself, mapping each element of the JSON array to objectClass.
        tList = (List<T>) JSON.parseArray(json, objectClass);
        return tList;
    }
    
    /**
     * 将json字符串转换为对象
     *@param jsonStr json字符串
     *@param clazz 对象类型
     *@return 对象
     * */
    public static<T> T json2Class(String jsonStr,Class<T> clazz){
        return JSON.parseObject(jsonStr, clazz);
    }


}
