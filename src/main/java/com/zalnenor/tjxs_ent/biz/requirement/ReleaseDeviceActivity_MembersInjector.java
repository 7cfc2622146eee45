/*
 * Gives ReleaseDeviceActivity its PermissionManager through Dagger: the Provider passed in at
 * construction is asked for a value on every injectMembers call, and the result is written
 * straight into the activity's field.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.entlib.permission.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseDeviceActivity_MembersInjector implements MembersInjector<ReleaseDeviceActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  public ReleaseDeviceActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<ReleaseDeviceActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider) {
    return new ReleaseDeviceActivity_MembersInjector(mPermissionManagerProvider);
  }

  @Override
  public void injectMembers(ReleaseDeviceActivity instance) {
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  /**
   * Lets a caller set the field directly, without a Provider.
   */
  public static void injectMPermissionManager(ReleaseDeviceActivity instance,
      PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
