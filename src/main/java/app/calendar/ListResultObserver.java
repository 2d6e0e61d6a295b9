/*
 * Observes a list and mirrors it on the MainActivity screen. Each emitted list goes to
 * MainListAdapter through submitList. linearLayout1 in the host's binding is hidden (GONE, 8) when
 * the list has items and shown when it is empty. The type field picks a branch; both branches
 * apply the same rule and differ only in whether binding is checked before or after an empty list
 * is submitted. A null adapter skips submission but still updates the visibility, and a null
 * emission throws NullPointerException at isEmpty.
 */
package app.calendar;

import adapter.MainListAdapter;

import app.binding.CardListBinding;

import common.Cache;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListResultObserver implements Observer {
    public final int type;
    public final MainListAdapter adapter;
    public final MainActivity fragment;

    public ListResultObserver(MainListAdapter adapter, MainActivity fragment, int type) {
        this.type = type;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MainListAdapter adapter = this.adapter;
        MainActivity fragment = this.fragment;
        // Unchecked cast; a value that is not a List throws ClassCastException here.
        List entries = (List) value;
        int type = this.type;
        switch (type) {
            case 0: {
                Cache companion = MainActivity.Companion;
                if (!entries.isEmpty()) {
                    if (adapter != null) {
                        adapter.submitList(entries);
                    }

                    CardListBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.linearLayout1.setVisibility(8);
                } else {
                    // binding is checked before submitList here, so with a null binding the empty
                    // list never reaches the adapter; the default branch submits first.
                    CardListBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (adapter != null) {
                        adapter.submitList(entries);
                    }
                    // 0 is View.VISIBLE. An empty list clears the adapter and
                    // displays the empty-state layout on top.
                    binding.linearLayout1.setVisibility(0);
                }
                return;
            }

            default: {
                Cache companion = MainActivity.Companion;
                if (entries.isEmpty() != true) {
                    if (adapter != null) {
                        adapter.submitList(entries);
                    }
                    CardListBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.linearLayout1.setVisibility(8);
                } else {
                    // Submitted before binding is checked, so the adapter is cleared even if the
                    // binding lookup then throws.
                    if (adapter != null) {
                        adapter.submitList(entries);
                    }
                    CardListBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.linearLayout1.setVisibility(0);
                }
                return;
            }
        }
    }
}
