/*
 * Base fragment whose onCreateView asks the subclass for its root view through createView, keeps
 * it and then calls initViews. findView therefore works inside initViews and afterwards. The
 * openActivity helpers start another activity from the fragment's context, optionally with extras.
 */
package com.zalmeza.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseFragment extends Fragment {
    public abstract void initViews();

    public abstract View createView(LayoutInflater inflater);

    View rootView;

    /**
     * rootView is null until onCreateView has run, so calling this earlier fails.
     */
    public View findView(int resId) {
        return rootView.findViewById(resId);
    }

    public void openActivity(Class activity) {
        Intent intent = new Intent();
        intent.setClass(getContext(), activity);
        startActivity(intent);
    }

    public void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or no view has
     * focus. Otherwise it hides the keyboard using the focused view's window token.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater);
        initViews();
        return rootView;
    }
}
