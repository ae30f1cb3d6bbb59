/*
 * Shows the doorbell message box screen with a message box area, a settings row and a reply row.
 * Tapping the reply row opens MsgReplyActivity, which gets a copy of the extras this screen was
 * started with; taps on the other two rows are matched but start nothing.
 */
package com.briririo.smarthome.business.doorbell.msg.box;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.doorbell.msg.reply.MsgReplyActivity;

/**
 * 消息盒子界面
 */
public class MsgBoxActivity extends BaseActivity{
    /**
     * Views found by id in initView and registered for taps in initListener.
     */
    private LinearLayout msgBoxLayout;
    private LinearLayout settingLayout;
    private LinearLayout replyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the three row ids that initView looks up.
        setContentView(R.layout.activity_msg_box);
    }

    @Override
    protected void initView() {
        msgBoxLayout = findView(R.id.fl_doorbell_msg_box);
        settingLayout = findView(R.id.ll_doorbell_msg_setting);
        replyLayout = findView(R.id.ll_doorbell_msg_reply);
    }

    @Override
    protected void initListener() {
        setOnClick(msgBoxLayout);
        setOnClick(settingLayout);
        setOnClick(replyLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.fl_doorbell_msg_box:
                break;
            case R.id.ll_doorbell_msg_setting:
                break;
            case R.id.ll_doorbell_msg_reply:
                // This activity serves as the context, so its own intent's extras are the ones
                // passed on.
                openActivity(this, MsgReplyActivity.class);
                break;
        }
    }

    /**
     * Any screen class can be opened this way, and each receives every extra from getIntent().
     */
    private void openActivity(Context packageContext, Class<?> cls) {
        // The doorbell's extras (device_model) go on to the screen opened.
        packageContext.startActivity(new Intent(packageContext, cls).putExtras(getIntent()));
    }
}
