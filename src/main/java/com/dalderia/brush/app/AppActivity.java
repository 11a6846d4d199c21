/*
 * Base activity that builds a screen in a fixed order: the content view from getLayoutId, then the
 * status bar setup, the title bar hookup, initView and initData. Clicks registered through its
 * setOnClickListener helpers pass through a dispatcher. The dispatcher reads a @SingleClick
 * annotation on the subclass's onClick and drops a repeat tap on the same view within the
 * annotation's interval. It also offers shared helpers such as a main-thread handler, toasts,
 * keyboard hiding and one lazily created wait dialog.
 */
package com.dalderia.brush.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.dalderia.brush.aop.SingleClick;
import com.dalderia.brush.more.WaitDialog;
import com.dalderia.base.BaseDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.Serializable;

/**
 * desc   : activity base of the app: layout, status bar, title bar, clicks, wait dialog
 */
public abstract class AppActivity extends AppCompatActivity implements View.OnClickListener, OnTitleBarListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Clicks set through setOnClickListener pass here, where @SingleClick is honoured. */
    private final View.OnClickListener mClickDispatcher = this::dispatchClick;

    private TitleBar mTitleBar;
    private BaseDialog mDialog;
    private long mLastClickTime;
    /**
     * NO_ID until the first annotated click; views without an id all share NO_ID, so they are
     * debounced together.
     */
    private int mLastClickId = View.NO_ID;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        // The content view must be set first, because the title bar is found by searching it.
        setContentView(getLayoutId());
        createStatusBarConfig().init();
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
        initView();
        initData();
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).statusBarDarkFont(true);
    }

    /** The TitleBar of the layout, or null when it has none. */
    public TitleBar getTitleBar() {
        // Only a bar that is found gets cached; when the layout has none, each call searches the
        // view tree again.
        if (mTitleBar == null) {
            mTitleBar = findTitleBar(findViewById(android.R.id.content));
        }
        return mTitleBar;
    }

    /**
     * Depth-first search that returns the first TitleBar in child order.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button finishes the screen by default.
        finish();
    }

    public Context getContext() {
        return this;
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(mClickDispatcher);
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(mClickDispatcher);
        }
    }

    private void dispatchClick(View view) {
        SingleClick singleClick = null;
        try {
            // getClass() is the concrete subclass, so the annotation is read from its overriding
            // onClick.
            singleClick = getClass().getMethod("onClick", View.class).getAnnotation(SingleClick.class);
        } catch (NoSuchMethodException ignored) {
            // onClick(View) is public on this class, so it is always found
        }
        if (singleClick != null) {
            long now = SystemClock.elapsedRealtime();
            // With a 1000 ms interval, taps at 5000 and 5600 on the same view drop the second; the
            // stored time stays 5000, so a tap at 6100 passes. A tap on a different view passes
            // and becomes the new reference.
            if (view.getId() == mLastClickId && now - mLastClickTime < singleClick.value()) {
                return;
            }
            mLastClickTime = now;
            mLastClickId = view.getId();
        }
        onClick(view);
    }

    @Override
    public void onClick(View view) {}

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @SuppressWarnings("unchecked")
    public <S extends Serializable> S getSerializable(String name) {
        return (S) getIntent().getSerializableExtra(name);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // The runnable runs on the main thread; false means the handler's looper is quitting.
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showDialog() {
        if (mDialog == null) {
            // One wait dialog is created on first use and then reused; show is skipped while it is
            // already up.
            mDialog = new WaitDialog.Builder(this).create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
