/*
 * Dagger factory that exposes FragmentModule.providePermissionManager as a
 * Factory<PermissionManager>. Each get() call makes the module build a new manager for its
 * activity, and a null result is rejected with an exception.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.entlib.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {

    private final FragmentModule module;

    public FragmentModule_ProvidePermissionManagerFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public PermissionManager get() {
        return Preconditions.checkNotNull(module.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvidePermissionManagerFactory create(FragmentModule module) {
        return new FragmentModule_ProvidePermissionManagerFactory(module);
    }

    /**
     * Static entry point for a caller holding only the module, with the same null rejection as
     * get().
     */
    public static PermissionManager proxyProvidePermissionManager(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.providePermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
