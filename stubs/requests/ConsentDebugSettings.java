// Stand-in for the consent SDK (UMP), under the name the code imports: ConsentDebugSettings. The
// callers set no debug geography and no test device, so it carries nothing.
package requests;

import android.content.Context;

public final class ConsentDebugSettings {
    public static final class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
