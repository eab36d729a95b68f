/*
 * Steps through a fixed set of pages, each an image from images paired with the entry at the same
 * index in Utils.titles and Utils.bodies. It starts at the index passed in the KEY_EXTRA intent
 * extra. Back moves one page down at once. Next opens a loading dialog that the user cannot cancel
 * and tries to show a preloaded interstitial. After a delay it either advances one page or, from
 * the last page, finishes the activity. showContents is where position is clamped and the views
 * are refreshed, so every change to position goes through it. Ads come from the library
 * Utils.switchAds selects.
 */
package com.example.fullguide;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ContentActivity extends AppCompatActivity {

    /**
     * Intent extra key for the starting page index; a missing extra starts at page 0.
     */
    public static final String KEY_EXTRA = "key_extra";
    /**
     * Sets the page count. Utils.titles and Utils.bodies must have at least this many entries,
     * because they are indexed with the same clamped position.
     */
    private int[] images = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4};
    private ImageView imageView;
    private TextView textView_bodies, textView_titles;
    private Button button_back, button_next;
    /**
     * Current page index, kept within 0..images.length-1 by showContents.
     */
    private int position = 0;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdmob;
    private InterstitialAd interstitialFB;
    /**
     * Shared with onDestroy, which removes the pending page step so it cannot run against a
     * destroyed screen.
     */
    private final Handler handler = new Handler();
    private Dialog dialog_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // Must run before showContents, which writes into the views looked up here.
        init();
        if (Utils.switchAds == 0) {
            showAdmob();
        } else if (Utils.switchAds == 1) {
            showFacebook();
        }
        position = getIntent().getIntExtra(KEY_EXTRA, 0);

        showContents();

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (mInterstitialAdmob != null && mInterstitialAdmob.isLoaded()) {
                    mInterstitialAdmob.show();
                }
                if (interstitialFB != null && interstitialFB.isAdLoaded()) {
                    interstitialFB.show();
                }
            }
        });

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Can drop to -1 on the first page; showContents clamps it back to 0, so Back
                // there just redraws page 0.
                position--;
                showContents();
            }
        });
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
     * Clamps first, then draws. With four images, position 5 becomes 3 and the button reads Home,
     * position 2 stays 2 and reads Next, and position -1 reads Next and becomes 0.
     */
    private void showContents() {
        if (position >= images.length - 1) {
            position = images.length - 1;
            button_next.setText("Home");
        } else {
            button_next.setText("Next");
        }
        if (position <= 0) {
            position = 0;
        }

        imageView.setImageResource(images[position]);
        textView_bodies.setText(Utils.bodies[position]);
        textView_titles.setText(Utils.titles[position]);
    }

    private void init() {
        textView_bodies = findViewById(R.id.text_view_content);
        textView_titles = findViewById(R.id.text_view_title);
        imageView = findViewById(R.id.image_view_content);
        button_back = findViewById(R.id.button_back);
        button_next = findViewById(R.id.button_next);
    }

    private void showLoading() {
        Dialog dialog_loading = this.dialog_loading = new Dialog(this);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.setCancelable(false);
        dialog_loading.show();

        // The task reads position when it fires, not when it was posted. From the last page (index
        // 3 of 4) it finishes the activity, matching the Home label. Otherwise it increments
        // position and redraws, for example from 1 to 2.
        handler.postDelayed(new TimerTask() {
            @Override
            public void run() {
                dialog_loading.dismiss();
                if (position >= images.length - 1) {
                    finish();
                } else {
                    position++;
                    showContents();
                }
            }
        }, getResources().getInteger(R.integer.time_loading) * 1000);
    }
}
