/*
 * Dialog whose look is set up through a chainable Builder. The content view, window animation,
 * background dim and cancel behaviour are stored in the builder and applied in create, which
 * returns a new dialog with the base theme on each call. The type parameter B lets subclass
 * builders keep their own type through the setters.
 */
package com.dalderia.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * desc   : dialog base, set up through its Builder
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private int mAnimStyle;
        private boolean mBackgroundDimEnabled = true;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // A throwaway FrameLayout serves as parent so the layout's root gets its layout
            // params, while attachToRoot false keeps the view unattached; setContentView must run
            // before findViewById or create.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            // One flag drives both the back key and taps outside the window.
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Zero keeps the theme's window animation.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            // Dim is on by default; turning it off clears the window's dim-behind flag.
            if (!mBackgroundDimEnabled) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }
    }
}
