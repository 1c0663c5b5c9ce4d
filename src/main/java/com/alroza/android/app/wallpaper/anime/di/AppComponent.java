/*
 * Builds the object graph once from the app database and hands parts of it to each screen. The
 * constructor wires the DAOs, a Retrofit-made MovieApi and the paging mediator into providers.
 * Each inject method passes those providers to that screen's members injector. getViewModelFactory
 * resolves view models by class name from a map the constructor fills. The constructor must finish
 * before any inject or factory call, since all of them read only the fields it sets.
 */
package com.alroza.android.app.wallpaper.anime.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alroza.android.app.wallpaper.anime.data.api.MovieApi;
import com.alroza.android.app.wallpaper.anime.data.database.AppDatabase;
import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.data.database.MovieDAO;
import com.alroza.android.app.wallpaper.anime.domain.paging.MoviePagingSource;
import com.alroza.android.app.wallpaper.anime.domain.utils.MovieComparator;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel_Factory;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel_HiltModules;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CategoriesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CharactersAdapter_Factory;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter_Factory;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.AllHotOfTheMonthFragment;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.AllHotOfTheMonthFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.AllHotOfTheMonthFragment_MembersInjector;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment_MembersInjector;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment_MembersInjector;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionImagesAdapter_Factory;
import com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel_Factory;
import com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel_HiltModules;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragment;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragmentItem;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragmentItem_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragmentItem_MembersInjector;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.download.ImagesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.download.ImagesAdapter_Factory;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesAdapter_Factory;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesFragment;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesFragment_MembersInjector;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel_Factory;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alroza.android.app.wallpaper.anime.ui.settings.SettingsFragment;
import com.alroza.android.app.wallpaper.anime.ui.settings.SettingsFragment_GeneratedInjector;
import com.alroza.android.app.wallpaper.anime.ui.settings.SettingsFragment_MembersInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one component, joined by hand in the form of the generated injection code: it injects
 * every entry point through its MembersInjector and builds through the _Factory classes. The
 * @Singleton adapters are built once, so the collection reads the lists the other screens fill.
 */
