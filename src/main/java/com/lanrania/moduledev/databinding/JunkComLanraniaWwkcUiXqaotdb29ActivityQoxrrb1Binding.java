/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_xqaotdb29_activity_qoxrrb1 and exposes its
 * LinearLayout root and the TextView tvTextWitszn as typed fields. Both inflate overloads end in
 * bind, the only caller of the private constructor, so an instance exists only once that TextView
 * has been found.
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

public final class JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWitszn;

  private JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWitszn) {
    this.rootView = rootView;
    this.tvTextWitszn = tvTextWitszn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_xqaotdb29_activity_qoxrrb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      // The id is stored before the lookup so that, after the break, the message below names the
      // view that was missing.
      id = R.id.tv_text_witszn;
      TextView tvTextWitszn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWitszn == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // with a ClassCastException.
      return new JunkComLanraniaWwkcUiXqaotdb29ActivityQoxrrb1Binding((LinearLayout) rootView,
          tvTextWitszn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
