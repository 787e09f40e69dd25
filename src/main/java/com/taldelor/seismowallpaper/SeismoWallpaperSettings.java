/*
 * Shows a settings screen built from an XML resource, saving choices to a named shared-preferences
 * file.
 */
package com.taldelor.seismowallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Activity which presents and saves user-controlled settings.
 */
public class SeismoWallpaperSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before loading the resource so the loaded preferences read and write this named
        // file.
        getPreferenceManager().setSharedPreferencesName("com.taldelor.seismowallpaper");
        addPreferencesFromResource(R.xml.settings);
    }
}
