/*
 * Generic RecyclerView adapter that owns the item list and count. It turns the framework's
 * view-holder creation into an abstract call that already has a LayoutInflater from the parent's
 * context.
 */
package com.brivetec.home.company_08.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the adapter's items. Subclasses inflate their rows in
 * onCreateViewHolder(LayoutInflater, ViewGroup, int) and bind them in onBindViewHolder.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts empty, so getItemCount is 0 before the first setItems.
     */
    private List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        // Keeps the caller's list itself, not a copy, and redraws every row; null would make
        // getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
