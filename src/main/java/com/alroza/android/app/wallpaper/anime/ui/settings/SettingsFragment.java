package com.alroza.android.app.wallpaper.anime.ui.settings;

import android.os.Bundle;

import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.domain.utils.Utils;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment{

    /**
     * Left non-private because SettingsFragment_MembersInjector, in the same package, assigns this
     * field directly.
     */
    @Inject
    DownloadImageDAO downloadImageDAO;

    /**
     * Called during onCreate(Bundle) to supply the preferences for this fragment.
     * Subclasses are expected to call setPreferenceScreen(PreferenceScreen)
     * either directly or via helper methods such as addPreferencesFromResource(int).
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     * @param rootKey            If non-null, this preference fragment should be rooted at the PreferenceScreen with this key.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The lookups below need this XML loaded first. Each key must exist in it, or
        // findPreference returns null and the call on it throws.
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);

        // Share App
        findPreference("shareApp").setOnPreferenceClickListener(preference -> {
            Utils.shareApp(getContext());
            // True marks the click as handled.
            return true;
        });

        // Rate Us
        findPreference("rateApp").setOnPreferenceClickListener(preference -> {
            Utils.rateApp(getContext());
            return true;
        });

        // Factory Reset
        findPreference("factoryReset").setOnPreferenceClickListener(preference -> {
            // Stored downloads are cleared before the restart, so the relaunched app starts
            // without them.
            downloadImageDAO.deleteAll();
            Utils.restartApplication(getContext());
            return true;
        });
    }
}
