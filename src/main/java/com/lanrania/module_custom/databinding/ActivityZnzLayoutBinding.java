/*
 * Holds twelve named child views of activity_znz_layout, under a LinearLayout root, as final
 * fields. inflate builds the tree and passes its root to bind, and bind also accepts a root
 * created elsewhere. bind resolves each child ID in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first missing ID. Here the layout IDs are
 * snake_case while the fields carry camelCase forms of them, so the two spellings must be matched
 * by hand when tracing a field back to the layout.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class ActivityZnzLayoutBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the neighbouring
   * bindings, and getRoot is typed to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final LinearLayout lvLocationInfoError;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionValue;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeZone;

  @NonNull
  public final TextView tvLocationDirection;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeZone;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityZnzLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLocation,
      @NonNull ImageView imgCompass, @NonNull LinearLayout lvLocationInfoError,
      @NonNull TextView tvAltitude, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionValue, @NonNull TextView tvLatitude,
      @NonNull TextView tvLatitudeZone, @NonNull TextView tvLocationDirection,
      @NonNull TextView tvLongitude, @NonNull TextView tvLongitudeZone, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.imgCompass = imgCompass;
    this.lvLocationInfoError = lvLocationInfoError;
    this.tvAltitude = tvAltitude;
    this.tvDirection = tvDirection;
    this.tvDirectionValue = tvDirectionValue;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeZone = tvLatitudeZone;
    this.tvLocationDirection = tvLocationDirection;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeZone = tvLongitudeZone;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZnzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached until the caller adds getRoot to a tree or sets it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZnzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root rather than the parent, so
    // bind receives the right view. A non-null parent is required only when attachToParent is
    // true, since it is then added by hand.
    View root = inflater.inflate(R.layout.activity_znz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZnzLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup and outlives the labeled block, which lets the failure
    // path name the view that was missing.
    int id;
    missingId: {
      // From here on each ID is the underscored form of its field name. For example,
      // R.id.tv_latitude_zone fills tvLatitudeZone and R.id.lv_location_info_error fills
      // lvLocationInfoError.
      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.img_compass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.lv_location_info_error;
      LinearLayout lvLocationInfoError = ViewBindings.findChildViewById(rootView, id);
      if (lvLocationInfoError == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_value;
      TextView tvDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionValue == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_latitude_zone;
      TextView tvLatitudeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeZone == null) {
        break missingId;
      }

      id = R.id.tv_location_direction;
      TextView tvLocationDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDirection == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude_zone;
      TextView tvLongitudeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeZone == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityZnzLayoutBinding((LinearLayout) rootView, btnLocation, imgCompass,
          lvLocationInfoError, tvAltitude, tvDirection, tvDirectionValue, tvLatitude,
          tvLatitudeZone, tvLocationDirection, tvLongitude, tvLongitudeZone, tvSpeed);
    }
    // Only reached by a break. The resource name of the failing ID, such as one ending in
    // id/tv_speed, goes into the message, so the name shown is the underscored form, not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
