package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's ViewInfoStore process callback (package-private in the real
 * library; implemented by the tree's HistoryItemHolder): animate a holder that disappears after
 * layout, and one that appears from its pre-layout position.
 */
public interface ItemAnimatorListener {
    void animatePostLayoutMove(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

    void animateChangeFromPreLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
}
