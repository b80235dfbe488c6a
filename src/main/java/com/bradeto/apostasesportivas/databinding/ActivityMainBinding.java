/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * repeated lookups. The inflate overloads build the layout unattached, optionally add it to a
 * parent, then hand the root to bind. bind looks up each required child by id in a fixed order and
 * either returns a binding with every field filled or throws naming the first id it could not
 * find. The root must be a ConstraintLayout because bind casts it. All fields are final and set
 * once, in the private constructor.
 */
package com.bradeto.apostasesportivas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradeto.apostasesportivas.R;

/**
 * Every public field is non-null once an instance exists, because the constructor is private and
 * bind only calls it after all nineteen lookups succeed.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ImageView             BannerAdvertImage;

    public final ConstraintLayout      MenuLayout;

    public final LinearLayout          TopBarLAyout;

    public final ConstraintLayout      advertholder;

    public final Button                btnBaseball;

    public final Button                btnBasketball;

    public final Button                btnDarts;

    public final Button                btnEFootball;

    public final Button                btnFootball;

    public final Button                btnRate;

    public final Button                btnRugby;

    public final Button                btnShare;

    public final Button                btnTennis;

    public final ImageButton           closebannerbtn;

    public final ImageView             logo;

    public final Button                menubtn;

    public final Button                menubtn2;

    public final ProgressBar           progressBar;

    public final WebView               webView;

    /**
     * The same view object that was passed to bind, cast to ConstraintLayout; getRoot hands it
     * back unchanged.
     */
    private final ConstraintLayout     rootView;

    /**
     * Creates a new ActivityMainBinding object.
     */
    private ActivityMainBinding(ConstraintLayout rootView, ImageView BannerAdvertImage,
        ConstraintLayout MenuLayout, LinearLayout TopBarLAyout, ConstraintLayout advertholder,
        Button btnBaseball, Button btnBasketball, Button btnDarts, Button btnEFootball,
        Button btnFootball, Button btnRate, Button btnRugby, Button btnShare, Button btnTennis,
        ImageButton closebannerbtn, ImageView logo, Button menubtn, Button menubtn2,
        ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.BannerAdvertImage = BannerAdvertImage;
        this.MenuLayout = MenuLayout;
        this.TopBarLAyout = TopBarLAyout;
        this.advertholder = advertholder;
        this.btnBaseball = btnBaseball;
        this.btnBasketball = btnBasketball;
        this.btnDarts = btnDarts;
        this.btnEFootball = btnEFootball;
        this.btnFootball = btnFootball;
        this.btnRate = btnRate;
        this.btnRugby = btnRugby;
        this.btnShare = btnShare;
        this.btnTennis = btnTennis;
        this.closebannerbtn = closebannerbtn;
        this.logo = logo;
        this.menubtn = menubtn;
        this.menubtn2 = menubtn2;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Binds the given root view, throwing if a required child view is missing.
     */
    public static ActivityMainBinding bind(View view) {
        // id is overwritten just before each lookup, so when a lookup fails it still holds the id
        // of the view that was not found, for use in the error message after the block.
        int id;
        // The labelled block works as a forward jump: any break skips the return at its end and
        // falls through to the throw below, so only a run in which every lookup succeeds produces
        // a binding.
        missingId: {
            id = R.id.BannerAdvertImage;

            // A null result means no view with this id was found under the given root; that ends
            // the search at once.
            ImageView BannerAdvertImage = ViewBindings.findChildViewById(view, id);

            if (BannerAdvertImage == null) {
                break missingId;
            }

            id = R.id.MenuLayout;

            ConstraintLayout MenuLayout = ViewBindings.findChildViewById(view, id);

            if (MenuLayout == null) {
                break missingId;
            }

            id = R.id.TopBarLAyout;

            LinearLayout TopBarLAyout = ViewBindings.findChildViewById(view, id);

            if (TopBarLAyout == null) {
                break missingId;
            }

            id = R.id.advertholder;

            ConstraintLayout advertholder = ViewBindings.findChildViewById(view, id);

            if (advertholder == null) {
                break missingId;
            }

            id = R.id.btnBaseball;

            Button btnBaseball = ViewBindings.findChildViewById(view, id);

            if (btnBaseball == null) {
                break missingId;
            }

            id = R.id.btnBasketball;

            Button btnBasketball = ViewBindings.findChildViewById(view, id);

            if (btnBasketball == null) {
                break missingId;
            }

            id = R.id.btnDarts;

            Button btnDarts = ViewBindings.findChildViewById(view, id);

            if (btnDarts == null) {
                break missingId;
            }

            id = R.id.btnEFootball;

            Button btnEFootball = ViewBindings.findChildViewById(view, id);

            if (btnEFootball == null) {
                break missingId;
            }

            id = R.id.btnFootball;

            Button btnFootball = ViewBindings.findChildViewById(view, id);

            if (btnFootball == null) {
                break missingId;
            }

            id = R.id.btnRate;

            Button btnRate = ViewBindings.findChildViewById(view, id);

            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnRugby;

            Button btnRugby = ViewBindings.findChildViewById(view, id);

            if (btnRugby == null) {
                break missingId;
            }

            id = R.id.btnShare;

            Button btnShare = ViewBindings.findChildViewById(view, id);

            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnTennis;

            Button btnTennis = ViewBindings.findChildViewById(view, id);

            if (btnTennis == null) {
                break missingId;
            }

            id = R.id.closebannerbtn;

            ImageButton closebannerbtn = ViewBindings.findChildViewById(view, id);

            if (closebannerbtn == null) {
                break missingId;
            }

            id = R.id.logo;

            ImageView logo = ViewBindings.findChildViewById(view, id);

            if (logo == null) {
                break missingId;
            }

            id = R.id.menubtn;

            Button menubtn = ViewBindings.findChildViewById(view, id);

            if (menubtn == null) {
                break missingId;
            }

            id = R.id.menubtn2;

            Button menubtn2 = ViewBindings.findChildViewById(view, id);

            if (menubtn2 == null) {
                break missingId;
            }

            id = R.id.progressBar;

            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);

            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;

            WebView webView = ViewBindings.findChildViewById(view, id);

            if (webView == null) {
                break missingId;
            }

            // Reached only when all nineteen children were found; the cast of the root throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) view, BannerAdvertImage, MenuLayout,
                TopBarLAyout, advertholder, btnBaseball, btnBasketball, btnDarts, btnEFootball,
                btnFootball, btnRate, btnRugby, btnShare, btnTennis, closebannerbtn, logo, menubtn,
                menubtn2, progressBar, webView);
        }

        // Example: if btnDarts is absent, id was last set to the btnDarts id, so the message ends
        // with its full resource name, and the lookups after it never run.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate are not forced to declare or
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching inflates the layout on its own, with no parent supplying
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // false is always passed so inflate returns the layout's own root rather than the parent;
        // attaching is done separately below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);

        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }

        // bind runs after any attaching, so if a view is missing the exception is thrown even
        // though the root has already been added to the parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
