/*
 * Fills the four @Inject adapter fields of CollectionFragment from Dagger providers. Each provider
 * is stored at construction, and injectMembers asks every provider for an instance once per call.
 * Each instance is assigned through a static setter for its own field, which is why those fields
 * cannot be private. The static setters can also be called on their own to set a single field.
 */
package com.alroza.android.app.wallpaper.anime.ui.collection;

import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.download.ImagesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  // Source of the pager's CollectionImagesAdapter. Whether get() returns a new or a shared
  // instance depends on how that type is bound.
  private final Provider<CollectionImagesAdapter> adapterProvider;

  private final Provider<MoviesAdapter> moviesAdapterProvider;

  private final Provider<ImagesAdapter> imagesAdapterProvider;

  private final Provider<AllImagesAdapter> allImagesAdapterProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionImagesAdapter> adapterProvider,
      Provider<MoviesAdapter> moviesAdapterProvider, Provider<ImagesAdapter> imagesAdapterProvider,
      Provider<AllImagesAdapter> allImagesAdapterProvider) {
    this.adapterProvider = adapterProvider;
    this.moviesAdapterProvider = moviesAdapterProvider;
    this.imagesAdapterProvider = imagesAdapterProvider;
    this.allImagesAdapterProvider = allImagesAdapterProvider;
  }

  // Static factory that does the same as the constructor, taking the four providers in the same
  // order.
  public static MembersInjector<CollectionFragment> create(
      Provider<CollectionImagesAdapter> adapterProvider,
      Provider<MoviesAdapter> moviesAdapterProvider, Provider<ImagesAdapter> imagesAdapterProvider,
      Provider<AllImagesAdapter> allImagesAdapterProvider) {
    return new CollectionFragment_MembersInjector(adapterProvider, moviesAdapterProvider, imagesAdapterProvider, allImagesAdapterProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // The fragment reads moviesAdapter, imagesAdapter and allImagesAdapter in onCreateView, so
    // this must have run before then. Each call fetches a fresh get() from every provider.
    injectAdapter(instance, adapterProvider.get());
    injectMoviesAdapter(instance, moviesAdapterProvider.get());
    injectImagesAdapter(instance, imagesAdapterProvider.get());
    injectAllImagesAdapter(instance, allImagesAdapterProvider.get());
  }

  // The annotation names the exact field this setter writes. The assignment replaces whatever the
  // field held before.
  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment.adapter")
  public static void injectAdapter(CollectionFragment instance,
      CollectionImagesAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment.moviesAdapter")
  public static void injectMoviesAdapter(CollectionFragment instance,
      MoviesAdapter moviesAdapter) {
    instance.moviesAdapter = moviesAdapter;
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment.imagesAdapter")
  public static void injectImagesAdapter(CollectionFragment instance,
      ImagesAdapter imagesAdapter) {
    instance.imagesAdapter = imagesAdapter;
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment.allImagesAdapter")
  public static void injectAllImagesAdapter(CollectionFragment instance,
      AllImagesAdapter allImagesAdapter) {
    instance.allImagesAdapter = allImagesAdapter;
  }
}
