/*
 * Dagger module for application-wide objects. It returns the EntApp passed at construction and
 * HttpManager.getInstance(), both marked @Singleton so a component shares one of each.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @desc: Application Module项目启动级别modul
 */
@Module
public class AppModule {

    private EntApp myApp;

    public AppModule(EntApp myApp) {
        this.myApp = myApp;
    }

    @Provides
    @Singleton
    EntApp provideMyApplication() {
        return myApp;
    }

    @Provides
    @Singleton
    HttpManager provideHttpManager() {
        return HttpManager.getInstance();
    }

}
