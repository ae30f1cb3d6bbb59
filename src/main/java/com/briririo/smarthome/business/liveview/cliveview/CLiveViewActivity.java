/*
 * Live-view screen that adds a stream-quality picker on top of AbsLiveView. initViews looks up the
 * current-quality label and the four option views, and bindListeners routes their clicks to
 * onClick. onClick either opens the list or asks CLiveViewPresenter to change the stream type.
 * initData must build that presenter before calling super.initData. setStreamType and
 * updateTitleStyle hand their view changes to runOnUiThread, so callers need not be on the UI
 * thread.
 */
package com.briririo.smarthome.business.liveview.cliveview;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.LiveViewEventListener;
import com.briririo.smarthome.business.liveview.AbsLiveView;

import java.util.TimeZone;

public class CLiveViewActivity extends AbsLiveView implements ResolutionListCallback {

    TextView currentResolutionView;
    LinearLayout resolutionList;
    TextView autoView, hdView, sdView, tsView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clive_view);
        liveStreamController.streamMode = 2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        currentResolutionView = findView(R.id.tv_current_resolution);
        resolutionList = findView(R.id.ll_resolution_list);
        autoView = findView(R.id.tv_auto);
        hdView = findView(R.id.tv_hdto);
        sdView = findView(R.id.tv_sd);
        tsView = findView(R.id.tv_ts);
        resolutionList = findView(R.id.ll_resolution_list);
        // The sd option still gets a click binding in bindListeners, but hiding it here leaves
        // only auto, hd and ts for the user to tap.
        sdView.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {
        // The presenter is built and given this activity as its event listener before
        // super.initData runs, so the base class already finds it in liveStreamController.
        liveStreamController = new CLiveViewPresenter(this, camera.getDeviceInfo(), contentLayout,
                screenShortSide, screenLongSide, isGuest);

        ((CLiveViewPresenter)liveStreamController).setEventListener((LiveViewEventListener) this);

        super.initData();

        contentLayout.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        bindClick(currentResolutionView);
        bindClick(autoView);
        bindClick(hdView);
        bindClick(sdView);
        bindClick(tsView);
    }

    @Override
    protected void onClick(View view) {
        super.onClick(view);
        // Each option sends a fixed stream type byte: auto 3, hd 0, sd 1, ts 2. Tapping the
        // current-quality label only opens the list.
        switch (view.getId()) {
            case R.id.tv_current_resolution:
                updateTitleStyle(View.VISIBLE);
                break;
            case R.id.tv_auto:
                ((CLiveViewPresenter) liveStreamController).changeStreamType(camera, (byte) 3);
                break;
            case R.id.tv_hdto:
                ((CLiveViewPresenter) liveStreamController).changeStreamType(camera, (byte) 0);
                break;
            case R.id.tv_sd:
                ((CLiveViewPresenter) liveStreamController).changeStreamType(camera, (byte) 1);
                break;
            case R.id.tv_ts:
                ((CLiveViewPresenter) liveStreamController).changeStreamType(camera, (byte) 2);
                break;
            default:
        }
    }

    @Override
    public void onTimeLineChanged(long time, boolean manipulated, TimeZone trackTimeZone) {
        // When the user has moved the timeline, the label and the list are both hidden before the
        // base class handles the new time.
        if (manipulated) {
            currentResolutionView.setVisibility(View.GONE);
            resolutionList.setVisibility(View.GONE);
        }

        super.onTimeLineChanged(time, manipulated, trackTimeZone);
    }

    @Override
    public void showPlaybackEmpty() {
        super.showPlaybackEmpty();
        // With no playback to show, the quality list is taken off screen as well.
        updateTitleStyle(View.GONE);
    }

    public void updateTitleStyle(int v) {
        runOnUiThread(new SetResolutionListVisibilityTask(this, v));
    }

    /**
     * streamTypeFlag is written at once on the calling thread. Only the view update goes through
     * SetStreamTypeTask on the UI thread.
     */
    public void setStreamType(byte streamType) {
        streamTypeFlag = streamType;
        runOnUiThread(new SetStreamTypeTask(this, streamType));
    }
}
