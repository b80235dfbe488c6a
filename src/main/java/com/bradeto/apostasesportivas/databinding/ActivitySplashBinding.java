/*
 * Binds the activity_splash layout, whose root RelativeLayout also serves as trimContainer, with
 * one required VideoView child. inflate creates the layout unattached, optionally adds it to a
 * parent, then calls bind, which returns the binding or throws naming the missing id.
 */
package com.bradeto.apostasesportivas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradeto.apostasesportivas.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final RelativeLayout  trimContainer;

    public final VideoView       videoView;

    private final RelativeLayout rootView;

    /**
     * Creates a new ActivitySplashBinding object.
     */
    private ActivitySplashBinding(RelativeLayout rootView, RelativeLayout trimContainer,
        VideoView videoView) {
        this.rootView = rootView;
        this.trimContainer = trimContainer;
        this.videoView = videoView;
    }

    /**
     * Binds the given root view, throwing if a required child view is missing.
     * The root view itself serves as the trim container.
     */
    public static ActivitySplashBinding bind(View view) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before the video view is looked for.
            RelativeLayout trimContainer = (RelativeLayout) view;

            id = R.id.videoView;

            VideoView videoView = ViewBindings.findChildViewById(view, id);

            if (videoView == null) {
                break missingId;
            }

            // The root is passed twice, so rootView and trimContainer refer to the same object.
            return new ActivitySplashBinding(trimContainer, trimContainer, videoView);
        }

        // Only the video view lookup can break out, so the message always names the videoView id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // As in the main binding, false keeps the returned view the layout root, and attaching
        // happens after.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
