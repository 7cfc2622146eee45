/*
 * Implements FragmentComponent: a Builder collects a FragmentModule and an AppComponent, build()
 * checks both are set, and initialize wraps the module's Activity and PermissionManager factories
 * in DoubleCheck so each is created at most once per component. Each inject call hands the
 * fragment to a private helper that builds the presenters it needs on the spot and assigns them
 * through the fragment's MembersInjector. Presenters are never cached, whereas the Activity and
 * PermissionManager are shared by every fragment injected through the same instance, and
 * HttpManager is fetched from AppComponent each time.
 */
package com.zalnenor.tjxs_ent.di.component;

import android.app.Activity;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.biz.contract.ContractListFragment;
import com.zalnenor.tjxs_ent.biz.contract.ContractListFragment_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.LogisticStatusFragment;
import com.zalnenor.tjxs_ent.biz.order.LogisticStatusFragment_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderFilterFragment;
import com.zalnenor.tjxs_ent.biz.order.OrderFilterFragment_MembersInjector;
import com.zalnenor.tjxs_ent.di.module.FragmentModule;
import com.zalnenor.tjxs_ent.di.module.FragmentModule_ProvideActivityFactory;
import com.zalnenor.tjxs_ent.di.module.FragmentModule_ProvidePermissionManagerFactory;
import com.zalnenor.tjxs_ent.presenter.impl.ContractListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.LogisticStatusPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateAppPresenterImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  private AppComponent appComponent;

  /**
   * Cached through DoubleCheck in initialize, so the FragmentModule method runs on the first get()
   * and later calls return the same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<PermissionManager> providePermissionManagerProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call around the one cached Activity, so two
   * ProDialogFragments injected from the same component get separate presenters sharing that
   * Activity.
   */
  private UpdateAppPresenterImpl getUpdateAppPresenterImpl() {
    return new UpdateAppPresenterImpl(provideActivityProvider.get());
  }

  private ContractListPresenterImpl getContractListPresenterImpl() {
    // Rejects a null HttpManager from AppComponent with a NullPointerException carrying this
    // message, instead of handing null to the presenter.
    return new ContractListPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SlideFilterPresenterImpl getSlideFilterPresenterImpl() {
    return new SlideFilterPresenterImpl(
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LogisticStatusPresenterImpl getLogisticStatusPresenterImpl() {
    return new LogisticStatusPresenterImpl(
        provideActivityProvider.get(),
        Preconditions.checkNotNull(
            appComponent.httpManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The providers must be set here, before any inject call, since every inject helper and
    // activity() read them; DoubleCheck also makes the first creation thread-safe.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.providePermissionManagerProvider =
        DoubleCheck.provider(
            FragmentModule_ProvidePermissionManagerFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(ProDialogFragment fragment) {
    injectProDialogFragment(fragment);
  }

  @Override
  public void inject(ContractListFragment fragment) {
    injectContractListFragment(fragment);
  }

  @Override
  public void inject(OrderFilterFragment fragment) {
    injectOrderFilterFragment(fragment);
  }

  @Override
  public void inject(LogisticStatusFragment fragment) {
    injectLogisticStatusFragment(fragment);
  }

  /**
   * Assigns the PermissionManager first, then the presenter; the permission manager is reused
   * across injections through this component, while the presenter is new each time.
   */
  private ProDialogFragment injectProDialogFragment(ProDialogFragment instance) {
    ProDialogFragment_MembersInjector.injectPermissionManager(
        instance, providePermissionManagerProvider.get());
    ProDialogFragment_MembersInjector.injectMUpdateAppImpl(instance, getUpdateAppPresenterImpl());
    return instance;
  }

  private ContractListFragment injectContractListFragment(ContractListFragment instance) {
    ContractListFragment_MembersInjector.injectMContractListPresenter(
        instance, getContractListPresenterImpl());
    return instance;
  }

  private OrderFilterFragment injectOrderFilterFragment(OrderFilterFragment instance) {
    OrderFilterFragment_MembersInjector.injectMSlideFilterPresenter(
        instance, getSlideFilterPresenterImpl());
    return instance;
  }

  /**
   * Only this presenter takes both the Activity and HttpManager, so it is the one injection that
   * depends on both FragmentModule and AppComponent.
   */
  private LogisticStatusFragment injectLogisticStatusFragment(LogisticStatusFragment instance) {
    LogisticStatusFragment_MembersInjector.injectMLogisticStatusPresenter(
        instance, getLogisticStatusPresenterImpl());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type when either setter was never
     * called, so a component cannot be built half-wired.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument throws NullPointerException here at once rather than at build(); calling
      // the setter again replaces the earlier value.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
