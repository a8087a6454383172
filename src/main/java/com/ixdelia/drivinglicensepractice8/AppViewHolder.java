/*
 * Caches the title, subtitle, image and rating bar views of one app row, which ContentAdapter
 * fills for view type 2.
 */
package com.ixdelia.drivinglicensepractice8;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class AppViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public  TextView subtitleView;
    public ImageView imageView;
    public RatingBar ratingBar;

    /**
     * Each lookup needs the matching id in the inflated layout; a missing id leaves that field
     * null.
     */
    public AppViewHolder(View view) {
        super(view);

        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subTitle);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
    }
}
