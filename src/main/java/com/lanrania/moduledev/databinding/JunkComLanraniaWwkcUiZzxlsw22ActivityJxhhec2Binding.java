/*
 * Supplies a typed holder for a layout made of a LinearLayout root with one mandatory TextView.
 * Either inflate overload creates the views and then calls bind; bind finds the TextView under the
 * root, and the private constructor stores both views so no later lookup is needed.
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

public final class JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed holder, since bind throws before construction when the view cannot
   * be found.
   */
  @NonNull
  public final TextView tvTextAegjoy;

  private JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAegjoy) {
    this.rootView = rootView;
    this.tvTextAegjoy = tvTextAegjoy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_zzxlsw22_activity_jxhhec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_aegjoy;
      TextView tvTextAegjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAegjoy == null) {
        // Leaves the labeled block, skipping construction and going straight to the error path.
        break missingId;
      }

      return new JunkComLanraniaWwkcUiZzxlsw22ActivityJxhhec2Binding((LinearLayout) rootView,
          tvTextAegjoy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
