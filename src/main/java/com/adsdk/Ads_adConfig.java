/*
 * Public static strings hold the app and unit identifiers for each ad network named in the field
 * suffixes, plus a user id and a reward amount.
 */
package com.adsdk;

public class Ads_adConfig {


    public static String appID_admob = "YOUR_ADMOB_APP_ID";
    public static String bannerID_admob = "YOUR_ADMOB_BANNER_ID";
    public static String interstitialID_admob = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String rewardedID_admob = "YOUR_ADMOB_REWARDED_ID";


    public static String appID_FaceBook = "YOUR_FACEBOOK_APP_ID";
    public static String bannerID_facebook = "YOUR_FACEBOOK_BANNER_ID";
    public static String interstitialID_facebook = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String rewardedID_facebook = "YOUR_FACEBOOK_REWARDED_ID";

    /**
     * Copied from appID_FaceBook when the class initializes; reassigning appID_FaceBook later
     * leaves this value unchanged.
     */
    public static String your_user_id = appID_FaceBook;
    /**
     * Held as text, so any numeric use needs parsing.
     */
    public static String your_reward = "500";




    /**
     * These and the Unity fields are final String constants set from literals, so Java inlines
     * them into callers at compile time and they cannot be reassigned, unlike the non-final fields
     * above.
     */
    public static final String APIID_VUNGLE = "YOUR_VUNGLE_API_ID";
    public static final String APIKEY_VUNGLE = "YOUR_VUNGLE_API_KEY";
    public static final String APPID_VUNGLE = "YOUR_VUNGLE_APP_ID";
    public static final String interstitialID_vungle = "YOUR_VUNGLE_INTERSTITIAL_ID";
    public static final String rewardedID_vungle = "YOUR_VUNGLE_REWARDED_ID";


    public static final String gameID_unity = "YOUR_UNITY_GAME_ID";
    public static final String upid_unity = "YOUR_UNITY_UPID";
    public static final String bannerID_unity = "uBanner";
    public static final String interstitialID_unity = "idle_inter";
    public static final String rewardedID_unity = "idle_rewardvideo";

}
