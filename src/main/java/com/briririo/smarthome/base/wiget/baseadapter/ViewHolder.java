/*
 * Wraps one inflated row for RecyclerView and caches its child views by id in a SparseArray, so
 * findViewById runs once per id per holder instead of on every bind; getView returns the cached
 * view cast to whatever type the caller assigns it to.
 */
package com.briririo.smarthome.base.wiget.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row: finds the row's views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    /**
     * Inflates with attachToRoot false: the parent supplies the layout params, and RecyclerView
     * adds the row itself later.
     */
    public static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
