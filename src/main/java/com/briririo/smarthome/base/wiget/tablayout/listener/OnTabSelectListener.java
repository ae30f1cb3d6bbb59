package com.briririo.smarthome.base.wiget.tablayout.listener;

/**
 * A tap on a tab: onTabSelect when it becomes the current one, onTabReselect when it already was.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
