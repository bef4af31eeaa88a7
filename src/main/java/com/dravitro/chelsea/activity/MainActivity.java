/*
 * Builds the main screen: it inflates activity_main, creates both ad loaders on every onCreate and
 * starts their loads only when MyApp.Companion.isShowAds() is true. It then takes the
 * NavController from the hosted NavHostFragment and ties the action bar to it. The getters, and
 * onSupportNavigateUp through navController and appBarConfiguration, all depend on fields set in
 * onCreate, so they assume onCreate has already run.
 */
package com.dravitro.chelsea.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dravitro.chelsea.MyApp;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.ad.InterstitialAdLoader;
import com.dravitro.chelsea.ad.RewardedAdLoader;

/**
 * Main screen: hosts the navigation graph and holds the interstitial and rewarded loaders the
 * fragments show through. The loaders exist always; they load only when MyApp allows ads.
 */
public final class MainActivity extends InjectableActivity {

    private InterstitialAdLoader intersAd;
    private RewardedAdLoader rewardedAd;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    public final InterstitialAdLoader getIntersAd() {
        return intersAd;
    }

    public final RewardedAdLoader getRewardedAd() {
        return rewardedAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both loaders are built whether or not ads are shown, so after onCreate the getters never
        // return null. A recreated activity gets fresh loaders.
        intersAd = new InterstitialAdLoader(this, "<INTERSTITIAL_AD_UNIT_ID>");
        rewardedAd = new RewardedAdLoader(this, "<REWARDED_AD_UNIT_ID>");
        if (MyApp.Companion.isShowAds()) {
            intersAd.loadInterstitialAd();
            rewardedAd.loadRewardedAd();
        }

        // Runs after setContentView, which creates the fragment from the layout. The cast needs
        // nav_host_fragment to be a NavHostFragment.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // As navigation-ui-ktx's AppBarConfiguration(graph) does: its default fallback answers false.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .setFallbackOnNavigateUpListener(new FallbackNavigateUpListener(() -> Boolean.FALSE))
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At the graph's start destination navigateUp cannot pop, so it consults the fallback,
        // which answers false, and super.onSupportNavigateUp then decides.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
