// Part of the stand-in for the app's helper library (the maker's, not served): with no answer
// from the config server, the config kept from the last answer is applied and the app goes on.
package app.helper.common.ads;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;

public class ConfigErrorListener implements Response.ErrorListener {
    private final ConfigCallback callback;

    public ConfigErrorListener(Activity activity, ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String kept = AdManager.preferences.getString("config", null);
        if (kept != null) {
            try {
                ConfigResponseListener.apply(kept);
            } catch (JSONException e) {
                Log.e("ConfigErrorListener", "kept config is not JSON", e);
            }
        }
        callback.onConfigLoaded();
    }
}
