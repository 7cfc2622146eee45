/*
 * Fills three fields of ReleaseRequirementActivity through Dagger: a permission manager, an
 * order-preview presenter and a service-type check presenter. The providers are held from
 * construction. injectMembers takes one value from each and writes them, in that order, into the
 * package-visible fields. The static inject methods set one field each and can be used alone.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.CheckServiceTypePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseRequirementActivity_MembersInjector implements MembersInjector<ReleaseRequirementActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider;

  private final Provider<CheckServiceTypePresenterImpl> mCheckServiceTypePresenterImplProvider;

  public ReleaseRequirementActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<CheckServiceTypePresenterImpl> mCheckServiceTypePresenterImplProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mOrderPreviewPresenterProvider = mOrderPreviewPresenterProvider;
    this.mCheckServiceTypePresenterImplProvider = mCheckServiceTypePresenterImplProvider;
  }

  /**
   * Static factory; the providers must be passed in the same order as in the constructor.
   */
  public static MembersInjector<ReleaseRequirementActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<CheckServiceTypePresenterImpl> mCheckServiceTypePresenterImplProvider) {
    return new ReleaseRequirementActivity_MembersInjector(mPermissionManagerProvider, mOrderPreviewPresenterProvider, mCheckServiceTypePresenterImplProvider);
  }

  @Override
  public void injectMembers(ReleaseRequirementActivity instance) {
    // Each get runs once per injection, so the activity receives whatever instance the provider
    // hands out at that moment.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMOrderPreviewPresenter(instance, mOrderPreviewPresenterProvider.get());
    injectMCheckServiceTypePresenterImpl(instance, mCheckServiceTypePresenterImplProvider.get());
  }

  public static void injectMPermissionManager(ReleaseRequirementActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMOrderPreviewPresenter(ReleaseRequirementActivity instance,
      OrderPreviewPresenterImpl mOrderPreviewPresenter) {
    instance.mOrderPreviewPresenter = mOrderPreviewPresenter;
  }

  public static void injectMCheckServiceTypePresenterImpl(ReleaseRequirementActivity instance,
      CheckServiceTypePresenterImpl mCheckServiceTypePresenterImpl) {
    instance.mCheckServiceTypePresenterImpl = mCheckServiceTypePresenterImpl;
  }
}
