// Stand-in for Firebase Remote Config (firebase-config: not served) under the shortened name that
// the tree's app/tasks/QueryTask (mode 5) calls a() on; the library class could not be
// identified: a background step whose result the task returns.
package j4;

public interface k_2 {
    Object a() throws Exception;
}
