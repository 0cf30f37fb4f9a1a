/*
 * Binds MenuModel items into rows of one inflated layout. Each row shows either a native ad block
 * or a main panel with text, a drawable-resource image and a lock overlay. Both containers are set
 * on every bind, because a recycled holder may have shown the other kind of item before. Clicks on
 * content rows reach the listener passed in, along with the row's position and item.
 */
package com.brivetec.home.company_08.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.constants.Constants;
import com.brivetec.home.company_08.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Activity context;
    private Integer selectedPosition = 0;

    public Menu2Adapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The item is looked up by the holder's adapter position, not by the position argument.
        final MenuModel item = getItem(viewHolder.getAdapterPosition());
        if (item.isAds()) {
            viewHolder.llAds.setVisibility(View.VISIBLE);
            viewHolder.rlMain.setVisibility(View.GONE);
            // Both menu adapters pass 2 here, while HomeAdapter passes 1. What the value selects
            // is decided inside Constants.
            Constants.setupNativeAds(viewHolder.llAds, context, 2);
            // A holder that showed content keeps its listener, so the ad row drops it.
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.rlMain.setVisibility(View.VISIBLE);
            viewHolder.llAds.setVisibility(View.GONE);
            viewHolder.tvMain.setText(item.getMainText());
            // getImage() must be a drawable resource id, since it goes straight to
            // ContextCompat.getDrawable.
            viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            // The click reads the adapter position at click time but passes the item captured at
            // bind time.
            viewHolder.itemView.setOnClickListener(view -> mListener.onClick(view, viewHolder.getAdapterPosition(), item));
            // Items whose isUnlock() is false show the overlay on top of the panel.
            viewHolder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        // A null stored here makes getSelectedItem throw NullPointerException on unboxing.
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;

        /**
         * Views are found by id in the constructor, so item_menu_2 must contain all five ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel contentModel);
    }
}
