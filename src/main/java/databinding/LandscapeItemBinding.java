/*
 * Wraps the landscape_item view tree in typed, non-null fields. Both inflate overloads end in
 * bind, which looks up each child by id and either builds the binding or throws, so a returned
 * binding always holds all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for landscape_item, one grid cell with a landscape image, its placeholder, the "new" mark and the selection mark.
 */
public final class LandscapeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView placeholder;

  private LandscapeItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout checked, @NonNull ImageView ivImage, @NonNull ImageView ivNew, @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.checked = checked;
    this.ivImage = ivImage;
    this.ivNew = ivNew;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. parent
    // only supplies LayoutParams, and the view is added by hand below, so attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.landscape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the first view in this order
      // that was not found.
      id = R.id.checked;
      FrameLayout checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; any other root type throws ClassCastException.
      return new LandscapeItemBinding((FrameLayout) rootView, checked, ivImage, ivNew, placeholder);
    }
    // getResourceName gives a name such as package:id/iv_new for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
