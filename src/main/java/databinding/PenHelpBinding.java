package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.seldenix.open.count.R;

/**
 * Holds the views of dialog_pt_cover_pen_help. PenHelpDialog looks its views up itself and
 * builds this with the public constructor.
 */
public final class PenHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView dismissAction;

  @NonNull
  public final VideoView videoView;

  public PenHelpBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView dismissAction, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.dismissAction = dismissAction;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PenHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pt_cover_pen_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenHelpBinding bind(@NonNull View rootView) {
    int id;
    // The first required view that is not found is the one reported.
    missingId: {
      id = R.id.dismissAction;
      ImageView dismissAction = ViewBindings.findChildViewById(rootView, id);
      if (dismissAction == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PenHelpBinding((LinearLayoutCompat) rootView, dismissAction, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
