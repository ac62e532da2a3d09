/*
 * Holds the full-screen layout's root, content frame, controls bar and image, so an activity can
 * set its content and reach them directly. inflate builds activity_full_screen unattached and
 * passes it to bind. bind finds content_view, fullscreen_content_controls and iv_image, in that
 * order, below the root. Any missing id aborts with a NullPointerException naming it, and the root
 * must be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for activity_full_screen: the image inside its content view, and the controls bar.
 */
public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView ivImage;

  private ActivityFullScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fullscreenContentControls = fullscreenContentControls;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout params, and attached by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's descendants, not the root itself; id tracks the current lookup, so
    // a missing fullscreen_content_controls is the id named in the error.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if activity_full_screen's root is not a
      // FrameLayout.
      return new ActivityFullScreenBinding((FrameLayout) rootView, contentView, fullscreenContentControls,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
