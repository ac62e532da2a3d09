/*
 * Wraps a loading placeholder cell whose root is a ShimmerFrameLayout with no named children, so
 * bind only checks and casts the root. Both inflate overloads inflate unattached and then call
 * bind.
 */
package app.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for item_category_shimmer, a category cell shown while categories load.
 */
public final class ShimmerCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerCategoryItemBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root to the parent by hand after inflating keeps the parent's layout params on
    // it; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_category_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCategoryItemBinding bind(@NonNull View rootView) {
    // A null root throws at once, and any root other than a ShimmerFrameLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ShimmerCategoryItemBinding((ShimmerFrameLayout) rootView);
  }
}
