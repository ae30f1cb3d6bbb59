/*
 * Builds the message box screen, which finds three clickable rows (box, settings and reply) and
 * registers each one for clicks in initListener. Every click, whichever row it came from, ends in
 * openActivity, which starts an activity from an explicit Intent; initData loads nothing.
 */
package com.briririo.smarthome.business.doorbell.msg.box;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;

/**
 * 消息盒子界面
 */
public class MsgBoxActivity extends BaseActivity{
    private LinearLayout msgBoxLayout;
    private LinearLayout settingLayout;
    private LinearLayout replyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                break;
        }
        openActivity(this, null);
    }

    /**
     * Starts cls from packageContext with an explicit Intent and no extras, so the target screen
     * receives no data from this one.
     */
    private void openActivity(Context packageContext, Class<?> cls) {
        packageContext.startActivity(new Intent(packageContext, cls));
    }
}
