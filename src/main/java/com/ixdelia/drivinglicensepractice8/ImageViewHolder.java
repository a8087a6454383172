/*
 * Caches the single image view of a row that ContentAdapter fills with a Glide image for view type
 * 3.
 */
package com.ixdelia.drivinglicensepractice8;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        imageView = (ImageView) view.findViewById(R.id.imageView);
    }
}
