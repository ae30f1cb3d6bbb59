/*
 * First doorbell setup screen: initData starts the frame animation that the layout sets as the
 * search text's background, after initView has found that view. The x() override casts m() to
 * SetupDoorBellActivity and calls sendListenCommand, so this fragment works only inside that
 * activity.
 */
package com.briririo.smarthome.business.adddevice.adddoorbell;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

/**
 * 门铃初始化 Step1，显示搜索门铃帧动画.
 */
public class DoorBellStep1Frag extends BaseFragment {

    private TextView searchDeviceText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step1;
    }

    @Override
    protected void initView(View view) {
        searchDeviceText = (TextView) view.findViewById( R.id.tv_search_device );
    }

    @Override
    protected void onWidgetClick(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The cast needs tv_search_device to have an animation-list background; any other drawable
        // throws ClassCastException.
        AnimationDrawable animDrawable = (AnimationDrawable) searchDeviceText.getBackground();
        animDrawable.start();
    }

    @Override
    public void x() {
        super.x();
        // 切换过来时自动发送监听命令字
        SetupDoorBellActivity activity = ((SetupDoorBellActivity) m());
        activity.sendListenCommand();
    }
}
