package holders;

/**
 * Views of R.layout.activity_theme: first = banner FrameLayout, second = colour RecyclerView,
 * third = back ImageView, fourth = hint RelativeLayout.
 */
public final class RowHolder {
    /**
     * The fields are untyped; callers cast each one to the view type listed above.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
