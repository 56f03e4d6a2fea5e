/*
 * Loads every class whose file name ends in Binding.class from the compiled output and calls its
 * static inflate(LayoutInflater, ViewGroup, boolean) through reflection, failing with the
 * binding's name when inflation throws. The inflater carries the app theme and a factory that
 * turns fragment tags into frames.
 */
package com.dalvario.smartfishing_master.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvario.smartfishing_master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** @brief 컴파일된 모든 *Binding 이 자기 inflate(...) 로 자기 레이아웃을 펼치고 bind() 가 모든 뷰를 찾는다. */
    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        // the app theme, as the activities give it
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SMARTFISHING_MASTER);
        // The clone gets its own factory: setFactory2 throws on an inflater that already has one,
        // and the shared inflater is left as it was.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // <fragment> needs a FragmentManager to host it; here it stands as a frame that keeps its id.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                return "fragment".equals(name) ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                return onCreateView(null, name, c, attrs);
            }
        });
        // The path is relative to the working directory, so it finds classes only when run from
        // the module root after compiling; a missing directory gives null and fails the assertion
        // below.
        String[] classes = new File("target/classes/com/dalvario/smartfishing_master/databinding")
                .list((dir, name) -> name.endsWith("Binding.class"));
        assertTrue("no binding class compiled", classes != null && classes.length > 0);
        Arrays.sort(classes);
        for (String file : classes) {
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            try {
                // attachToRoot is false, so the frame only supplies layout parameters and the
                // inflated views are not added to it.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
            } catch (InvocationTargetException e) {
                // The reflective wrapper is dropped so the failure reports the inflation's own
                // cause.
                throw new AssertionError(binding.getSimpleName() + " does not inflate", e.getCause());
            }
        }
    }
}
