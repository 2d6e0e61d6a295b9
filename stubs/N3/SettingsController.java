// Stand-in for Crashlytics (firebase-crashlytics): the role of SettingsController in the tree's
// app/tasks/QueryTask (mode 3; there under N3.b_2, a name that the app uses for another class):
// the settings request (b) and the call that fetches the settings (f).
package N3;

import U0.SettingsSpiCall;

public final class SettingsController {
    public final d_2 b;
    public final SettingsSpiCall f;

    public SettingsController(d_2 request, SettingsSpiCall settingsCall) {
        this.b = request;
        this.f = settingsCall;
    }
}
