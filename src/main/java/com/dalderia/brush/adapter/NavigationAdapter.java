/*
 * Adapter for the home screen's bottom navigation, which lists MenuItem cells and marks one
 * position as selected. It registers itself as its own item click listener. A tap on another cell
 * asks the OnNavigationListener, and the selection moves only when there is no listener or the
 * listener returns true. Binding sets the selected state on the icon and the title, so their
 * selector resources can show the highlight.
 */
package com.dalderia.brush.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderia.base.BaseAdapter;
import com.dalderia.brush.R;
import com.dalderia.brush.app.AppAdapter;

/**
 * desc   : bottom navigation of the home screen: one cell per item, one of them selected
 */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.MenuItem>
        implements BaseAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first item is selected before any tap.
     */
    private int mSelectedPosition = 0;
    private OnNavigationListener mListener;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    public void setSelectedPosition(int position) {
        int old = mSelectedPosition;
        mSelectedPosition = position;
        // Both the old and the new positions are rebound so the highlight moves; for the same
        // position that item is simply rebound twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        mListener = listener;
    }

    /** A tap on another item selects it when the listener takes it. */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A tap on the item already selected does nothing, and the listener is not asked.
        if (position == mSelectedPosition) {
            return;
        }
        // A false answer from the listener keeps the current selection.
        if (mListener == null || mListener.onNavigationItemSelected(position)) {
            setSelectedPosition(position);
        }
    }

    private final class NavigationViewHolder extends AppViewHolder {

        /**
         * Field initialisers run after the super constructor has inflated the layout, so itemView
         * is ready for findViewById here.
         */
        private final ImageView mIconView = findViewById(R.id.iv_home_navigation_icon);
        private final TextView mTitleView = findViewById(R.id.tv_home_navigation_title);

        private NavigationViewHolder() {
            super(R.layout.home_navigation_item);
        }

        @Override
        public void onBindView(int position) {
            MenuItem item = getItem(position);
            boolean selected = position == mSelectedPosition;
            mIconView.setImageDrawable(item.getDrawable());
            mIconView.setSelected(selected);
            mTitleView.setText(item.getText());
            mTitleView.setSelected(selected);
        }
    }

    public static class MenuItem {

        private final String mText;
        private final Drawable mDrawable;

        public MenuItem(String text, Drawable drawable) {
            mText = text;
            mDrawable = drawable;
        }

        public String getText() {
            return mText;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }

    public interface OnNavigationListener {

        boolean onNavigationItemSelected(int position);
    }
}
