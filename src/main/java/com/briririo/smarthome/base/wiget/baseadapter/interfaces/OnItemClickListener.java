/*
 * CommonBaseAdapter passes the row's position at tap time and the item currently stored there.
 */
package com.briririo.smarthome.base.wiget.baseadapter.interfaces;

import com.briririo.smarthome.base.wiget.baseadapter.ViewHolder;

/**
 * A tap on a row of a CommonBaseAdapter: its holder, its item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
