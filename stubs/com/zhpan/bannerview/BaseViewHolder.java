/* Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served): a page's view holder. */
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** For subclasses that bind their page themselves; BaseBannerAdapter.bindData is what the banner calls. */
    public void bindData(T data, int position, int pageSize) {
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
