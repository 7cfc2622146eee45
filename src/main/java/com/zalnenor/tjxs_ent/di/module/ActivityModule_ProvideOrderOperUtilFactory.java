/*
 * Dagger factory that exposes ActivityModule.provideOrderOperUtil as a Factory<OrderOperUtil>.
 * Both get() and the static proxy call the module method and pass the result through
 * Preconditions.checkNotNull. A null result therefore fails with the given message instead of
 * reaching an injection site.
 */
package com.zalnenor.tjxs_ent.di.module;

import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideOrderOperUtilFactory implements Factory<OrderOperUtil> {

    private final ActivityModule module;

    public ActivityModule_ProvideOrderOperUtilFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public OrderOperUtil get() {
        return Preconditions.checkNotNull(module.provideOrderOperUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideOrderOperUtilFactory create(ActivityModule module) {
        return new ActivityModule_ProvideOrderOperUtilFactory(module);
    }

    public static OrderOperUtil proxyProvideOrderOperUtil(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideOrderOperUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
