/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zjvbhf5_activity_zsyrrc2 and exposes its
 * LinearLayout root and the TextView tvTextCwuzpo. The one-argument inflate calls the
 * three-argument form, which inflates and then calls bind. bind either returns a new instance
 * holding both views or throws.
 */
package com.lanrania.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.moduledev.R;

public final class JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCwuzpo;

  private JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCwuzpo) {
    this.rootView = rootView;
    this.tvTextCwuzpo = tvTextCwuzpo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zjvbhf5_activity_zsyrrc2, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and null this line throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_cwuzpo;
      TextView tvTextCwuzpo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCwuzpo == null) {
        // Breaking out skips the return, so the only way past the block is the exception path
        // below.
        break missingId;
      }

      return new JunkComLanraniaWwkcUiZjvbhf5ActivityZsyrrc2Binding((LinearLayout) rootView,
          tvTextCwuzpo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
