/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zonqhv21_activity_alezhb1 and provides typed
 * access to its LinearLayout root and the TextView tvTextPosyjl. Callers either inflate a new tree
 * or pass an existing one to bind; both routes check for the TextView and throw if it is absent.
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

public final class JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPosyjl;

  private JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPosyjl) {
    this.rootView = rootView;
    this.tvTextPosyjl = tvTextPosyjl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, never a copy and never null.
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zonqhv21_activity_alezhb1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      // The id is recorded before the lookup so the error path can name the missing view.
      id = R.id.tv_text_posyjl;
      TextView tvTextPosyjl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPosyjl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new JunkComLanraniaWwkcUiZonqhv21ActivityAlezhb1Binding((LinearLayout) rootView,
          tvTextPosyjl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
