/*
 * Shows the signed-in user's account details. The email and nickname come from the in-memory cache
 * entry "mcache_userinfo", and the country is requested through UserInfoPresenterImpl.loadCountry.
 * setCountry is the view callback that fills the country row. Taps on the nickname and
 * change-password rows open NickNameActivity and ChangePwActivity, and logout goes to the
 * presenter. goToLogin sends the app back to the login screen through ActivityStack, and a
 * NickNameEvent from the event bus refreshes the nickname row.
 */
package com.briririo.smarthome.business.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.ActivityStack;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.framework.event.NickNameEvent;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

/**
 * 用户信息
 */

public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoView {

    private Toolbar toolbar;
    private TextView titleView;
    private CustomListItem accountItem;
    private CustomListItem nicknameItem;
    private Button logoutButton;

    private CustomListItem changePwItem;

    private UserInfoContract.UserInfoPresenter presenter;

    private String email;

    private CustomListItem countryItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);

        accountItem = (CustomListItem) findView(R.id.account);

        nicknameItem = (CustomListItem) findView(R.id.cli_nickname);

        logoutButton = (Button) findView(R.id.btn_logout);

        changePwItem = (CustomListItem) findView(R.id.cli_changepw);


        toolbar.a("");
        titleView.setText(getString(R.string.userInfoTitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new UserInfoBackClickListener(this, 200L));

        countryItem = (CustomListItem) findView(R.id.account_country);
    }

    @Override
    protected void bindEvents() {
        setClickListener(logoutButton);

        setClickListener(nicknameItem);

        setClickListener(changePwItem);
    }

    @Override
    protected void initData() {
        // The presenter is assigned and attached before the cache check, so onDestroy has one to
        // detach even when the screen finishes at once.
        presenter = new UserInfoPresenterImpl(this);
        presenter.attachView(this);

        UserInfoResult userInfo = MemoryCache.getInstance().get(
                "mcache_userinfo",
                UserInfoResult.class);
        // Without cached user data the screen closes immediately. The email field, the account and
        // nickname rows, and the country request are then all skipped.
        if (userInfo == null){
            finish();
            return;
        }

        // email is taken from the same cached result that fills the account row, so the two always
        // match when this method completes.
        email = userInfo.getEmail();
        accountItem.setValueText(userInfo.getEmail());
        nicknameItem.setValueText(userInfo.getNickName());

        presenter.loadCountry();
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.btn_logout:
                presenter.logout();
                break;

            case R.id.cli_changepw:
                Intent intent = new Intent(this, ChangePwActivity.class);
                startActivity(intent);
                break;

            case R.id.cli_nickname:
                intent = new Intent(this, NickNameActivity.class);
                // Sends the name currently shown, which may already reflect a NickNameEvent, under
                // the "nickname" key that NickNameActivity reads.
                String nickname = nicknameItem.getValueText();
                intent.putExtra("nickname",nickname);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void goToLogin() {
        ActivityStack.getInstance().backToLogin((Context) this);
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void setCountry(String country) {
        countryItem.setValueText(country);
    }


    @Subscribe
    public void changeMainView(IEvent event) {
        // Any other event type reaching this subscriber is ignored, and a null event fails the
        // instanceof test as well.
        if (event != null && event instanceof NickNameEvent) {
            nicknameItem.setValueText(((NickNameEvent) event).getNickname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is non-null here because initData assigns it before it can finish the
        // activity.
        presenter.detachView();
    }

    @Override
    protected boolean supportsSwipeBack() {
        return true;
    }

}
