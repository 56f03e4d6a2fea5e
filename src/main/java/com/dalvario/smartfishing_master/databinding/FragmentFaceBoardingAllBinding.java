/*
 * Holds references to the face-boarding layout's LinearLayoutCompat root, sixteen child views
 * found by ID, and a nested binding for the included title view. The inflate overloads inflate the
 * layout and defer to bind. Bind makes seventeen lookups in declaration order, wraps the viewTitle
 * view with ViewCommonTitleBinding.bind, and only then calls the private constructor. A missing
 * child makes bind throw a NullPointerException naming that ID, so a constructed instance has
 * every field set.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.FaceBoxOverlay;

public final class FragmentFaceBoardingAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnConfirmAll;

  @NonNull
  public final AppCompatTextView btnMatch;

  @NonNull
  public final AppCompatTextView btnReportGo;

  @NonNull
  public final AppCompatTextView btnRetake;

  @NonNull
  public final AppCompatTextView btnSwitchCamera;

  @NonNull
  public final AppCompatTextView captureButton;

  /**
   * Typed as the app's FaceBoxOverlay, so the element with ID faceOverlay must be that class or a
   * subclass.
   */
  @NonNull
  public final FaceBoxOverlay faceOverlay;

  /**
   * A container found by ID among the children; it is separate from the root, which stays private
   * in rootView.
   */
  @NonNull
  public final LinearLayoutCompat llCameraArea;

  @NonNull
  public final LinearLayoutCompat llResultArea;

  @NonNull
  public final LinearLayoutCompat llResultList;

  @NonNull
  public final LinearLayoutCompat llResultPhotos;

  /**
   * A CameraX PreviewView that is only exposed here; this class starts no camera use.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView txtLiveFaces;

  @NonNull
  public final AppCompatTextView txtOperationInfo;

  @NonNull
  public final AppCompatTextView txtPhotoGuide;

  @NonNull
  public final AppCompatTextView txtSummary;

  /**
   * Holds a ViewCommonTitleBinding rather than a View; bind finds the view with ID viewTitle and
   * wraps it before construction.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private; bind is its only caller and has already null-checked every argument, including the
   * view wrapped into viewTitle.
   */
  private FragmentFaceBoardingAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnConfirmAll, @NonNull AppCompatTextView btnMatch,
      @NonNull AppCompatTextView btnReportGo, @NonNull AppCompatTextView btnRetake,
      @NonNull AppCompatTextView btnSwitchCamera, @NonNull AppCompatTextView captureButton,
      @NonNull FaceBoxOverlay faceOverlay, @NonNull LinearLayoutCompat llCameraArea,
      @NonNull LinearLayoutCompat llResultArea, @NonNull LinearLayoutCompat llResultList,
      @NonNull LinearLayoutCompat llResultPhotos, @NonNull PreviewView previewView,
      @NonNull AppCompatTextView txtLiveFaces, @NonNull AppCompatTextView txtOperationInfo,
      @NonNull AppCompatTextView txtPhotoGuide, @NonNull AppCompatTextView txtSummary,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnConfirmAll = btnConfirmAll;
    this.btnMatch = btnMatch;
    this.btnReportGo = btnReportGo;
    this.btnRetake = btnRetake;
    this.btnSwitchCamera = btnSwitchCamera;
    this.captureButton = captureButton;
    this.faceOverlay = faceOverlay;
    this.llCameraArea = llCameraArea;
    this.llResultArea = llResultArea;
    this.llResultList = llResultList;
    this.llResultPhotos = llResultPhotos;
    this.previewView = previewView;
    this.txtLiveFaces = txtLiveFaces;
    this.txtOperationInfo = txtOperationInfo;
    this.txtPhotoGuide = txtPhotoGuide;
    this.txtSummary = txtSummary;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBoardingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent only when attachToParent is
   * true, so bind always receives the layout's own root; a null parent with attachToParent true
   * throws from addView.
   */
  @NonNull
  public static FragmentFaceBoardingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_boarding_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before its null check, so on a break id names exactly the first
   * absent view and no later lookup runs.
   */
  @NonNull
  public static FragmentFaceBoardingAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnConfirmAll;
      AppCompatTextView btnConfirmAll = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAll == null) {
        break missingId;
      }

      id = R.id.btnMatch;
      AppCompatTextView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.btnReportGo;
      AppCompatTextView btnReportGo = ViewBindings.findChildViewById(rootView, id);
      if (btnReportGo == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      AppCompatTextView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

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

      // The type is checked at this assignment, not in the null check: a view of another class
      // under this ID throws ClassCastException instead of the missing-ID error.
      id = R.id.faceOverlay;
      FaceBoxOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.llCameraArea;
      LinearLayoutCompat llCameraArea = ViewBindings.findChildViewById(rootView, id);
      if (llCameraArea == null) {
        break missingId;
      }

      id = R.id.llResultArea;
      LinearLayoutCompat llResultArea = ViewBindings.findChildViewById(rootView, id);
      if (llResultArea == null) {
        break missingId;
      }

      id = R.id.llResultList;
      LinearLayoutCompat llResultList = ViewBindings.findChildViewById(rootView, id);
      if (llResultList == null) {
        break missingId;
      }

      id = R.id.llResultPhotos;
      LinearLayoutCompat llResultPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llResultPhotos == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.txtLiveFaces;
      AppCompatTextView txtLiveFaces = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFaces == null) {
        break missingId;
      }

      id = R.id.txtOperationInfo;
      AppCompatTextView txtOperationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationInfo == null) {
        break missingId;
      }

      id = R.id.txtPhotoGuide;
      AppCompatTextView txtPhotoGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoGuide == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      AppCompatTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // Fetched as a plain View because only ViewCommonTitleBinding.bind needs it; a null result
      // still reports viewTitle as missing.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included view passed in was found; nothing
      // here catches an exception it raises.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires a LinearLayoutCompat root; another root type fails here with a
      // ClassCastException after all lookups have succeeded.
      return new FragmentFaceBoardingAllBinding((LinearLayoutCompat) rootView, btnConfirmAll,
          btnMatch, btnReportGo, btnRetake, btnSwitchCamera, captureButton, faceOverlay,
          llCameraArea, llResultArea, llResultList, llResultPhotos, previewView, txtLiveFaces,
          txtOperationInfo, txtPhotoGuide, txtSummary, binding_viewTitle);
    }
    // Resolves the ID to its package:id/name form, for example ending in id/previewView when that
    // view is absent, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
