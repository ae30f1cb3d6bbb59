/*
 * Runs the workbench home screen: cameras appear as a single preview or a swiping banner,
 * accessories in a horizontal list, the current family's scenes in a pager, and pending
 * device-share invitations as an accept/refuse prompt. The base fragment's hooks run initViews,
 * initClickListeners and then initData, which sizes the banner, builds the adapters and starts the
 * scene and family requests. Camera and accessory lists arrive later as events on the main thread
 * and are merged into the fields here. Each network request carries a tag: re-issuing a request
 * cancels its earlier call, and leaving the view cancels all five tags.
 */
package com.briririo.smarthome.business.workbench.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.util.PathUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.accessory.AccessoryActivity;
import com.briririo.smarthome.business.adddevice.SelectTypeActivity;
import com.briririo.smarthome.business.family.bean.FamilyBean;
import com.briririo.smarthome.business.family.bean.HomeFamilyDataBean;
import com.briririo.smarthome.business.family.familyedit.FamilyAddDialog;
import com.briririo.smarthome.business.family.familyedit.scene.ExecuteSceneProgressActivity;
import com.briririo.smarthome.business.family.familyedit.scene.SceneExecuteCheckData;
import com.briririo.smarthome.business.family.familyedit.scene.SceneInfo;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.workbench.DeviceAlertRouter;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.WorkBenchModel;
import com.briririo.smarthome.business.workbench.livelist.LiveViewListActivity;
import com.briririo.smarthome.business.workbench.messagecenter.MessageCenterActivity;
import com.briririo.smarthome.framework.event.AccessoryListEvent;
import com.briririo.smarthome.framework.event.CameraListEvent;
import com.briririo.smarthome.framework.util.VersionUtil2;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;
import com.vise.xsnow.permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as both the banner's invite listener and the invite callback, so multi-camera invites reach
 * onInviteResponse.
 */
