package c5;

/**
 * Stand-in for RxJava's Disposable as the tree's c5/a_2 (CompositeDisposable copy) uses it:
 * a() disposes the resource.
 */
public interface b_2 {
    void a();
}
