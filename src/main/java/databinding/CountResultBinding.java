package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtCountResultView;

/**
 * Holds the views of activity_pt_count_result, the result screen. The nullable views may be
 * absent; the screen skips what is missing.
 */
public final class CountResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PtCountResultView countResultView;

  @NonNull
  public final TextView backAction;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView resetPointsAction;

  @Nullable
  public final ImageView closeActionImage;

  @NonNull
  public final TextView cameraAction;

  @Nullable
  public final TextView editStyleAction;

  @Nullable
  public final TextView closeAction;

  @Nullable
  public final LinearLayout editResultLayout;

  @Nullable
  public final LinearLayout pointStyles;

  @NonNull
  public final ImageButton circleStyle;

  @NonNull
  public final ImageButton circleNumberStyle;

  @NonNull
  public final ImageButton rectangleStyle;

  @NonNull
  public final ImageButton rectangleNumberStyle;

  @Nullable
  public final TextView dotSizeAction;

  @Nullable
  public final TextView dotAlphaAction;

  @Nullable
  public final TextView coverAlphaAction;

  @NonNull
  public final TextView reset;

  @Nullable
  public final TextView dismiss;

  @Nullable
  public final LinearLayout dotSizeSeekbarLayout;

  @Nullable
  public final TextView dotSizeMinus;

  @NonNull
  public final SeekBar dotSizeSeekbar;

  @Nullable
  public final TextView dotSizePlus;

  @Nullable
  public final LinearLayout dotAlphaSeekbarLayout;

  @Nullable
  public final TextView dotAlphaMinus;

  @NonNull
  public final SeekBar dotAlphaSeekbar;

  @Nullable
  public final TextView dotAlphaPlus;

  @Nullable
  public final LinearLayout coverAlphaSeekbarLayout;

  @Nullable
  public final TextView coverAlphaMinus;

  @NonNull
  public final SeekBar coverAlphaSeekbar;

  @Nullable
  public final TextView coverAlphaPlus;

  private CountResultBinding(@NonNull FrameLayout rootView, @NonNull PtCountResultView countResultView, @NonNull TextView backAction, @NonNull TextView count, @NonNull TextView resetPointsAction, @Nullable ImageView closeActionImage, @NonNull TextView cameraAction, @Nullable TextView editStyleAction, @Nullable TextView closeAction, @Nullable LinearLayout editResultLayout, @Nullable LinearLayout pointStyles, @NonNull ImageButton circleStyle, @NonNull ImageButton circleNumberStyle, @NonNull ImageButton rectangleStyle, @NonNull ImageButton rectangleNumberStyle, @Nullable TextView dotSizeAction, @Nullable TextView dotAlphaAction, @Nullable TextView coverAlphaAction, @NonNull TextView reset, @Nullable TextView dismiss, @Nullable LinearLayout dotSizeSeekbarLayout, @Nullable TextView dotSizeMinus, @NonNull SeekBar dotSizeSeekbar, @Nullable TextView dotSizePlus, @Nullable LinearLayout dotAlphaSeekbarLayout, @Nullable TextView dotAlphaMinus, @NonNull SeekBar dotAlphaSeekbar, @Nullable TextView dotAlphaPlus, @Nullable LinearLayout coverAlphaSeekbarLayout, @Nullable TextView coverAlphaMinus, @NonNull SeekBar coverAlphaSeekbar, @Nullable TextView coverAlphaPlus) {
    this.rootView = rootView;
    this.countResultView = countResultView;
    this.backAction = backAction;
    this.count = count;
    this.resetPointsAction = resetPointsAction;
    this.closeActionImage = closeActionImage;
    this.cameraAction = cameraAction;
    this.editStyleAction = editStyleAction;
    this.closeAction = closeAction;
    this.editResultLayout = editResultLayout;
    this.pointStyles = pointStyles;
    this.circleStyle = circleStyle;
    this.circleNumberStyle = circleNumberStyle;
    this.rectangleStyle = rectangleStyle;
    this.rectangleNumberStyle = rectangleNumberStyle;
    this.dotSizeAction = dotSizeAction;
    this.dotAlphaAction = dotAlphaAction;
    this.coverAlphaAction = coverAlphaAction;
    this.reset = reset;
    this.dismiss = dismiss;
    this.dotSizeSeekbarLayout = dotSizeSeekbarLayout;
    this.dotSizeMinus = dotSizeMinus;
    this.dotSizeSeekbar = dotSizeSeekbar;
    this.dotSizePlus = dotSizePlus;
    this.dotAlphaSeekbarLayout = dotAlphaSeekbarLayout;
    this.dotAlphaMinus = dotAlphaMinus;
    this.dotAlphaSeekbar = dotAlphaSeekbar;
    this.dotAlphaPlus = dotAlphaPlus;
    this.coverAlphaSeekbarLayout = coverAlphaSeekbarLayout;
    this.coverAlphaMinus = coverAlphaMinus;
    this.coverAlphaSeekbar = coverAlphaSeekbar;
    this.coverAlphaPlus = coverAlphaPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pt_count_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountResultBinding bind(@NonNull View rootView) {
    int id;
    // The first required view that is not found is the one reported.
    missingId: {
      id = R.id.countResultView;
      PtCountResultView countResultView = ViewBindings.findChildViewById(rootView, id);
      if (countResultView == null) {
        break missingId;
      }

      id = R.id.backAction;
      TextView backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.resetPointsAction;
      TextView resetPointsAction = ViewBindings.findChildViewById(rootView, id);
      if (resetPointsAction == null) {
        break missingId;
      }

      id = R.id.closeActionImage;
      ImageView closeActionImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cameraAction;
      TextView cameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraAction == null) {
        break missingId;
      }

      id = R.id.editStyleAction;
      TextView editStyleAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.closeAction;
      TextView closeAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.editResultLayout;
      LinearLayout editResultLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pointStyles;
      LinearLayout pointStyles = ViewBindings.findChildViewById(rootView, id);

      id = R.id.circleStyle;
      ImageButton circleStyle = ViewBindings.findChildViewById(rootView, id);
      if (circleStyle == null) {
        break missingId;
      }

      id = R.id.circleNumberStyle;
      ImageButton circleNumberStyle = ViewBindings.findChildViewById(rootView, id);
      if (circleNumberStyle == null) {
        break missingId;
      }

      id = R.id.rectangleStyle;
      ImageButton rectangleStyle = ViewBindings.findChildViewById(rootView, id);
      if (rectangleStyle == null) {
        break missingId;
      }

      id = R.id.rectangleNumberStyle;
      ImageButton rectangleNumberStyle = ViewBindings.findChildViewById(rootView, id);
      if (rectangleNumberStyle == null) {
        break missingId;
      }

      id = R.id.dotSizeAction;
      TextView dotSizeAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotAlphaAction;
      TextView dotAlphaAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.coverAlphaAction;
      TextView coverAlphaAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotSizeSeekbarLayout;
      LinearLayout dotSizeSeekbarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dot_size_minus;
      TextView dotSizeMinus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotSizeSeekbar;
      SeekBar dotSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (dotSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.dot_size_plus;
      TextView dotSizePlus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotAlphaSeekbarLayout;
      LinearLayout dotAlphaSeekbarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dot_alpha_minus;
      TextView dotAlphaMinus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotAlphaSeekbar;
      SeekBar dotAlphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (dotAlphaSeekbar == null) {
        break missingId;
      }

      id = R.id.dot_alpha_plus;
      TextView dotAlphaPlus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.coverAlphaSeekbarLayout;
      LinearLayout coverAlphaSeekbarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cover_alpha_minus;
      TextView coverAlphaMinus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.coverAlphaSeekbar;
      SeekBar coverAlphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (coverAlphaSeekbar == null) {
        break missingId;
      }

      id = R.id.cover_alpha_plus;
      TextView coverAlphaPlus = ViewBindings.findChildViewById(rootView, id);

      return new CountResultBinding((FrameLayout) rootView, countResultView, backAction, count, resetPointsAction, closeActionImage, cameraAction, editStyleAction, closeAction, editResultLayout, pointStyles, circleStyle, circleNumberStyle, rectangleStyle, rectangleNumberStyle, dotSizeAction, dotAlphaAction, coverAlphaAction, reset, dismiss, dotSizeSeekbarLayout, dotSizeMinus, dotSizeSeekbar, dotSizePlus, dotAlphaSeekbarLayout, dotAlphaMinus, dotAlphaSeekbar, dotAlphaPlus, coverAlphaSeekbarLayout, coverAlphaMinus, coverAlphaSeekbar, coverAlphaPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
