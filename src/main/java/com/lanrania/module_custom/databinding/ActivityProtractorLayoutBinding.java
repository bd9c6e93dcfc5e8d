/*
 * Holds the eleven child views of activity_protractor_layout, under a ConstraintLayout root, in
 * final fields so an activity can use them without further lookups. inflate builds the tree from
 * the layout and passes its root to bind, and bind can also be called directly on a root that
 * already exists. bind resolves each child ID in a fixed order. It either returns a binding with
 * every field set or throws an exception naming the first ID it could not find.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;
import com.lanrania.module_custom.ui.view.ProtractorView;

public final class ActivityProtractorLayoutBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it as a ConstraintLayout, so callers get the concrete type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final CardView infoPanel;

  @NonNull
  public final CardView protractorContainer;

  /**
   * Typed as the module's ProtractorView rather than View, so callers can use that class's own
   * members directly.
   */
  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAngleType;

  @NonNull
  public final TextView tvCurrentAngle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes every view only after checking it is not null.
   */
  private ActivityProtractorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnHelp, @NonNull ImageButton btnReset,
      @NonNull CardView infoPanel, @NonNull CardView protractorContainer,
      @NonNull ProtractorView protractorView, @NonNull LinearLayout toolbar,
      @NonNull TextView tvAngleType, @NonNull TextView tvCurrentAngle, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnReset = btnReset;
    this.infoPanel = infoPanel;
    this.protractorContainer = protractorContainer;
    this.protractorView = protractorView;
    this.toolbar = toolbar;
    this.tvAngleType = tvAngleType;
    this.tvCurrentAngle = tvCurrentAngle;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays outside any view tree until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachToParent true it would return the
    // parent instead of the layout root. Attaching is done afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_protractor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the code after the labeled block can name whichever lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      CardView infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.protractorContainer;
      CardView protractorContainer = ViewBindings.findChildViewById(rootView, id);
      if (protractorContainer == null) {
        break missingId;
      }

      id = R.id.protractorView;
      // findChildViewById is generic, so its result is cast to the local's type. A view with this
      // ID that is not a ProtractorView raises ClassCastException instead of yielding null.
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAngleType;
      TextView tvAngleType = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleType == null) {
        break missingId;
      }

      id = R.id.tvCurrentAngle;
      TextView tvCurrentAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAngle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout, matching the field and
      // getRoot.
      return new ActivityProtractorLayoutBinding((ConstraintLayout) rootView, btnClose, btnHelp,
          btnReset, infoPanel, protractorContainer, protractorView, toolbar, tvAngleType,
          tvCurrentAngle, tvHint, tvTitle);
    }
    // Only a failed lookup gets here. The resource name, for example ending in id/tvTitle when
    // that view is missing, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
