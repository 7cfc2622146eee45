/*
 * Root @Singleton graph built from AppModule; it exposes only EntApp and HttpManager to the
 * components that list it as a dependency.
 */
package com.zalnenor.tjxs_ent.di.component;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.di.module.AppModule;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application Component
 * 实现对范型[T] 通过@Inject进行注入 (MembersInjector注入方式)
 * MembersInjector<T> 可以为注解了@Inject的实例对象中(示例对象由@Module @Provides提供)
 * 的字段进行注入
*/

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    EntApp myApp();
    /**
     * Dependent components call this each time they need an HttpManager.
     */
    HttpManager httpManager();
    void inject(EntApp app);
}
