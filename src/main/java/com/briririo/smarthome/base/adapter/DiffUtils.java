package com.briririo.smarthome.base.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.briririo.blemodule.model.X1WiFiListResp;

/**
 * The item comparisons the list adapters share: one instance, one callback per item type.
 */
public class DiffUtils {

    private static volatile DiffUtils sInstance;

    private final DiffUtil.ItemCallback<X1WiFiListResp> mWiFiListItemCallback =
            new DiffUtil.ItemCallback<X1WiFiListResp>() {
                /**
                 * A network is the same row when its SSID is the same.
                 */
                @Override
                public boolean areItemsTheSame(@NonNull X1WiFiListResp oldItem, @NonNull X1WiFiListResp newItem) {
                    return TextUtils.equals(oldItem.getSSid(), newItem.getSSid());
                }

                /**
                 * The row is redrawn when the signal, security, mode or connection state changed.
                 */
                @Override
                public boolean areContentsTheSame(@NonNull X1WiFiListResp oldItem, @NonNull X1WiFiListResp newItem) {
                    return TextUtils.equals(oldItem.getSSid(), newItem.getSSid())
                            && oldItem.getSignal() == newItem.getSignal()
                            && oldItem.getEncType() == newItem.getEncType()
                            && oldItem.getMode() == newItem.getMode()
                            && oldItem.getConnectStatus() == newItem.getConnectStatus();
                }
            };

    private DiffUtils() {
    }

    public static DiffUtils getInstance() {
        if (sInstance == null) {
            synchronized (DiffUtils.class) {
                if (sInstance == null) {
                    sInstance = new DiffUtils();
                }
            }
        }
        return sInstance;
    }

    public DiffUtil.ItemCallback<X1WiFiListResp> getWiFiListItemCallback() {
        return mWiFiListItemCallback;
    }
}
