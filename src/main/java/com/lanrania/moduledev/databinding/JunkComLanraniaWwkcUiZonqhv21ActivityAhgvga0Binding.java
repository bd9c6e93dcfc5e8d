/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zonqhv21_activity_ahgvga0 and wraps its
 * LinearLayout root and the TextView tvTextTidfbf. Every public factory ends in bind, which
 * confirms the TextView exists under the root before calling the private constructor. Both fields
 * are final and set only there.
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

public final class JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTidfbf;

  private JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTidfbf) {
    this.rootView = rootView;
    this.tvTextTidfbf = tvTextTidfbf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here even if a parent is given; attaching is left to the check
    // below so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zonqhv21_activity_ahgvga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_tidfbf;
      // A null result means the layout lacks this id, and the break then leads to the exception
      // instead of a binding with a null field.
      TextView tvTextTidfbf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTidfbf == null) {
        break missingId;
      }

      return new JunkComLanraniaWwkcUiZonqhv21ActivityAhgvga0Binding((LinearLayout) rootView,
          tvTextTidfbf);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
