// Stand-in for Firebase (firebase-common), under the name the code imports: the role of
// FirebaseExecutors.directExecutor(), which runs each task on the calling thread.
package tasks;

import java.util.concurrent.Executor;

public enum FetchResultMapper implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
