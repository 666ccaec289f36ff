// Part of the stand-in for the app's helper library (the maker's, not served): the more-apps
// request failed; the list stays empty.
package app.helper.common.moreapps;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MoreAppsErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("MoreApps", "more apps could not be loaded", error);
    }
}
