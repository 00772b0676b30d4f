/*
 * Gives typed access to the picker_item_photo layout: a FrameLayout root holding a delete
 * ImageView and a photo ImageView. inflate builds the tree, attaches it only on request, and
 * passes the root to bind. bind finds iv_delete and then iv_photo, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordelix.ismartttm600.R;

/** Viewbinding for picker_item_photo */
public final class PickerItemPhotoBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivDelete;

  @NonNull public final ImageView ivPhoto;

  private PickerItemPhotoBinding(
      @NonNull FrameLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attaching happens below, and only
    // then, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.picker_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the view that failed, which skips the return.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws a ClassCastException
      // here even though both children were found.
      return new PickerItemPhotoBinding((FrameLayout) rootView, ivDelete, ivPhoto);
    }
    // Converts the failing numeric ID into its resource name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
