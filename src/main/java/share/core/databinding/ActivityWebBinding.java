/*
 * View binding for the activity_web layout: inflate parses the layout and may attach it, then bind
 * looks up the toolbar and web children by id and wraps them with the root. The root is cast to
 * ConstraintLayout, so the layout's top view must be one.
 */
package share.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import share.core.R;

public final class ActivityWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final WebView web;

    private ActivityWebBinding(ConstraintLayout rootView, Toolbar toolbar, WebView web) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.web = web;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes inflate return the layout root
        // itself rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebBinding bind(View rootView) {
        // The id being checked is kept in id so the error names the first missing view.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web != null) {
                return new ActivityWebBinding((ConstraintLayout) rootView, toolbar, web);
            }
        }
        // Reached when either lookup returns null; id still holds the failed lookup, so a missing
        // toolbar is named even though web was never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
