/*
 * Shows the gender-selection screen and, like the age screen, places a banner and loads an
 * interstitial from the ad library chosen by Utils.switchAds; values other than 0 and 1 load no
 * ads. The gender button opens a loading dialog the user cannot cancel and shows the interstitial
 * if one has finished loading. After a delay taken from a resource, it dismisses the dialog and
 * starts HomeActivity. onDestroy clears the handler's queue and the dialog, so the delayed step
 * never outlives the screen.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.TimerTask;

public class GenderActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private Dialog dialog_loading;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;
    /**
     * Only the setup method for the selected library assigns one of these, so at most one is
     * non-null and a tap shows at most one interstitial.
     */
    private InterstitialAd interstitialFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        if (Utils.switchAds == 0) {
            showAdmob();
        } else if (Utils.switchAds == 1) {
            showFacebook();
        }
    }

    /** A loading step still pending goes with the screen, and so does its dialog. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog_loading != null) dialog_loading.dismiss();
        super.onDestroy();
    }

    /**
     * Public with a View parameter, as an android:onClick handler must be. The dialog is shown
     * before the ad so the ad covers it, and the navigation timer starts regardless of the ad.
     */
    public void buttonSelectGender(View view) {
        showLoading();
        if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
            mInterstitialAdmob.show();
        }
        if (interstitialFB != null && interstitialFB.isAdLoaded()) {
            interstitialFB.show();
        }
    }

    private void showFacebook() {
        AdView adView = new AdView(this,
                Utils.banner_fb,
                AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_layout);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialFB = new InterstitialAd(this, Utils.interstitial_fb);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) { }

            @Override
            public void onInterstitialDismissed(Ad ad) { interstitialFB.loadAd(); }

            @Override
            public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) { }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        };
        interstitialFB.loadAd(interstitialFB.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void showAdmob() {

        com.google.android.gms.ads.AdView bannerAd = new com.google.android.gms.ads.AdView(this);
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(Utils.banner_admob);
        AdRequest adRequest = new AdRequest.Builder().build();

        if ((bannerAd.getAdSize() != null) || (bannerAd.getAdUnitId() != null)) {
            try {
                bannerAd.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.banner_layout);
                adContainer.addView(bannerAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAdmob.setAdUnitId(Utils.interstitial_admob);
        try {
            mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered after the first load; it only matters once a shown ad closes, when it
        // requests the next one.
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                try {
                    mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showLoading() {
        // The local variable shadows the field. The posted task captures this local, so it
        // dismisses the dialog it was created with even if a second tap replaces the field.
        Dialog dialog_loading = this.dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The delay is the time_loading integer resource multiplied by 1000, turning seconds into
        // milliseconds; for example, 2 gives 2000 ms.
        handler.postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                startActivity(new Intent(GenderActivity.this, HomeActivity.class));
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }
}
