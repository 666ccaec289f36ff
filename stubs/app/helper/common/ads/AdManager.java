// Stand-in for the ad networks of the app's helper library (the maker's, not served; no ad
// network answers here). It holds the config the screens read, shows a plain placeholder where a
// banner or native ad would be, and completes every interstitial at once, with no ad.
package app.helper.common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdManager {
    /** Keeps the last config body under the key "config". */
    public static SharedPreferences preferences;
    public static String qurekaUrl;
    public static String moreAppsUrl;
    public static boolean skipSplashAd;
    public static int qurekaPopup;
    public static int qurekaViews;
    public static String bannerPrimaryId;
    public static String bannerSecondaryId;
    public static String bannerTertiaryId;
    public static String bannerExtraId;
    public static String interstitialPrimaryId;
    public static String interstitialPrimaryAltId;
    public static String interstitialSecondaryId;
    public static String interstitialTertiaryId;
    public static String interstitialTertiaryAltId;
    public static String nativePrimaryId;
    public static String nativeSecondaryId;
    public static String nativeTertiaryId;

    private static AdManager instance;

    public interface AdCallback {
        void onComplete();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void showBanner(Context context, String primaryId, String secondaryId, String tertiaryId,
                                  String extraId, ViewGroup container) {
        showPlaceholder(context, "Banner ad", container);
    }

    public static void showNative(Context context, String primaryId, String secondaryId, String tertiaryId,
                                  ViewGroup container) {
        showPlaceholder(context, "Native ad", container);
    }

    public void showInterstitial(Activity activity, String primaryId, String secondaryId, String tertiaryId,
                                 AdCallback callback) {
        callback.onComplete();
    }

    public void showInterstitialDirect(Activity activity, String primaryId, String secondaryId, String tertiaryId,
                                       AdCallback callback) {
        showInterstitial(activity, primaryId, secondaryId, tertiaryId, callback);
    }

    private static void showPlaceholder(Context context, String label, ViewGroup container) {
        TextView placeholder = new TextView(context);
        placeholder.setText(label);
        container.removeAllViews();
        container.addView(placeholder);
    }
}
