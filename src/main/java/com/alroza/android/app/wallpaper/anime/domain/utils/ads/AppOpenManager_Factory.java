/*
 * Builds AppOpenManager objects for Dagger from a held Context provider. Each get call fetches a
 * Context from that provider and constructs a new manager with it.
 */
package com.alroza.android.app.wallpaper.anime.domain.utils.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppOpenManager_Factory implements Factory<AppOpenManager> {
  private final Provider<Context> contextProvider;

  public AppOpenManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpenManager get() {
    // Resolves the provider on every call rather than once at construction, so no manager or
    // context is cached here.
    return newInstance(contextProvider.get());
  }

  public static AppOpenManager_Factory create(Provider<Context> contextProvider) {
    return new AppOpenManager_Factory(contextProvider);
  }

  public static AppOpenManager newInstance(Context context) {
    return new AppOpenManager(context);
  }
}
