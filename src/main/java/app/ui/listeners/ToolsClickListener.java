/*
 * Opens the tool screens from the tools activity. Each click hands the activity and a navigation
 * callback to AdHelper.showInterstitial, which decides when the callback runs. Action codes 0 to
 * 11, plus the default, each pick a distinct pair of navigator class and index out of five
 * classes. Changing a code's case changes which screen that button opens.
 */
package app.ui.listeners;

import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;

import app.ads.AdHelper;

/**
 * Opens the tool screens through AdHelper.
 */
public final class ToolsClickListener implements View.OnClickListener {
    /**
     * Button code: 0 to 11 pick specific navigators, and 12 or any other value falls to the
     * default case.
     */
    public final int action;
    /**
     * Activity passed both to AdHelper and to each navigator it builds.
     */
    public final ToolsActivity activity;

    public ToolsClickListener(ToolsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ToolsActivity toolsActivity = this.activity;
        switch (action) {
            case 0:
                String[] strArr = ToolsActivity.REQUIRED_PERMISSIONS;
                // ToolsCalcNavigator is built with index 0 here, 1 for code 7 and 2 for the
                // default.
                AdHelper.showInterstitial(toolsActivity, new ToolsCalcNavigator(toolsActivity, 0));
                break;
            case 1:
                String[] strArr2 = ToolsActivity.REQUIRED_PERMISSIONS;
                // ToolsOtherNavigator takes index 2 here, 0 for code 3 and 1 for code 8.
                AdHelper.showInterstitial(toolsActivity, new ToolsOtherNavigator(toolsActivity, 2));
                break;
            case 2:
                String[] strArr3 = ToolsActivity.REQUIRED_PERMISSIONS;
                // ToolsStarter takes index 2 here, 0 for code 4 and 1 for code 9.
                AdHelper.showInterstitial(toolsActivity, new ToolsStarter(toolsActivity, 2));
                break;
            case 3:
                String[] strArr4 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsOtherNavigator(toolsActivity, 0));
                break;
            case 4:
                String[] strArr5 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsStarter(toolsActivity, 0));
                break;
            case 5:
                String[] strArr6 = ToolsActivity.REQUIRED_PERMISSIONS;
                // ToolsNavigator takes index 0 here and 1 for code 10.
                AdHelper.showInterstitial(toolsActivity, new ToolsNavigator(toolsActivity, 0));
                break;
            case 6:
                String[] strArr7 = ToolsActivity.REQUIRED_PERMISSIONS;
                // ToolsRouter takes index 0 here and 1 for code 11.
                AdHelper.showInterstitial(toolsActivity, new ToolsRouter(toolsActivity, 0));
                break;
            case 7:
                String[] strArr8 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsCalcNavigator(toolsActivity, 1));
                break;
            case 8:
                String[] strArr9 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsOtherNavigator(toolsActivity, 1));
                break;
            case 9:
                String[] strArr10 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsStarter(toolsActivity, 1));
                break;
            case 10:
                String[] strArr11 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsNavigator(toolsActivity, 1));
                break;
            case 11:
                String[] strArr12 = ToolsActivity.REQUIRED_PERMISSIONS;
                AdHelper.showInterstitial(toolsActivity, new ToolsRouter(toolsActivity, 1));
                break;
            default:
                String[] strArr13 = ToolsActivity.REQUIRED_PERMISSIONS;
                // Any unlisted code, such as 12, opens ToolsCalcNavigator with index 2.
                AdHelper.showInterstitial(toolsActivity, new ToolsCalcNavigator(toolsActivity, 2));
                break;
        }
    }
}
