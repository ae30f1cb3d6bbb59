/*
 * A reusable settings-style row that reads its labels, sizes, colours, icons and flags from XML
 * attributes, inflates its layout into itself and applies those values once in init. Left and
 * right texts each have an optional sub text, and the left side also has an optional third
 * "submin" text. Taps go out through three listener interfaces: one for the whole row, one for the
 * right sub text, and, only when isAutoLink is set, one for the underlined right text. The public
 * setters change the child views directly after construction, and they work independently of the
 * attribute fields.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.bapplication.R;

/**
 * 自定义列表项控件
 */
public class CustomListItem extends LinearLayout{

    private String leftText, rightText, leftSubText, rightSubText,leftSubminText;
    private float leftTextSize, rightTextSize, leftSubTextSize, rightSubTextSize,leftSubminTextSize;
    private int leftTextColor, rightTextColor, leftSubTextColor, rightSubTextColor,leftSubminTextColor ,bgColor;
    private boolean leftSubTextVisible, rightSubTextVisible,leftSubminTextVisible,isAutoLink;
    private View itemView, divider;
    /**
     * Raw dividerVisible attribute: 0 shows the divider, 1 makes it invisible, and the default is
     * View.GONE (8).
     */
    private int isVisible;
    private TextView tvRightText, tvLeftText, tvSubLeftText, tvSubRightText,tvSubminLeftText;
    private OnItemClickListener listener;
    private OnSubClickListener subListener;
    private ImageView ivRightICon;
    /**
     * Screen density, used to turn pixel dimensions read from attributes back into
     * scale-independent numbers for setTextSize.
     */
    private float density;
    private LinearLayout mLlItemContainer;
    private Drawable rightIconDrawble,rightTextIcon,leftTextIcon;
    private OnLinkClickListener linkListener;
    /**
     * viewId is the id of this row view itself, because itemView is this widget.
     */
    public interface OnItemClickListener{
        void onItemClick(int viewId);
    }
    /**
     * viewId is the right text view's id, and linkText is its trimmed text.
     */
    public interface OnLinkClickListener{

        void onLinkClick(int viewId,String linkText);
    }
    public interface OnSubClickListener{
        void onSubClick();
    }
    public CustomListItem(Context context) {
        this(context, null);
    }

