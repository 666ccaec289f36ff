// Stand-in for the looping view pager library: a ViewFlipper that shows its pages in a loop.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class LoopingViewPager extends ViewFlipper {
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
