/*
 * Inflates or wraps a view tree whose root is a LinearLayout with one required TextView, and
 * exposes both through final fields. Both inflate overloads end in bind, which finds the TextView
 * by id and builds the holder, or throws when the view is absent.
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

public final class JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXyqrkp;

  private JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXyqrkp) {
    this.rootView = rootView;
    this.tvTextXyqrkp = tvTextXyqrkp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use it for layout parameters; attaching
    // happens in the next step, and passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.junk_com_lanrania_wwkc_ui_ycxpav21_activity_eviyja0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.tv_text_xyqrkp;
      TextView tvTextXyqrkp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXyqrkp == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type causes a
      // ClassCastException here.
      return new JunkComLanraniaWwkcUiYcxpav21ActivityEviyja0Binding((LinearLayout) rootView,
          tvTextXyqrkp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
