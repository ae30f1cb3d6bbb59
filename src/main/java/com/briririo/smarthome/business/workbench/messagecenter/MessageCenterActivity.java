/*
 * Shows the camera event messages for one day and a set of devices, drawn either from the user's
 * own cameras or from one family's cameras. The device choice and the day live in the static
 * selectedDevices and currentDate, which MessageFilterActivity reads and rewrites; when it returns
 * RESULT_OK for request code 1, onActivityResult queries again. queryMessages loads the whole day
 * into messages, and refreshMessages and loadMoreMessages copy it into pageMessages, 20 items at a
 * time, for the adapter to show. Edit mode lets the user select rows, delete them on the server by
 * pid, and then drop them from the local lists.
 */
package com.briririo.smarthome.business.workbench.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.pullrefresh.PullToRefreshView;
import com.briririo.smarthome.business.family.sceneedit.FamilySwitchDialog;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.messagecenter.adapter.MessageListAdapter;
import com.briririo.smarthome.business.workbench.messagecenter.bean.MessageItem;
import com.briririo.smarthome.framework.utils.TimeZoneHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;

public class MessageCenterActivity extends BaseActivity {
    /**
     * Each request is sent under a tag so that a newer request of the same kind, or onDestroy, can
     * cancel one still pending.
     */
    private static final String TAG_REQ_ALL_MESSAGE = "tag_req_all_message";
    private static final String TAG_REQ_DELETE_MESSAGE = "tag_req_delete_message";
    /**
     * Static so that MessageFilterActivity can read and overwrite it; loadDevices clears and
     * refills it in place.
     */
    public static List<DeviceModel> selectedDevices = new ArrayList<>();
    /**
     * Held as zero-padded year-month-day joined by "-", because updateDateText and the filter
     * screen split it on "-" and index the parts.
     */
    public static String currentDate;
    /**
     * Set from the HOME_TYPE extra in initData; MessageFilterActivity reads it to decide which
     * cameras to list.
     */
    public static boolean isPersonalMode = false;
    private Toolbar toolbar;
    private TextView titleText;
    private ImageView iconView;
    private ImageView subIcon;
    private TextView deviceNameText;
    private TextView dateText;
    PullToRefreshView refreshView;
    RecyclerView messageList;
    private ScrollView noMessageScrollView;
    private LinearLayout noDataLayout;
    private LinearLayout noDataFamilySwitchLayout;
    private LinearLayout editLayout;
    TextView chooseAllText;
    private TextView deleteChooseText;
    private LinearLayout familySwitchLayout;
    TextView familySwitchText;
    TextView noDataFamilySwitchText;
    private boolean editMode;
    /**
     * Number of devices loadDevices selected; updateDeviceNameText shows the "all" label when the
     * current selection has this many entries.
     */
    private int deviceCountTotal;
    private boolean homeType;

    public List<DeviceModel> devices;
    private String language = MyApplication.getLanguage();
    String familyName;

    MessageListAdapter messageAdapter;
    /**
     * messages holds the full result of the last query, and pageMessages holds the prefix of it
     * handed to the adapter.
     */
    List<MessageItem> messages = new ArrayList<>();
    List<MessageItem> pageMessages = new ArrayList<>();
    LoadMoreScrollListener scrollListener = null;
    /**
     * Day of the last successful query, compared with currentDate in onActivityResult to tell
     * whether the filter changed the date.
     */
    public String lastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        iconView = (ImageView) findView(R.id.iv_toolbar_icon);
        subIcon = (ImageView) findView(R.id.iv_toolbar_sub_icon);

        deviceNameText = (TextView) findView(R.id.tv_device_name);
        dateText = (TextView) findView(R.id.tv_date);
        messageList = (RecyclerView) findView(R.id.lv_message);
        refreshView = (PullToRefreshView) findView(R.id.fl_messagecenter_pullrefreshview);
        refreshView.setEnabled(true);

