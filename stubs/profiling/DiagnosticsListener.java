package profiling;

import java.io.Serializable;

/**
 * Stand-in for ProfileInstaller's diagnostics callback as the tree's app/todo/NotificationParams
 * implements it: one operation's result code and its detail.
 */
public interface DiagnosticsListener {
    void onOperationResult(int code, Serializable detail);
}
