/*
 * Supplies the effect row with one square ImageView for each path string in the list and hands
 * each path to Universal Image Loader, which fills the view. Item ids are simply the positions.
 */
package com.qualetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The effect row's adapter: one thumbnail for each "assets://frame/..." entry, shown through
 * Universal Image Loader.
 */
public class GC_EffectAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> mList;

    public GC_EffectAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The side is the row's height when the view is first made, so each thumbnail is a
            // square as tall as the row. A recycled view keeps the size it got then.
            int size = parent.getHeight();
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        }
        // This runs for new and recycled views alike, so a reused view is pointed at this
        // position's path rather than keeping the previous image request.
        ImageLoader.getInstance().displayImage(mList.get(position), imageView);
        return imageView;
    }
}
