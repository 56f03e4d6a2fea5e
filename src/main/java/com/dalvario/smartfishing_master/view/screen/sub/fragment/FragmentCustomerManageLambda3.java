/*
 * Dialog button listener that holds a FragmentCustomerManage, a CrmApi.History record and five
 * EditText references, all fixed at construction. Its onClick does nothing itself: it forwards
 * those values, followed by the dialog and the clicked button index, to onCatchDialogConfirm on
 * that fragment, so any change to the confirm handling belongs there.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalvario.smartfishing_master.network.CrmApi;

public final class FragmentCustomerManageLambda3 implements DialogInterface.OnClickListener {
    public final FragmentCustomerManage manager;
    public final EditText text;
    public final CrmApi.History history;
    public final EditText secondText;
    public final EditText thirdText;
    public final EditText fourthText;
    public final EditText fifthText;

    public FragmentCustomerManageLambda3(FragmentCustomerManage manager, EditText text, CrmApi.History history, EditText secondText, EditText thirdText, EditText fourthText, EditText fifthText) {
        this.manager = manager;
        this.text = text;
        this.history = history;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.onCatchDialogConfirm(text, history, secondText, thirdText, fourthText, fifthText, dialog, which);
    }
}
