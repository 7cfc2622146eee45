/*
 * Dagger factory that hands out the EntApp stored in AppModule. The module returns its constructor
 * argument, so a module built with null only fails when get() is called, not when it is
 * constructed.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.tjxs_ent.app.EntApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyApplicationFactory implements Factory<EntApp> {

    private final AppModule module;

    public AppModule_ProvideMyApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EntApp get() {
        return Preconditions.checkNotNull(module.provideMyApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideMyApplicationFactory create(AppModule module) {
        return new AppModule_ProvideMyApplicationFactory(module);
    }

    /**
     * Same check as get(), reached through a given module instance.
     */
    public static EntApp proxyProvideMyApplication(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideMyApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
