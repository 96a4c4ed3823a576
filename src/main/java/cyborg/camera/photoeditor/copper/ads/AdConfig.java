package cyborg.camera.photoeditor.copper.ads;

/**
 * Ad settings read by the editor and save screens. The ids are placeholders: no real ad unit
 * is configured, and the ad SDKs here are stand-ins that serve no ad.
 */
public class AdConfig {

    public static boolean adsEnabled = true;

    public static String admobNativeId = "placeholder-admob-native";
    public static String admobInterstitialId = "placeholder-admob-interstitial";
    public static String bannerAdUnitId = "placeholder-admob-banner";
    public static String facebookInterstitialId = "placeholder-facebook-interstitial";
    public static String facebookPlacementId = "placeholder-facebook-placement";
}
