/*
 * Binds activity_take_picture_layout, a ConstraintLayout root holding a CameraView from the
 * otaliastudios cameraview library and ten named child views in all. inflate creates the tree and
 * passes its root to bind, and bind can also wrap a tree built elsewhere. bind looks up each child
 * ID in turn and builds the binding through the private constructor. It throws with the ID's
 * resource name as soon as one child is missing, so a returned instance never holds a null view.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.lanrania.module_custom.R;

public final class ActivityTakePictureLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored here; nothing in this class opens, starts or stops the camera, so
   * that remains the caller's job.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final TextView tvGoPhotoAlbum;

  @NonNull
  public final TextView tvModel;

  /**
   * Private, so the only path to an instance is bind, which checks each argument first.
   */
  private ActivityTakePictureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivFlash,
      @NonNull ImageView ivModel, @NonNull ImageView ivTakePicture, @NonNull LinearLayout llModel,
      @NonNull TextView tvGoPhotoAlbum, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivModel = ivModel;
    this.ivTakePicture = ivTakePicture;
    this.llModel = llModel;
    this.tvGoPhotoAlbum = tvGoPhotoAlbum;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach getRoot or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects. When
    // attachToParent is true the root is added to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_take_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureLayoutBinding bind(@NonNull View rootView) {
    // id carries the ID being looked up out of the labeled block, so the error below can name it.
    int id;
    missingId: {
      // cameraView is looked up first. If a layout lacks it and other views too, the error names
      // cameraView.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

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

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivTakePicture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.llModel;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.tvGoPhotoAlbum;
      TextView tvGoPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityTakePictureLayoutBinding((ConstraintLayout) rootView, cameraView, clBottom,
          clTop, ivBack, ivFlash, ivModel, ivTakePicture, llModel, tvGoPhotoAlbum, tvModel);
    }
    // Reached only by a break. The failing numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
