/*
 * Static wrapper around the Logger library. init sets a global tag and the stack trace layout,
 * open and close switch the log level, and the other methods pass their input straight to Logger.
 */
package com.zalnenor.entlib.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.orhanobut.logger.Settings;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日志打印的工具类
 */
public class LoggerUtil {
    private static String mTag = "default";
    /**
     * settings is assigned only in init, so init must run before open or close.
     */
    private static Settings settings;

    public static void init(String tag , int methodCount, boolean hideThreadInfo, int methodOffset){
        mTag = tag;
        if(!hideThreadInfo){
            // methodCount and methodOffset shape the stack trace header, and this branch keeps the
            // thread info that the other branch hides.
            settings = Logger.init(mTag).methodCount(methodCount).methodOffset(methodOffset);
        }else {
            settings = Logger.init(mTag).hideThreadInfo().methodCount(methodCount).methodOffset(methodOffset);
        }

    }

    public static void close(){
        settings.logLevel(LogLevel.NONE);
    }

    public static void open(){
        settings.logLevel(LogLevel.FULL);
    }

    public static void json(String content){
        Logger.json(content);
    }

    public static void xml(String content){
        Logger.xml(content);
    }

    public static void v(String content){
        Logger.v(content);
    }

    public static void i(String content){
        Logger.i(content);
    }

    public static void w(String content){
        Logger.w(content);
    }

    public static void d(String content){
        Logger.d(content);
    }

    public static void e(String content){
        Logger.e(content);
    }

    /**
     * Collections go to Logger.d, so lists, maps and sets all log at debug level.
     */
    public static void list(List list){
        Logger.d(list);
    }

    public static void map(Map map){
        Logger.d(map);
    }

    public static void set(Set set){
        Logger.d(set);
    }

    public static void exception(Exception e, String message){
        Logger.e(e,message);
    }

    /**
     * Returns a printer that uses the given tag instead of mTag.
     */
    public static Printer t(String tag){
        return Logger.t(tag);
    }

}
