/*
 * Dagger factory that exposes ActivityModule.providePermissionManager as a
 * Factory<PermissionManager>. Each get() call runs the module method again, so each call returns a
 * new PermissionManager for the module's activity unless the component caches it.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.entlib.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {

    private final ActivityModule module;

    public ActivityModule_ProvidePermissionManagerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PermissionManager get() {
        return Preconditions.checkNotNull(module.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvidePermissionManagerFactory create(ActivityModule module) {
        return new ActivityModule_ProvidePermissionManagerFactory(module);
    }

    /**
     * Static entry point for callers that hold a module rather than a factory, with the same null
     * check as get().
     */
    public static PermissionManager proxyProvidePermissionManager(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
