/*
 * Keeps the four views of a more-apps row as final fields, so a list adapter can fill the icon and
 * texts without searching. Both inflate overloads inflate unattached and finish in bind. bind
 * looks up iv_image, tv_app_name, tv_category and tv_publisher, in that order, under the root. The
 * first missing id stops the search and becomes the message of a NullPointerException, and the
 * root must be a LinearLayout.
 */
package app.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for item_more_app: an app's icon, name, categories and publisher.
 */
public final class MoreAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPublisher;

  private MoreAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvAppName, @NonNull TextView tvCategory, @NonNull TextView tvPublisher) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAppName = tvAppName;
    this.tvCategory = tvCategory;
    this.tvPublisher = tvPublisher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflating, so the root still takes the parent's
    // layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so leaving the block early leaves id at the view that was
    // not found, for example tv_publisher when the first three exist.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      return new MoreAppItemBinding((LinearLayout) rootView, ivImage, tvAppName, tvCategory, tvPublisher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
