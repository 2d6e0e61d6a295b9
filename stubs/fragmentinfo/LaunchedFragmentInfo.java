package fragmentinfo;

/**
 * Stand-in for FragmentManager.LaunchedFragmentInfo (package-private in the real library; read by
 * the tree's app/todo/NotificationParams): which fragment launched a request, and its request code.
 */
public final class LaunchedFragmentInfo {
    public final String mWho;
    public final int mRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.mWho = who;
        this.mRequestCode = requestCode;
    }
}
