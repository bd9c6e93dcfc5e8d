/*
 * Binds the record details layout to typed fields: a back image, a ShapeableImageView for the
 * picture and four text views. inflate builds the tree and passes its root to bind. bind looks up
 * the six ids one after another, assigning each to id before its lookup, and on the first null
 * jumps past the return to the throw, which names that id. Only when all six are found is the
 * private constructor called, so every public field of an instance is non-null.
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

/**
 * Holds the views of activity_details_layout. All six are required; bind throws when one is missing.
 */
public final class ActivityDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksShow;

  private ActivityDetailsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ShapeableImageView ivContent, @NonNull TextView tvDel, @NonNull TextView tvNumber, @NonNull TextView tvRemarks, @NonNull TextView tvRemarksShow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.tvDel = tvDel;
    this.tvNumber = tvNumber;
    this.tvRemarks = tvRemarks;
    this.tvRemarksShow = tvRemarksShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details_layout, parent, false);
    // With attachToParent true the parent must be non-null; addView then adds the root as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throw below can still read it.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContent;
      // The lookup is generic, so a view with this id that is not a ShapeableImageView throws
      // ClassCastException here rather than the missing-view error.
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      return new ActivityDetailsLayoutBinding((ConstraintLayout) rootView, ivBack, ivContent, tvDel, tvNumber, tvRemarks, tvRemarksShow);
    }
    // For example, a missing tvRemarks gives a message ending with the resource name of
    // R.id.tvRemarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
