package com.nortavo.zuuppppeee1;

import android.os.Bundle;

import d.b.c.k;

/**
 * The guide screen that Start opens.
 */
public class MainActivity extends k {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
