/*
 * Offers four step buttons, each mapped to a page index from 0 to 3, which it hands to
 * ContentActivity through ContentActivity.KEY_EXTRA. A tap goes from a buttonStep method to the
 * private startActivity(int) and then to showLoading(int). A loading dialog the user cannot cancel
 * opens, and a ready interstitial is shown over it. After the time_loading delay, the dialog is
 * dismissed and ContentActivity starts at that index. Banner and interstitial setup follow
 * Utils.switchAds, and onDestroy drops any pending start.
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

public class HomeActivity extends AppCompatActivity {
    private final Handler handler = new Handler();
    private Dialog dialog_loading;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;
    private InterstitialAd interstitialFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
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

        // Added after the first load request; onAdClosed fires only after a shown ad closes, and
        // it then loads a replacement.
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

    /**
     * Public View handlers in the form android:onClick needs. The numbers are page indices into
     * ContentActivity's four-entry images array.
     */
    public void buttonStepOne(View view) {
        startActivity(0);
    }

    public void buttonStepTwo(View view) {
        startActivity(1);
    }

    public void buttonStepThree(View view) {
        startActivity(2);
    }

    public void buttonStepFour(View view) {
        startActivity(3);
    }

    /**
     * Overloads Activity.startActivity by parameter type. An int argument lands here, while the
     * Intent call inside showLoading's task goes to the platform method.
     */
    private void startActivity(int position) {
        showLoading(position);
        // Since onCreate sets up at most one ad library, no more than one of these checks can
        // pass.
        if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
            mInterstitialAdmob.show();
        }
        if (interstitialFB != null && interstitialFB.isAdLoaded()) {
            interstitialFB.show();
        }
    }

    /**
     * position is effectively final, so the posted task captures the tapped index; for example,
     * buttonStepThree posts a task that puts 2 in the extra.
     */
    private void showLoading(int position) {
        // The local variable shadows the field so the task dismisses exactly the dialog created
        // here; the field copy lets onDestroy reach the latest dialog.
        Dialog dialog_loading = this.dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // Runs on the main thread after time_loading seconds converted to milliseconds; for
        // example, 3 gives 3000 ms.
        handler.postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                Intent intent = new Intent(HomeActivity.this, ContentActivity.class);
                intent.putExtra(ContentActivity.KEY_EXTRA, position);
                startActivity(intent);
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }
}
