package com.nortavo.zuuppppeee1.adsdk;

import android.os.Bundle;

import com.nortavo.zuuppppeee1.R;

import d.b.c.k;

/**
 * Base of the splash screen. It gives the address of the ad config, taken from the string
 * resource config_url.
 */
public class ADS_Activity extends k {
    public String configUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configUrl = getString(R.string.config_url);
    }
}
