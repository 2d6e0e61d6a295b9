/*
 * Combines SuspendAction and SuspendFunction so one object can serve as both.
 */
package app.coroutine;

public interface SuspendOperation extends SuspendAction, SuspendFunction {
}
