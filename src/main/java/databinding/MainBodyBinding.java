package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtMainBodyBox;

/**
 * Holds the views of activity_pt_main_body, the main-body screen.
 */
public final class MainBodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PtMainBodyBox mainBodyBox;

  @NonNull
  public final TextView backAction;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView ignoreLoading;

  @NonNull
  public final TextView quickBox;

  @NonNull
  public final TextView retakeAction;

  @NonNull
  public final ImageView distinguishAction;

  @NonNull
  public final TextView coverPaintAction;

  private MainBodyBinding(@NonNull FrameLayout rootView, @NonNull PtMainBodyBox mainBodyBox, @NonNull TextView backAction, @NonNull LinearLayout boxLayout, @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText, @NonNull TextView ignoreLoading, @NonNull TextView quickBox, @NonNull TextView retakeAction, @NonNull ImageView distinguishAction, @NonNull TextView coverPaintAction) {
    this.rootView = rootView;
    this.mainBodyBox = mainBodyBox;
    this.backAction = backAction;
    this.boxLayout = boxLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.ignoreLoading = ignoreLoading;
    this.quickBox = quickBox;
    this.retakeAction = retakeAction;
    this.distinguishAction = distinguishAction;
    this.coverPaintAction = coverPaintAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pt_main_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBodyBinding bind(@NonNull View rootView) {
    int id;
    // The first required view that is not found is the one reported.
    missingId: {
      id = R.id.mainBodyBox;
      PtMainBodyBox mainBodyBox = ViewBindings.findChildViewById(rootView, id);
      if (mainBodyBox == null) {
        break missingId;
      }

      id = R.id.backAction;
      TextView backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      LinearLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.ignoreLoading;
      TextView ignoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (ignoreLoading == null) {
        break missingId;
      }

      id = R.id.quickBox;
      TextView quickBox = ViewBindings.findChildViewById(rootView, id);
      if (quickBox == null) {
        break missingId;
      }

      id = R.id.retakeAction;
      TextView retakeAction = ViewBindings.findChildViewById(rootView, id);
      if (retakeAction == null) {
        break missingId;
      }

      id = R.id.distinguishAction;
      ImageView distinguishAction = ViewBindings.findChildViewById(rootView, id);
      if (distinguishAction == null) {
        break missingId;
      }

      id = R.id.coverPaintAction;
      TextView coverPaintAction = ViewBindings.findChildViewById(rootView, id);
      if (coverPaintAction == null) {
        break missingId;
      }

      return new MainBodyBinding((FrameLayout) rootView, mainBodyBox, backAction, boxLayout, loadingProgress, loadingText, ignoreLoading, quickBox, retakeAction, distinguishAction, coverPaintAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
