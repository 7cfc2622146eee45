/*
 * Fills the two injected presenter fields of RegisterActivity from Dagger providers. create wraps
 * both providers in an injector. injectMembers takes one instance from each provider and passes it
 * to a static setter that writes the field directly, which needs those fields to be visible within
 * the package.
 */
package com.zalnenor.tjxs_ent.biz.login;

import com.zalnenor.tjxs_ent.presenter.impl.UserEnterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final Provider<UserEnterPresenterImpl> userEnterPresenterProvider;
    private final Provider<VCodePresenterImpl> mVCodePresenterImplProvider;

    public RegisterActivity_MembersInjector(
            Provider<UserEnterPresenterImpl> userEnterPresenterProvider,Provider<VCodePresenterImpl> mVCodePresenterImplProvider) {

        this.userEnterPresenterProvider = userEnterPresenterProvider;
        this.mVCodePresenterImplProvider = mVCodePresenterImplProvider;
    }

    /**
     * Factory that does the same as the constructor.
     */
    public static MembersInjector<RegisterActivity> create(
            Provider<UserEnterPresenterImpl> userEnterPresenterProvider,Provider<VCodePresenterImpl> mVCodePresenterImplProvider) {
        return new RegisterActivity_MembersInjector(userEnterPresenterProvider, mVCodePresenterImplProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // Calls get() on each provider for every injection; whether that gives a new object
        // depends on how the provider is scoped.
        injectUserEnterPresenter(instance, userEnterPresenterProvider.get());
        injectMVCodePresenterImpl(instance,mVCodePresenterImplProvider.get());
    }


    /**
     * Static, so the field can be set without an injector instance.
     */
    public static void injectUserEnterPresenter(
            RegisterActivity instance, UserEnterPresenterImpl userEnterPresenter) {
        instance.userEnterPresenter = userEnterPresenter;
    }


    public static void injectMVCodePresenterImpl(
            RegisterActivity instance, VCodePresenterImpl mVCodePresenterImpl) {
        instance.mVCodePresenterImpl = mVCodePresenterImpl;
    }

}
