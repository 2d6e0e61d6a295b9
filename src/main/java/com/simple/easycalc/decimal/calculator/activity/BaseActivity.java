/*
 * Before the normal creation, reads the language code saved under "key", or "en" when none is
 * saved. It sets that code as the process default locale and as the locale of the base context's
 * resource configuration. Screens extending this class therefore inflate their layouts and load
 * strings in that language.
 */
package com.simple.easycalc.decimal.calculator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Locale;

/** The app's screens' base: applies the language saved by the language screen (default preferences, "key"). */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and any setContentView, so resources resolve in the new
        // locale.
        setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("key", "en"));
        super.onCreate(savedInstanceState);
    }

    public static void setLocale(Activity activity, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Context context = activity.getBaseContext();
        // Works on a copy, so the current configuration object is not changed in place.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Updates the base context's shared resources, which later string and layout lookups use.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
