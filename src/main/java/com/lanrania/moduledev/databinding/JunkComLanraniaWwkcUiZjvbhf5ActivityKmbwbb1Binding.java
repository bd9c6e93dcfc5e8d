/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zjvbhf5_activity_kmbwbb1 and keeps its
 * LinearLayout root and the TextView tvTextAnzxgx as final fields set once in the private
 * constructor. bind checks that the TextView is present before building the instance, and both
 * inflate overloads delegate to it.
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

public final class JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAnzxgx;

  private JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAnzxgx) {
    this.rootView = rootView;
    this.tvTextAnzxgx = tvTextAnzxgx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so callers can hand it to
    // setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zjvbhf5_activity_kmbwbb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_anzxgx;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // sends control out of the labelled block.
      TextView tvTextAnzxgx = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAnzxgx == null) {
        break missingId;
      }

      return new JunkComLanraniaWwkcUiZjvbhf5ActivityKmbwbb1Binding((LinearLayout) rootView,
          tvTextAnzxgx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
