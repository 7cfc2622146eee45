/*
 * Converts between JSON and objects through one shared Gson, returning null or an empty list
 * instead of throwing on bad input. It also reads text files from assets line by line.
 */
package com.zalnenor.entlib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Gson 的 JSON 转换，以及读取 assets 中的 JSON 文本
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one is shared by all calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * JSON 转对象，空串或格式错误时返回 null
     */
    public static <T> T JsonToObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The JSON text null also yields null.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 数组转列表，空串或格式错误时返回空列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> result = null;
        if (!TextUtils.isEmpty(json)) {
            // Builds the ArrayList-of-clazz type at runtime, because the erased T cannot be
            // written into a TypeToken literal.
            Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            try {
                result = GSON.fromJson(json, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        // Covers both a parse failure and JSON null, so callers always receive a list.
        return result == null ? new ArrayList<T>() : result;
    }

    public static String objectToJson(Object object) {
        // A null object serializes to the text null.
        return GSON.toJson(object);
    }

    /**
     * 读取 assets 下的文本文件（UTF-8），读不到时返回 ""
     */
    public static String getAssetsJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),
                    Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                // A newline is appended after every line, including the last, so line endings
                // become \n and the text ends with one.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            // An error during reading returns the lines read so far, and a failed open returns an
            // empty string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }
}
