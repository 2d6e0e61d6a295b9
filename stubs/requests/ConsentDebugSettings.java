// Stand-in for the consent SDK (UMP), under the name the code imports: ConsentDebugSettings. The
// callers set no debug geography and no test device, so it carries nothing.
package requests;

public final class ConsentDebugSettings {
}
