/*
 * Launch screen that checks for an active network, fetches the remote ad config with Volley when
 * online, and then moves on to StartActivity. Offline, it shows a retry panel whose button opens
 * system settings. The ConfigCallback handed to the config listeners drives what follows.
 * onNewAppAvailable shows a non-cancelable install dialog, and onConfigLoaded leads to
 * StartActivity, with or without an interstitial first. The activity finishes only right after it
 * starts StartActivity.
 */
package com.nortavo.zuuppppeee1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.common.InstallClickListener;
import app.helper.common.ads.AdManager;
import app.helper.common.ads.ConfigCallback;
import app.helper.common.ads.ConfigErrorListener;
import app.helper.common.ads.ConfigResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.nortavo.zuuppppeee1.adsdk.ADS_Activity;

public class SplashActivity extends ADS_Activity {
    public Context context;
    public RelativeLayout layout;
    public Button retryButton;
    public static int retryLimit;
    public static int launchCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = this;

        retryButton = findViewById(R.id.retry_buttton);
        layout = findViewById(R.id.retry_view);

        // Opens the system settings screen. The connectivity check below is inline in onCreate, so
        // it does not run again on return unless the activity is recreated.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        boolean isConnected = false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // All three conditions must hold. A null active network counts as offline, and so does one
        // that exists but is not connected or not available.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            isConnected =  true;
        }
        if (isConnected) {
            loadConfig();
        }
        // The retry panel shows only when offline. When online it stays hidden, and loadConfig has
        // already queued the request.
        layout.setVisibility(isConnected?View.GONE:View.VISIBLE);
    }


    public void loadConfig() {
        ConfigCallback configCallback = new ConfigCallback() {
            @Override
            public void onNewAppAvailable(String s) {
                installnewappdialog(SplashActivity.this, s);
            }

            @Override
            public void onConfigLoaded() {
                // skipSplashAd picks a 2-second pause with no ad, or a 7-second pause followed by
                // showInterstitialDirect. In the ad case, StartActivity opens and the splash
                // finishes only inside onComplete.
                if (AdManager.skipSplashAd) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(context, StartActivity.class));
                            finish();
                        }
                    }, 2000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdManager.getInstance(context).showInterstitialDirect(SplashActivity.this, AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId, new AdManager.AdCallback() {
                                @Override
                                public void onComplete() {
                                    startActivity(new Intent(context, StartActivity.class));
                                    finish();
                                }
                            });


                        }
                    }, 7000);

                }
            }
        };
        // Set before the request is queued, so AdManager already holds the preferences by the time
        // either listener runs.
        AdManager.preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // configUrl is not declared in this class, so it is inherited from ADS_Activity. Both this
        // activity and the callback are passed to the response listener.
        Request<String> configRequest = new StringRequest(Request.Method.GET, configUrl, new ConfigResponseListener(this, configCallback, this, configCallback),
                new ConfigErrorListener(this, configCallback));
        // Turns off Volley's cache, so each launch fetches the config from the network.
        configRequest.setShouldCache(false);
        requestQueue.add(configRequest);
    }

    /**
     * Builds a non-cancelable dialog, so the user can leave it only through the install button,
     * which InstallClickListener handles with appurl. Dialog.create() exists only from API 21,
     * hence the version check. The window is widened and made transparent after show(), so only
     * the inflated layout is visible.
     */
    public void installnewappdialog(final Context context, final String appurl) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(v);
        TextView installButton = v.findViewById(R.id.update);
        installButton.setText("Install Now");
        TextView txttitle = v.findViewById(R.id.txt_title);
        txttitle.setText("Install our new app now and enjoy");
        TextView txtdescription = v.findViewById(R.id.txt_decription);
        txtdescription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        installButton.setOnClickListener(new InstallClickListener(SplashActivity.this, installButton, appurl));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        final Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
