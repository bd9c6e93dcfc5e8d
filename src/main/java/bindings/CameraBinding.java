/*
 * Binds the camera screen layout to typed fields: inflate creates the view tree, and bind looks up
 * each required child by id in a fixed order and passes them all to the private constructor. If
 * any id is absent, bind throws NullPointerException naming the first missing one, so every field
 * of a constructed binding is filled.
 */
package bindings;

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
import cn.seldenix.open.count.weight.PtCameraFocusView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the views of activity_pt_camera, the camera screen.
 */
public final class CameraBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout's root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are final and set once by the constructor; bind never passes null for any of
   * them.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final PtCameraFocusView focusView;

  @NonNull
  public final TextView backAction;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView openFlashAction;

  @NonNull
  public final TextView closeFlashAction;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView imagePickerAction;

  @NonNull
  public final ImageView takePicture;

  /**
   * Private, so bind is the only way to build a binding.
   */
  private CameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView, @NonNull PtCameraFocusView focusView, @NonNull TextView backAction, @NonNull TextView titleBar, @NonNull TextView openFlashAction, @NonNull TextView closeFlashAction, @NonNull LinearLayout seekbarLayout, @NonNull TextView cameraZoom, @NonNull SeekBar seekbar, @NonNull TextView imagePickerAction, @NonNull ImageView takePicture) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.focusView = focusView;
    this.backAction = backAction;
    this.titleBar = titleBar;
    this.openFlashAction = openFlashAction;
    this.closeFlashAction = closeFlashAction;
    this.seekbarLayout = seekbarLayout;
    this.cameraZoom = cameraZoom;
    this.seekbar = seekbar;
    this.imagePickerAction = imagePickerAction;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are ignored until it
   * is added to some container.
   */
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, but passing parent still lets the inflater build layout
    // params from it. When attachToParent is true the root is added with addView afterwards, which
    // needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pt_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was attached, so a missing view throws while the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The first required view that is not found is the one reported.
    missingId: {
      id = R.id.cameraView;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.focusView;
      PtCameraFocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.backAction;
      TextView backAction = ViewBindings.findChildViewById(rootView, id);
      if (backAction == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.openFlashAction;
      TextView openFlashAction = ViewBindings.findChildViewById(rootView, id);
      if (openFlashAction == null) {
        break missingId;
      }

      id = R.id.closeFlashAction;
      TextView closeFlashAction = ViewBindings.findChildViewById(rootView, id);
      if (closeFlashAction == null) {
        break missingId;
      }

      id = R.id.seekbarLayout;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.cameraZoom;
      TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.imagePickerAction;
      TextView imagePickerAction = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerAction == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      return new CameraBinding((FrameLayout) rootView, cameraView, focusView, backAction, titleBar, openFlashAction, closeFlashAction, seekbarLayout, cameraZoom, seekbar, imagePickerAction, takePicture);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, for the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
