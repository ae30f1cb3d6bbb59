/*
 * Drives the home workbench screen: a banner of homepage-flagged cameras sized to the screen, a
 * horizontal strip of scenes, a two-column grid of shortcuts and devices, and a panel shown when
 * no family is joined. loadFamilies fetches the family list and hands it to filterFamilies, which
 * picks the first joined, current family and records its name and id. filterFamilies then rebuilds
 * the grid through updateHomeDevices and the banner through updateDeviceCards, both from static
 * lists held by DeviceManager. Tapping a scene runs it on the server and opens a progress screen.
 * A single shared device awaiting acceptance replaces the banner with an invite panel, whose
 * buttons confirm the choice, send the answer and reload the families. Each network call cancels
 * its own tag before it is issued, so a new call replaces any pending one with the same tag.
 */
package com.briririo.smarthome.business.workbench.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.utils.PathUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.adddevice.SelectTypeActivity;
import com.briririo.smarthome.business.family.bean.FamilyBean;
import com.briririo.smarthome.business.family.bean.HomeFamilyDataBean;
import com.briririo.smarthome.business.family.familyedit.FamilyAddDialog;
import com.briririo.smarthome.business.family.familyedit.FamilyEditActivity;
import com.briririo.smarthome.business.family.familyedit.scene.ExecuteSceneProgressActivity;
import com.briririo.smarthome.business.family.familyedit.scene.SceneExecuteCheckData;
import com.briririo.smarthome.business.family.familyedit.scene.SceneInfo;
import com.briririo.smarthome.business.family.familylist.FamilyListActivity;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.workbench.DeviceAlertRouter;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.HomeAdapter;
import com.briririo.smarthome.business.workbench.WorkBenchActivity;
import com.briririo.smarthome.business.workbench.WorkBenchCallbacks.InviteListener;
import com.briririo.smarthome.business.workbench.livelist.LiveViewListNewActivity;
import com.briririo.smarthome.business.workbench.messagecenter.MessageCenterActivity;
import com.briririo.smarthome.framework.event.AccessoryListEvent;
import com.briririo.smarthome.framework.event.FamilyNameEvent;
import com.briririo.smarthome.framework.state.AppStateHolder;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.briririo.smarthome.model.HomeDeviceModel;
import com.google.gson.reflect.TypeToken;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Predicate;

/**
 * Acts as the banner's listener, which updateDeviceCards sets, and as the InviteListener whose
 * onInviteAction handles refuse and accept answers from the invite panel.
 */
