package U0;

import android.app.Activity;
import android.content.Intent;

import app.ads.CompletionListener;

import com.simple.easycalc.decimal.calculator.activity.SettingActivity;

/**
 * Runs after the interstitial step: kind 19 returns from the language screen to the settings (which
 * closed when it opened the language screen); kind 4 closes the all-images screen, back to the albums.
 */
public final class k_2 implements CompletionListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // target must be an Activity, or the cast throws.
        Activity activity = (Activity) this.target;
        // Only kind 19 starts the settings. Every kind then finishes, so any kind other than 19
        // acts like 4.
        if (this.kind == 19) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
        activity.finish();
    }
}
