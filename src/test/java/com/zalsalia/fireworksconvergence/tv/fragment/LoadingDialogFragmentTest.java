/*
 * Drives LoadingDialogFragment's static API on a bare activity. It checks that a shown message
 * appears, that a second show replaces the first with the layout's default text, and that a double
 * dismiss leaves no fragment.
 */
package com.zalsalia.fireworksconvergence.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {

    @Test
    public void oneDialogShowsItsMessageOrTheDefaultAndDismissingTwiceIsHarmless() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        LoadingDialogFragment.staticShow(manager, false, "正在对比数据");
        // Idling commits the pending fragment transaction, so its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在对比数据", ((TextView) manager.getFragments().get(0).getView()).getText().toString());
        LoadingDialogFragment.staticShow(manager, false);
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment, not two, proves that staticShow dismissed the earlier dialog.
        assertEquals(1, manager.getFragments().size());
        // No message was passed this time, so the text is the layout's default.
        assertEquals("正在加载", ((TextView) manager.getFragments().get(0).getView()).getText().toString());
        LoadingDialogFragment.staticDismiss();
        // The reference was cleared by the previous call, so this call does nothing.
        LoadingDialogFragment.staticDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getFragments().isEmpty());
    }
}
