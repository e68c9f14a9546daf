package com.qualetix.flowerphotoeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The effect row: the adapter's views in one horizontally scrolling row; a tap reports the
 * item's position to the OnItemClickListener.
 */
public class GC_HorizontalListView1 extends Gallery {
    /**
     * Inflating from layout XML needs this two-argument constructor.
     */
    public GC_HorizontalListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
