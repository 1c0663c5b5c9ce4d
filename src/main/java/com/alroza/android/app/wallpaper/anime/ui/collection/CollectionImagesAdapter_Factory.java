package com.alroza.android.app.wallpaper.anime.ui.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CollectionImagesAdapter_Factory implements Factory<CollectionImagesAdapter> {
  @Override
  public CollectionImagesAdapter get() {
    return newInstance();
  }

  public static CollectionImagesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionImagesAdapter newInstance() {
    return new CollectionImagesAdapter();
  }

  private static final class InstanceHolder {
    private static final CollectionImagesAdapter_Factory INSTANCE = new CollectionImagesAdapter_Factory();
  }
}
