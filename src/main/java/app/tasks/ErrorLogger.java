package app.tasks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer for errors that records nothing; a null error throws instead of being ignored.
 */
public final class ErrorLogger implements io.reactivex.rxjava3.functions.Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    // Only checks that the error is not null
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "throwable");
    }
}
