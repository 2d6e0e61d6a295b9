/*
 * Declares one step that maps an array of stack trace elements to a new array.
 */
package stacktrace.filter;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] elements);
}
