package com.zalnenor.tjxs_ent.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义Scope存域的方法和内存有关
 * 是为了更加有效的管理对象,及时的释放相应的内存
 * @Scope的实现能分为两部分
 *    1:保持一个单例的对象
 *    2:对象的生命周期
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
