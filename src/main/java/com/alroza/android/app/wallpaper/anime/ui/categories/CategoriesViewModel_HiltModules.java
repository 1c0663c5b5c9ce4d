/*
 * Registers CategoriesViewModel with Hilt's view-model lookup. BindsModule puts the instance into
 * a ViewModel map under the class's fully qualified name. KeyModule adds that same name to a
 * string set. Both places spell out the name, so a rename or move of the class has to change both.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesViewModel_HiltModules {
  private CategoriesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel")
    public abstract ViewModel binds(CategoriesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("dagger.assisted.MissingAssistedFactoryHiltViewModel")
    public static String provide() {
      return "com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel";
    }
  }
}
