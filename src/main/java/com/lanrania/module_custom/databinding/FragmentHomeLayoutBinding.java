/*
 * Collects the root of the fragment_home_layout resource and its ten required views into final
 * fields: a Flow helper, four image views, two RecyclerViews and three text views. inflate builds
 * the tree and hands it to bind, and bind can also be used alone on a tree that is already
 * inflated. bind resolves each id in field order and stops at the first one that is missing, so a
 * binding exists only when every view was found. The fields keep the views captured at bind time
 * and are never looked up again.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The tree passed to bind must have a ConstraintLayout at its top, or the
   * cast at the constructor call fails after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Flow helper is required just like the visible views. A layout without an element carrying
   * this id fails in bind with its name in the message.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivGoVip;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Both RecyclerViews are returned without any adapter or layout manager. Anything that makes
   * them show content has to be set by the code holding this binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final TextView tvCatAll;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoData;

  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivGoVip,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvFun,
      @NonNull TextView tvCatAll, @NonNull TextView tvHistory, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.flow = flow;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivGoVip = ivGoVip;
    this.ivTitle = ivTitle;
    this.rvContent = rvContent;
    this.rvFun = rvFun;
    this.tvCatAll = tvCatAll;
    this.tvHistory = tvHistory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not turned into
    // layout params. Whatever container adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. It happens below only when asked, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in field order, so only the first absent id is reported. For example, if iv2
      // and tvNoData are both missing, the message names iv2 and says nothing about tvNoData.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv1;
      // Each local is typed by its declaration, and the value is cast at assignment. A view with
      // this id but an unrelated class throws a ClassCastException here instead of returning null.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivGoVip;
      ImageView ivGoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoVip == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvFun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tvCatAll;
      TextView tvCatAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCatAll == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, flow, iv1, iv2, ivGoVip,
          ivTitle, rvContent, rvFun, tvCatAll, tvHistory, tvNoData);
    }
    // The int id is turned into a full resource name, such as one ending in "id/rvFun", so the
    // failure names the layout child to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
