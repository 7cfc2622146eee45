/*
 * Dagger factory for AppModule.provideHttpManager, which returns HttpManager.getInstance(). get()
 * and proxyProvideHttpManager do the same work, and the static form serves callers that hold a
 * module but no factory. If getInstance() returns null, the call fails with an exception rather
 * than passing the null on.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHttpManagerFactory implements Factory<HttpManager> {

    private final AppModule module;

    public AppModule_ProvideHttpManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HttpManager get() {
        return Preconditions.checkNotNull(module.provideHttpManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideHttpManagerFactory create(AppModule module) {
        return new AppModule_ProvideHttpManagerFactory(module);
    }

    public static HttpManager proxyProvideHttpManager(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
