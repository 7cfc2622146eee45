/*
 * Builds the application component from an AppModule. The Builder must receive a non-null module
 * before build. initialize then wraps the module's application and HttpManager factories in
 * DoubleCheck providers, so the first myApp or httpManager call runs the module method and later
 * calls return that same instance.
 */
package com.zalnenor.tjxs_ent.di.component;

import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.di.module.AppModule;
import com.zalnenor.tjxs_ent.di.module.AppModule_ProvideHttpManagerFactory;
import com.zalnenor.tjxs_ent.di.module.AppModule_ProvideMyApplicationFactory;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<EntApp> provideMyApplicationProvider;

  private Provider<HttpManager> provideHttpManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMyApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideMyApplicationFactory.create(builder.appModule));
    this.provideHttpManagerProvider =
        DoubleCheck.provider(AppModule_ProvideHttpManagerFactory.create(builder.appModule));
  }

  @Override
  public EntApp myApp() {
    return provideMyApplicationProvider.get();
  }

  @Override
  public HttpManager httpManager() {
    return provideHttpManagerProvider.get();
  }

  @Override
  public void inject(EntApp app) {}

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule when appModule was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a missing module fails here instead
      // of at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
