// Stand-in for the promo helpers of the app's helper library (the maker's, not served): the
// promo pager and the promo prompt, both leading to AdManager.qurekaUrl.
package b.f.b.a.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.helper.common.ads.AdManager;
import app.helper.common.ads.ResultCallback;

import com.asksira.loopingviewpager.LoopingViewPager;

public class a {
    /** Each page of the pager opens qurekaUrl when tapped; the loop starts. */
    public static void a(Activity activity, LoopingViewPager pager) {
        for (int page = 0; page < pager.getChildCount(); page++) {
            pager.getChildAt(page).setOnClickListener(view -> openQurekaUrl(activity));
        }
        pager.startFlipping();
    }

    /** The promo prompt: Play opens qurekaUrl and reports true, Close reports false. */
    public static void S(Context context, ResultCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("Play a quiz and win prizes?")
                .setCancelable(false)
                .setPositiveButton("Play", (dialog, which) -> {
                    openQurekaUrl(context);
                    callback.onResult(true);
                })
                .setNegativeButton("Close", (dialog, which) -> callback.onResult(false))
                .show();
    }

    private static void openQurekaUrl(Context context) {
        if (AdManager.qurekaUrl != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.qurekaUrl)));
        }
    }
}
