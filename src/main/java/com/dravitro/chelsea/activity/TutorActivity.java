/*
 * A two-page tutorial shown before MainActivity. onCreate binds the layout, starts interstitial,
 * banner and native ads only when MyApp reports ads enabled, and shows page one. The Next button
 * switches to page two on its first tap and leaves for MainActivity on the next, going through the
 * interstitial when one was created. tapCount is the only page state.
 */
package com.dravitro.chelsea.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dravitro.chelsea.MyApp;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.ad.BannerAdLoader;
import com.dravitro.chelsea.ad.InterstitialAdLoader;
import com.dravitro.chelsea.ad.NativeAdLoader;
import com.dravitro.chelsea.databinding.ActivityTutorBinding;

import kotlin.Unit;

public final class TutorActivity extends androidx.appcompat.app.AppCompatActivity {

    private boolean isDebuggable;
    private ActivityTutorBinding binding;

    /**
     * 1 means page one is showing; the click handler sets it to 2 and never sets it back.
     */
    private int tapCount = 1;
    private InterstitialAdLoader interstitialLoader;

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showFirstPage() {
        binding.imageTutor.setBackgroundResource(R.drawable.tut_1);
        binding.textTutor.setText(getString(R.string.tut_text_1));
        binding.btnNext.setText(getString(R.string.next));
    }

    private void showSecondPage() {
        binding.imageTutor.setBackgroundResource(R.drawable.tut_2);
        binding.textTutor.setText(getString(R.string.tut_text_2));
        binding.btnNext.setText(getString(R.string.start));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTutorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (MyApp.Companion.isShowAds()) {
            // Loading starts now so an ad may be ready by the second Next tap, which is when it is
            // shown.
            interstitialLoader = new InterstitialAdLoader(this, "<INTERSTITIAL_AD_UNIT_ID>");
            interstitialLoader.loadInterstitialAd();

            LinearLayout bannerContainer = binding.layoutBanner;
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, bannerContainer, "<BANNER_AD_UNIT_ID>");

            bannerAdLoader.loadBanner();

            LinearLayout nativeContainer = binding.layoutNative;
            NativeAdLoader nativeAdLoader = new NativeAdLoader(this, nativeContainer, "<NATIVE_AD_UNIT_ID>", false);

            nativeAdLoader.load();
        }


        showFirstPage();

        // Trace: the first tap sees tapCount 1, sets it to 2 and shows page two; every later tap
        // takes the else branch.
        binding.btnNext.setOnClickListener(view -> {
            if (tapCount == 1) {
                tapCount = 2;
                showSecondPage();
            } else {
                if (interstitialLoader != null) {
                    // With a null interval the loader's counter check is skipped, so an ad is
                    // shown whenever one is loaded. Either way, intersFinished runs
                    // openMainActivity after the ad is dismissed or skipped.
                    interstitialLoader.showInterstitialAd(null, () -> {
                        openMainActivity();
                        return Unit.INSTANCE;
                    });
                    // From here the loader owns navigation. Calling openMainActivity as well
                    // would start MainActivity twice.
                } else {
                    // If interstitialLoader is null, openMainActivity is still executed
                    openMainActivity();
                }
            }
        });
    }
}
