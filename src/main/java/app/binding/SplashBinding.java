/*
 * Wraps the inflated splash layout and keeps typed references to the root LinearLayout and its two
 * FrameLayout slots. Both inflate overloads end in bind. bind checks four ids but keeps only two;
 * the other two are looked up only so that their absence stops construction with an exception
 * naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_splash: the splash screen (banner slot and native-ad slot)
 */
public final class SplashBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final FrameLayout nativeAdLayout;

    public SplashBinding(LinearLayout root, FrameLayout adContainer, FrameLayout nativeAdLayout) {
        this.root = root;
        this.adContainer = adContainer;
        this.nativeAdLayout = nativeAdLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params while attaching stays
        // optional. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SplashBinding bind(View view) {
        int id;
        // id is reassigned before each lookup, so a break out of this labelled block skips the
        // return and the throw names the first view that is missing.
        missing: {
            id = R.id.app_name;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.bannerAd;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.lottieAnim;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.nativeAdLayout;
            FrameLayout nativeAdLayout = view.findViewById(id);
            if (nativeAdLayout == null) {
                break missing;
            }
            // The cast requires the layout root itself to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new SplashBinding((LinearLayout) view, adContainer, nativeAdLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
