/*
 * Binds the face-capture layout: its LinearLayoutCompat root, eight child views found by ID, and a
 * nested ViewCommonTitleBinding over the included title. Callers get an instance from an inflate
 * overload or from bind on an inflated root. Bind checks the nine IDs in order and throws a
 * NullPointerException naming the first absent one, so no partly filled binding is ever built.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.FaceBoxOverlay;

public final class FragmentFaceCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnSwitchCamera;

  @NonNull
  public final AppCompatTextView captureButton;

  /**
   * The element with ID faceOverlay must be a FaceBoxOverlay, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FaceBoxOverlay faceOverlay;

  /**
   * Found by ID like the other children; this class sets no image on it.
   */
  @NonNull
  public final AppCompatImageView imgCaptured;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView txtGuide;

  @NonNull
  public final AppCompatTextView txtLiveFaces;

  @NonNull
  public final AppCompatTextView txtSub;

  /**
   * Holds the wrapper that bind builds over the view with ID viewTitle, not the view itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFaceCaptureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnSwitchCamera, @NonNull AppCompatTextView captureButton,
      @NonNull FaceBoxOverlay faceOverlay, @NonNull AppCompatImageView imgCaptured,
      @NonNull PreviewView previewView, @NonNull AppCompatTextView txtGuide,
      @NonNull AppCompatTextView txtLiveFaces, @NonNull AppCompatTextView txtSub,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnSwitchCamera = btnSwitchCamera;
    this.captureButton = captureButton;
    this.faceOverlay = faceOverlay;
    this.imgCaptured = imgCaptured;
    this.previewView = previewView;
    this.txtGuide = txtGuide;
    this.txtLiveFaces = txtLiveFaces;
    this.txtSub = txtSub;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only after inflation, by hand; a null parent with attachToParent true
   * throws from addView.
   */
  @NonNull
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the nine IDs in the order shown, with id always holding the current one, so the first
   * null result decides which name the error reports.
   */
  @NonNull
  public static FragmentFaceCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSwitchCamera;
      AppCompatTextView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.captureButton;
      AppCompatTextView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      // A view of another class under this ID throws ClassCastException here instead of the
      // missing-ID error.
      id = R.id.faceOverlay;
      FaceBoxOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.imgCaptured;
      AppCompatImageView imgCaptured = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptured == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      AppCompatTextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txtLiveFaces;
      AppCompatTextView txtLiveFaces = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFaces == null) {
        break missingId;
      }

      id = R.id.txtSub;
      AppCompatTextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      // Fetched as a plain View and null-checked before it is wrapped below.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even after every child
      // was found.
      return new FragmentFaceCaptureBinding((LinearLayoutCompat) rootView, btnSwitchCamera,
          captureButton, faceOverlay, imgCaptured, previewView, txtGuide, txtLiveFaces, txtSub,
          binding_viewTitle);
    }
    // Reached only by a break; resolves the failed ID to its package:id/name form, for example
    // ending in id/txtGuide, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
