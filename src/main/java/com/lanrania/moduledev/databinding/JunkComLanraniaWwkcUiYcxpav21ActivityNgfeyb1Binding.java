/*
 * Gives typed access to a layout made of a LinearLayout root and a single TextView that must be
 * present. Inflation goes through the three-argument inflate, which creates the tree, optionally
 * adds it to the parent and passes it to bind; bind is the only place that calls the private
 * constructor.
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

public final class JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the constructor after bind has checked the lookup, so it is non-null for any
   * instance.
   */
  @NonNull
  public final TextView tvTextGcqpox;

  private JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGcqpox) {
    this.rootView = rootView;
    this.tvTextGcqpox = tvTextGcqpox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_ycxpav21_activity_ngfeyb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_gcqpox;
      TextView tvTextGcqpox = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGcqpox == null) {
        break missingId;
      }

      return new JunkComLanraniaWwkcUiYcxpav21ActivityNgfeyb1Binding((LinearLayout) rootView,
          tvTextGcqpox);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
