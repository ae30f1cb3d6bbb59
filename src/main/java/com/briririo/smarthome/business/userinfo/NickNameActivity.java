/*
 * Edits the user's nickname. The current name arrives as the "nickname" Intent extra and fills a
 * single input. Tapping the toolbar save label trims the input, then either shows a message dialog
 * when it is empty or passes it to NickNamePresenter.changeNickName. Touch dispatch is overridden
 * so that a tap outside the focused input hides the soft keyboard and drops the input's focus. The
 * presenter is attached in initData and detached in onDestroy.
 */
package com.briririo.smarthome.business.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.vise.utils.assist.StringUtil;

/**
 * 修改昵称
 */

public class NickNameActivity extends BaseActivity  implements UserInfoContract.NickNameView {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView saveView;

    private EditText nickInput;

    private NickNamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        saveView = (TextView) findView(R.id.tv_toolbar_right_content);
        nickInput = (EditText) findView(R.id.et_nick_input);

        toolbar.a("");
        titleView.setText(getString(R.string.userInfoChangeNickanameTitle));
        saveView.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new NickNameBackClickListener(this, 200L));
    }

    @Override
    protected void bindEvents() {
        setClickListener(saveView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, which shows as an empty input.
        String nickName = intent.getStringExtra("nickname");
        nickInput.setText(nickName);

        presenter = new NickNamePresenter(this);
        presenter.attachView(this);

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.ll_nick_bg:
                nickInput.clearFocus();
                break;

            case R.id.tv_toolbar_right_content:
                String newNickName = nickInput.getText().toString().trim();
                // Because the value is trimmed first, a name of only spaces counts as empty and
                // gets the dialog instead of a request.
                if (StringUtil.isEmpty(newNickName)){
                    //提示昵称不能为空
                    new MessageDialog(this,
                            getString(R.string.userInfoNickNameEmptyTips),
                            getString(R.string.commonOkBtnLabel))
                            .show();
                } else {
                    presenter.changeNickName(newNickName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拦截触摸事件，处理软键盘的隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN checks focus, so each gesture hides the keyboard at most once. The
        // event still goes through the normal Activity dispatch afterwards, so the tapped view
        // receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View currentFocus = getCurrentFocus();
            // When nothing has focus, isTouchOutsideView returns false, so currentFocus is never
            // dereferenced.
            if (isTouchOutsideView(currentFocus, event)) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判断是否点击输入框以外的区域，点击非输入框，则清空输入框的焦点
     */
    private boolean isTouchOutsideView(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds are in window coordinates from getLocationInWindow. For example, an input at
            // left 40, top 200, 300 wide and 50 high spans x 40 to 340 and y 200 to 250, so a tap
            // at (100, 300) is outside and returns true.
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on an edge, such as x = 40 in the
            // example above, counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是InputText的区域，保留点击EditText的事件
                return false;
            } else {
                // 去除输入框的焦点
                v.setFocusable(false);
                // setFocusable(false) drops the current focus. setFocusableInTouchMode(true) makes
                // the view focusable again, so the next tap on it can regain focus and bring the
                // keyboard back.
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
