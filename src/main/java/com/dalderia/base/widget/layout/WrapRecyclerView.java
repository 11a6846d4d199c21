package com.dalderia.base.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view the screens declare; a plain RecyclerView.
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so it must stay.
     */
    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
