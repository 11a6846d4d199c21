/*
 * Enables a main view only when every watched text field holds text. The Builder collects the
 * fields and the main view. build attaches one manager as the text watcher of every field and runs
 * the check once, so the view starts in the right state. After that, each edit in any field reruns
 * the check.
 */
package com.dalderia.brush.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : keeps the main view (a submit button) disabled while any of the fields is empty
 */
public final class InputTextManager implements TextWatcher {

    private final View mView;
    private final List<TextView> mViewSet;

    private InputTextManager(View view, List<TextView> viewSet) {
        mView = view;
        mViewSet = viewSet;
    }

    /**
     * The activity argument is not used; a fresh Builder is returned each time.
     */
    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * Stops at the first empty field. With no fields added, the view is enabled. Spaces count as
     * text, so a field holding " " passes.
     */
    private void notifyChanged() {
        for (TextView view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                mView.setEnabled(false);
                return;
            }
        }
        mView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViewSet = new ArrayList<>();
        private View mView;

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mView = view;
            return this;
        }

        public InputTextManager build() {
            // setMain must be called before build, because notifyChanged calls setEnabled on
            // mView.
            InputTextManager manager = new InputTextManager(mView, mViewSet);
            for (TextView view : mViewSet) {
                view.addTextChangedListener(manager);
            }
            // Without this first check, the main view would keep its layout state until the first
            // edit.
            manager.notifyChanged();
            return manager;
        }
    }
}
