/*
 * RecyclerView adapter for the list of saved faces, where each row can slide open to show a delete
 * button. Every row root must be a RecyclerItemView; each holder registers this adapter as the
 * row's sliding listener, so the adapter learns when a row opens or is touched. The one open row
 * is kept in recyclers, and null means none is open. Taps close that open row first, and only
 * reach onSlidingViewClickListener when no row is open. removeData edits the same list the caller
 * passed in.
 */
package com.briririo.smarthome.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.data.faceid.FaceDataBean;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.utils.ViewUtil;

import java.util.List;

/**
 * RecyclerView的适配器
 */
public class FaceIDRecyclerViewAdapter extends RecyclerView.Adapter<FaceIDRecyclerViewAdapter.SimpleHolder>
        implements RecyclerItemView.onSlidingButtonListener {

    /**
     * Must be set through setOnSlidListener before any row is tapped, because the click handlers
     * call it without a null check.
     */
    private onSlidingViewClickListener onSlideClickListener;
    private Context context;
    /**
     * The caller's list, stored by reference, so removeData also removes the item from the
     * caller's copy.
     */
    private List<FaceDataBean> datasContent;
    private RecyclerItemView recyclers;


    public FaceIDRecyclerViewAdapter(Context context, List<FaceDataBean> datasContent) {
        this.context = context;
        this.datasContent = datasContent;
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取自定义的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_face_id_recycler, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleHolder holder, final int position) {
        holder.content.setText(datasContent.get(position).getFaceName());
        // The width is recomputed on every bind: screen width less 40 dp.
        holder.layout_left.getLayoutParams().width = (int) (RecyclerUtils.getScreenWidth(context) - ViewUtil.dip2px(context, 40));

        // Five or more saved samples hide the incomplete hint; e.g. a count of 4 shows it and 5
        // hides it.
        if (datasContent.get(position).getSavedFaceCount() >= 5) {
            holder.mTvIncompleteTips.setVisibility(View.GONE);
        } else {
            holder.mTvIncompleteTips.setVisibility(View.VISIBLE);
        }
        holder.layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()) {
                    closeMenu();//关闭菜单
                } else {
                    // Reads the position when the tap happens rather than using the bound
                    // position, which can be out of date after rows are removed.
                    int layoutPosition = holder.getLayoutPosition();
                    onSlideClickListener.onItemClick(view, layoutPosition);
                }

            }
        });

        //删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int layoutPosition = holder.getLayoutPosition();
                onSlideClickListener.onDeleteBtnCilck(view, layoutPosition);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datasContent.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called when a row slides open; the cast assumes the view is a RecyclerItemView.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerView) {

        if (menuIsOpen()) {
            // Touching the row that is already open leaves it open; touching any other row closes
            // it.
            if (recyclers != recyclerView) {
                closeMenu();
            }
        }
    }

    public void removeData(int position) {
        // Removes before notifying, so the item count RecyclerView reads afterwards already
        // reflects the removal.
        datasContent.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * item及删除按钮的点击事件
     */
    public interface onSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Needs an open row; callers check menuIsOpen first, because recyclers is dereferenced
        // without a null check.
        recyclers.closeMenu();
        recyclers = null;
    }

    /**
     * Open means only that a row was recorded by onMenuIsOpen and not yet closed through
     * closeMenu.
     */
    public Boolean menuIsOpen() {
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    /**
     * 一个定义的ViewHolder 类
     */
    class SimpleHolder extends RecyclerView.ViewHolder {
        public TextView content;

        // 删除按钮
        public ImageView delete;

        public RelativeLayout layout_left;

        public TextView mTvIncompleteTips;

        public SimpleHolder(View itemView) {
            super(itemView);
            //从我们所定义的布局中，找出组件
            content = (TextView) itemView.findViewById(R.id.content);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            layout_left = itemView.findViewById(R.id.layout_left);
            mTvIncompleteTips = itemView.findViewById(R.id.tvIncompleteTips);

            ((RecyclerItemView) itemView).setSlidingButtonListener(FaceIDRecyclerViewAdapter.this);
        }

    }

    /**
     * 设置点击监听
     */
    public void setOnSlidListener(onSlidingViewClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

}
