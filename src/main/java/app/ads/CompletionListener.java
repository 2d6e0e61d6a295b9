/*
 * Single-method callback for signalling that some work has finished.
 */
package app.ads;

public interface CompletionListener {
    void onComplete();
}
