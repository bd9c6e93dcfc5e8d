/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zjvbhf5_activity_zeudra0 and binds its
 * LinearLayout root and the TextView tvTextSlszgu. Control flows from inflate to bind; bind either
 * constructs the object with both views or throws, so the public field is never null on a returned
 * instance.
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

public final class JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSlszgu;

  private JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextSlszgu) {
    this.rootView = rootView;
    this.tvTextSlszgu = tvTextSlszgu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zjvbhf5_activity_zeudra0, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflating with attachToRoot false, lets the method return the
      // inflated root itself while still placing it in parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      // The id is assigned ahead of the lookup so that the code after the block knows which view
      // was not found.
      id = R.id.tv_text_slszgu;
      TextView tvTextSlszgu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSlszgu == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new JunkComLanraniaWwkcUiZjvbhf5ActivityZeudra0Binding((LinearLayout) rootView,
          tvTextSlszgu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
