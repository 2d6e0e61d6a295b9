// Stand-in for Firebase Remote Config (firebase-config: not served), under the obfuscated name
// that RemoteConfigHandler uses for ConfigRealtimeHttpClient, the stream of config updates. No
// config server can be had here, so it has no listeners to tell of an error.
package k4;

import j4.e_2;

public class j {
    /** Set when the stream is closed for good. */
    public boolean d;

    /** Tells the listeners of the error. */
    public void g(e_2 error) {
    }
}
