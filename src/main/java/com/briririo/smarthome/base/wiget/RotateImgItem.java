/*
 * Builds a clickable row: one layout is inflated into this LinearLayout, and a label and normal
 * and selected left icons come from styled attributes. setCheck swaps the left icon and shows or
 * clears a check mark on the right. Clicks are forwarded to a single listener with the view's id,
 * so one listener can tell rows apart.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.briririo.smarthome.bapplication.R;

public class RotateImgItem extends LinearLayout {
    private View itemView;
    private String leftText;
    private Drawable leftIconNormal;
    private Drawable leftIconSelected;
    private TextView tvLeftText;
    private ImageView ivLeftICon;
    private ImageView ivRightICon;

    private OnItemClickListener listener;

    public RotateImgItem(Context context) {
        this(context, null);
    }

    public RotateImgItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImgItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RotateImgItem);
        leftText = typedArray.getString(R.styleable.RotateImgItem_leftTextContent);
        leftIconNormal = typedArray.getDrawable(R.styleable.RotateImgItem_leftIconNormal);
        leftIconSelected = typedArray.getDrawable(R.styleable.RotateImgItem_leftIconSelected);
        typedArray.recycle();

        // With a root given, inflate attaches the layout to this and returns this, so itemView is
        // the row itself and the click id is this row's id.
        itemView = LayoutInflater.from(context).inflate(R.layout.layout_rotateimg_item, this);
        tvLeftText = itemView.findViewById(R.id.tv_rotate_text);
        ivRightICon = itemView.findViewById(R.id.iv_rotate_right);
        ivLeftICon = itemView.findViewById(R.id.iv_rotate_left);

        tvLeftText.setText(leftText);
        // Starts unchecked; this needs the views looked up just above.
        setCheck(false);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onItemClick(view.getId());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Same as the one-argument form, but also sets the row background and marks the row clickable.
     */
    public void setOnItemClickListener(OnItemClickListener listener, Drawable background){
        this.listener = listener;
        itemView.setBackground(background);
        itemView.setClickable(true);
    }

    /**
     * Only the icons differ between states: checked shows the selected left icon and the check
     * mark, unchecked shows the normal icon and an empty right image; the text color resource is
     * the same in both.
     */
    public void setCheck(boolean checked){
        if (checked){
            ivLeftICon.setImageDrawable(leftIconSelected);
            tvLeftText.setTextColor(getResources().getColor(R.color.white_text));

            ivRightICon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_setting_common_check));
        }else {
            ivLeftICon.setImageDrawable(leftIconNormal);
            tvLeftText.setTextColor(getResources().getColor(R.color.white_text));

            ivRightICon.setImageDrawable(null);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int resId);
    }
}
