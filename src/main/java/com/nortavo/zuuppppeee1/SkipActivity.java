/*
 * Full-screen screen that fills a looping pager, loads a list of apps from AdManager.moreAppsUrl
 * into a recycler view, and shows a banner. The Skip button plays a press animation, then an
 * interstitial, and opens StartActivity only from the ad's onComplete callback. Back goes through
 * its own interstitial to ThankyouActivity, and neither path finishes this activity.
 */
package com.nortavo.zuuppppeee1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.common.ads.AdManager;
import app.helper.common.moreapps.MoreAppsErrorListener;
import app.helper.common.moreapps.MoreAppsResponseListener;

import b.f.b.a.d.a;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;

import d.b.c.k;

public class SkipActivity extends k {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;

        LoopingViewPager loopingViewPager = findViewById(R.id.viewpager);
        a.a(this, loopingViewPager);

        RecyclerView recyclerView = findViewById(R.id.moreappdata1);
        ProgressBar progressBar = findViewById(R.id.pro);

        // Volley runs the GET request and passes the reply to MoreAppsResponseListener, which
        // holds the progress bar and list so it can fill them. Failures go to
        // MoreAppsErrorListener. A new request queue is created each time this screen opens.
        StringRequest stringRequest = new StringRequest(AdManager.moreAppsUrl,
                new MoreAppsResponseListener(context, progressBar, recyclerView),
                new MoreAppsErrorListener());
        Volley.newRequestQueue(context).add(stringRequest);

        AdManager.showBanner(context, AdManager.bannerPrimaryId, AdManager.bannerSecondaryId, AdManager.bannerTertiaryId, AdManager.bannerExtraId, findViewById(R.id.banner_container));

        findViewById(R.id.txt_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                // The intent is built before the ad starts, but startActivity runs only inside
                // onComplete, so if AdManager never calls back, nothing opens.
                Intent startIntent = new Intent(context, StartActivity.class);
                AdManager.getInstance(context).showInterstitial(SkipActivity.this, AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(startIntent);
                    }
                });
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is never called, so back never closes this screen. It opens ThankyouActivity after an
        // interstitial that uses interstitialTertiaryAltId, not the Skip button's tertiary id.
        Intent exitIntent = new Intent(this, ThankyouActivity.class);
        AdManager.getInstance(context).showInterstitial(SkipActivity.this, AdManager.interstitialPrimaryId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryAltId, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                startActivity(exitIntent);
            }
        });
    }
}
