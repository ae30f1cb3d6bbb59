/*
 * Shows who received an invitation for a device and when it was sent, and lets the user remove it.
 * initData fills the two rows from the device model in the intent. It falls back from email to
 * mobile and turns the stored millisecond string into a readable date. The remove button posts a
 * removal request whose reply goes to RemoveInvitationCallback. The page registers on the event
 * bus in onCreate and unregisters in onDestroy; while registered, a push event for the same device
 * opens a dialog whose confirm action goes to PushDialogListener.
 */
package com.briririo.smarthome.business.devicesetting.invitation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.push.PushEvent;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***
 * page showing the details of an invitation, allows removing it.
 */
public class InvitationDetailActivity extends BaseActivity {
    /**
     * Tag for removal requests. It is used to cancel an earlier request before a new send, and any
     * pending one in onDestroy.
     */
    private final String requestTag = "tag_delete_invitation_detail";
    private Toolbar toolbar;
    private TextView titleView;
    private CustomListItem managerItem;
    private CustomListItem dateItem;
    private Button removeButton;
    DeviceModel deviceModel;
    /**
     * Always uses English month names and a 12-hour clock with an AM/PM marker, whatever the
     * device language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss aa", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_detail);
        // Paired with the unregister call in onDestroy; between the two, eventResponse can receive
        // events.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        managerItem = (CustomListItem) findView(R.id.ci_invitation_detail_manager);
        dateItem = (CustomListItem) findView(R.id.ci_invitation_detail_date);
        removeButton = (Button) findView(R.id.btn_remove);
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingShareDeviceDetailTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new DetailBackClickListener(this));
    }

    @Override
    protected void setListeners() {
        bindClick(removeButton);
    }

    public void removeInvitation() {    //send request for deleting the invitation record;
        // Cancelling before sending leaves only the latest removal request when the button is
        // tapped repeatedly.
        ViseHttp.cancelTag(requestTag);
        showLoading();
        // form request
        PostRequest request = ViseHttp.POST("/api/userdevice/removeInvitation")
                .tag(requestTag);
        // The session token is read from the memory cache; ONLY_REMOTE sends the request to the
        // server instead of a cache.
        request.addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("invationId", deviceModel.getInvitationId())
                .cacheMode(CacheMode.ONLY_REMOTE);
        // send request
        request.request(new RemoveInvitationCallback(this));
    }

    @Override
    protected void initData() {    //initialize data
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        if (deviceModel != null) {
            String email = deviceModel.getEmail();
            // An absent or empty email falls back to the mobile number, so an invitee who has only
            // a phone account still shows something.
            if (email == null || "".equals(email)) {
                email = deviceModel.getMobile();
            }
            managerItem.setContent(email);
            dateItem.setContent(formatDate(deviceModel.getInviteDate()));
        }
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.btn_remove) {
            removeInvitation();
        }
    }

    /**
     * Parses the string as epoch milliseconds and formats it in the default time zone; for
     * example, "0" gives "Jan 1, 1970 12:00:00 AM" in UTC. Null or empty input returns "", and
     * text that is not a number is logged and also gives "".
     */
    private String formatDate(String dateStr) {
        if (StringUtil.isEmpty(dateStr)) {
            return "";
        }
        String res = "";
        try {
            long time = Long.parseLong(dateStr);
            res = dateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViseHttp.cancelTag(requestTag);
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void eventResponse(IEvent event) {
        // The method accepts any IEvent, so null and anything that is not a PushEvent are dropped.
        if (event == null) {
            return;
        }
        if (!(event instanceof PushEvent)) {
            return;
        }
        AppLog.debug(deviceModel.getDeviceId());
        PushEvent pushEvent = (PushEvent) event;
        AppLog.debug(pushEvent.getDeviceId());
        // Only a push for the device shown on this page opens the dialog; pushes for other devices
        // are ignored.
        if(!deviceModel.getDeviceId().equals(pushEvent.getDeviceId())) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(context, pushEvent.getMessage(), getString(R.string.commonOkBtnLabel));
        messageDialog.setOnConfirmListener(new PushDialogListener(this));
        // Not cancelable, so back does not dismiss the dialog and the user has to go through its
        // confirm action.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }
}
