/*
 * Dialog button listener holding a FragmentCustomerManage, a CrmApi.Detail record, two EditText
 * references and an options array fixed at construction. On click it passes them in the order
 * detail, text, options, input, plus the dialog and button index, to onEditDialogConfirm on that
 * fragment.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvario.smartfishing_master.network.CrmApi;

public final class FragmentCustomerManageLambda7 implements DialogInterface.OnClickListener {
    public final FragmentCustomerManage manager;
    public final CrmApi.Detail detail;
    public final EditText text;
    public final String[] options;
    public final EditText input;

    public FragmentCustomerManageLambda7(FragmentCustomerManage manager, CrmApi.Detail detail, EditText text, String[] options, EditText input) {
        this.manager = manager;
        this.detail = detail;
        this.text = text;
        this.options = options;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.onEditDialogConfirm(detail, text, options, input, dialog, which);
    }
}
