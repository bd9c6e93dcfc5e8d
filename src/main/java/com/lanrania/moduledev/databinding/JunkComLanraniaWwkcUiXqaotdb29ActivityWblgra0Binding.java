/*
 * Inflates the layout junk_com_lanrania_wwkc_ui_xqaotdb29_activity_wblgra0 and holds its
 * LinearLayout root plus the TextView tvTextKywajc. Callers use either inflate overload or call
 * bind on an existing view; each path ends in bind, which either returns a filled instance or
 * throws.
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

public final class JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextKywajc;

  private JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextKywajc) {
    this.rootView = rootView;
    this.tvTextKywajc = tvTextKywajc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_xqaotdb29_activity_wblgra0, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must then be non-null or the call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tv_text_kywajc;
      TextView tvTextKywajc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextKywajc == null) {
        break missingId;
      }

      return new JunkComLanraniaWwkcUiXqaotdb29ActivityWblgra0Binding((LinearLayout) rootView,
          tvTextKywajc);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
