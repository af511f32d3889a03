package com.example.videom;

import android.widget.ImageView;
import android.widget.TextView;

import sun.bob.dndgridview.DNDViewHolder;

/**
 * Holds one drag-and-drop grid cell: its position goes to DNDViewHolder, and it keeps the cell's
 * text, image and attached data.
 */
class ViewHolder extends DNDViewHolder {

    public ViewHolder(final int position) {
        super(position);
    }

    TextView textView;
    ImageView imageView;
    Object data;
}
