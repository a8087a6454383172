/*
 * Caches the title and image views of one row, which ContentAdapter fills for view type 1; a
 * missing id in the layout leaves that field null.
 */
package com.ixdelia.drivinglicensepractice8;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public ImageTitleViewHolder(View view) {
        super(view);

        titleView = (TextView) view.findViewById(R.id.title);
        imageView = (ImageView) view.findViewById(R.id.imageView);
    }
}
