/*
 * Adapter base holding a list of items of type T, with setters that change the list and send the
 * matching RecyclerView notifications. Subclasses supply holders through AppViewHolder, which
 * inflates a layout id.
 */
package com.dalderia.brush.app;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.LayoutRes;

import com.dalderia.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : list adapter of the app: holds the items
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private final List<T> mDataSet = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    /** Replaces the items; null clears them. */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        mDataSet.clear();
        if (data != null) {
            mDataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Null or empty input sends no notification.
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataSet.addAll(data);
        // The new items start where the old list ended: 3 items plus 2 added gives a size of 5, so
        // the inserted range starts at 3 with a count of 2.
        notifyItemRangeInserted(mDataSet.size() - data.size(), data.size());
    }

    public void addItem(T item) {
        mDataSet.add(item);
        // The new item is last, at size minus one.
        notifyItemInserted(mDataSet.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public abstract class AppViewHolder extends ViewHolder {

        public AppViewHolder(@LayoutRes int id) {
            super(id);
        }
    }
}
