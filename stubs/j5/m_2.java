package j5;

import c5.b_2;

/**
 * Stand-in for the RxJava disposable type that c5/a_2's list-backed kind disposes after removing
 * it (library internals): a() disposes it.
 */
public interface m_2 extends b_2 {
}
