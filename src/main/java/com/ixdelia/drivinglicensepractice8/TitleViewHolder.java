/*
 * Caches the title view of a plain text row, which ContentAdapter fills for view type 0 and for
 * any unknown type.
 */
package com.ixdelia.drivinglicensepractice8;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);

        titleView = (TextView) view.findViewById(R.id.title);
    }
}
