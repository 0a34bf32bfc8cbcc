/*
 * Runs once per process, before any activity starts, so the icon fonts are registered before a
 * list adapter first builds an icon drawable.
 */
package com.syvaro.image;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

/**
 * Registers the icon fonts that the list adapters' IconDrawables use.
 */
public class ImageApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Iconify.with(new FontAwesomeModule()).with(new MaterialModule());
    }
}
