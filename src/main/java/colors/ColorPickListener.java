/*
 * Serves as both a completion callback and an RxJava Consumer, choosing its action by kind.
 * onComplete casts the target to an Activity and then switches converter tab, opens a settings
 * screen or finishes it. accept refreshes the image grid on the UI thread. Only the Context
 * constructor with kind 3 loads the consent information that canRequestAds and
 * getPrivacyOptionsRequirementStatus read.
 */
package colors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import action.ActivityAction;
import app.ads.CompletionListener;
import app.consent.PrivacyOptionsRequirementStatus;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.CalSettingActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 3 is the ad-consent manager: one shared instance holding the consent information. Kind 4
 * receives the image query's result and shows the grid. The other kinds run after the
 * interstitial step: 13, 16 and 21 close the screen; 14, 15, 18, 22 and 23 switch converter tabs;
 * 17 leaves the history for the settings; 19 opens the settings over the calculator; 20 opens the
 * calculator settings.
 */
public final class ColorPickListener implements CompletionListener, Consumer {
    /**
     * Static, so an instance kept here outlives any single screen.
     */
    public static ColorPickListener instance;
    public final Object target;
    public final int kind;
    /**
     * Null unless the object was built through the Context constructor with kind 3.
     */
    public zzj consentInformation;

    public ColorPickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A Context argument selects this overload over the Object one, since Java picks the more
     * specific parameter type. The consent SDK lookup happens only for kind 3.
     */
    public ColorPickListener(Context context, int kind) {
        this((Object) context, kind);
        if (kind == 3) {
            this.consentInformation = zza.zza(context).zzb();
        }
    }

    /**
     * Needs an instance built with kind 3 through the Context constructor, since only that path
     * fills consentInformation.
     */
    public boolean canRequestAds() {
        return this.consentInformation.canRequestAds();
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return this.consentInformation.getPrivacyOptionsRequirementStatus();
    }

    @Override
    public void accept(Object result) {
        // The result is not read; the adapter is only told that its data changed.
        ImageActivity activity = (ImageActivity) this.target;
        // Posted with runOnUiThread because the adapter may only be touched on the main thread,
        // while the Consumer can be called on another thread.
        activity.runOnUiThread(() -> activity.imageAdapter.notifyDataSetChanged());
    }

    @Override
    public void onComplete() {
        Activity activity = (Activity) this.target;
        switch (this.kind) {
            case 14:
            case 15:
                ActivityAction.switchTab(activity, MassCrtActivity.class);
                return;
            case 17:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                activity.finish();
                return;
            case 18:
            case 23:
                ActivityAction.switchTab(activity, UnitTimeCrtActivity.class);
                return;
            case 19:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                // Zero for both animations suppresses the enter and exit transitions; the
                // calculator stays open under the settings.
                activity.overridePendingTransition(0, 0);
                return;
            case 20:
                activity.startActivity(new Intent(activity, CalSettingActivity.class));
                return;
            case 22:
                ActivityAction.switchTab(activity, AreaCrtActivity.class);
                return;
            // Catches 13, 16, 21 and any other kind not listed above, and finishes the current
            // screen.
            default:
                activity.finish();
        }
    }

}
