/*
 * Collects a name and a mobile number for an acquaintance search, either typed into two input
 * views or filled in from the system contacts picker, and passes them to the caller through the
 * DialogListener set by setDialogSetting. onCreateView inflates the binding and then calls init,
 * which wires the confirm button and the picker link. The picker result arrives in the
 * startActivityResult callback, which writes into the same input views that confirm later reads.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgContactSearchBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Objects;

// 지인 검색
public class DlgContactSearch extends BaseDlgFragment {
    private DlgContactSearchBinding binding;

    public DialogListener dlgListener;
    /**
     * Call this before the user confirms. With no listener set, confirming still dismisses the
     * dialog, but the entered values are not passed anywhere.
     */
    public void setDialogSetting(DialogListener dlgListener){
        this.dlgListener = dlgListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgContactSearchBinding.inflate(inflater, container, false);

        // Resizes the dialog window when the soft keyboard opens so the inputs stay in view.
        // requireNonNull throws at once if the fragment is not being shown as a dialog.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // init reads the binding, so it can only run after inflation.
        init();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void init() {
        binding.txtConfirm.setText("확인");
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden for both fields because either one may hold focus.
                binding.viewName.hiddenKeyboard(baseActivity);
                binding.viewMobile.hiddenKeyboard(baseActivity);

                // 이름
                String name = binding.viewName.getString();
                // 전화번호
                String mobile = binding.viewMobile.getString();

                // Only the number is required; an empty name passes and is sent as it is.
                if(TextUtil.isNull(mobile)){  // 핸드폰 번호 공백일 시
                    Debug.showToast(baseActivity, "휴대폰 번호를 입력해 주세요.");
                }else{
                    dismiss();

                    // Option 1 carries the name and option 2 carries the number, so the receiver
                    // reads them from those slots.
                    DlgData dlgData = new DlgData();
                    dlgData.dlgOption1Value = name;
                    dlgData.dlgOption2Value = mobile;
                    dlgData.dlgBtnType = 1;  // 확인

                    if(dlgListener != null){
                        dlgListener.onSendDlgData(dlgData);
                    }
                }

            }
        });

        TextUtil.textviewUnderLine(binding.txtContactOpen, binding.txtContactOpen.getText().toString());
        binding.txtContactOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the phone-number content URI lets the user choose one phone
                // entry. The returned intent data is the URI of that row.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityResult.launch(intent);
            }
        });

        // Focus starts on the number field, the one input that confirm insists on.
        binding.viewMobile.showKeyboard(baseActivity);
    }

    /**
     * The launcher is registered as a field initializer so it exists before the fragment starts,
     * as the Activity Result API requires; registering later, from a click, would throw.
     */
    ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() == Activity.RESULT_OK){
                        // The projection fixes the column order, so index 0 is the display name
                        // and index 1 is the number read below.
                        Cursor cursor = baseActivity.getContentResolver().query(result.getData().getData(), new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                        cursor.moveToFirst();

                        String name = cursor.getString(0);
                        String number = cursor.getString(1);
                        Debug.showDebug(">>>>>>>>> name >>>>>>>>>"+name);
                        Debug.showDebug(">>>>>>>>> number >>>>>>>>>"+number);

                        cursor.close();

                        // The fields are overwritten only when both values are present, so picking
                        // a contact that lacks either one keeps what the user already typed.
                        if(!TextUtil.isNull(name) && !TextUtil.isNull(number)){
                            binding.viewName.setString(name);
                            binding.viewMobile.setString(number);
                        }
                    }
                }
            });

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int networkCode) {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {

    }
}
