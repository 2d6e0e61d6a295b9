/*
 * Handles two clicks on the image screen, chosen by mode. Mode 0 shows an interstitial ad with a
 * callback built from the activity and code 4, and every other mode calls onBackPressed on the
 * activity.
 */
package app.tasks;

import U0.k_2;

import app.ads.AdHelper;

import android.view.View;

import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageActivity activity;

    public ImageClickListener(ImageActivity imageActivity, int i) {
        this.mode = i;
        this.activity = imageActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageActivity imageActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int i = ImageActivity.DEFAULT_POSITION;
                AdHelper.showInterstitial(imageActivity, new k_2(imageActivity, 4));
                return;
            }
            default: {
                int i2 = ImageActivity.DEFAULT_POSITION;
                imageActivity.onBackPressed();
                return;
            }
        }
    }
}
