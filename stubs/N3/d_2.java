// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask (mode 3) uses for SettingsRequest: what the settings call tells the server
// about the app.
package N3;

public final class d_2 {
    public final String googleAppId;
    public final String buildVersion;
    public final String displayVersion;
    public final String instanceId;
    public final int source;

    public d_2(String googleAppId, String buildVersion, String displayVersion, String instanceId, int source) {
        this.googleAppId = googleAppId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.instanceId = instanceId;
        this.source = source;
    }
}
