/*
 * Holds the root of the item_func_layout resource with one ShapeableImageView and one TextView.
 * inflate creates the tree and passes it to bind, and bind can also wrap an already inflated tree
 * on its own. bind looks up both ids in order and throws naming the first one it cannot find, so a
 * binding always carries both views.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.module_custom.R;

public final class ItemFuncLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView comes from the Material components library. The layout must declare this
   * class or a subclass for the id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivFunc;

  @NonNull
  public final TextView tvFunc;

  private ItemFuncLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivFunc, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.ivFunc = ivFunc;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuncLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // ivFunc is tried before tvFunc. If both are absent, the message names ivFunc.
    missingId: {
      id = R.id.ivFunc;
      ShapeableImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.tvFunc;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the tree passed in.
      return new ItemFuncLayoutBinding((ConstraintLayout) rootView, ivFunc, tvFunc);
    }
    // The message carries the full resource name, for example ending in "id/tvFunc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
