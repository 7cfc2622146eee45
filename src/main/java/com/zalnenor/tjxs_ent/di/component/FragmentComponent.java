/*
 * Declares the fragment-level graph: it depends on AppComponent for HttpManager, takes the
 * Activity and PermissionManager from FragmentModule, and injects four fragment types.
 */
package com.zalnenor.tjxs_ent.di.component;

import android.app.Activity;

import com.zalnenor.tjxs_ent.biz.contract.ContractListFragment;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment;
import com.zalnenor.tjxs_ent.biz.order.LogisticStatusFragment;
import com.zalnenor.tjxs_ent.biz.order.OrderFilterFragment;
import com.zalnenor.tjxs_ent.di.FragmentScope;
import com.zalnenor.tjxs_ent.di.module.FragmentModule;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Returns the FragmentModule's Activity, cached per component instance.
     */
    Activity activity();

    void inject(ProDialogFragment proDialogFragment);

    void inject(ContractListFragment contractListFragment);

    void inject(OrderFilterFragment orderFilterFragment);

    void inject(LogisticStatusFragment fragment);
}