    public CustomListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once, after the LinearLayout
     * is set up.
     */
    public CustomListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomListItem);
        leftText = a.getString(R.styleable.CustomListItem_leftText);
        // Text sizes default to 6 * density px, which becomes 6 once divided by density below.
        leftTextSize = a.getDimension(R.styleable.CustomListItem_leftTextSize, 6 * density);
        leftTextColor = a.getColor(R.styleable.CustomListItem_leftTextColor, context.getResources().getColor(R.color.textBlackBlue));
        leftSubText = a.getString(R.styleable.CustomListItem_leftSubText);
        leftSubTextSize = a.getDimension(R.styleable.CustomListItem_leftSubTextSize, 6 * density);
        leftSubTextColor = a.getColor(R.styleable.CustomListItem_leftSubTextColor, context.getResources().getColor(R.color.textBlackBlue));
        leftSubTextVisible = a.getBoolean(R.styleable.CustomListItem_leftSubTextVisible, false);
        leftTextIcon=a.getDrawable(R.styleable.CustomListItem_leftTextIcon);
        leftSubminText= a.getString(R.styleable.CustomListItem_leftSubminText);
        leftSubminTextSize=a.getDimension(R.styleable.CustomListItem_leftSubminTextSize, 6 * density);
        leftSubminTextColor=a.getColor(R.styleable.CustomListItem_leftSubminTextColor,  context.getResources().getColor(R.color.textBlackBlue));
        leftSubminTextVisible=a.getBoolean(R.styleable.CustomListItem_leftSubminTextVisible, false);

        rightText = a.getString(R.styleable.CustomListItem_rightText);
        rightTextSize = a.getDimension(R.styleable.CustomListItem_rightTextSize, 6 * density);
        rightTextColor = a.getColor(R.styleable.CustomListItem_rightTextColor, context.getResources().getColor(R.color.material_blue_500));
        rightSubText = a.getString(R.styleable.CustomListItem_rightSubText);
        rightSubTextSize = a.getDimension(R.styleable.CustomListItem_rightSubTextSize, 6 * density);
        rightSubTextColor = a.getColor(R.styleable.CustomListItem_rightSubTextColor, context.getResources().getColor(R.color.hintTextColor));
        rightSubTextVisible = a.getBoolean(R.styleable.CustomListItem_rightSubTextVisible, false);
        bgColor = a.getColor(R.styleable.CustomListItem_itemBg,context.getResources().getColor(R.color.white));
        rightIconDrawble = a.getDrawable(R.styleable.CustomListItem_rightIConbg);
        rightTextIcon=a.getDrawable(R.styleable.CustomListItem_rightTextIcon);
        isVisible = a.getInt(R.styleable.CustomListItem_dividerVisible, View.GONE);
        isAutoLink=a.getBoolean(R.styleable.CustomListItem_isAutoLink,false);
        // Every attribute is read before the TypedArray is recycled; reading after this point is
        // not allowed.
        a.recycle();


        // Inflating with this as the root attaches the layout and returns this widget, so itemView
        // and this are the same view.
        itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_list, this);
        tvLeftText = itemView.findViewById(R.id.tv_left_text);
        ivRightICon = itemView.findViewById(R.id.iv_right_icon);
        tvRightText = itemView.findViewById(R.id.tv_right_text);
        tvSubLeftText =  itemView.findViewById(R.id.tv_left_sub_text);
        tvSubRightText = itemView.findViewById(R.id.tv_rightSub_text);
        tvSubminLeftText=itemView.findViewById(R.id.tv_left_submin_text);
        mLlItemContainer=itemView.findViewById(R.id.ll_item_container);


        divider = itemView.findViewById(R.id.view_diviver);
        // Only 0 and 1 change the divider here; any other value leaves the visibility set in the
        // layout.
        if (isVisible == 0) {
            divider.setVisibility(VISIBLE);
        } else if (isVisible == 1) {
            divider.setVisibility(INVISIBLE);
        } else if (isVisible == 1) {
            divider.setVisibility(GONE);
        }

        // 加载左边内容
        tvLeftText.setText(leftText);
        tvLeftText.setTextColor(leftTextColor);
        // getDimension gives pixels, while setTextSize(float) takes sp, so the value is divided by
        // density: for example 18 px at density 3 gives 6.
        tvLeftText.setTextSize(leftTextSize / density);
        // Sub texts are only switched to visible when their flag is true; otherwise the layout's
        // own visibility stands.
        if(leftSubTextVisible){
            tvSubLeftText.setVisibility(VISIBLE);
        }
        if(leftSubminTextVisible){
            tvSubminLeftText.setVisibility(VISIBLE);
        }
        tvSubLeftText.setText(leftSubText);
        tvSubLeftText.setTextColor(leftSubTextColor);
        tvSubLeftText.setTextSize(leftSubTextSize / density);
        tvSubminLeftText.setText(leftSubminText);
        tvSubminLeftText.setTextColor(leftSubminTextColor);
        tvSubminLeftText.setTextSize(leftSubminTextSize / density);

        // 加载右边内容
        tvRightText.setText(rightText);
        tvRightText.setTextColor(rightTextColor);
        tvRightText.setTextSize(rightTextSize / density);

        // Set on the row itself; the row listener is read on each click, so it can be assigned
        // after construction.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //   间接提供相应方式  若是外部有设置监听方式  自动完成内部回调
                if (listener != null)
                    listener.onItemClick(v.getId());
            }
        });
        // Auto-link mode turns the right text into an underlined, clickable link.
        if(isAutoLink){
            tvRightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRightText.getPaint().setAntiAlias(true);

            tvRightText.setClickable(true);
            tvRightText.setFocusable(true);

            // Padding is in raw pixels and enlarges the tap area; setRightTextNoPadding clears it.
            tvRightText.setPadding(10,10,10,10);
            // This runs after the row listener above has made the row clickable, so clickability
            // is switched off again and row taps no longer reach onItemClick;
            // setOnItemClickListener(l, dr) turns it back on.
            setClickable(false);
            setFocusable(false);
            // Overrides any rightTextColor from XML while auto-link is on.
            tvRightText.setTextColor(getResources().getColor(R.color.material_blue_500));
            tvRightText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //   间接提供相应方式  若是外部有设置监听方式  自动完成内部回调
                    if (linkListener != null)

                        linkListener.onLinkClick(v.getId(),tvRightText.getText().toString().trim());
                }
            });
        }


        if(rightSubTextVisible){
            tvSubRightText.setVisibility(VISIBLE);
        }

        tvSubRightText.setText(rightSubText);
        tvSubRightText.setTextColor(rightSubTextColor);
        tvSubRightText.setTextSize(rightSubTextSize / density);

        // A null icon leaves the image view's layout background as it is.
        if(rightIconDrawble!=null){
            ivRightICon.setBackground(rightIconDrawble);
        }

        if(rightTextIcon!=null){
            // The drawable goes to the right of the text, spaced by dp_5.
            tvRightText.setCompoundDrawablesWithIntrinsicBounds(null,null,rightTextIcon,null);
            tvRightText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_5));
        }
        if(leftTextIcon!=null){
            tvLeftText.setCompoundDrawablesWithIntrinsicBounds(leftTextIcon,null,null,null);
            tvLeftText.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_5));
        }

        // bgColor defaults to white and can be replaced later by setOnItemClickListener(l, dr).
        itemView.setBackgroundColor(bgColor);
        // 右侧副按钮点击事件
        tvSubRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subListener != null)
                    subListener.onSubClick();
            }
        });
    }

    /**
     * 设置列表点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Only reached when isAutoLink was set, because the link click handler is attached only in
     * that mode.
     */
    public void setOnLinkClickListener(OnLinkClickListener l) {
        this.linkListener = l;
    }

    /**
     * 设置列表点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener l, Drawable dr) {
        // Replaces the row background, for example with a pressed-state drawable, and makes the
        // row clickable again, which undoes the auto-link setting.
        this.listener = l;
        itemView.setBackground(dr);
        itemView.setClickable(true);
    }

    /**
     * 设置副按钮的点击监听器
     */
    public void setOnRightSubClickListener(OnSubClickListener l) {
        this.subListener = l;
    }

    public String getRightText() {
        // Returns the displayed text trimmed, so padding spaces set through setRightText are not
        // returned.
        return tvRightText.getText().toString().trim();
    }

    /**
     * 设置rightText的文字内容
     */
    public void setRightText(String txt) {
        tvRightText.setText(txt);
    }

    /**
     * 设置rightText的文字内容
     */
    public void setRightText(String txt, Drawable dr) {
        tvRightText.setText(txt);
        tvRightText.setBackground(dr);
    }

    /**
     * 设置rightText的文字内容
     */
    public void setRightTextNoPadding(String txt, Drawable dr) {
        // Also removes the 10 px padding added in auto-link mode.
        tvRightText.setText(txt);
        tvRightText.setBackground(dr);
        tvRightText.setPadding(0,0,0,0);
    }
    /**
     * 更新rightText的颜色
     */
    public void setRightTextColor(int color) {
        tvRightText.setTextColor(color);
    }

    /**
     * 更新rightText的字体大小
     */
    public void setRightTextSize(int size) {
        // The size is taken directly as sp, unlike the attribute sizes, which are converted from
        // pixels in init.
        tvRightText.setTextSize(size);
    }

    /**
     * 设置leftText的文字内容
     */
    public void setLeftText(String txt) {
        tvLeftText.setText(txt);
    }

    /**
     * 设置leftText的字体大小
     */
    public void setLeftTextSize(int txt) {
        tvLeftText.setTextSize(txt);
    }

    /**
     * 更新leftText的颜色
     */
    public void setLeftTextColor(int color) {
        tvLeftText.setTextColor(color);
    }

    /**
     * 更新左边副标题
     */
    public void setLeftSubText(String txt) {
        // Unlike setRightSubText, this also forces the sub text to be visible.
        tvSubLeftText.setVisibility(VISIBLE);
        tvSubLeftText.setText(txt);
    }

    /**
     * 更新分隔线状态
     */
    public void setDividerVisible(int isVisible) {
        // Takes View.VISIBLE, INVISIBLE or GONE, not the 0/1 codes used by the dividerVisible
        // attribute.
        divider.setVisibility(isVisible);
    }

    /**
     * 设置最右侧的icon
     */
    public void setRightIconImge(Drawable dr) {
        // A null drawable hides the icon and also clears its background.
        if (dr == null) {
            ivRightICon.setVisibility(GONE);
        } else {
            ivRightICon.setVisibility(VISIBLE);
        }
        ivRightICon.setBackground(dr);
    }

    /**
     * 更新右按钮副标题
     *
     * @param txt 文本
     */
    public void setRightSubText(String txt) {
        tvSubRightText.setText(txt);
    }

    /**
     * 设置右侧副按钮的可见性
     */
    public void setRightSubTextVisible(int visible) {
        tvSubRightText.setVisibility(visible);
    }

    /**
     * 设置item的上下左右padding值
     */
    public void setItemPadding(int left, int top, int right, int bottom) {
        mLlItemContainer.setPadding(left, top, right, bottom);
    }

    /**
     *  设置点击有效
     *
     */
    public void setClickEnable(boolean clickEnable){
        // Only false has any effect: it removes the row, right text and right sub text click
        // handlers, and the stored listeners are no longer reached. Passing true restores nothing.
        if(!clickEnable){
            setOnClickListener(null);
            setClickable(clickEnable);
            if(tvSubRightText!=null){
                tvSubRightText.setOnClickListener(null);
                tvSubRightText.setClickable(false);
                tvSubRightText.setFocusable(false);
            }
            if(tvRightText!=null){
                tvRightText.setOnClickListener(null);
                tvRightText.setClickable(false);
                tvRightText.setFocusable(false);
            }
        }

    }

    /**
     * Lets callers style parts of the left text, such as colouring a substring.
     */
    public void setLeftText(SpannableString spannableString) {
        tvLeftText.setText(spannableString);
    }

    /**
     * 获取右侧TextView
     */
    public TextView getRightTextView()
    {
        return tvRightText;
    }
}
