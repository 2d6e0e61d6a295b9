/*
 * Keeps a group of b_2 items that one call to a() releases together, stored in an OpenHashSet when
 * f is 0 and in a LinkedList for any other f. b adds an item, c removes one without releasing it,
 * and d removes one and then releases it. n is created on the first add and detached by a(), after
 * which b releases each new item at once and returns false, while c and d return false. Every read
 * or write of n happens inside synchronized(this), but the release calls in a() run after the lock
 * is dropped.
 */
package c5;

import A0.OpenHashSet;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import j5.m_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class a_2 implements b_2 {
    /**
     * Fixed by the constructor: 0 selects hash-set storage, any other value the linked list, and
     * every method switches on it.
     */
    public final int f;
    /**
     * Set true only inside a(), under the lock, and never set back; volatile so the unlocked first
     * checks see it.
     */
    public volatile boolean m;
    /**
     * Null, an OpenHashSet or a LinkedList matching f; null until the first successful b and again
     * after a().
     */
    public Object n;

    public a_2(int kind) {
        this.f = kind;
    }

    public final boolean b(b_2 disposable) {
        switch (this.f) {
            case 0:
                // Checked without the lock as a fast path, then again inside it, because a() may
                // set m between the two checks.
                if (!this.m) {
                    synchronized (this) {
                        if (!this.m) {
                            OpenHashSet set = (OpenHashSet) this.n;
                            if (set == null) {
                                set = new OpenHashSet();
                                // capacity of 16 slots with a 0.75 load factor
                                int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                set.a = capacity - 1;
                                set.c = (int) (0.75F * capacity);
                                set.d = new Object[capacity];
                                this.n = set;
                            }
                            set.a(disposable);
                            return true;
                        }
                    }
                }
            // Case 0 has no break: when m is already true it falls into this branch, which also
            // sees m true and drops to the release below.
            default:
                if (!this.m) {
                    synchronized (this) {
                        if (!this.m) {
                            LinkedList list = (LinkedList) this.n;
                            if (list == null) {
                                list = new LinkedList();
                                this.n = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
        }
        // Reached only once the group is released, so the offered item is released immediately
        // instead of being kept.
        disposable.a();
        return false;
    }

    /**
     * Flips m and detaches n under the lock, then releases each stored item outside it. A failing
     * item does not stop the rest: Exceptions.throwIfFatal rethrows fatal errors at once, and the
     * others are collected and thrown after the loop.
     */
    @Override
    public final void a() {
        switch (this.f) {
            case 0:
                if (!this.m) {
                    OpenHashSet set;
                    synchronized (this) {
                        if (this.m) {
                            return;
                        }
                        this.m = true;
                        set = (OpenHashSet) this.n;
                        this.n = null;
                    }
                    if (set != null) {
                        List<Throwable> errors = null;
                        // The whole slot array is walked; the instanceof test skips the empty
                        // (null) slots.
                        for (Object object : (Object[]) set.d) {
                            if (object instanceof b_2) {
                                try {
                                    ((b_2) object).a();
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    if (errors == null) {
                                        errors = new ArrayList();
                                    }
                                    errors.add(e);
                                }
                            }
                        }
                        if (errors != null) {
                            // One failure goes through ExceptionHelper.wrapOrThrow; two or more
                            // are bundled into a CompositeException in the order caught.
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow(errors.get(0));
                            } else {
                                throw new CompositeException(errors);
                            }
                        }
                    }
                }
            // Case 0 falls through to here after releasing, but m is then true, so this branch
            // does nothing.
            default:
                if (!this.m) {
                    List list;
                    synchronized (this) {
                        if (this.m) {
                            return;
                        }
                        this.m = true;
                        list = (LinkedList) this.n;
                        this.n = null;
                    }
                    if (list != null) {
                        List<Throwable> errors = null;
                        for (Object object : list) {
                            try {
                                ((b_2) object).a();
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                if (errors == null) {
                                    errors = new ArrayList();
                                }
                                errors.add(e);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow(errors.get(0));
                            } else {
                                throw new CompositeException(errors);
                            }
                        }
                    }
                }
        }
    }

    public final boolean c(b_2 disposable) {
        switch (this.f) {
            case 0:
                if (!this.m) {
                    synchronized (this) {
                        if (!this.m) {
                            OpenHashSet set = (OpenHashSet) this.n;
                            if (set != null) {
                                Object[] objArr = (Object[]) set.d;
                                int i = set.a;
                                // spread the hash, then probe linearly from its slot
                                int hashCode = disposable.hashCode() * -1640531527;
                                // set.a is the mask, so with 16 slots the start index stays in
                                // 0..15; the xor folds the product's high half into the bits the
                                // mask keeps.
                                int h = (hashCode ^ (hashCode >>> 16)) & i;
                                Object obj2 = objArr[h];
                                if (obj2 != null) {
                                    while (!obj2.equals(disposable)) {
                                        // Probing wraps: from slot 15 with mask 15, (15 + 1) & 15
                                        // gives 0. Reaching an empty slot means the item is
                                        // absent.
                                        h = h + 1 & i;
                                        obj2 = objArr[h];
                                        if (obj2 == null) {
                                            return false;
                                        }
                                    }
                                    set.R(objArr, h, i);
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            default:
                if (!this.m) {
                    synchronized (this) {
                        if (!this.m) {
                            LinkedList list = (LinkedList) this.n;
                            // LinkedList.remove drops only the first element equal to the
                            // argument, so an item added twice needs two calls.
                            if (list == null || !list.remove(disposable)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    /**
     * Releases the item only when c reports it was present, so an absent item, or any item after
     * the group is released, is left alone and false is returned.
     */
    public final boolean d(b_2 disposable) {
        switch (this.f) {
            case 0:
                if (!c(disposable)) {
                    return false;
                }
                disposable.a();
                return true;
            default:
                if (!c(disposable)) {
                    return false;
                }
                ((m_2) disposable).a();
                return true;
        }
    }
}
