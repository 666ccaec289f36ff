/*
 * Full-screen promo screen that cycles five images back and forth, one per second with a blink,
 * and opens AdManager.qurekaUrl in a browser tab when the image is tapped. onCreate fills the
 * static image table and starts cycleForward. After that, cycleForward and cycleBackward hand off
 * to each other through delayed Handler posts. The view, table and index are static, so every
 * instance shares them and each onCreate resets them.
 */
package com.nortavo.zuuppppeee1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.helper.common.ads.AdManager;

import d.b.c.k;
import d.d.a.e_2;

public class QurekaActivity extends k {

    public Context context;
    public static ImageView imageView;
    public static int[] imageResIds;
    /**
     * Array position shown next. Both cycle methods index with it directly, so it must lie in
     * 0..imageLastIndex whenever either one is called.
     */
    public static int imageIndex;
    public static int imageLastIndex;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qurekalayout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;

        imageView = findViewById(R.id.img);
        imageResIds = new int[5];
        imageResIds[0] = R.drawable.q1;
        imageResIds[1] = R.drawable.q2;
        imageResIds[2] = R.drawable.q3;
        imageResIds[3] = R.drawable.q4;
        imageResIds[4] = R.drawable.q5;
        // Index of the last image, 4 for five entries. The cycle turns around once the index
        // passes it. Each opening starts again at the first image.
        imageLastIndex = imageResIds.length - 1;
        imageIndex = 0;
        cycleForward(context);

        imageView.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            d.d.a.a builder = new d.d.a.a();
            // OR with Color.BLACK (0xFF000000) forces full alpha, e.g. 0x00336699 becomes
            // 0xFF336699.
            builder.a = (Color.parseColor(context.getString(R.color.colorPrimary)) | Color.BLACK);
            // Custom Tabs extras: title visibility 1 shows the page title, and share state 0 keeps
            // the browser default. The session key must be present, even with a null value, for
            // the browser to treat the intent as a tab.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // builder.a was just assigned a boxed int, so colorInt is never null here and the
            // toolbar color is always put.
            Integer colorInt = builder.a;
            Bundle extras = new Bundle();
            if (colorInt != null) {
                extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
            }
            intent.putExtras(extras);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            e_2 tabsIntent = new e_2(intent, null);
            // Pins the intent to that one package. Without a URL nothing opens, but finish() below
            // still closes the screen.
            tabsIntent.a_4.setPackage("com.android.chrome");
            if (AdManager.qurekaUrl != null) {
                tabsIntent.a(context, Uri.parse(AdManager.qurekaUrl));
            }

            finish();
        });
        findViewById(R.id.close).setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Shows the current image, moves the index up, and posts the next step one second later on
     * this thread's Looper. With five images it shows 0 to 4 and leaves the index at 5. The check
     * below then steps it back to 4, so cycleBackward shows image 4 a second time. context must be
     * an Activity, since the check casts it.
     */
    public static void cycleForward(Context context) {
        imageView.setImageResource(imageResIds[imageIndex]);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        imageView.startAnimation(animation);

        imageIndex++;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cycle ends once its screen closes.
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
                if (imageIndex > imageLastIndex) {
                    imageIndex--;
                    cycleBackward(context);
                } else {
                    cycleForward(context);
                }
            }
        }, 1000);
    }

    /**
     * Mirror of cycleForward: starting at 4 it shows 4 down to 0 and leaves the index at -1. The
     * check then steps it to 0, so cycleForward shows image 0 again.
     */
    public static void cycleBackward(Context context) {
        imageView.setImageResource(imageResIds[imageIndex]);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        imageView.startAnimation(animation);

        imageIndex--;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cycle ends once its screen closes.
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
                if (imageIndex < 0) {
                    imageIndex++;
                    cycleForward(context);
                } else {
                    cycleBackward(context);
                }
            }
        }, 1000);
    }
}
