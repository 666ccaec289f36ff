// Part of the stand-in for the app's helper library (the maker's, not served): reads the config
// server's answer into AdManager and keeps it for the next start.
package app.helper.common.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<String> {
    private final ConfigCallback callback;
    private final ConfigCallback newAppCallback;

    public ConfigResponseListener(Context context, ConfigCallback callback, Activity activity,
                                  ConfigCallback newAppCallback) {
        this.callback = callback;
        this.newAppCallback = newAppCallback;
    }

    @Override
    public void onResponse(String body) {
        String newAppUrl = "";
        try {
            newAppUrl = apply(body);
            AdManager.preferences.edit().putString("config", body).apply();
        } catch (JSONException e) {
            Log.e("ConfigResponseListener", "config is not JSON", e);
        }
        if (newAppUrl.isEmpty()) {
            callback.onConfigLoaded();
        } else {
            newAppCallback.onNewAppAvailable(newAppUrl);
        }
    }

    /** Sets each AdManager field that the config names; returns the new app's URL, empty for none. */
    static String apply(String body) throws JSONException {
        JSONObject config = new JSONObject(body);
        for (Field field : AdManager.class.getFields()) {
            String key = field.getName();
            if (!config.has(key)) {
                continue;
            }
            try {
                if (field.getType() == int.class) {
                    field.setInt(null, config.getInt(key));
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(null, config.getBoolean(key));
                } else {
                    field.set(null, config.getString(key));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return config.optString("newAppUrl");
    }
}
