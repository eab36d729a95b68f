/*
 * Runs the main screen: it may show a rate prompt, then sets up a banner and an interstitial from
 * the network Utils.switchAds picks. On the enter button it shows a loading dialog and any ready
 * interstitial, and after the resource delay it opens LanguageActivity. The flags and ad unit ids
 * come from Utils, which SplashScreen fills before starting this screen. A shared Handler queues
 * the delayed move, and the two dialog fields let onDestroy close whatever is still open.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

public class MainActivity extends AppCompatActivity {
    /**
     * Created on the main thread, so the delayed step posted in showLoading runs there.
     */
    private final Handler handler = new Handler();
    /**
     * These hold the latest loading dialog and the rate dialog; each stays null until its method
     * first runs.
     */
    private Dialog dialog_loading, dialog_rate;
    /**
     * At most one of the two interstitial fields is created in onCreate, and the null checks in
     * button_enterGame rely on the other staying null.
     */
    private InterstitialAd interstitialFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Utils.RATE comes from the database's rating flag; when it is false, no rate dialog is
        // built.
        if (Utils.RATE) showRateApp();

        // 0 picks AdMob and 1 picks Facebook; any other value leaves both interstitials null and
        // shows no banner.
        if (Utils.switchAds == 0) showAdmob();
        else if (Utils.switchAds == 1) showFacebook();
    }

    /** A loading step still pending goes with the screen, and so do its dialog and the rate prompt. */
    @Override
    protected void onDestroy() {
        // A null token clears every pending callback on this handler, so LanguageActivity is not
        // started after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (dialog_loading != null) dialog_loading.dismiss();
        if (dialog_rate != null) dialog_rate.dismiss();
        super.onDestroy();
    }


    public void button_enterGame(View view) {
        // The delayed move to LanguageActivity is queued before any ad shows, so it happens
        // whether or not an ad was ready.
        showLoading();

        // isLoaded is false while loading or after a failure, and the tap then continues with only
        // the loading dialog.
        if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
            mInterstitialAdmob.show();
        }
        if (interstitialFB != null && interstitialFB.isAdLoaded()) {
            interstitialFB.show();
        }
    }

    //Start show Facebook

    private void showFacebook() {
        // The banner is 50 dp high and goes into banner_layout before loadAd, so it appears once
        // filled.
        AdView adView = new AdView(this, Utils.banner_fb, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_layout);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialFB = new InterstitialAd(this, Utils.interstitial_fb);

        InterstitialAdListener listener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after each dismissal lets a later tap show another ad.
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

        // The listener travels in the load config; without it the dismissal reload would never
        // run.
        interstitialFB.loadAd(
                interstitialFB.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    //End show Facebook
    //Start show Admob

    private void showAdmob() {
        com.google.android.gms.ads.AdView adview = new com.google.android.gms.ads.AdView(MainActivity.this);
        adview.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adview.setAdUnitId(Utils.banner_admob);
        AdRequest request = new AdRequest.Builder().
                build();

        // If loadAd throws, the exception is printed and the add to the container is skipped.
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
            // A thrown load error is printed and leaves isLoaded false, so taps go on without an
            // ad.
            mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reloads on every close so the next tap finds an ad ready; reload failures are only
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
        // The final local keeps the runnable bound to this exact dialog even if a later tap
        // overwrites the field.
        final Dialog dialog_loading = this.dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        // The dialog is not cancelable, so only the delayed runnable closes it.
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The TimerTask serves only as a Runnable for the Handler. The wait is time_loading
        // seconds in milliseconds, so 2 gives 2000 ms.
        handler.postDelayed(new TimerTask() {
            @Override
            public void run() {
                // This screen is not finished, so back from LanguageActivity returns here.
                dialog_loading.dismiss();
                startActivity(new Intent(MainActivity.this, LanguageActivity.class));
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }

    private void showRateApp() {
        // The final local lets the click listeners reach the dialog, and the field lets onDestroy
        // dismiss it.
        final Dialog dialog_rate = this.dialog_rate = new Dialog(this);
        // Cancelable, so back or an outside touch closes the prompt without choosing either
        // button.
        dialog_rate.setCancelable(true);

        if (dialog_rate.getWindow() != null) {
            // A transparent window background lets only the layout's own drawing show, without the
            // default dialog frame.
            dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The content is set before findViewById, since the buttons exist only after this call.
        dialog_rate.setContentView(R.layout.dialog_rate);
        dialog_rate.findViewById(R.id.text_view_rate_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShowing guards against dismissing a dialog that is already closed.
                if (dialog_rate.isShowing()) dialog_rate.dismiss();
                // Opens the store page for this app's own package id through an ACTION_VIEW
                // intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        dialog_rate.findViewById(R.id.text_view_rate_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_rate.isShowing()) dialog_rate.dismiss();
            }
        });

        // Shown last, after both click listeners are set, so neither button can be tapped without
        // a handler.
        dialog_rate.show();
    }

}
