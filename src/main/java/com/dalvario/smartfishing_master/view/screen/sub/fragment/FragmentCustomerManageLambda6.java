/*
 * View click listener that keeps the fragment, an options array, a label, and TextView and value
 * arrays given at construction, and forwards them with the clicked view to
 * FragmentCustomerManage.onEditDialogSelect, which does all the work.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.view.View;
import android.widget.TextView;

public final class FragmentCustomerManageLambda6 implements View.OnClickListener {
    public final FragmentCustomerManage manager;
    public final String[] options;
    public final String label;
    public final TextView[] fields;
    public final String[] values;

    public FragmentCustomerManageLambda6(FragmentCustomerManage manager, String[] options, String label, TextView[] fields, String[] values) {
        this.manager = manager;
        this.options = options;
        this.label = label;
        this.fields = fields;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        manager.onEditDialogSelect(options, label, fields, values, v);
    }
}
