/*
 * Shows a screen with a banner and a preloaded interstitial from one of two ad networks, chosen by
 * Utils.switchAds. On a button tap it shows a loading dialog and whichever interstitial is ready,
 * then opens AgeActivity after a delay set in resources. The network choice and ad unit ids are
 * read from Utils, which SplashScreen fills from the database before the app moves on. The Handler
 * and the dialog field are shared with onDestroy so that a pending step can be cancelled.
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

public class LanguageActivity extends AppCompatActivity {
    /**
     * Created on the thread that builds the activity, so the delayed step runs on the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * The most recent loading dialog, kept so that onDestroy can reach it; it is null until the
     * first tap.
     */
    private Dialog dialog_loading;
    /**
     * Only one of the two interstitial fields is created in onCreate, and the other stays null;
     * the null checks in button_english rely on this.
     */
    private InterstitialAd interstitialFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // 0 picks AdMob and 1 picks Facebook; any other value sets up no ads, so a tap only shows
        // the loading dialog and then moves on.
        if (Utils.switchAds == 0) showAdmob();
        else if (Utils.switchAds == 1) showFacebook();
    }

    /** A loading step still pending goes with the screen, and so does its dialog. */
    @Override
    protected void onDestroy() {
        // A null token removes every callback and message queued on this handler, including the
        // one posted by showLoading.
        handler.removeCallbacksAndMessages(null);
        if (dialog_loading != null) dialog_loading.dismiss();
        super.onDestroy();
    }

    public void button_english(View view) {
        // Loading starts first, so the delayed move to AgeActivity is queued whether or not an ad
        // is ready.
        showLoading();

        // isLoaded is false while a request is still in flight or after one failed, and the tap
        // then goes on without an ad.
        if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
            mInterstitialAdmob.show();
        }
        if (interstitialFB != null && interstitialFB.isAdLoaded()) {
            interstitialFB.show();
        }
    }

    //Start show Facebook

    private void showFacebook() {
        // The banner is 50 dp high and is added to banner_layout before it loads, so it fills in
        // once the ad arrives.
        AdView adView = new AdView(this, Utils.banner_fb, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_layout);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialFB = new InterstitialAd(this, Utils.interstitial_fb);

        InterstitialAdListener listener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after each dismissal so that a later tap can find a fresh ad.
                interstitialFB.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        };

        // The listener is attached through the load config, which is how onInterstitialDismissed
        // gets called.
        interstitialFB.loadAd(
                interstitialFB.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    //End show Facebook
    //Start show Admob

    private void showAdmob() {
        com.google.android.gms.ads.AdView adview = new com.google.android.gms.ads.AdView(LanguageActivity.this);
        adview.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adview.setAdUnitId(Utils.banner_admob);
        AdRequest request = new AdRequest.Builder().
                build();

        // If loadAd throws, the exception is printed and the banner is never added, so the
        // container stays empty.
        if ((adview.getAdSize() != null) || (adview.getAdUnitId() != null)) {
            try {
                adview.loadAd(request);
                LinearLayout adContainer = findViewById(R.id.banner_layout);
                adContainer.addView(adview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Set Interstitial
        mInterstitialAdmob = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAdmob.setAdUnitId(Utils.interstitial_admob);

        try {
            // A thrown load error is only printed; isLoaded then stays false and taps proceed
            // without an ad.
            mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reloads after each close so the next tap has an ad ready; a failed reload is only
        // printed.
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                try {
                    //Reload
                    mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //End show Admob
    private void showLoading() {
        // The local final copy keeps the runnable tied to this dialog even if a later tap replaces
        // the field.
        final Dialog dialog_loading = this.dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        // The dialog is not cancelable, so back or an outside touch cannot close it; only the
        // delayed step does.
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The TimerTask is used only as a Runnable on the Handler. The delay is time_loading times
        // 1000, so a value of 3 waits 3000 ms.
        handler.postDelayed(new TimerTask() {
            @Override
            public void run() {
                // This activity is not finished, so back from AgeActivity returns here.
                dialog_loading.dismiss();
                startActivity(new Intent(LanguageActivity.this, AgeActivity.class));
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

}
