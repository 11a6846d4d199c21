/*
 * Fragment base that inflates its layout once per instance and runs initView at that time, then
 * runs initData on the first onResume. findViewById goes through the kept root view, and the
 * dialog helper goes through the hosting AppActivity.
 */
package com.dalderia.brush.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * desc   : fragment base of the app. The view is made once per instance and kept when the pager
 * detaches the fragment, so initView runs once; initData runs on the first resume.
 */
public abstract class AppFragment<A extends AppActivity> extends Fragment {

    private View mRootView;
    private boolean mLoaded;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later onCreateView returns the same view, so the views and state set in initView
        // survive.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initView();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a pager that resumes only the current page, this loads data when the page is first
        // shown.
        if (!mLoaded) {
            mLoaded = true;
            initData();
        }
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Valid only once onCreateView has run.
        return mRootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void hideDialog() {
        getAttachActivity().hideDialog();
    }
}
