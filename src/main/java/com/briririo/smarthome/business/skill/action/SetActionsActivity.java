/*
 * Lists the products that can act in a scene, in a custom list and a device list, and leads the
 * user on to pick a skill for one of them. initData reads the family id and scene from the intent
 * and asks SetActionsPresenter for products by the scene's origin. The presenter answers through
 * showCustomProds, showDeviceProds and onSkillsLoaded. onSkillsLoaded opens the push-user page for
 * a lone uniInform skill, ChooseSceneActivity for FFFF02 products, or ActionsSkillListActivity for
 * the rest. A RESULT_OK from any of these pages finishes this one.
 */
package com.briririo.smarthome.business.skill.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomListView;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.action.push.ChoosePushUserActivity;
import com.briririo.smarthome.business.skill.action.scene.ChooseSceneActivity;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.business.skill.nonsupport.SkillNonsupportActivity;
import com.briririo.smarthome.framework.timer.VersionUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备行为产品列表
 */
public class SetActionsActivity extends BaseActivity implements
		SetActionsContract.SkillProdView {

	Scene scene;
	String familyId;
	SetActionsPresenter presenter;
	/**
	 * Product whose skills are being chosen; openPushUserPage and openSkillChooser pass it on as
	 * intent_skill_prod, and its model code picks the chooser.
	 */
	SkillProd skillProd; // 选择功能设备

	private Toolbar toolbar;
	private TextView titleView;
	private TextView customTitleView;
	private CustomListView customListView;
	private CustomListView deviceListView;
	private TextView noDeviceView;

	private SkillProdAdapter customAdapter;
	private SkillProdAdapter deviceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_execute);
	}

	@Override
	protected void initView() {
		toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
		titleView = (TextView) findView(R.id.tv_toolbar_title);
		toolbar.a("");
		titleView.setText(getString(R.string.skillExecutionTitle));
		a(toolbar);
		g().c(true);
		g().a(true);
		toolbar.f(R.mipmap.ic_back);
		toolbar.a(new DelayedBackListener(
				SetActionsActivity.this, 200L));

		customTitleView = (TextView) findView(R.id.tv_custom_title);
		customListView = (CustomListView) findView(R.id.lv_custom_execute);
		deviceListView = (CustomListView) findView(R.id.lv_device_execute);
		noDeviceView = (TextView) findView(R.id.tv_no_device);
	}

	@Override
	protected void initData() {
		// familyId and scene come from the caller; scene is read below without a null check, so
		// callers must supply intent_scene.
		Intent intent = getIntent();
		if (intent != null) {
			familyId = intent.getStringExtra("intent_family");
			scene = (Scene) intent.getSerializableExtra("intent_scene");
		}

		presenter = new SetActionsPresenter(this);
		// Both adapters start with empty lists so the list views can bind before the presenter
		// answers.
		customAdapter = new SkillProdAdapter(SetActionsActivity.this.context,
				new ArrayList<SkillProd>());
		deviceAdapter = new SkillProdAdapter(
				SetActionsActivity.this.context, new ArrayList<SkillProd>());

		// Separate listeners tell custom picks apart from device picks.
		customAdapter
				.setListener(new CustomProdSelectListener(this));
		deviceAdapter
				.setListener(new DeviceProdSelectListener(this));
		customListView.setAdapter(customAdapter);
		deviceListView.setAdapter(deviceAdapter);

		// 加载产品列表
		int sceneFrom = Scene.SCENE_FORM_USER;
		if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
			sceneFrom = Scene.SCENE_FORM_SYSTEM;
		} else {
			sceneFrom = Scene.SCENE_FORM_USER;
		}
		presenter.loadSkillProds(familyId, sceneFrom);

		// System scenes show only device products: the custom title and list are hidden and the
		// no-device text is cleared.
		if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
			customTitleView.setVisibility(View.GONE);
			customListView.setVisibility(View.GONE);
			noDeviceView.setText(null);
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void showCustomProds(List<SkillProd> prods) {
		// The custom list is replaced as given, with no empty-state handling.
		customAdapter.setProds(prods);
	}

	@Override
	public void showDeviceProds(List<SkillProd> prods) {
		// An empty device list swaps the list for the no-device text; otherwise the text is hidden
		// and the list redrawn.
		if (prods.isEmpty()) {
			deviceListView.setVisibility(View.GONE);
			noDeviceView.setVisibility(View.VISIBLE);
		} else {
			noDeviceView.setVisibility(View.GONE);
			deviceAdapter.setProds(prods);
			deviceListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSkillsLoaded(List<Skill> skills) {
		// A null or empty result opens nothing. A single alert-push skill goes straight to the push
		// page, skipping the chooser.
		if (skills == null || skills.size() == 0) {
			return;
		}
		// 设备只有一个功能时
		if (skills.size() == 1 && "uniInform".equals(skills.get(0).getIdentifier())) {
			openPushUserPage(skills.get(0));
		} else {
			// For example, [uniInform] goes to the push page, while [uniInform, another] or any
			// other single skill goes to the chooser.
			openSkillChooser(skills);
		}
	}

	@Override
	protected void onViewClick(View view) {
	}

	@Override
	public void onResumeData() {

	}

	@Override
	public void onPauseData() {

	}

	/**
	 * 打开报警推送用户选择页面
	 * 
	 * @param skill
	 */
	private void openPushUserPage(Skill skill) {

		// 检测该功能的安卓版本
		if ("uniInform".equals(skill.getIdentifier())) {
			String androidVerLimit = skill.getAndroidVerLimit();
			if (!TextUtils.isEmpty(androidVerLimit)
					&& VersionUtil2.isAndroidVersionUnsupported(this, androidVerLimit)) {
				Intent it = new Intent(this, SkillNonsupportActivity.class);
				it.putExtra("intent_nonsupport_type", 1);
				startActivity(it);
				return;
			}
			Intent it = new Intent(this, ChoosePushUserActivity.class);
			it.putExtra("intent_skill_prod", skillProd);
			it.putExtra("intent_familyid", familyId);
			it.putExtra("intent_skill", skill);
			startActivityForResult(it, 1001);
		}
	}

	/**
	 * 产品功能选择
	 * 
	 * @param skills
	 */
	public void openSkillChooser(List<Skill> skills) {
		// 智能场景跳转场景选择页面，其它跳转功能列表
		if ("FFFF02".equals(skillProd.getModelCode())) {
			Intent it = new Intent(this, ChooseSceneActivity.class);
			it.putExtra("intent_skill_prod", skillProd);
			it.putExtra("intent_familyid", familyId);
			it.putExtra("intent_skill_list", (Serializable) skills);
			startActivityForResult(it, 1001);
		} else {
			Intent it = new Intent(this, ActionsSkillListActivity.class);
			it.putExtra("intent_skill_prod", skillProd);
			it.putExtra("intent_familyid", familyId);
			it.putExtra("intent_skill_list", (Serializable) skills);
			it.putExtra("intent_scene", scene);
			startActivityForResult(it, 1001);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes on RESULT_OK whatever the request code, without setting a result of its own.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	interface SkillProdSelectListener {
		void onProdSelected(SkillProd prod);
	}

	class SkillProdAdapter extends BaseAdapter {
		List<SkillProd> prods;
		Context context;
		SkillProdSelectListener listener;

		public SkillProdAdapter(Context context, List<SkillProd> prods) {
			this.context = context;
			this.prods = prods;
		}

		/**
		 * Keeps the given list by reference rather than copying it, then redraws.
		 */
		public void setProds(List<SkillProd> prods) {
			this.prods = prods;
			notifyDataSetChanged();
		}

		public void setListener(SkillProdSelectListener listener) {
			this.listener = listener;
		}

		@Override
		public int getCount() {
			return this.prods.size();
		}

		@Override
		public Object getItem(int i) {
			return prods.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row position serves as the item id.
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ItemHolder holder = null;
			final SkillProd prod = prods.get(i);
			// Rows are inflated once and reused; the holder kept in the view tag saves repeated
			// findViewById calls.
			if (view == null) {
				view = LayoutInflater.from(SetActionsActivity.this.context)
						.inflate(R.layout.item_condition, viewGroup, false);
				holder = new ItemHolder(view);
				view.setTag(holder);
			} else {
				holder = (ItemHolder) view.getTag();
			}

			bindIcon(holder, prod);
			holder.name.setText(prod.getProdName());

			// A new click listener is attached on every bind, so a reused row reports its current
			// product.
			view.setOnClickListener(new ProdClickListener(this, prod));
			return view;
		}

		/**
		 * Picks an icon by model code; codes not listed set no image and leave the image view as
		 * it was.
		 */
		private void bindIcon(ItemHolder holder, SkillProd prod) {
			if (null == prod) {
				return;
			}
			if ("FF0002".equals(prod.getModelCode())) { // 定时
				holder.icon.setImageResource(R.mipmap.ic_timing);
			} else if ("FF0001".equals(prod.getModelCode())) { // 手动
				holder.icon.setImageResource(R.mipmap.ic_manual);
			} else if ("FFFF03".equals(prod.getModelCode())) { // 紧急报警
				holder.icon.setImageResource(R.mipmap.ic_sos);
			} else if ("FFFF01".equals(prod.getModelCode())) { // 推送
				holder.icon.setImageResource(R.mipmap.ic_push);
			} else if ("FFFF02".equals(prod.getModelCode())) { // 智能场景
				holder.icon.setImageResource(R.mipmap.ic_scene);
			} else if ("010320".equals(prod.getModelCode())) { // 摄像机
				holder.icon.setImageResource(R.mipmap.ic_device_camera);
			} else if ("010402".equals(prod.getModelCode())
					|| "010407".equals(prod.getModelCode())) { // 门铃
				holder.icon.setImageResource(R.mipmap.ic_skill_doorbell);
			} else if ("010324".equals(prod.getModelCode())) {
				holder.icon.setImageResource(R.mipmap.ic_cc);
			}else if ("010401".equals(prod.getModelCode())) {// 门禁开关
				holder.icon.setImageResource(R.mipmap.ic_sensor_close);
			}
		}

		/**
		 * Caches the row's child views, looked up once per inflated row.
		 */
		class ItemHolder {
			LinearLayout layout;
			ImageView icon;
			TextView name;

			public ItemHolder(View view) {
				layout = (LinearLayout) view
						.findViewById(R.id.ll_condition_item);
				icon = (ImageView) view.findViewById(R.id.iv_condition_icon);
				name = (TextView) view.findViewById(R.id.tv_condition_name);
			}
		}
	}
}
