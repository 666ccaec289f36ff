/*
 * Main menu screen with Start, More, Rate and Share tiles, banner and native ads, and an exit
 * dialog on back. Start and More show an interstitial and open MainActivity or SkipActivity only
 * from its onComplete, keeping the target in pendingIntent. AdManager.qurekaPopup and qurekaViews
 * switch on a delayed QurekaActivity popup, four extra views and an extra step before the exit
 * dialog. Qureka(View) opens AdManager.qurekaUrl in a browser tab, built the same way as in
 * QurekaActivity.
 */
package com.nortavo.zuuppppeee1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.helper.common.ads.AdManager;
import app.helper.common.ads.ResultCallback;

import b.f.b.a.d.a;

import d.b.c.k;
import d.d.a.e_2;

public class StartActivity extends k {
    public Context context;
    /**
     * Shared by the Start, More and exit Yes handlers. Each onComplete reads this field when it
     * runs, so it starts whichever target was stored last.
     */
    public Intent pendingIntent;
    public LinearLayout startLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout moreLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        this.startLayout = findViewById(R.id.start);
        this.rateLayout = findViewById(R.id.rate);
        this.shareLayout = findViewById(R.id.share);
        this.moreLayout = findViewById(R.id.more);
        // Only the exact value 1 turns the popup on. QurekaActivity then opens two seconds later
        // on top of this screen, which stays beneath it on the back stack.
        if (AdManager.qurekaPopup == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(context, QurekaActivity.class));
                }
            }, 2000);
        }
        // Only the value 1 reveals the four qureka views; otherwise they keep the visibility set
        // in the layout.
        if(AdManager.qurekaViews == 1)
        {
            findViewById(R.id.qurekaheader1).setVisibility(View.VISIBLE);
            findViewById(R.id.qurekaheader2).setVisibility(View.VISIBLE);
            findViewById(R.id.qureka1).setVisibility(View.VISIBLE);
            findViewById(R.id.qureka2).setVisibility(View.VISIBLE);
        }
        AdManager.showBanner(context, AdManager.bannerPrimaryId, AdManager.bannerSecondaryId,AdManager.bannerTertiaryId,AdManager.bannerExtraId, findViewById(R.id.banner_container));
        AdManager.showNative(context, AdManager.nativePrimaryId, AdManager.nativeSecondaryId,AdManager.nativeTertiaryId, findViewById(R.id.ad_container));
        this.startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.startLayout.startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.touch_release));
                pendingIntent = new Intent(StartActivity.this,MainActivity.class);
                // Start uses interstitialPrimaryAltId and interstitialTertiaryAltId, while More
                // below uses the plain tertiary id, with the same secondary id for both. This
                // screen is not finished, so back returns here.
                AdManager.getInstance(context).showInterstitial(StartActivity.this, AdManager.interstitialPrimaryAltId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryAltId, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(pendingIntent);
                    }
                });
            }
        });
        this.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.moreLayout.startAnimation(AnimationUtils.loadAnimation(StartActivity.this.getApplicationContext(), R.anim.touch_release));
                pendingIntent = new Intent(StartActivity.this,SkipActivity.class);
                AdManager.getInstance(context).showInterstitial(StartActivity.this, AdManager.interstitialPrimaryAltId, AdManager.interstitialSecondaryId, AdManager.interstitialTertiaryId, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(pendingIntent);
                    }
                });
            }
        });
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent rateLayoutIntent = new Intent(Intent.ACTION_VIEW);
                StringBuilder rateUrl = new StringBuilder();
                // Store web link for this package, e.g. ...details?id=com.nortavo.zuuppppeee1.
                rateUrl.append("https://play.google.com/store/apps/details?id=");
                rateUrl.append(StartActivity.this.getPackageName());
                rateLayoutIntent.setData(Uri.parse(rateUrl.toString()));
                StartActivity.this.startActivity(rateLayoutIntent);
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text ACTION_SEND with no chooser wrapped around it, so the system resolves
                // the sharing app. The text is the app name line, followed by the store link for
                // this package.
                Intent shareLayoutIntent = new Intent();
                shareLayoutIntent.setAction(Intent.ACTION_SEND);
                StringBuilder shareText = new StringBuilder();
                shareText.append("Zuppe Gold Game Guide.\n");
                shareText.append(" https://play.google.com/store/apps/details?id=");
                shareText.append(StartActivity.this.getPackageName());
                shareLayoutIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                shareLayoutIntent.setType("text/plain");
                StartActivity.this.startActivity(shareLayoutIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the popup flag at 1, back first goes through a.S, and the exit dialog follows
        // whatever value onResult gets. Otherwise the dialog opens at once. super is never called,
        // so back alone never closes this screen.
        if (AdManager.qurekaPopup == 1) {
            a.S(context, new ResultCallback() {
                @Override
                public void onResult(boolean accepted) {
                    showExitDialog();
                }
            });
        } else {
            showExitDialog();
        }
    }

    /**
     * Builds and shows a non-cancelable exit dialog with a native ad, so only Yes or No close it.
     * The transparent window background leaves the exit_dialog layout to draw the visible shape.
     * The animation view opens the market page for this package. Yes dismisses the dialog, runs
     * showInterstitialDirect and opens ThankyouActivity from onComplete, while No only dismisses.
     */
    public void showExitDialog() {
        final Dialog exitDialog = new Dialog(StartActivity.this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = exitDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCancelable(false);
        AdManager.showNative(context, AdManager.nativePrimaryId, AdManager.nativeSecondaryId,AdManager.nativeTertiaryId, exitDialog.findViewById(R.id.ad_container));
        exitDialog.findViewById(R.id.animation_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        exitDialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                // The dialog is dismissed first. ThankyouActivity opens only when the ad flow
                // completes.
                exitDialog.dismiss();
                pendingIntent = new Intent(StartActivity.this, ThankyouActivity.class);
                AdManager.getInstance(context).showInterstitialDirect(StartActivity.this, AdManager.interstitialPrimaryAltId, AdManager.interstitialSecondaryId,AdManager.interstitialTertiaryId, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(pendingIntent);
                    }
                });
            }
        });
        exitDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * Its public (View) signature is what a layout onClick attribute needs. It builds the same
     * browser intent as QurekaActivity: Custom Tabs extras, an opaque primary-color toolbar that
     * is always set, and the intent pinned to one package. Unlike there, this screen stays open,
     * and nothing happens when qurekaUrl is null.
     */
    public void Qureka(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        d.d.a.a builder = new d.d.a.a();
        // Color.BLACK is 0xFF000000, so the toolbar color is always fully opaque.
        builder.a = (Color.parseColor(context.getString(R.color.colorPrimary)) | Color.BLACK);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer colorInt = builder.a;
        Bundle extras = new Bundle();
        if (colorInt != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        }
        intent.putExtras(extras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        e_2 tabsIntent = new e_2(intent, null);
        tabsIntent.a_4.setPackage("com.android.chrome");
        if (AdManager.qurekaUrl != null) {
            tabsIntent.a(context, Uri.parse(AdManager.qurekaUrl));
        }
    }
}
