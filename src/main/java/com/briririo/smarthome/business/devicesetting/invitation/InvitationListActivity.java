/*
 * Lists the invitations sent for a device and lets the user add or delete them, as the view side
 * of InvitationPresenter. initData attaches the presenter and starts loading by the device pid.
 * The presenter reports back through onInvitationsLoaded, onLoadFailed and onRequestFinished, and
 * the last of these hides the loading indicator. Deletions arrive as InvitationDeleteEvent through
 * the subscriber deleteInvitation. A result for requestCode reloads the list, and onDestroy
 * detaches the presenter.
 */
package com.briririo.smarthome.business.devicesetting.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.devicesetting.TimeZoneContract;
import com.briririo.smarthome.framework.event.InvitationDeleteEvent;
import com.briririo.smarthome.framework.network.response.InvitationResult;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/***
 * page listing the invitations sent for a device
 */
public class InvitationListActivity extends BaseActivity implements TimeZoneContract.InvitationView {
    private Toolbar toolbar;
    private TextView titleView;
    private ImageView addIcon;
    private ListView invitationList;
    private InvitationAdapter invitationAdapter;
    private InvitationPresenter presenter;
    private LinearLayout emptyView;
    /**
     * Request code that onActivityResult checks before it reloads the list.
     */
    private final int requestCode = 1;
    DeviceModel deviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        addIcon = (ImageView) findView(R.id.iv_toolbar_icon);
        invitationList = (ListView) findView(R.id.lv_invitation_list);
        emptyView = (LinearLayout) findView(R.id.ll_invitation_no_data);
        toolbar.a("");
        titleView.setText(getString(R.string.shareDeviceListTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ListBackClickListener(this, 200L));
        addIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        addIcon.setVisibility(View.VISIBLE);
        addIcon.setOnClickListener(new AddClickListener(this, 200L));
    }

    @Override
    protected void initData() { // load the invitations of the device
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        presenter = new InvitationPresenter(this);
        // The view is attached before loading starts, so the presenter has a view to report to.
        presenter.attachView(this);
        // loading invitation data
        showLoading();
        presenter.loadInvitations(deviceModel.getPid());
        // set adapter to UI
        invitationAdapter = new InvitationAdapter(this);
        // The adapter starts with an empty list, which onInvitationsLoaded replaces with the
        // loaded data.
        invitationAdapter.setData(new ArrayList());
        invitationList.setAdapter(invitationAdapter);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public void onRequestFinished() {
        hideLoading();
    }

    @Override
    public void onInvitationsLoaded(List<InvitationResult> invitations) {
        // A null list changes neither the adapter nor the visibility. An empty list swaps the list
        // view for the empty view, and a non-empty list does the reverse.
        if (invitations != null) {
            invitationAdapter.setData(invitations);
            invitationAdapter.notifyDataSetChanged();
            if (invitations.isEmpty()) {    // if empty list
                invitationList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                invitationList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        // Visibility follows the list view's count after the adapter update, so a failure while
        // rows are still present keeps the list shown.
        invitationAdapter.update(message);
        // show the empty view when the list has no items
        if (invitationList.getCount() == 0) {
            invitationList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            invitationList.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void deleteInvitation(IEvent event) {    // on a delete event, let the presenter delete the invitation
        // Only InvitationDeleteEvent is handled and other events are ignored. Loading is shown
        // before the presenter call, and onRequestFinished hides it.
        if (event != null && event instanceof InvitationDeleteEvent) {
            InvitationDeleteEvent deleteEvent = (InvitationDeleteEvent) event;
            showLoading();
            presenter.deleteInvitation(deleteEvent.getInvationId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code, including a cancel, reloads the
        // list.
        if (requestCode == this.requestCode) {
            showLoading();
            presenter.loadInvitations(deviceModel.getPid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData; the null check skips detaching when no presenter was
        // created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setListeners() {

    }
}
