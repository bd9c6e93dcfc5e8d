/*
 * Gives typed access to the eight named child views of activity_identify_result_layout, whose root
 * is a ConstraintLayout, so callers avoid repeated lookups. inflate builds the view tree and hands
 * its root to bind, or a caller can pass an existing root straight to bind. bind finds each child
 * in a fixed order and fills the private constructor. If any child is absent it throws rather than
 * returning a partly filled object, so every field of a returned instance is non-null.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.module_custom.R;

public final class ActivityIdentifyResultLayoutBinding implements ViewBinding {
  /**
   * The layout root. It is private and reached only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksShow;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances come only from bind, after each view has been found and checked.
   */
  private ActivityIdentifyResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivContent,
      @NonNull TextView tvNumber, @NonNull TextView tvRemarks, @NonNull TextView tvRemarksShow,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.tvNumber = tvNumber;
    this.tvRemarks = tvRemarks;
    this.tvRemarksShow = tvRemarksShow;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, so the caller must place getRoot into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, and bind
    // needs that root; a given parent still supplies layout parameters, and the root is added by
    // hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_identify_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyResultLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed. Because the lookups run in a fixed order, only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvRemarksShow;
      TextView tvRemarksShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksShow == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new ActivityIdentifyResultLayoutBinding((ConstraintLayout) rootView, clBottom, clTop,
          ivBack, ivContent, tvNumber, tvRemarks, tvRemarksShow, tvReset);
    }
    // Reached only through a break. The numeric ID becomes its resource name, in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
