// Part of the stand-in for the app's helper library (the maker's, not served): fills the
// more-apps list from the server's JSON array of apps, each {"name": ..., "link": ...}.
package app.helper.common.moreapps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsResponseListener implements Response.Listener<String> {
    private final Context context;
    private final ProgressBar progressBar;
    private final RecyclerView list;

    public MoreAppsResponseListener(Context context, ProgressBar progressBar, RecyclerView list) {
        this.context = context;
        this.progressBar = progressBar;
        this.list = list;
    }

    @Override
    public void onResponse(String body) {
        List<String> names = new ArrayList<>();
        List<String> links = new ArrayList<>();
        try {
            JSONArray apps = new JSONArray(body);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                names.add(app.getString("name"));
                links.add(app.getString("link"));
            }
        } catch (JSONException e) {
            Log.e("MoreApps", "list of apps is not JSON", e);
        }
        progressBar.setVisibility(View.GONE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position)))));
    }
}
