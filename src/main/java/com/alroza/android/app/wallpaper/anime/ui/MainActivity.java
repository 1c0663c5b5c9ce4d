/*
 * Hosts the app's navigation. It inflates the layout, ties the bottom bar and the toolbar to one
 * NavController, and hides the bottom bar on the three detail destinations. It also keeps the
 * static currentPosition across recreation. The paging adapter writes that position when an item
 * is tapped. It is saved in onSaveInstanceState and read back in onCreate under the same key.
 */
package com.alroza.android.app.wallpaper.anime.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.databinding.ActivityMainBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.Utils;

public class MainActivity extends Hilt_MainActivity {

    private ActivityMainBinding binding;
    public static final String KEY_CURRENT_POSITION = "com.alroza.android.app.wallpaper";
    /**
     * Static, so it is shared with any code that writes MainActivity.currentPosition and outlives
     * a single activity instance; it is zero until set or restored.
     */
    public static int currentPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.verifyStoragePermissions(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.toolbar);

        // Looked up only after setContentView, because the nav host view must already be in the
        // layout to be found.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        NavigationUI.setupWithNavController(binding.navView, navController);

        NavigationUI.setupWithNavController(binding.toolbar, navController);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {

            // Hide the bottom navigation on detail screens
            switch (destination.getId()) {
                case R.id.collectionFragment:
                case R.id.allImagesFragment:
                case R.id.allHotOfTheMonthFragment:
                    binding.navView.setVisibility(View.GONE);
                    break;
                default:
                    binding.navView.setVisibility(View.VISIBLE);
            }
        });

        // Restores only on recreation; a fresh start keeps whatever value the static field already
        // holds.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION);
        }
    }

    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return super.onNavigateUp();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }
}
