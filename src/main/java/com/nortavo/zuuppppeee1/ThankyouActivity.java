/*
 * Closing screen that shows a native ad in ad_container. On OK it plays a press animation and
 * calls finishAffinity. That finishes this activity and every activity below it in the task that
 * shares its affinity, so all of the app's screens in that task close together.
 */
package com.nortavo.zuuppppeee1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.helper.common.ads.AdManager;

import d.b.c.k;

public class ThankyouActivity extends k {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.thankyou_activity);
        context = this;
        AdManager.showNative(this, AdManager.nativePrimaryId, AdManager.nativeSecondaryId,AdManager.nativeTertiaryId, findViewById(R.id.ad_container));
        ImageView okbutton = findViewById(R.id.ok_btn);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is started, but finishAffinity runs right after it, so the screen
                // can close before the animation is seen.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.touch_release));
                finishAffinity();
            }
        });
    }
}
