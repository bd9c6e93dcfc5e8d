/*
 * Binds the count type picker layout to typed fields: the back image and two RecyclerViews, one
 * for titles and one for content. inflate builds the tree and hands it to bind, which finds the
 * views by id, checking ivBack, rvContent and rvTitle in that order. On the first missing one it
 * leaves the labelled block and throws with that id's resource name, so a layout missing several
 * ids reports only the first of them.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

/**
 * Holds the views of activity_count_type_select_layout. All three are required; bind throws when one is missing.
 */
public final class ActivityCountTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  private ActivityCountTypeSelectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and not attached, which is what an activity's
    // setContentView takes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_count_type_select_layout, parent, false);
    if (attachToParent) {
      // Added after inflation rather than by the inflater, so bind receives the layout's own root
      // and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountTypeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityCountTypeSelectLayoutBinding((ConstraintLayout) rootView, ivBack, rvContent, rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