public final class AppComponent implements MainActivity_GeneratedInjector,
        CategoriesFragment_GeneratedInjector, AllHotOfTheMonthFragment_GeneratedInjector,
        CollectionFragment_GeneratedInjector, DownloadFragment_GeneratedInjector,
        DownloadFragmentItem_GeneratedInjector, AllImagesFragment_GeneratedInjector,
        SettingsFragment_GeneratedInjector {

    /**
     * A method reference to the database, so each get asks the database for its DAO again. The
     * images adapter, two view models and the settings screen all use it.
     */
    private final Provider<DownloadImageDAO> downloadImageDAOProvider;
    /**
     * Wrapped in DoubleCheck below, so the categories, hot-of-the-month and collection screens all
     * receive the same MoviesAdapter.
     */
    private final Provider<MoviesAdapter> moviesAdapterProvider;
    /**
     * Also DoubleCheck-wrapped; the download item screen and the collection screen get the same
     * ImagesAdapter from it.
     */
    private final Provider<ImagesAdapter> imagesAdapterProvider;
    /**
     * Also DoubleCheck-wrapped; the all-images screen and the collection screen get the same
     * AllImagesAdapter from it.
     */
    private final Provider<AllImagesAdapter> allImagesAdapterProvider;
    /**
     * Each view model's factory under its KeyModule name.
     */
    private final Map<String, Provider<? extends ViewModel>> viewModelProviders = new HashMap<>();

    /**
     * Only the MovieApi is built eagerly here. Everything behind a provider is created on its
     * first get, or on every get where no DoubleCheck wraps it.
     */
    public AppComponent(AppDatabase database) {
        downloadImageDAOProvider = database::downloadImageDAO;
        Provider<MovieDAO> movieDAOProvider = database::movieDAO;
        // A system property named by MovieApi.BASE_URL_PROPERTY can replace the base URL, falling
        // back to MovieApi.BASE_URL. Gson converts the JSON bodies, and the RxJava 3 adapter lets
        // API methods return Rx types such as the Single the mediator consumes.
        MovieApi movieApi = new Retrofit.Builder()
                .baseUrl(System.getProperty(MovieApi.BASE_URL_PROPERTY, MovieApi.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(MovieApi.class);
        // Not cached: every get builds a new mediator with its own nextPage, which starts as null.
        // Each categories view model built therefore pages on its own.
        Provider<MoviePagingSource> moviePagingSourceProvider = () -> new MoviePagingSource(movieApi, database);

        // DoubleCheck builds the adapter on the first get and returns that same instance
        // afterward. MovieComparator::new is itself an unscoped provider, called when the movies
        // adapter is first built.
        moviesAdapterProvider = DoubleCheck.provider(MoviesAdapter_Factory.create(MovieComparator::new));
        imagesAdapterProvider = DoubleCheck.provider(ImagesAdapter_Factory.create(downloadImageDAOProvider));
        allImagesAdapterProvider = DoubleCheck.provider(AllImagesAdapter_Factory.create());

        // Each key must equal the getName of the class that create below is asked for, or that
        // lookup finds nothing.
        viewModelProviders.put(CategoriesViewModel_HiltModules.KeyModule.provide(),
                CategoriesViewModel_Factory.create(moviePagingSourceProvider, movieDAOProvider, downloadImageDAOProvider));
        viewModelProviders.put(DashboardViewModel_HiltModules.KeyModule.provide(),
                DashboardViewModel_Factory.create(downloadImageDAOProvider));
        viewModelProviders.put(ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                ImagesFragmentViewModel_Factory.create());
    }

    /**
     * The activity's default factory: it builds each view model through the provider under its
     * class's name.
     */
    public ViewModelProvider.Factory getViewModelFactory() {
        // Every call returns a new anonymous factory, but all of them read the one map filled in
        // the constructor.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The lookup is by fully qualified class name; an unmapped class fails with
                // IllegalArgumentException instead of yielding null.
                Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass.getName());
                if (provider == null) {
                    throw new IllegalArgumentException("No view model factory for " + modelClass.getName());
                }
                // cast checks at run time that the provider built the requested class, and throws
                // ClassCastException if it did not.
                return modelClass.cast(provider.get());
            }
        };
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity has no injected fields.
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment fragment) {
        // Unlike the shared movies adapter, CategoriesAdapter::new and the characters adapter
        // factory build a new adapter on each get.
        CategoriesFragment_MembersInjector.create(moviesAdapterProvider, CategoriesAdapter::new,
                CharactersAdapter_Factory.create()).injectMembers(fragment);
    }

    @Override
    public void injectAllHotOfTheMonthFragment(AllHotOfTheMonthFragment fragment) {
        // This screen shares the same MoviesAdapter instance as the categories screen.
        AllHotOfTheMonthFragment_MembersInjector.create(moviesAdapterProvider).injectMembers(fragment);
    }

    @Override
    public void injectCollectionFragment(CollectionFragment fragment) {
        // Only the collection images adapter is unscoped here. The other three providers are the
        // shared ones also given to the categories, download item and all-images screens.
        CollectionFragment_MembersInjector.create(CollectionImagesAdapter_Factory.create(), moviesAdapterProvider,
                imagesAdapterProvider, allImagesAdapterProvider).injectMembers(fragment);
    }

    @Override
    public void injectDownloadFragment(DownloadFragment downloadFragment) {
        // DownloadFragment has no injected fields.
    }

    @Override
    public void injectDownloadFragmentItem(DownloadFragmentItem fragment) {
        // Gets the same ImagesAdapter instance that the collection screen receives.
        DownloadFragmentItem_MembersInjector.create(imagesAdapterProvider).injectMembers(fragment);
    }

    @Override
    public void injectAllImagesFragment(AllImagesFragment fragment) {
        // Gets the same AllImagesAdapter instance that the collection screen receives.
        AllImagesFragment_MembersInjector.create(allImagesAdapterProvider).injectMembers(fragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        // Settings takes the DAO provider itself, with no view model in between.
        SettingsFragment_MembersInjector.create(downloadImageDAOProvider).injectMembers(fragment);
    }
}
