/*
 * Loads a URL into an ImageView through Glide, center-cropped, showing the logo drawable both
 * while loading and when loading fails.
 */
package com.dalderia.brush.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalderia.brush.R

object ImageLoader {
    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView.context)
            .load(url)
            .centerCrop()
            .placeholder(R.drawable.ic_logo)
            .error(R.drawable.ic_logo)
            .into(imageView)
    }
}
