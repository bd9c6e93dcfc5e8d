/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_zonqhv21_activity_zrvorc2 and holds its
 * LinearLayout root and the TextView tvTextScvrku. The inflate overloads produce the view tree and
 * bind turns it into an instance; bind is also usable alone on an already inflated view, with the
 * same check for the TextView.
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

public final class JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextScvrku;

  private JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextScvrku) {
    this.rootView = rootView;
    this.tvTextScvrku = tvTextScvrku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A detached root is returned, and the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root, which bind then
    // expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zonqhv21_activity_zrvorc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_scvrku;
      TextView tvTextScvrku = ViewBindings.findChildViewById(rootView, id);
      if (tvTextScvrku == null) {
        // A null lookup leaves the labelled block and skips the constructor call.
        break missingId;
      }

      return new JunkComLanraniaWwkcUiZonqhv21ActivityZrvorc2Binding((LinearLayout) rootView,
          tvTextScvrku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message names the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
