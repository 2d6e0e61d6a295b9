// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar, not served): a rating view
// for layouts. The code only looks it up, so the platform RatingBar does the work.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
