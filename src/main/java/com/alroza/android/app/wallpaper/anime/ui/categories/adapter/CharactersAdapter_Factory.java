/*
 * Supplies CharactersAdapter for Dagger. The factory itself is a single lazily created instance
 * held in InstanceHolder, while get still builds a new adapter on each call.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CharactersAdapter_Factory implements Factory<CharactersAdapter> {
  @Override
  public CharactersAdapter get() {
    return newInstance();
  }

  public static CharactersAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CharactersAdapter newInstance() {
    return new CharactersAdapter();
  }

  private static final class InstanceHolder {
    private static final CharactersAdapter_Factory INSTANCE = new CharactersAdapter_Factory();
  }
}