        toolbar.a("");
        titleText.setText(getString(R.string.messageCenterTitle));
        iconView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_edit_white));
        iconView.setVisibility(View.VISIBLE);
        subIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_messagecenter_calendar));
        subIcon.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        //设置返回键图标
        toolbar.f(R.mipmap.ic_back);
        // Debounced by 200 ms so a quick double tap on the back arrow does not act twice.
        toolbar.setNavigationOnClickListener(new OnDebouncedTouchListener(200L) {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        noMessageScrollView = (ScrollView) findView(R.id.sv_messagecenter_no_message);
        noDataLayout = (LinearLayout) findView(R.id.ll_messagecenter_no_data);
        noDataFamilySwitchLayout = (LinearLayout) findView(R.id.ll_no_data_family_switch);
        noDataFamilySwitchText = (TextView) findView(R.id.tv_no_data_family_switch);
        editLayout = (LinearLayout) findView(R.id.ll_message_edit);
        chooseAllText = (TextView) findView(R.id.tv_message_choose_all);
        deleteChooseText = (TextView) findView(R.id.tv_message_delete_choose);

        familySwitchLayout = (LinearLayout) findView(R.id.ll_message_family_switch);
        familySwitchText = (TextView) findView(R.id.tv_message_family_switch);
    }

    @Override
    protected void initListener() {
        bindIconClick(iconView);
        bindIconClick(subIcon);

        // Pulling to refresh only stops the refresh indicator; it does not send a new query.
        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshComplete();
            }
        });

        chooseAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label always names the opposite action of the state just set: after
                // selecting all it offers to cancel, and after clearing it offers to choose all.
                boolean selectAll = messageAdapter.isAllSelected();
                if (selectAll) {
                    messageAdapter.unselectAll();
                    chooseAllText.setText(getString(R.string.message_center_choose_all));
                } else {
                    messageAdapter.selectAll();
                    chooseAllText.setText(getString(R.string.message_center_choose_all_cancel));
                }
            }
        });

        bindClick(deleteChooseText);

        bindClick(familySwitchLayout);

        bindClick(noDataFamilySwitchLayout);

    }

    @Override
    protected void initData() {
        messageAdapter = new MessageListAdapter(this);
        devices = new ArrayList<>();
        // A missing extra counts as false, which selects personal mode below.
        homeType = getIntent().getBooleanExtra("HOME_TYPE", false);
        familyName = getIntent().getStringExtra("HOME_FAMILY_NAME");
        isPersonalMode = !homeType;
        if (isPersonalMode) {
            familySwitchLayout.setVisibility(View.GONE);
            noDataFamilySwitchLayout.setVisibility(View.GONE);
            familySwitchText.setText(getString(R.string.eventlist_switch_user_label));
            noDataFamilySwitchText.setText(getString(R.string.eventlist_switch_user_label));
        } else {
            familySwitchText.setText(familyName);
            noDataFamilySwitchText.setText(familyName);
        }
        // Must run before queryMessages, which reads selectedDevices and skips the request when it
        // is empty.
        loadDevices(familyName);
        Calendar date = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the +1 turns January's 0 into "01"; the fields are
        // padded to 4, 2 and 2 digits.
        currentDate = String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR
        ), date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE));
        queryMessages(currentDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        // When scrolling reaches the end, the next page of up to 20 items is appended from
        // messages.
        scrollListener = new LoadMoreScrollListener(layoutManager) {
            @Override
            protected void onLoadMore() {
                loadMoreMessages(pageMessages);
            }
        };
        messageList.a(scrollListener);

        messageAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MessageItem item) {
                MessageDetailActivity.start(MessageCenterActivity.this, item);
            }
        });
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_sub_icon:
                Intent filterIntent = new Intent(this, MessageFilterActivity.class);
                filterIntent.putExtra("HOME_TYPE", homeType);
                filterIntent.putExtra("HOME_FAMILY_NAME", familyName);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(filterIntent, 1);
                break;
            case R.id.iv_toolbar_icon:
                setEditMode(!editMode);
                break;
            case R.id.tv_message_delete_choose:
                confirmDelete();
                break;
            case R.id.ll_no_data_family_switch:
            case R.id.ll_message_family_switch:
                showFamilySwitchDialog();
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter's save button returns RESULT_OK; leaving the filter by back or the
        // toolbar arrow writes the device selection without a result, so no new query runs.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // When the selection differs from devices in size or content, or the date differs from
            // the last loaded one, the shown rows and selection are cleared first so old rows are
            // not left on screen while the new query runs.
            if (!selectedDevices.containsAll(devices) || selectedDevices.size() !=
                    devices.size() || !currentDate.equals(lastDate)) {
                messages.clear();
                pageMessages.clear();
                messageAdapter.setData(pageMessages);
                messageAdapter.notifyDataSetChanged();
                messageAdapter.clearSelection();
            }
            // A query always follows, and edit mode and the paging listener are reset so the new
            // list starts at its first page.
            queryMessages(currentDate);
            setEditMode(false);
            scrollListener.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under either tag.
        ViseHttp.cancelTag(TAG_REQ_ALL_MESSAGE);
        ViseHttp.cancelTag(TAG_REQ_DELETE_MESSAGE);
    }

    final void refreshComplete() {
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    /**
     * The parameter is the shown list and this.messages is the full list; the call appends up to
     * 20 of the following items. For example, with 45 messages and 20 shown, it adds items 20 to
     * 39, the next call adds 40 to 44, and a call after that returns at once because both sizes
     * are 45.
     */
    private void loadMoreMessages(List<MessageItem> messages) {
        int loadedCount = messages.size();
        if (loadedCount == this.messages.size()) {
            return;
        }

        for (int idx = loadedCount; idx < loadedCount + 20; idx++) {
            if (idx < this.messages.size()) {
                messages.add(this.messages.get(idx));
            }
        }
        messageAdapter.setData(messages);
    }

    private void queryMessages(String date) {
        // The list view and loading indicator come first; the empty-selection branch below
        // switches to the empty view instead.
        showListView();
        showLoading();
        updateDeviceNameText();
        updateDateText();

        StringBuilder pids = new StringBuilder();
        // With no devices selected there is nothing to ask the server for, so the shown list is
        // cleared and the empty view shown.
        if (selectedDevices.size() == 0) {
            pageMessages.clear();
            messageAdapter.notifyDataSetChanged();
            dismissLoading();
            showEmptyView();

            return;
        }

        // Joins the device pids with commas, for example three devices give "a,b,c" with no
        // trailing comma.
        for (int i = 0; i < selectedDevices.size(); i++) {
            if (i == 0) {
                pids = new StringBuilder(selectedDevices.get(i).getPid());
            } else {
                pids.append(",").append(selectedDevices.get(i).getPid());
            }
        }

        // Any earlier list request is cancelled so only the newest query stays pending.
        ViseHttp.cancelTag(TAG_REQ_ALL_MESSAGE);
        // The token comes from the memory cache and the time zone offset is sent in minutes, as
        // hours times 60.
        ViseHttp.POST("/api/ipcdata/getEventMessages").tag(TAG_REQ_ALL_MESSAGE)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addForm("timeZoneOffsetMinutes", TimeZoneHelper.getOffsetHours() * 60)
                .addForm("queryDate", date)
                .addForm("devicePids", pids.toString())
                .<String>request(new TypeToken<String>() {
                }.getType())
                // parse the raw response into message items
                .b(new Function<String, List<MessageItem>>() {
                    @Override
                    public List<MessageItem> apply(String s) throws Exception {
                        // Stays null when errorCode is not 0 or the JSON cannot be parsed;
                        // otherwise Gson turns the messageList string into the item list.
                        List<MessageItem> localMessages = null;

                        Gson gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(s);
                            int errorCode = object.getInt("errorCode");
                            if (errorCode == 0) {
                                String list = object.getString("messageList");
                                localMessages = gson.fromJson(list, new TypeToken<List<MessageItem>>() {
                                }.getType());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return localMessages;
                    }
                })
                .subscribe(new ApiCallbackSubscriber<>(new ACallback<List<MessageItem>>() {
                    @Override
                    public void onSuccess(List<MessageItem> data) {
                        // Replaces the full list, restarts paging from the first page and records
                        // the loaded day in lastDate for onActivityResult.
                        messages.clear();
                        messages.addAll(data);
                        refreshMessages();
                        dismissLoading();
                        lastDate = currentDate;
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure the empty view is shown, but only while refreshView is set.
                        if (refreshView != null) {
                            showEmptyView();
                            dismissLoading();
                            refreshComplete();
                        }
                    }
                }));
    }

    /**
     * With every loaded device selected, the "all" label is shown; otherwise the device names are
     * joined with " , ".
     */
    private void updateDeviceNameText() {
        StringBuilder names = new StringBuilder();
        if (deviceCountTotal == selectedDevices.size()) {
            deviceNameText.setText(getString(R.string.messageFilterAllLabel));

            return;
        }

        for (int i = 0; i < selectedDevices.size(); i++) {
            if (i == 0) {
                names = new StringBuilder(selectedDevices.get(i).getDeviceName());
            } else {
                names.append(" , ").append(selectedDevices.get(i).getDeviceName());
            }
        }
        deviceNameText.setText(names);
    }

    /**
     * Splits currentDate into year, month and day; zh_CN shows them as year年month月day日 and other
     * languages as month/day/year.
     */
    private void updateDateText() {
        String[] dates = currentDate.split("-");
        String dateTxt;
        if ("zh_CN".equals(language)) {
            dateTxt = new StringBuilder(dates[0]).append("年")
                    .append(dates[1]).append("月")
                    .append(dates[2]).append("日").toString();
        } else {
            dateTxt = new StringBuilder(dates[1]).append("/")
                    .append(dates[2]).append("/")
                    .append(dates[0]).toString();
        }
        dateText.setText(dateTxt);
    }

    /**
     * The edit icon is hidden because there is nothing to select; in family mode the family switch
     * moves into the empty layout.
     */
    final void showEmptyView() {
        refreshComplete();
        iconView.setVisibility(View.GONE);
        messageList.setVisibility(View.GONE);
        noMessageScrollView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
        refreshView.setEnabled(true);
        if (homeType) {
            noDataFamilySwitchLayout.setVisibility(View.VISIBLE);
            familySwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses showEmptyView, and in family mode moves the family switch back above the list.
     */
    final void showListView() {
        iconView.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        noMessageScrollView.setVisibility(View.GONE);
        if (homeType) {
            noDataFamilySwitchLayout.setVisibility(View.GONE);
            familySwitchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Personal mode takes the user's cameras with no guest flag or a zero one; family mode takes
     * every camera of the named family. The second loop filters by the same flag again, so shared
     * cameras are never preselected in either mode. With no cameras, the selection is left empty
     * and deviceCountTotal keeps its old value.
     */
    private void loadDevices(String familyName) {
        List<DeviceModel> allDevices = new ArrayList<>();
        //共享摄像机选择项中，默认不选择共享来的摄像机。
        if (isPersonalMode) {
            for (CameraDevice device : DeviceManager.cameras) {
                if (device.getDeviceModel().getGuestFlag() == null || device.getDeviceModel().getGuestFlag() == 0) {
                    allDevices.add(device.getDeviceModel());
                }
            }
        } else {
            List<CameraDevice> devices = DeviceManager.familyCameras.get(familyName);
            if (devices != null) {
                for (CameraDevice device : devices) {
                    allDevices.add(device.getDeviceModel());
                }
            }
        }
        selectedDevices.clear();
        if (allDevices.isEmpty()) {
            return;
        }
        for (DeviceModel dev : allDevices) {
            if (dev.getGuestFlag() == null || dev.getGuestFlag() == 0) {
                selectedDevices.add(dev);
            }
        }
        deviceCountTotal = selectedDevices.size();
    }

    /**
     * Starts paging over from the first 20 items of messages, or shows the empty view when there
     * are none.
     */
    final void refreshMessages() {
        pageMessages.clear();
        if (messages.isEmpty()) {
            messageAdapter.setData(pageMessages);
            messageAdapter.notifyDataSetChanged();
            showEmptyView();
        } else {
            showListView();
            loadMoreMessages(pageMessages);
        }
    }

    /**
     * In family mode, the family switch is hidden while editing and shown again when editing ends.
     */
    private void setEditMode(boolean mode) {
        editMode = mode;
        messageAdapter.setEditMode(editMode);
        editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        updateFamilySwitchVisibility(mode);
    }

    /**
     * With nothing selected, only an info dialog appears; otherwise the selected pids are joined
     * with commas and sent once the user confirms.
     */
    private void confirmDelete() {
        ArrayList<String> pidList = messageAdapter.getSelectedPids();
        if (pidList.isEmpty()) {
            MessageDialog dialog = new MessageDialog(this,
                    getString(R.string.message_edit_select_tips),
                    getString(R.string.commonOkBtnLabel));
            dialog.setCancelable(false);
            dialog.setListener(new MessageDialog.OnMsgDialogListener() {
                @Override
                public void onConfirmed() {
                    dialog.dismiss();
                }
            });
            dialog.show();

            return;
        }

        String pids = StringUtil.join(pidList, ",");
        ConfirmDialog dialog = new ConfirmDialog(context,
                getString(R.string.message_edit_delete_tips),
                getString(R.string.commonCancelBtnLabel),
                getString(R.string.commonSureBtnLabel));
        dialog.setCancelable(false);
        dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirmed() {
                deleteMessages(pids);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On success the rows are removed locally using the adapter's current selection; on failure
     * the list and selection stay as they were.
     */
    private void deleteMessages(String pids) {
        showLoading();
        ViseHttp.cancelTag(TAG_REQ_DELETE_MESSAGE);
        ViseHttp.POST("/api/ipcdata/deleteByPids").tag(TAG_REQ_DELETE_MESSAGE)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addForm("pids", pids)
                .request(new ACallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        setEditMode(false);
                        removeSelectedMessages();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        dismissLoading();
                    }
                });
    }

    final void removeSelectedMessages() {
        // The pids are read before clearSelection runs, since that call would empty the selection;
        // removal is from the full list, and refreshMessages then pages it again from the start.
        ArrayList<String> pids = messageAdapter.getSelectedPids();
        Iterator<MessageItem> iterator = messages.iterator();
        while (iterator.hasNext()) {
            MessageItem msg = iterator.next();
            if (pids.contains(msg.getPid())) {
                iterator.remove();
            }
        }
        messageAdapter.clearSelection();
        refreshMessages();
    }

    private void updateFamilySwitchVisibility(boolean enabled) {
        if (homeType) {
            familySwitchLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * After a switch, the devices for familyName are reloaded and the current day is queried
     * again.
     */
    private void showFamilySwitchDialog() {
        FamilySwitchDialog dialog = new FamilySwitchDialog(this, getString(R.string.eventlist_switch_user_label),
                familyName, getString(R.string.commonCancelBtnLabel));
        dialog.setListener(new FamilySwitchDialog.OnFamilySwitchDialogListener() {
            @Override
            public void onSwitchFamily() {
                loadDevices(familyName);
                queryMessages(currentDate);
            }
        });
        dialog.setMarkCurrent(true);
        dialog.show();
    }
}