public class WorkBenchFrag extends BaseFragment
		implements BannerLayout.InviteListener,
                   WorkBenchModel.InviteCallback
{

	/**
	 * Shown only when two or more cameras are listed; otherwise it is hidden and viewPagerContent
	 * shows a single preview.
	 */
	BannerLayout banner; // 摄像头信息面板。

	private LinearLayout accessoriesLayout; // 外设监测内容。
	private RecyclerView accessoriesPicker; // 创建外设卡片。
	private FrameLayout liveVideoBlock; // 摄像头列表。
	private FrameLayout galleryBlock;
	private FrameLayout cloudServiceBlock; // 消息中心。
	private FrameLayout viewPagerContent; // 摄像头设备内容。
	private LinearLayout accessoryContainer; // 外设设备内容。

	private LinearLayout inviteWaitLayout;
	private TextView inviteText;
	private Button refuseButton; // 拒绝。
	private Button acceptButton; // 接受。
	private RelativeLayout withoutFamilyLayout;
	private TextView addFamilyText;
	private ViewPager familyPager;
	FamilyPagerAdapter familyAdapter;
	/**
	 * Stays null until the first CameraListEvent; handleCameraList then adopts that event's own
	 * list object.
	 */
	List<DeviceModel> cameraList; // 摄像头列表。
	/**
	 * The same list instance is handed to AccessoryAdapter, so changes made here are seen by the
	 * adapter.
	 */
	List<DeviceModel> accessoryList; // 外设列表。
	AccessoryAdapter accessoryAdapter;

	/**
	 * Holds only the joined families flagged as current; scene clicks and execution results read
	 * entry 0.
	 */
	private List<HomeFamilyDataBean> familyList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Event delivery is switched on ahead of super.onCreate; refleshListData is the @Subscribe
		// handler that depends on it.
		setEventBusEnabled(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews(View view) {
		banner = (BannerLayout) findView(R.id.viewpager);
		accessoriesLayout = (LinearLayout) findView(R.id.ll_accessories);
		accessoriesPicker = (RecyclerView) findView(R.id.dsv_accessories_picker);
		liveVideoBlock = (FrameLayout) findView(R.id.fl_mainblock_livevideo);
		galleryBlock = (FrameLayout) findView(R.id.fl_mainblock_gallery);
		cloudServiceBlock = (FrameLayout) findView(R.id.fl_mainblock_cloud_service);
		accessoryContainer = (LinearLayout) findView(R.id.ll_accessory_container);
		viewPagerContent = (FrameLayout) findView(R.id.fl_viewpaper_content);
		inviteWaitLayout = (LinearLayout) findView(R.id.ll_invitewait);
		inviteText = (TextView) findView(R.id.tv_invite);
		refuseButton = (Button) findView(R.id.bt_refused);
		acceptButton = (Button) findView(R.id.bt_accept);
		withoutFamilyLayout = (RelativeLayout) findView(R.id.rl_without_family);
		addFamilyText = (TextView) findView(R.id.tv_add_family);
		familyPager = (ViewPager) findView(R.id.vp_homepage_family);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initClickListeners() {
		registerClick(accessoriesLayout); // 外设点击区域。
		registerClick(cloudServiceBlock);
		registerClick(galleryBlock);
		registerClick(liveVideoBlock);
		registerClick(withoutFamilyLayout);
	}

	@Override
	protected void initData() {
		// Runs after initViews, since every step here uses the views it found.
		adjustBannerSize();

		initAccessoryList();
		initInvite();

		// familyList and the adapter are created before loadFamilyHome, so updateFamilyList always
		// has a list and adapter to fill.
		familyList = new ArrayList<>();
		familyAdapter = new FamilyPagerAdapter(context, familyList);
		bindFamilyAdapter();
		familyPager.setAdapter(familyAdapter);

		loadFamilyHome();
	}

	private void adjustBannerSize() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int phoneScreenWidth = dm.widthPixels;
		int phoneScreenHeight = dm.heightPixels;

		// The banner takes 15/48 of the screen height; multiplying before dividing avoids losing
		// the fraction, e.g. 1920 × 15 / 48 = 600 px.
		int height = phoneScreenHeight * 15 / 48;
		// The container and the banner get the same full width and height, so the banner fills its
		// container.
		viewPagerContent.setLayoutParams(new LinearLayout.LayoutParams(phoneScreenWidth, height));
		banner.setLayoutParams(new FrameLayout.LayoutParams(phoneScreenWidth, height));
	}

	private void initAccessoryList() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		// Accessory cards scroll sideways in a single row.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		accessoriesPicker.setLayoutManager(layoutManager);

		accessoryList = new ArrayList<>();
		accessoryAdapter = new AccessoryAdapter(getActivity(), accessoryList);
		accessoriesPicker.setAdapter(accessoryAdapter);

	}

	private void initInvite() {
		loadAllScenes();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Auto-play runs only while the fragment is resumed; onPause stops it again.
		banner.startAutoPlay();
	}

	@Override
	public void onPause() {
		super.onPause();
		banner.stopAutoPlay();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_workbench;
	}

	@Override
	protected void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_accessories: //组网面板，点击。
			Intent accessoryActivity = new Intent(getActivity(), AccessoryActivity.class);
			getActivity().startActivity(accessoryActivity);
			break;
			case R.id.fl_mainblock_cloud_service:
                Intent messageCenterIntent = new Intent(getActivity(), MessageCenterActivity.class);
                getActivity().startActivity(messageCenterIntent);
                break;

            case R.id.fl_mainblock_gallery:
                // The gallery opens only through StoragePermissionCallback, after write and read
                // storage access has been asked for.
                PermissionManager.instance().with(getActivity())
                        .request(new StoragePermissionCallback(this),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

		case R.id.fl_mainblock_livevideo: // 摄像头面板。
			Intent liveViewIntent = new Intent(getActivity(), LiveViewListActivity.class);
			getActivity().startActivity(liveViewIntent);
			break;

		case R.id.rl_without_family:
			FamilyAddDialog addDialog = new FamilyAddDialog(context, getString(R.string.mainFamilyAddFamilyTips), getString(R.string.mainFamilyAddFamilyTipsCancel), getString(R.string.mainFamilyAddFamilyTipsOk));
			// The typed name goes to createFamily, and then the dialog closes.
			addDialog.setOnConfirmListener(input -> {
                createFamily(input);
                addDialog.cancel();
            });
			addDialog.show();
			break;
		default:
			break;
		}
	}

	private void openAppSettings(String lable_camera_unsupport) {
		Intent mIntent = new Intent();
		mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Points the system settings screen at this app's own detail page.
		mIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
		startActivity(mIntent);
	}

	private void onDeviceClick(int index) {
		// With no cameras the click leads to adding a device instead of opening one.
		if (cameraList.isEmpty()) {
			Intent intent = new Intent(getActivity(), SelectTypeActivity.class);
			getActivity().startActivity(intent);
			return;
		}

		DeviceModel deviceModel = cameraList.get(index);

		Class deviceClass = DeviceAlertRouter.getTargetActivity(deviceModel);
		Intent intent = new Intent(getActivity(), deviceClass);

		// A device whose status is 0 opens nothing; a null status still opens the routed activity.
		if (deviceModel.getStatus() != null && 0 == deviceModel.getStatus()) {
			return;
		} else {
			// The whole DeviceModel is passed under the extra key device_model_index.
			intent.putExtra("device_model_index", deviceModel);
			getActivity().startActivity(intent);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ViseLog.i("onDestroyView");

		// These tags match those set by loadFamilyHome, loadAllScenes, checkInvitation,
		// executeScene/switchScene and createFamily.
		ViseHttp.cancelTag("tag_req_all_family_homepage");
		ViseHttp.cancelTag("tag_req_all_scenes");
		ViseHttp.cancelTag("req_check_invite");
		ViseHttp.cancelTag("req_tag_execute_scene");
		ViseHttp.cancelTag("req_tag_family_create");
	}

	public void refreshAccessories() {
		queryAccessoryList();
	}

	public void refreshCameras() {
		queryCameraList();
	}

	private void handleCameraList(CameraListEvent listEvent) {
		List<DeviceModel> deviceModelList = listEvent.getCameraData();

		// Sorting mutates the event's list in place before any merging.
		Collections.sort(deviceModelList, new CameraSortComparator(this));

		// The first event adopts the event's list itself, already sorted. Later events replace
		// entries whose pid is already present, keeping their order, and new ones go at the end
		// unsorted.
		if (null == cameraList) {
			cameraList = deviceModelList;
		} else {
			// update cameras already in the list and add the rest.
			for (DeviceModel model : deviceModelList) {
				boolean isHave = false;
				for (int i = 0; i < cameraList.size(); i++) {
					if (cameraList.get(i).getPid().equals(model.getPid())) {
						cameraList.set(i, model);
						isHave = true;
						break;
					}
				}
				if (!isHave) {
					cameraList.add(model);
				}
			}
		}

		// Drops every camera that DeviceManager no longer knows; e.g. if A is unknown, [A, B', C]
		// becomes [B', C]. On the first event this also changes the event's list, since both names
		// refer to the same object.
		Iterator<DeviceModel> iterator = cameraList.iterator();
		while (iterator.hasNext()) {
			DeviceModel cameraModel = iterator.next();
			if (DeviceManager.findDevice(cameraModel.getPid()) == null) {
				iterator.remove();
			}
		}


		if (0 == cameraList.size()) {
			// none camera.
			viewPagerContent.setBackgroundResource(R.mipmap.icon_camera_bg);
			banner.setVisibility(View.GONE);
			inviteWaitLayout.setVisibility(View.GONE);
		} else if (1 == cameraList.size()) {
			// only camera.
			banner.setVisibility(View.GONE);

			DeviceModel cameraObj = cameraList.get(0);
			// A guest flag of 2 means an unanswered share invitation; the early return skips the
			// preview image and its click handler.
			if (cameraObj.getGuestFlag() != null && 2 == cameraObj.getGuestFlag()) {
				showInviteTips(cameraObj);

				return;
			} else {
				inviteWaitLayout.setVisibility(View.GONE);
			}

			// The preview is a capture file kept per device id; if it is missing, the default
			// background is shown.
			String filePath = PathUtil.getFilePath(getContext(), cameraList.get(0).getDeviceId(), "captrue.jpg");
			File file = new File(filePath);
			if (!file.exists()) {
				viewPagerContent.setBackgroundResource(R.mipmap.icon_camera_bg);
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(filePath);
				viewPagerContent.setBackground(new BitmapDrawable(getResources(), bitmap));
			}

			viewPagerContent.setOnClickListener(v -> {
                onDeviceClick(0);
            });
		} else {
			inviteWaitLayout.setVisibility(View.GONE);

			// have two and more camera.
			banner.setInviteListener(this);
			// Old banner pages are removed before the new list is set, so repeated events don't
			// stack pages.
			banner.removeAllViews();
			banner.setVisibility(View.VISIBLE);
			banner.setDeviceList(cameraList);
			banner.setOnBannerClickListener(position -> {
                onDeviceClick(position);
            });
		}


	}

	private void handleAccessoryList(AccessoryListEvent listEvent) {
		// Search type 0 starts a fresh list; any other type adds to what is already there.
		if (0 == listEvent.getSearchType()) {
			accessoryList.clear();
		}

		List<DeviceModel> accessoryData = listEvent.getAccessoryData();
		// Merging is by pid, and unlike the camera merge an existing entry is kept rather than
		// replaced by the newer model.
		for (DeviceModel model : accessoryData) {
			boolean isHave = false;
			for (DeviceModel m : accessoryList) {
				if (model.getPid().equals(m.getPid())) {
					isHave = true;
					break;
				}
			}
			if (!isHave) {
				accessoryList.add(model);
			}
		}

		// Only search type 1 pushes the list to the adapter; e.g. type 0 with [X], then type 1
		// with [X, Y], leaves [X, Y] and one adapter update.
		if (1 == listEvent.getSearchType()) {
			accessoryAdapter.setData(accessoryList);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN_THREAD)
	public void refleshListData(IEvent event) {
		// Events that arrive before the views are ready are dropped, not queued.
		if (!viewReady) {
			return;
		}

		if (event instanceof AccessoryListEvent) {
			handleAccessoryList((AccessoryListEvent) event);
		} else if (event instanceof CameraListEvent) {
			handleCameraList((CameraListEvent) event);
		}
	}

	private void showInviteTips(DeviceModel cameraObj) {
		inviteWaitLayout.setVisibility(View.VISIBLE);
		inviteText.setText(getString(R.string.shareDeviceReceiveTips,
				cameraObj.getEmail() != null ? cameraObj.getEmail() : cameraObj.getMobile()));
		// In the single-camera prompt the buttons send the answer at once (0 refuse, 1 accept),
		// with no confirm dialog.
		refuseButton.setOnClickListener(v -> {
            checkInvitation(cameraObj, 0);
        });
		acceptButton.setOnClickListener(v -> {
            checkInvitation(cameraObj, 1);
        });
	}

	public void checkInvitation(DeviceModel cameraObj, int isAccept) {
		queryAccessoryList();

		// Cancels any invitation answer still in flight, so only the latest one is handled.
		ViseHttp.cancelTag("req_check_invite");

		ViseHttp.POST("/api/userdevice/checkInvitation").tag("req_check_invite")
				.addForm("token", MemoryCache.getInstance().get("mcache_token"))
				.addForm("invitationId", cameraObj.getInvitationId()).addForm("acceptFlag", isAccept).request(new CheckInvitationCallback(this, isAccept, cameraObj));

	}

	@Override
	public void onInviteResponse(DeviceModel cameraObj, int isAccept) {
		// Values other than 0 and 1 do nothing; each branch asks for confirmation before calling
		// checkInvitation.
		if (0 == isAccept) {
			// 拒绝点击
			ConfirmDialog confirmDialog = new ConfirmDialog(context, getString(R.string.shareDeviceRefusedTips),
					getString(R.string.shareDeviceCancelLable), getString(R.string.shareDeviceSureLable));
			confirmDialog.setOnConfirmListener(() -> {
                confirmDialog.dismiss();
                checkInvitation(cameraObj, isAccept);
            });
			// Back presses and outside taps cannot close the dialog, so one of its two buttons
			// must be chosen.
			confirmDialog.setCancelable(false);
			confirmDialog.show();
		} else if (1 == isAccept) {
			// 接受点击

			ConfirmDialog confirmDialog = new ConfirmDialog(context, getString(R.string.shareDeviceAcceptTips),
					getString(R.string.shareDeviceCancelLable), getString(R.string.shareDeviceSureLable));
			confirmDialog.setOnConfirmListener(() -> {
                confirmDialog.dismiss();
                checkInvitation(cameraObj, isAccept);
            });
			confirmDialog.setCancelable(false);
			confirmDialog.show();
		}

	}

	private void showMessageDialog(String message) {
		MessageDialog messageDialog = new MessageDialog(context, message, getString(R.string.commonOkBtnLabel));
		// Confirming reloads both the camera list and the accessory list.
		messageDialog.setOnConfirmListener(() -> {
            messageDialog.dismiss();
            queryCameraList();
            queryAccessoryList();
        });
		messageDialog.setCancelable(false);
		messageDialog.show();
	}

	public void loadFamilyHome() {
		ViseHttp.cancelTag("tag_req_all_family_homepage");
		// The token is read from the memory cache under mcache_token, as in every request here.
		GetRequest mGetRequest = (GetRequest) ViseHttp.GET("/api/family/home")
				.tag("tag_req_all_family_homepage").addParam("token",
						(String) MemoryCache.getInstance().get(
								"mcache_token"));

		// FamilyHomeListType supplies the response type, the lambda given to b passes the list to
		// updateFamilyList, and FamilyHomeCallback wraps the subscriber.
		mGetRequest.request(new FamilyHomeListType(this)
				.getType())
				.b(homefamilylist -> updateFamilyList((ArrayList<HomeFamilyDataBean>) homefamilylist))
				.subscribe(new ApiCallbackSubscriber(new FamilyHomeCallback(this)));

	}

	private void updateFamilyList(ArrayList<HomeFamilyDataBean> homefamilylist) {
		// Clearing first keeps repeated loads from duplicating families.
		familyList.clear();
		for (HomeFamilyDataBean family : homefamilylist) {
			// Keeps a family only if its state is joined and it is flagged current.
			if (FamilyBean.STATE_JOINED.equals(family.getFamily().getState()) && HomeFamilyDataBean.CURRENT.equals(family.getFamily().getCurrentFlag())) {
				familyList.add(family);
			}
		}
		// The filtered list is kept even when this returns before any view is touched.
		if (null == withoutFamilyLayout) {
			return;
		}
		// With no current family, the pager is hidden and the add-family prompt is shown instead.
		if (0 == familyList.size()) {
			familyPager.setVisibility(View.GONE);
			withoutFamilyLayout.setVisibility(View.VISIBLE);
		} else {
			withoutFamilyLayout.setVisibility(View.GONE);
			familyPager.setVisibility(View.VISIBLE);
			familyAdapter.setData(familyList);
		}
	}

	private void bindFamilyAdapter() {
		familyAdapter.setOnSceneClickListener(index -> {
            // The click index is read against the first family's scene list only.
            Scene sceneData = familyAdapter.getData().get(0).getSceneList().get(index);
            openSceneInfo(sceneData);
        });
		familyAdapter.setOnSceneSwitchListener((boolean isChecked, String familyId, String sceneId, Integer position) -> {

            // The switch state becomes enable 1 or 0 for the request, and the boolean is also kept
            // for the callback.
            switchScene(familyId, sceneId, isChecked ? 1 : 0, isChecked);
        });
	}

	private void openSceneInfo(Scene data) {
		Intent intent = new Intent(context, SceneInfomationActivity.class);
		intent.putExtra("scene_detail", data);
		startActivity(intent);
	}

	private void createFamily(String input) {
		ViseHttp.cancelTag("req_tag_family_create");
		// ONLY_REMOTE makes the request go to the server every time.
		PostRequest request = (PostRequest) ViseHttp.POST("/api/family/create").tag("req_tag_family_create").addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
				.addParam("familyName", input).cacheMode(CacheMode.ONLY_REMOTE);

		// CreateFamilyCallback receives the requested name along with the fragment.
		request.request(new CreateFamilyCallback(this, input));
	}

	private void showErrorDialog(String message) {
		MessageDialog addDialog = new MessageDialog(context, message, message);
		addDialog.show();
	}

	private void executeScene(String familyId, String sceneId) {
		queryAccessoryList();
		// This shares its tag with switchScene, so starting either one cancels the other's request
		// if it is still in flight.
		ViseHttp.cancelTag("req_tag_execute_scene");
		PostRequest request = (PostRequest) ViseHttp.POST("/api/family/executeScene").tag("req_tag_execute_scene").addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
				.addParam("familyId", familyId).addParam("sceneId", sceneId).cacheMode(CacheMode.ONLY_REMOTE);

		request.request(new ExecuteSceneCallback(this));
	}

	private void runSceneExecution(SceneInfo data) {
		// Only a scene that has at least one action opens the progress screen; a null or empty
		// scene shows a notice instead.
		if (null != data && !data.getSceneInfo().getActionInfoList().isEmpty()) {
			Intent intent = new Intent(context, ExecuteSceneProgressActivity.class);
			intent.putExtra("intent_scene_datial", data);
			// The result of this screen comes back through onActivityResult.
			startActivityForResult(intent, 10010);
		} else {
			new MessageDialog(getActivity(), getString(R.string.editSceneExcuteEmptyTips), getString(R.string.commonOkBtnLabel)).show();
		}
	}

	private void switchScene(String familyId, String sceneId, Integer enable, boolean checked) {
		refreshAccessories();
		ViseHttp.cancelTag("req_tag_execute_scene");
		PostRequest request = (PostRequest) ViseHttp.POST("/api/family/switchScene").tag("req_tag_execute_scene").addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
				.addParam("familyId", familyId).addParam("sceneId", sceneId).addParam("enable", enable.toString()).cacheMode(CacheMode.ONLY_REMOTE);

		// SwitchSceneCallback keeps the scene id and the checked state for handling the response.
		request.request(new SwitchSceneCallback(this, sceneId, checked));

	}

	/**
	 * Walks every scene of every family and sets each one whose id matches to enabled or disabled;
	 * sceneId must be non-null, because equals is called on it.
	 */
	private void updateSceneEnable(String sceneId, boolean checked) {
		List<HomeFamilyDataBean> homefamilylist = familyAdapter.getData();
		for (int i = 0; i < homefamilylist.size(); i++) {
			HomeFamilyDataBean homeFamily = homefamilylist.get(i);
			ArrayList<Scene> sceneList = homeFamily.getSceneList();
			for (int j = 0; j < sceneList.size(); j++) {
				Scene scene = sceneList.get(j);
				if (sceneId.equals(scene.getSceneId())) {
					if (checked) {
						scene.setEnable(Scene.SCENE_ENABLE);
					} else {
						scene.setEnable(Scene.SCENE_DISABLE);
					}
				}
			}
			homeFamily.setSceneList(sceneList);
			familyAdapter.setData(homefamilylist);
		}
	}

	public void loadAllScenes() {
		ViseHttp.cancelTag("tag_req_all_scenes");
		PostRequest request = (PostRequest) ViseHttp.POST("/api/scene/listAllScenes").tag("tag_req_all_scenes").addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
				.addForm("appVersion", VersionUtil2.getVersionName(context)).cacheMode(CacheMode.ONLY_REMOTE);

		// SceneListType gives the response type, SceneListHandler is passed to b, and
		// SceneListCallback wraps the subscriber.
		request.request(new SceneListType(this).getType()).b(new SceneListHandler(this))
				.subscribe(new ApiCallbackSubscriber(new SceneListCallback(this)));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 10010 is handled here; other results are ignored.
		if (resultCode == 10010) {
			String sceneId = data.getStringExtra("execute_scene_id");
			ViseLog.e(sceneId);
			// A missing status counts as a failure.
			int resultStatus = data.getIntExtra("execute_scene_status",
					SceneExecuteCheckData.SCENE_STATUS_FAIL);
			ViseLog.e(resultStatus);
			// Success and partial success are handled the same way: the executed scene is marked
			// enabled.
			if (SceneExecuteCheckData.SCENE_STATUS_SUCCESS.equals(resultStatus)
					|| SceneExecuteCheckData.SCENE_STATUS_PART.equals(resultStatus)) {
				// Expects familyList to hold at least one family, because get(0) runs before the
				// null check.
				HomeFamilyDataBean familyData = familyList.get(0);
				if (familyData != null) {
					ArrayList<Scene> sceneList = familyData.getSceneList();
					// Example: with scenes [s1, s2, s3] and s2 executed, s2 is set enabled and s1
					// and s3 are set disabled; null entries are skipped.
					for (Scene scene : sceneList) {
						if (scene == null) {
							continue;
						}
						if (scene.getSceneId().equals(sceneId)) {
							scene.setEnable(Scene.SCENE_ENABLE);
						} else {
							scene.setEnable(Scene.SCENE_DISABLE);
						}
					}
				}
				// The scenes are changed in place, so the adapter is only notified and not given
				// new data.
				familyAdapter.notifyDataSetChanged();
			}
		}
	}

}