public class WorkBenchNewFrag extends BaseFragment
        implements BannerLayout.Listener, InviteListener
{
    /**
     * Backs the horizontal scene strip; tapping an item runs that scene in the current family.
     */
    public HomeAdapter<Scene> sceneAdapter;

    /**
     * Backs the two-column grid; entries whose device model is null are the fixed shortcuts and
     * ignore clicks.
     */
    public HomeAdapter<HomeDeviceModel> homeAdapter;

    /**
     * Starts true, so the first loadScenes response passes the scene check before any family list
     * arrives. filterFamilies and the empty-response path of loadFamilies set it;
     * updateDeviceCards, the scene check, the click extras and postFamilyName read it.
     */
    boolean familyJoined = true;

    RelativeLayout withoutFamilyLayout;

    private RelativeLayout securityModeLayout;

    private FrameLayout bannerContainer;

    private LinearLayout inviteWaitLayout;

    private TextView inviteText;

    private Button refuseButton;

    private Button acceptButton;

    /**
     * Banner source. The first updateDeviceCards call creates it; later calls clear and refill it
     * in place, and openDevice indexes into it by banner position.
     */
    List<DeviceModel> devices;

    /**
     * A single list instance handed to sceneAdapter; loadScenes and clearHomeData refill it rather
     * than replace it.
     */
    List<Scene> scenes;

    /**
     * updateHomeDevices replaces it with a fresh list, but clearHomeData clears and refills it in
     * place.
     */
    List<HomeDeviceModel> homeDevices;

    /**
     * Holds the joined, current families from the last response. It is null until initData runs,
     * and filterFamilies ignores responses while it is null.
     */
    private List<HomeFamilyDataBean> familyDataList;

    BannerLayout bannerLayout;

    private RecyclerView sceneRecyclerView;

    private FrameLayout eventHistoryView;

    private FrameLayout deviceListView;

    private LinearLayout sceneContainer;

    private RecyclerView commonRecyclerView;

    private TextView homeEditView;

    /**
     * Name of the first joined, current family, set by filterFamilies; it goes into the event
     * history and device list intents and is the key for the banner's family device lookup.
     */
    String familyName;

    /**
     * When true, x does not start banner auto play and openDevice ignores taps; only setDisabled
     * changes it.
     */
    private boolean disabled;

    /**
     * Id of the chosen family; a tapped scene runs in this family, and it is passed to the device
     * list screen and to DeviceManager.
     */
    String familyId;

    /**
     * Only the edit link and postFamilyName read this field. filterFamilies sets it to the
     * displayed family, and those two paths do nothing while it is null.
     */
    FamilyBean currentFamily;

    public static WorkBenchNewFrag newInstance()
    {
        WorkBenchNewFrag fragment = new WorkBenchNewFrag();
        return fragment;
    }

    @Override protected int getLayoutId()
    {
        return R.layout.fragment_workbench_new;
    }

    @Override public void b(Bundle savedInstanceState)
    {
        a(true);
        super.b(savedInstanceState);
    }

    /**
     * Only looks up views. initData, initListener and the visibility helpers later rely on these
     * fields being set.
     */
    @Override protected void initView(View view)
    {
        bannerLayout = (BannerLayout) findView(R.id.viewpager);

        bannerContainer = (FrameLayout) findView(R.id.fl_viewpaper_content);
        inviteWaitLayout = (LinearLayout) findView(R.id.ll_invitewait);
        inviteText = (TextView) findView(R.id.tv_invite);
        refuseButton = (Button) findView(R.id.bt_refused);
        acceptButton = (Button) findView(R.id.bt_accept);

        sceneRecyclerView = (RecyclerView) findView(R.id.scene_recyclerview);

        eventHistoryView = (FrameLayout) findView(R.id.fl_event_history);

        deviceListView = (FrameLayout) findView(R.id.fl_device_list);

        sceneContainer = (LinearLayout) findView(R.id.ll_scene_container);

        withoutFamilyLayout = (RelativeLayout) findView(R.id.rl_without_family);

        commonRecyclerView = (RecyclerView) findView(R.id.common_recyclerview);

        homeEditView = (TextView) findView(R.id.tv_home_edit);

        securityModeLayout = (RelativeLayout) findView(R.id.rl_security_mode);
    }

    /**
     * Sends taps on these four views to onViewClick; the banner container and the invite buttons
     * get their own listeners in updateDeviceCards and showShareRequest.
     */
    @SuppressLint("ClickableViewAccessibility") @Override protected void initListener()
    {
        setClickListener(eventHistoryView);
        setClickListener(deviceListView);
        setClickListener(withoutFamilyLayout);
        setClickListener(homeEditView);
    }

    /**
     * initSceneList already sends loadScenes here, while familyJoined still holds its initial
     * true. familyDataList is created last, so filterFamilies only processes a family response
     * after this point.
     */
    @Override protected void initData()
    {
        initBanner();

        initSceneList();

        initDeviceList();

        familyDataList = new ArrayList<>();
    }

    /**
     * Shows the security layout that clearHomeData hides, and restarts banner auto play unless
     * disabled is set.
     */
    @Override public void x()
    {
        super.x();
        securityModeLayout.setVisibility(View.VISIBLE);

        if (!disabled)
        {
            bannerLayout.startAutoPlay();
        }
    }

    /**
     * Stops banner auto play every time, so the disabled flag only matters when auto play starts.
     */
    @Override public void y()
    {
        super.y();
        bannerLayout.stopAutoPlay();
    }

    /**
     * Cancels every request tag this class issues: families, scenes, the invitation answer, scene
     * execution and family creation.
     */
    @Override public void g()
    {
        super.g();
        ViseLog.i("onDestroyView");
        ViseHttp.cancelTag("tag_req_all_family_homepage");
        ViseHttp.cancelTag("tag_req_all_scenes");
        ViseHttp.cancelTag("req_check_invite");
        ViseHttp.cancelTag("req_tag_execute_scene");
        ViseHttp.cancelTag("req_tag_family_create");
    }

    /**
     * Reacts only to result code 10010, the same number openScene uses as its request code, and
     * only logs the returned scene id and status. A missing status is logged as SCENE_STATUS_FAIL.
     */
    @Override public void a(int requestCode, int resultCode, Intent data)
    {
        super.a(requestCode, resultCode, data);

        if (resultCode == 10010)
        {
            ViseLog.e(data.getStringExtra("execute_scene_id"));
            ViseLog.e(
                    data.getIntExtra("execute_scene_status", SceneExecuteCheckData.SCENE_STATUS_FAIL));
        }
    }

    @Override protected void onViewClick(View v)
    {
        switch (v.getId())
        {
            case R.id.fl_event_history:
                Intent eventHistoryIntent = new Intent(context, MessageCenterActivity.class);
                // Both list screens receive whether a family is joined and the current family
                // name; the device list also gets the family id.
                eventHistoryIntent.putExtra("HOME_TYPE", familyJoined);
                eventHistoryIntent.putExtra("HOME_FAMILY_NAME", familyName);
                m().startActivity(eventHistoryIntent);
                break;
            case R.id.fl_device_list:
                Intent deviceListIntent = new Intent(context, LiveViewListNewActivity.class);
                deviceListIntent.putExtra("HOME_TYPE", familyJoined);
                deviceListIntent.putExtra("HOME_FAMILY_NAME", familyName);
                deviceListIntent.putExtra("HOME_FAMILY_ID", familyId);
                m().startActivity(deviceListIntent);
                break;
            case R.id.rl_without_family:
                // If a family already exists, opens the family list; otherwise asks for a name and
                // creates a family with it.
                if (AppStateHolder.hasFamily)
                {
                    Intent intent = new Intent(context, FamilyListActivity.class);
                    m().startActivity(intent);
                } else
                {
                    final FamilyAddDialog familyTipsDialog = new FamilyAddDialog(context,
                            a(R.string.mainFamilyAddFamilyTips),
                            a(R.string.mainFamilyAddFamilyTipsCancel),
                            a(R.string.mainFamilyAddFamilyTipsOk));
                    familyTipsDialog.setListener(new FamilyAddDialog.Listener()
                    {
                        @Override public void onCancelClicked()
                        {
                            familyTipsDialog.dismiss();
                        }

                        @Override public void onOkClicked(String content)
                        {
                            familyTipsDialog.dismiss();
                            // The dialog is closed first. If creation returns a non-empty id, the
                            // families are reloaded, which swaps the no-family panel for the scene
                            // strip.
                            createFamily(content);
                        }
                    });
                    familyTipsDialog.show();
                }
                break;
            case R.id.tv_home_edit:
                if (currentFamily == null)
                {
                    return;
                }
                Intent intent = new Intent(context, FamilyEditActivity.class);
                intent.putExtra("family_nick", currentFamily.getFamilyName());
                intent.putExtra("family_id", currentFamily.getFamilyId());
                m().startActivity(intent);

            default:
                break;
        }
    }

    public void dismissLoading()
    {
        hideLoading();
    }

    /**
     * Runs on the main thread for IEvent posts on the bus. Only an AccessoryListEvent that arrives
     * while the view is visible reloads the families; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD) public void refleshListData(IEvent event)
    {
        if (!isViewVisible)
        {
            return;
        }
        if (event instanceof AccessoryListEvent)
        {
            loadFamilies();
        }
    }

    private void initBanner()
    {
        int screenHeight = n().getDisplayMetrics().heightPixels;
        int screenWidth = n().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer math from truncating 15/48 to zero. A screen
        // 1920 pixels tall gives 1920 * 15 / 48 = 600 pixels.
        int viewHeight = screenHeight * 15 / 48;
        // The container sits in a LinearLayout and the banner in a FrameLayout, so each gets
        // layout params of its parent's type, both with the full screen width and the same height.
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(screenWidth, viewHeight);
        bannerContainer.setLayoutParams(l1);
        FrameLayout.LayoutParams l2 = new FrameLayout.LayoutParams(screenWidth, viewHeight);
        bannerLayout.setLayoutParams(l2);
    }

    private void initDeviceList()
    {
        homeDevices = new ArrayList<>();
        homeAdapter = new HomeAdapter<>(R.layout.item_home_common, 1);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.b(GridLayoutManager.VERTICAL);
        commonRecyclerView.a(manager);
        commonRecyclerView.a(homeAdapter);
        int hPanding = (int) n().getDimension(R.dimen.panding_20);
        int vPanding = (int) n().getDimension(R.dimen.panding_20);
        commonRecyclerView.a(new HomeAdapter.ItemDecoration(hPanding, vPanding, true));

        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener<HomeDeviceModel>()
        {
            @Override public void onItemClick(int i, HomeDeviceModel homeDeviceModel)
            {
                // The event history and device list shortcuts have no device model, so they return
                // here. Device entries open the screen DeviceAlertRouter picks for that model.
                if (homeDeviceModel.getDeviceModel() == null)
                {
                    return;
                }
                Intent intent = new Intent(m(),
                        DeviceAlertRouter.getTargetClass(homeDeviceModel.getDeviceModel()));
                intent.putExtra("device_model_index", homeDeviceModel.getDeviceModel());
                m().startActivity(intent);
            }
        });
    }

    /**
     * Builds the horizontal scene strip and requests scenes right away, so the strip can fill
     * without waiting for a family response.
     */
    private void initSceneList()
    {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.b(LinearLayoutManager.HORIZONTAL);
        sceneRecyclerView.a(manager);
        scenes = new ArrayList<>();
        sceneAdapter = new HomeAdapter<>(R.layout.item_home_scene, 1);
        int hPanding = (int) n().getDimension(R.dimen.panding_60);
        int vPanding = (int) n().getDimension(R.dimen.panding_1);
        sceneRecyclerView.a(new HomeAdapter.ItemDecoration(hPanding, vPanding, false));
        sceneRecyclerView.a(sceneAdapter);
        sceneAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener<Scene>()
        {
            @Override public void onItemClick(int i, Scene scene)
            {
                // Reads the familyId field at tap time, which means the family chosen by the
                // latest filterFamilies run.
                executeScene(familyId, scene.getSceneId());
            }
        });
        loadScenes();
    }

    /**
     * Sends the user's answer to a device sharing invitation, with acceptFlag passed on unchanged
     * (0 to refuse, 1 to accept, from onInviteAction). On success the families are reloaded so the
     * banner is rebuilt from fresh data. On failure the server message appears in a dialog whose
     * OK button also reloads.
     */
    public void checkInvitation(DeviceModel device, int acceptFlag)
    {
        showLoading();
        ViseHttp.cancelTag("req_check_invite");
        ViseHttp.POST("/api/userdevice/checkInvitation").tag("req_check_invite")
                .addForm("token", MemoryCache.getInstance().get("mcache_token"))
                .addForm("invitationId", device.getInvitationId()).addForm("acceptFlag", acceptFlag)
                .request(new ACallback<Object>()
                {
                    @Override public void onSuccess(Object data)
                    {
                        hideLoading();
                        loadFamilies();
                    }

                    @Override public void onFail(int errCode, String errMsg)
                    {
                        hideLoading();
                        showOkDialog(errMsg);
                    }

                });
    }

    /**
     * Flag 0 asks the user to confirm a refusal and flag 1 to confirm an acceptance; any other
     * value does nothing. The dialogs cannot be cancelled, so the user must pick a button, and
     * only OK sends the answer.
     */
    @Override public void onInviteAction(final DeviceModel device, final int acceptFlag)
    {
        if (acceptFlag == 0)
        {
            final ConfirmDialog refuseDialog = new ConfirmDialog(context,
                    a(R.string.shareDeviceRefusedTips), a(R.string.shareDeviceCancelLable),
                    a(R.string.shareDeviceSureLable));
            refuseDialog.setListener(new ConfirmDialog.Listener()
            {
                @Override public void onCancelClicked()
                {
                    refuseDialog.dismiss();
                }

                @Override public void onOkClicked()
                {
                    // The request starts before the dialog closes; checkInvitation shows the
                    // loading indicator itself.
                    checkInvitation(device, acceptFlag);
                    refuseDialog.dismiss();
                }
            });
            refuseDialog.setCancelable(false);
            refuseDialog.show();
        } else if (acceptFlag == 1)
        {
            final ConfirmDialog acceptDialog = new ConfirmDialog(context,
                    a(R.string.shareDeviceAcceptTips), a(R.string.shareDeviceCancelLable),
                    a(R.string.shareDeviceSureLable));
            acceptDialog.setListener(new ConfirmDialog.Listener()
            {
                @Override public void onCancelClicked()
                {
                    acceptDialog.dismiss();
                }

                @Override public void onOkClicked()
                {
                    checkInvitation(device, acceptFlag);
                    acceptDialog.dismiss();
                }
            });
            acceptDialog.setCancelable(false);
            acceptDialog.show();
        }
    }

    /**
     * Used after a failed invitation answer. OK hides the invite panel, empties the banner and
     * reloads the families, so the home state is rebuilt from the server whatever the failure was.
     */
    private void showOkDialog(String info)
    {
        final MessageDialog dialog = new MessageDialog(context, info,
                a(R.string.commonOkBtnLabel));
        dialog.setListener(new MessageDialog.Listener()
        {
            @Override public void onOkClicked()
            {
                dialog.dismiss();
                inviteWaitLayout.setVisibility(View.GONE);
                bannerLayout.removeAllViews();
                loadFamilies();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fetches the home family list using the cached token. The predicate handles the empty case
     * itself and returns true only for a non-empty list, and onSuccess passes the data to
     * filterFamilies. onFail does nothing, so the screen keeps its current state.
     */
    public void loadFamilies()
    {
        ViseLog.e("devuser getFamilyList");
        // AccessoryListEvent, invitation answers, the OK of the error dialog and family creation
        // can all call this; cancelling the tag first leaves only the newest family request
        // pending.
        ViseHttp.cancelTag("tag_req_all_family_homepage");
        ViseHttp.GET("/api/family/home").tag("tag_req_all_family_homepage")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .<ArrayList<HomeFamilyDataBean>>request(new TypeToken<ArrayList<HomeFamilyDataBean>>()
                {
                }.getType()).b(new Predicate<ArrayList<HomeFamilyDataBean>>()
        {
            @Override public boolean test(ArrayList<HomeFamilyDataBean> data) throws Exception
            {
                // A null or empty list means no family. The predicate resets familyJoined and
                // currentFamily, shows the no-family panel and returns false.
                if (data == null || data.size() == 0)
                {
                    familyJoined = false;
                    currentFamily = null;
                    setFamilyVisible(false);
                    return false;
                } else
                {
                    setFamilyVisible(true);
                    return true;
                }
            }
        }).subscribe(new ApiCallbackSubscriber<ArrayList<HomeFamilyDataBean>>(
                new ACallback<ArrayList<HomeFamilyDataBean>>()
                {
                    @Override public void onSuccess(ArrayList<HomeFamilyDataBean> data)
                    {
                        filterFamilies(data);
                    }

                    @Override public void onFail(int errCode, String errMsg)
                    {

                    }
                }));
    }

    /**
     * Asks the server to run a scene in the given family, with remote-only cache mode. The
     * returned SceneInfo goes to openScene; a failure hides the loading indicator and is only
     * logged.
     */
    private void executeScene(String familyId, String sceneId)
    {
        showLoading();
        ViseHttp.cancelTag("req_tag_execute_scene");
        ViseHttp.POST("/api/family/executeScene").tag("req_tag_execute_scene")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId).addParam("sceneId", sceneId)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<SceneInfo>()
                {
                    @Override public void onSuccess(SceneInfo data)
                    {
                        hideLoading();
                        openScene(data);
                    }

                    @Override public void onFail(int errCode, String errMsg)
                    {
                        hideLoading();
                        ViseLog.e(errMsg);
                    }
                });
    }

    private void openScene(SceneInfo sceneInfo)
    {
        // A null result or a scene with no actions shows a notice instead of the progress screen.
        if (sceneInfo == null || sceneInfo.getSceneInfo().getActionInfoList().isEmpty())
        {
            MessageDialog dialog = new MessageDialog(m(),
                    a(R.string.editSceneExcuteEmptyTips),
                    a(R.string.commonOkBtnLabel));
            dialog.show();
            return;
        }
        Intent intent = new Intent(context, ExecuteSceneProgressActivity.class);
        intent.putExtra("intent_scene_datial", sceneInfo);
        // Request code 10010; the result handler in this class logs the outcome when the result
        // code is also 10010.
        startActivityForResult(intent, 10010);
    }

    /**
     * Switches between the scene strip and the no-family panel, showing one and hiding the other.
     * Each null check lets the other view still be updated if one of them is missing.
     */
    private void setFamilyVisible(boolean isFamilyVisible)
    {
        if (isFamilyVisible)
        {
            if (sceneContainer != null)
            {
                sceneContainer.setVisibility(View.VISIBLE);
            }

            if (withoutFamilyLayout != null)
            {
                withoutFamilyLayout.setVisibility(View.GONE);
            }
        } else
        {
            if (sceneContainer != null)
            {
                sceneContainer.setVisibility(View.GONE);
            }

            if (withoutFamilyLayout != null)
            {
                withoutFamilyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps only families that are both joined and flagged current, then displays the first of
     * them; if none match, the screen returns to the no-family state.
     */
    private void filterFamilies(ArrayList<HomeFamilyDataBean> data)
    {
        if (familyDataList == null)
        {
            return;
        }
        familyDataList.clear();

        for (HomeFamilyDataBean familyData : data)
        {
            // Both conditions must hold: a joined family that is not current is skipped, and so is
            // a current one that is not joined.
            if (FamilyBean.STATE_JOINED.equals(familyData.getFamily().getState()))
            {
                if (HomeFamilyDataBean.CURRENT.equals(familyData.getFamily().getCurrentFlag()))
                {
                    familyDataList.add(familyData);
                }
            }
        }

        // If the views have not been looked up yet, the filtered list is kept but nothing on
        // screen changes.
        if (withoutFamilyLayout == null)
        {
            return;
        }

        if (familyDataList.size() == 0)
        {
            // familyJoined is set before updateDeviceCards runs, because that method reads the
            // field instead of taking a parameter.
            familyJoined = false;
            currentFamily = null;
            setFamilyVisible(false);
            // The host is cast to WorkBenchActivity to reload the user name only when both u_ and
            // u return true; the cast assumes that host type.
            if (u_())
            {
                if (u())
                {
                    WorkBenchActivity context = (WorkBenchActivity) m();
                    context.loadUserName();
                }
            }

            // An empty name and id rebuild the grid and the banner from DeviceManager's lists that
            // are not tied to a family, and DeviceManager's current family id is cleared to match.
            updateHomeDevices(false, "", "");
            updateDeviceCards("");
            DeviceManager.setCurrentFamilyId("");
        } else
        {
            familyJoined = true;
            setFamilyVisible(true);

            // Only the first matching family is used; if several are both joined and current, the
            // others are ignored.
            currentFamily = familyDataList.get(0).getFamily();
            familyName = familyDataList.get(0).getFamily().getFamilyName();
            familyId = familyDataList.get(0).getFamily().getFamilyId();
            updateHomeDevices(true, familyName, familyId);
            updateDeviceCards(familyName);
            DeviceManager.setCurrentFamilyId(familyId);
        }
    }

    /**
     * Creates a family with the name typed in the dialog. A response with no family id leaves the
     * screen unchanged, and a failure shows the server message.
     */
    private void createFamily(String familyName)
    {
        ViseHttp.cancelTag("req_tag_family_create");
        ViseHttp.POST("/api/family/create").tag("req_tag_family_create")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyName", familyName).cacheMode(CacheMode.ONLY_REMOTE)
                .request(new ACallback<FamilyBean>()
                {
                    @Override public void onSuccess(FamilyBean data)
                    {
                        if (null == data || TextUtils.isEmpty(data.getFamilyId()))
                        {
                            return;
                        }
                        loadFamilies();
                    }

                    @Override public void onFail(int errCode, String errMsg)
                    {
                        showErrorDialog(errMsg);
                    }
                });
    }

    private void showErrorDialog(String content)
    {
        MessageDialog dialog = new MessageDialog(context, content, content);
        dialog.show();
    }

    /**
     * Lists all scenes for the token and app version in remote-only cache mode. The predicate
     * returns true only when a family is joined and the list is non-empty. onSuccess replaces the
     * contents of the shared scenes list in place and hands it to the adapter.
     */
    public void loadScenes()
    {
        ViseHttp.cancelTag("tag_req_all_scenes");
        ViseHttp.POST("/api/scene/listAllScenes").tag("tag_req_all_scenes")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addForm("appVersion", VersionUtil2.getVersionName(context))
                .cacheMode(CacheMode.ONLY_REMOTE)
                .<ArrayList<Scene>>request(new TypeToken<ArrayList<Scene>>()
                {
                }.getType()).b(new Predicate<ArrayList<Scene>>()
        {
            @Override public boolean test(ArrayList<Scene> data) throws Exception
            {
                return familyJoined && data != null && data.size() != 0;
            }
        }).subscribe(new ApiCallbackSubscriber<ArrayList<Scene>>(new ACallback<ArrayList<Scene>>()
        {
            @Override public void onSuccess(ArrayList<Scene> data)
            {
                if (scenes == null || data == null)
                {
                    return;
                }
                scenes.clear();
                scenes.addAll(data);
                sceneAdapter.setData(scenes);
            }

            @Override public void onFail(int errCode, String errMsg)
            {

            }
        }));
    }

    /**
     * Builds the grid entries: the two fixed shortcuts first, then every device whose homepage
     * value is 1. When a family is joined, devices come from DeviceManager.periFamilyList and must
     * also belong to familyId; otherwise they come from DeviceManager.periList with no family
     * check.
     */
    private List<HomeDeviceModel> buildHomeDevices(boolean familyJoined, String familyName,
            String familyId)
    {
        List<HomeDeviceModel> deviceModels = new ArrayList<>();
        // The shortcuts are added only when u_ returns true and m returns non-null; otherwise the
        // grid holds only devices.
        if (u_() && m() != null)
        {
            deviceModels.add(new HomeDeviceModel(
                    a(R.string.main_common_event_list_label), "event_history",
                    null));
            deviceModels.add(new HomeDeviceModel(
                    a(R.string.main_common_device_list_label), "device_list",
                    null));
        }
        if (familyJoined)
        {
            if (DeviceManager.periFamilyList != null
                    && DeviceManager.periFamilyList.size() > 0)
            {
                for (int i = 0; i < DeviceManager.periFamilyList.size(); i++)
                {
                    ViseLog.e("mPeriFamilyList = " + DeviceManager.periFamilyList.get(i)
                            .getDevice().toString());
                    // getHomepage returns a boxed value, so the null check comes before the
                    // comparison with 1, and a null homepage leaves the device out.
                    if (DeviceManager.periFamilyList.get(i).getDevice().getHomepage() != null
                            && DeviceManager.periFamilyList.get(i).getDevice().getHomepage() == 1
                            && DeviceManager.periFamilyList.get(i).getDevice().getFamilyId()
                            .equals(familyId))
                    {
                        deviceModels.add(new HomeDeviceModel(DeviceManager.periFamilyList.get(i).getDevice()
                                .getDeviceName(), DeviceManager.periFamilyList.get(i).getDevice().getModelCode(),
                                DeviceManager.periFamilyList.get(i).getDevice()));
                    }
                }
            }
        } else
        {
            if (DeviceManager.periList != null
                    && DeviceManager.periList.size() > 0)
            {
                for (int i = 0; i < DeviceManager.periList.size(); i++)
                {
                    if (DeviceManager.periList.get(i).getDevice().getHomepage() != null
                            && DeviceManager.periList.get(i).getDevice().getHomepage() == 1)
                    {
                        deviceModels.add(
                                new HomeDeviceModel(
                                        DeviceManager.periList.get(i).getDevice().getDeviceName(),
                                        DeviceManager.periList.get(i).getDevice().getModelCode(),
                                        DeviceManager.periList.get(i).getDevice()));
                    }
                }
            }
        }
        return deviceModels;
    }

    /**
     * Rebuilds the banner from homepage-flagged devices. With a family joined, it uses that
     * family's list in DeviceManager.familyDeviceMap, keyed by familyName; otherwise it uses
     * DeviceManager.deviceList. The result is sorted, de-duplicated by pid and stripped of pids
     * DeviceManager cannot find, then shown in one of three layouts depending on the count.
     */
    private void updateDeviceCards(String familyName)
    {
        List<DeviceModel> deviceList = new ArrayList<>();
        if (familyJoined)
        {
            // The map is keyed by family name rather than id, so the name passed in must match the
            // key DeviceManager used.
            if (DeviceManager.familyDeviceMap.get(familyName) != null
                    && DeviceManager.familyDeviceMap.get(familyName).size() > 0)
            {
                for (int i = 0; i < DeviceManager.familyDeviceMap.get(familyName).size(); i++)
                {
                    if (DeviceManager.familyDeviceMap.get(familyName).get(i).getDevice().getHomepage() != null
                            && DeviceManager.familyDeviceMap.get(familyName).get(i).getDevice().getHomepage() == 1)
                    {
                        deviceList.add(DeviceManager.familyDeviceMap.get(familyName).get(i).getDevice());
                    }
                }
            }
        } else
        {
            if (DeviceManager.deviceList != null
                    && DeviceManager.deviceList.size() > 0)
            {
                for (int i = 0; i < DeviceManager.deviceList.size(); i++)
                {
                    if (DeviceManager.deviceList.get(i).getDevice().getHomepage() != null
                            && DeviceManager.deviceList.get(i).getDevice().getHomepage() == 1)
                    {
                        deviceList.add(DeviceManager.deviceList.get(i).getDevice());
                    }
                }
            }
        }
        // Sorts in ascending order of the numeric vat version info, with an empty value ranked as
        // 100. For example, the values "3", "" and "7" come out as 3, 7, then the empty one (100).
        // Collections.sort is stable, so devices with equal ranks keep their collected order.
        Collections.sort(deviceList, new Comparator<DeviceModel>()
        {
            @Override public int compare(DeviceModel t1, DeviceModel t2)
            {
                int index1 = TextUtils.isEmpty(t1.getVatVersionInfo()) ?
                        100 :
                        Integer.parseInt(t1.getVatVersionInfo());

                int index2 = TextUtils.isEmpty(t2.getVatVersionInfo()) ?
                        100 :
                        Integer.parseInt(t2.getVatVersionInfo());

                return index1 - index2;
            }
        });

        // The first call takes the new list as it is; later calls keep the same list instance that
        // was given to the banner through setData.
        if (devices == null)
        {
            devices = deviceList;
        } else
        {
            // Refill the existing list, skipping devices with a pid already added
            devices.clear();
            for (DeviceModel data : deviceList)
            {
                boolean flag = false;
                for (DeviceModel data1 : devices)
                {
                    // Pids are compared with equals, so the first device seen for a pid is kept
                    // and later duplicates are dropped; for example, pids A, B, A leave A, B.
                    if (data1.getPid().equals(data.getPid()))
                    {
                        flag = true;
                        break;
                    }
                }
                if (!flag)
                {
                    devices.add(data);
                }
            }
        }

        // Drop devices the device manager no longer knows
        Iterator<DeviceModel> iterator = devices.iterator();
        while (iterator.hasNext())
        {
            if (DeviceManager.findDeviceByPid(iterator.next().getPid()) == null)
            {
                iterator.remove();
            }
        }

        // With no devices, the banner area and the invite panel are both hidden.
        if (devices.size() == 0)
        {
            bannerContainer.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            inviteWaitLayout.setVisibility(View.GONE);
        } else if (devices.size() == 1)
        {
            // One device appears in the container instead of the scrolling banner. A pending share
            // (guest flag 2) shows the invite panel. Any other device shows its saved snapshot as
            // the background, or a default camera image when no snapshot file exists.
            bannerContainer.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            DeviceModel deviceModel = devices.get(0);
            if (deviceModel.getGuestFlag() != null && deviceModel.getGuestFlag() == 2)
            {
                showShareRequest(deviceModel);
            } else
            {
                inviteWaitLayout.setVisibility(View.GONE);
                String imagePath = PathUtil.getDeviceFilePath(k(), devices.get(0).getDeviceId(),
                        "captrue.jpg");
                if (!new File(imagePath).exists())
                {
                    bannerContainer.setBackgroundResource(R.mipmap.icon_camera_bg);
                } else
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    bannerContainer.setBackground(new BitmapDrawable(n(), bitmap));
                }
                bannerContainer.setOnClickListener(new View.OnClickListener()
                {
                    @Override public void onClick(View view)
                    {
                        openDevice(0);
                    }
                });
            }
        } else
        {
            // Two or more devices use the scrolling banner, which is cleared before it gets the
            // list; openDevice uses its item positions as indexes into devices.
            bannerContainer.setVisibility(View.VISIBLE);
            inviteWaitLayout.setVisibility(View.GONE);
            bannerLayout.setListener(this);
            bannerLayout.removeAllViews();
            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.setData(devices);
            bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener()
            {
                @Override public void onItemClick(int position)
                {
                    openDevice(position);
                }
            });
        }
    }

    /**
     * Opens the screen DeviceAlertRouter picks for the device at the given banner position,
     * passing the model as an extra. An empty list opens the add-device type selection instead.
     */
    private void openDevice(int index)
    {
        if (disabled)
        {
            return;
        }
        if (devices.isEmpty())
        {
            Intent intent = new Intent(m(), SelectTypeActivity.class);
            m().startActivity(intent);
        } else
        {
            DeviceModel deviceModel = devices.get(index);
            Class<?> activityName = DeviceAlertRouter.getTargetClass(deviceModel);
            Intent intent = new Intent(m(), activityName);
            // The intent is built before this check, but a status of 0 returns without starting
            // it; a null status is allowed through.
            if (deviceModel.getStatus() != null && deviceModel.getStatus() == 0)
            {
                return;
            }
            intent.putExtra("device_model_index", deviceModel);
            m().startActivity(intent);
        }
    }

    /**
     * Shows the invite panel with the sharer's email, or the mobile number when the email is null,
     * and links the refuse and accept buttons to onInviteAction with flags 0 and 1.
     */
    private void showShareRequest(final DeviceModel deviceModel)
    {
        inviteWaitLayout.setVisibility(View.VISIBLE);
        inviteText.setText(
                a(R.string.shareDeviceReceiveTips, deviceModel.getEmail() != null ?
                        deviceModel.getEmail() :
                        deviceModel.getMobile()));
        refuseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                onInviteAction(deviceModel, 0);
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                onInviteAction(deviceModel, 1);
            }
        });
    }

    /**
     * Does nothing until homeAdapter exists; otherwise it replaces homeDevices with a newly built
     * list and gives it to the adapter.
     */
    private void updateHomeDevices(boolean familyJoined, String familyName, String familyId)
    {
        if (homeAdapter != null)
        {
            homeDevices = buildHomeDevices(familyJoined, familyName, familyId);
            homeAdapter.setData(homeDevices);
        }
    }

    /**
     * Resets the screen to an empty state: hides the security layout, empties the scene strip and
     * leaves only the two shortcuts in the grid. x and showSecurityLayout make the security layout
     * visible again.
     */
    public void clearHomeData()
    {
        if (securityModeLayout != null)
        {
            securityModeLayout.setVisibility(View.GONE);
        }

        if (sceneAdapter != null && scenes != null)
        {
            scenes.clear();
            sceneAdapter.setData(scenes);
        }

        if (homeAdapter != null && homeDevices != null)
        {
            homeDevices.clear();
            homeDevices.add(new HomeDeviceModel(
                    a(R.string.main_common_event_list_label), "event_history",
                    null));
            homeDevices.add(new HomeDeviceModel(
                    a(R.string.main_common_device_list_label), "device_list",
                    null));
            homeAdapter.setData(homeDevices);
        }
    }

    public void showSecurityLayout()
    {
        if (securityModeLayout != null)
        {
            securityModeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the current family's name on the bus and returns true. If no family is joined, none
     * has been chosen or its name is null, it returns false without posting.
     */
    public boolean postFamilyName()
    {
        if (familyJoined && currentFamily != null && currentFamily.getFamilyName() != null)
        {
            BusManager.getBus().post(new FamilyNameEvent(currentFamily.getFamilyName()));
            return true;
        } else
        {
            return false;
        }
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }
}
