/*
 * Wraps a pager page's image and placeholder views. The class has no inflate method, so callers
 * inflate item_image themselves and pass its root to bind. bind looks up iv_image, then
 * placeholder, and returns a binding only if both exist.
 */
package app.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for item_image, one page of the detail pager: the image over its placeholder.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View placeholder;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still names the missing view, for
    // example placeholder when only the image was found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ImageItemBinding((FrameLayout) rootView, ivImage, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
