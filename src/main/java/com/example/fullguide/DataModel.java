/*
 * Holds two ad unit ids for each of the two ad libraries, an int choosing between the libraries,
 * and a rating flag. Values are set only through the six-argument constructor and read through
 * getters; there are no setters.
 */
package com.example.fullguide;

public class DataModel {
    private String banner_admob, interstitial_admob, banner_fb, interstitial_fb;
    private int whichAds;
    private boolean rating;

    public DataModel(String banner_admob, String interstitial_admob, String banner_fb, String interstitial_fb, int whichAds, boolean rating) {
        this.banner_admob = banner_admob;
        this.interstitial_admob = interstitial_admob;
        this.banner_fb = banner_fb;
        this.interstitial_fb = interstitial_fb;
        this.whichAds = whichAds;
        this.rating = rating;
    }

    /**
     * Leaves every field at its default: null ids, 0 and false.
     */
    public DataModel(){

    }

    public String getBanner_admob() {
        return banner_admob;
    }

    public String getInterstitial_admob() {
        return interstitial_admob;
    }

    public String getBanner_fb() {
        return banner_fb;
    }

    public String getInterstitial_fb() {
        return interstitial_fb;
    }

    public int getWhichAds() {
        return whichAds;
    }

    public boolean isRating() {
        return rating;
    }
}
