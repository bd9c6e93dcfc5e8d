package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtCoverPaintView;

/**
 * Holds the views of activity_pt_cover_paint, the cover paint screen. seekbarLayout may be
 * absent.
 */
public final class CoverPaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PtCoverPaintView coverPaintView;

  @NonNull
  public final TextView closeAction;

  @NonNull
  public final ImageView revokeAction;

  @NonNull
  public final ImageView withdrawAction;

  @NonNull
  public final ImageView resetAction;

  @NonNull
  public final TextView helpAction;

  @Nullable
  public final LinearLayout seekbarLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout drawAction;

  @NonNull
  public final ImageView drawActionIcon;

  @NonNull
  public final TextView drawActionText;

  @NonNull
  public final LinearLayout wipeAction;

  @NonNull
  public final ImageView wipeActionIcon;

  @NonNull
  public final TextView wipeActionText;

  @NonNull
  public final ImageView completedAction;

  private CoverPaintBinding(@NonNull FrameLayout rootView, @NonNull PtCoverPaintView coverPaintView, @NonNull TextView closeAction, @NonNull ImageView revokeAction, @NonNull ImageView withdrawAction, @NonNull ImageView resetAction, @NonNull TextView helpAction, @Nullable LinearLayout seekbarLayout, @NonNull SeekBar seekbar, @NonNull LinearLayout drawAction, @NonNull ImageView drawActionIcon, @NonNull TextView drawActionText, @NonNull LinearLayout wipeAction, @NonNull ImageView wipeActionIcon, @NonNull TextView wipeActionText, @NonNull ImageView completedAction) {
    this.rootView = rootView;
    this.coverPaintView = coverPaintView;
    this.closeAction = closeAction;
    this.revokeAction = revokeAction;
    this.withdrawAction = withdrawAction;
    this.resetAction = resetAction;
    this.helpAction = helpAction;
    this.seekbarLayout = seekbarLayout;
    this.seekbar = seekbar;
    this.drawAction = drawAction;
    this.drawActionIcon = drawActionIcon;
    this.drawActionText = drawActionText;
    this.wipeAction = wipeAction;
    this.wipeActionIcon = wipeActionIcon;
    this.wipeActionText = wipeActionText;
    this.completedAction = completedAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pt_cover_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverPaintBinding bind(@NonNull View rootView) {
    int id;
    // The first required view that is not found is the one reported.
    missingId: {
      id = R.id.coverPaintView;
      PtCoverPaintView coverPaintView = ViewBindings.findChildViewById(rootView, id);
      if (coverPaintView == null) {
        break missingId;
      }

      id = R.id.closeAction;
      TextView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.revokeAction;
      ImageView revokeAction = ViewBindings.findChildViewById(rootView, id);
      if (revokeAction == null) {
        break missingId;
      }

      id = R.id.withdrawAction;
      ImageView withdrawAction = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAction == null) {
        break missingId;
      }

      id = R.id.resetAction;
      ImageView resetAction = ViewBindings.findChildViewById(rootView, id);
      if (resetAction == null) {
        break missingId;
      }

      id = R.id.helpAction;
      TextView helpAction = ViewBindings.findChildViewById(rootView, id);
      if (helpAction == null) {
        break missingId;
      }

      id = R.id.seekbarLayout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.drawAction;
      LinearLayout drawAction = ViewBindings.findChildViewById(rootView, id);
      if (drawAction == null) {
        break missingId;
      }

      id = R.id.drawActionIcon;
      ImageView drawActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawActionIcon == null) {
        break missingId;
      }

      id = R.id.drawActionText;
      TextView drawActionText = ViewBindings.findChildViewById(rootView, id);
      if (drawActionText == null) {
        break missingId;
      }

      id = R.id.wipeAction;
      LinearLayout wipeAction = ViewBindings.findChildViewById(rootView, id);
      if (wipeAction == null) {
        break missingId;
      }

      id = R.id.wipeActionIcon;
      ImageView wipeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (wipeActionIcon == null) {
        break missingId;
      }

      id = R.id.wipeActionText;
      TextView wipeActionText = ViewBindings.findChildViewById(rootView, id);
      if (wipeActionText == null) {
        break missingId;
      }

      id = R.id.completedAction;
      ImageView completedAction = ViewBindings.findChildViewById(rootView, id);
      if (completedAction == null) {
        break missingId;
      }

      return new CoverPaintBinding((FrameLayout) rootView, coverPaintView, closeAction, revokeAction, withdrawAction, resetAction, helpAction, seekbarLayout, seekbar, drawAction, drawActionIcon, drawActionText, wipeAction, wipeActionIcon, wipeActionText, completedAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
