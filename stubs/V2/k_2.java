// Stand-in for a Material class that the tree's app/tasks/ActionClickListener (kind 4) calls under
// its shortened name V2.k and that could not be identified. All the call site shows is that h()
// never returns normally (the copy throws right after the call); nothing in the app makes kind 4.
package V2;

public final class k_2 {
    public void h() {
        throw new UnsupportedOperationException("V2.k_2.h");
    }
}
