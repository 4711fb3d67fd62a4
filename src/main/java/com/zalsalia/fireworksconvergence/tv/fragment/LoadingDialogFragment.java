/*
 * Shows one loading dialog at a time through a static reference. staticShow always dismisses the
 * current dialog before it creates a new one, and the new dialog carries its message in the
 * fragment arguments. onCreateView reads the message back and keeps the layout's own text when no
 * message was given. staticDismiss clears the reference, so calling it again, or with nothing
 * shown, does nothing.
 */
package com.zalsalia.fireworksconvergence.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalia.fireworksconvergence.tv.R;

/**
 * 加载对话框，同一时间只显示一个；没有显示时staticDismiss什么也不做
 */
public class LoadingDialogFragment extends DialogFragment {

    private static final String TAG = "LoadingDialogFragment";
    private static final String KEY_MESSAGE = "message";

    /**
     * The one dialog currently shown, shared by all callers; it is null when no dialog is shown.
     */
    private static LoadingDialogFragment sInstance;

    public static void staticShow(FragmentManager manager, boolean cancelable) {
        staticShow(manager, cancelable, null);
    }

    public static void staticShow(FragmentManager manager, boolean cancelable, String message) {
        // Dismissing first keeps at most one dialog alive, even when shows follow each other with
        // no dismiss between them.
        staticDismiss();
        sInstance = new LoadingDialogFragment();
        Bundle args = new Bundle();
        // A null message is stored as well; onCreateView then leaves the text from the layout
        // unchanged.
        args.putString(KEY_MESSAGE, message);
        sInstance.setArguments(args);
        sInstance.setCancelable(cancelable);
        sInstance.show(manager, TAG);
    }

    public static void staticDismiss() {
        if (sInstance != null) {
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            sInstance.dismissAllowingStateLoss();
            // Clearing the reference is what makes a second staticDismiss a no-op.
            sInstance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.dialog_loading, container, false);
        // The message is read from the arguments rather than from a field, so a fragment that the
        // framework recreates still finds it.
        String message = getArguments().getString(KEY_MESSAGE);
        if (message != null) {
            view.setText(message);
        }
        return view;
    }
}
