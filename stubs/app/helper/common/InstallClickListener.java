// Part of the stand-in for the app's helper library (the maker's, not served): the install
// dialog's button, which opens the new app's URL.
package app.helper.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class InstallClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;

    public InstallClickListener(Activity activity, TextView button, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
