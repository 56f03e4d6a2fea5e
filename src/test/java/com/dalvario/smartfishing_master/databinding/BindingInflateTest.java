package com.dalvario.smartfishing_master.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.dalvario.smartfishing_master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingFindsItsViewByTheIdOfRJava() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DlgPermissionBinding binding = DlgPermissionBinding.inflate(inflater);
        assertSame(binding.txtOk, binding.getRoot().findViewById(R.id.txtOk));
    }
}
