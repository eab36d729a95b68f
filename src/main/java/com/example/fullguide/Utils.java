/*
 * Holds static settings that the activities share: ad unit ids, the ad network choice and the rate
 * flag that SplashScreen copies from the database, plus a flag recording that copy and two paired
 * text arrays.
 */
package com.example.fullguide;

public class Utils {

    public static String banner_admob;
    public static String interstitial_admob;

    public static String banner_fb;
    public static String interstitial_fb;

    /**
     * 0 selects AdMob in the activities, and SplashScreen replaces it with the stored whichAds
     * value.
     */
    public static int switchAds = 0;

    public static boolean RATE = false;

    /**
     * titles[i] goes with bodies[i]; both arrays hold four entries.
     */
    static String titles[] = {"tips 1", "tips 2", "tips 3", "tips 4"};
    static String bodies[] = {
            "Congratulations for being a part of our team SHAREIT. Our whole team welcomes a new user like you. We are looking forward for the company’s success with you. Welcome aboard.",
            "1-Move in groups.2-Keep a close eye on players completing tasks.3-Common tasks. 4-Don't waste your visual tasks.5-Always try to fix sabotage.6-Use the Emergency Meetings for Strategizing.7When in doubt, skip the vote.8-Don't spam.",
            "The tablet screen can be switched to the Scheduling Display mode and placed outside the room to show current availability, display upcoming meetings .",
            "thank you go home"

           };

    /**
     * Once set, it stays true for the life of the process, letting later splash launches skip the
     * fetch.
     */
    public static boolean isData = false;


}
