/*
 * Feeds a RecyclerView from a list of ContentItem, and each item's type picks one of four row
 * layouts and view holders. onCreateViewHolder inflates the layout for a type and records the
 * parent's context. onBindViewHolder then reads the item at the position and fills the holder,
 * loading images with Glide through that recorded context. Type 0 shows a title, 1 a title and
 * image, 2 an app row with subtitle and rating, and 3 an image alone.
 */
package com.ixdelia.drivinglicensepractice8;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder, which runs before any holder it creates is bound, so
     * onBindViewHolder can pass it to Glide.
     */
    Context context;

    private List<ContentItem> items;

    public ContentAdapter(List<ContentItem> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list appear
        // in counts and bindings once the RecyclerView rebinds.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Integer type is unboxed to int here, so every item needs a non-null type.
        ContentItem item = items.get(position);
        return item.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Any type other than 1, 2 or 3 falls through to the plain title row.
            default:
            case 0:
                viewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.content_list_row, parent, false));
                break;
            case 1:
                viewHolder = new ImageTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.native_content_list_row, parent, false));
                break;
            case 2:
                viewHolder = new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.more_app_list_row, parent, false));
                break;
            case 3:
                viewHolder = new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.native_image_list_row, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                ContentItem item = items.get(position);
                // Marks the holder as not recyclable, so this row view is not reused for another
                // position; the other three cases do the same.
                titleHolder.setIsRecyclable(false);
                titleHolder.titleView.setText(item.getTitle());
                break;

            case 1:
                ImageTitleViewHolder imageTitleHolder = (ImageTitleViewHolder) viewHolder;
                ContentItem imageTitleItem = items.get(position);
                imageTitleHolder.setIsRecyclable(false);
                imageTitleHolder.titleView.setText(imageTitleItem.getTitle());
                Glide.with(context).load(Uri.parse(imageTitleItem.getImageUrl())).into(imageTitleHolder.imageView);
                break;

            case 2:
                AppViewHolder appHolder = (AppViewHolder) viewHolder;
                ContentItem appItem = items.get(position);
                appHolder.setIsRecyclable(false);
                appHolder.titleView.setText(appItem.getTitle());
                Glide.with(context).load(Uri.parse(appItem.getImageUrl())).into(appHolder.imageView);

                appHolder.subtitleView.setText(appItem.getSubtitle());

                Random r = new Random();
                // nextDouble lies in [0, 1), so the rating lies in [4.3, 4.8); a draw of 0.4 gives
                // 4.3 + 0.2 = 4.5, and each bind draws a new value.
                Double randomValue = 4.3 + .5 * r.nextDouble();
                appHolder.ratingBar.setRating(randomValue.floatValue());

                break;

            case 3:
                ImageViewHolder imageHolder = (ImageViewHolder) viewHolder;
                ContentItem imageItem = items.get(position);
                imageHolder.setIsRecyclable(false);
                Glide.with(context).load(Uri.parse(imageItem.getImageUrl())).into(imageHolder.imageView);
                break;
        }
    }
}
