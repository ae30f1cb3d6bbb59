/*
 * Hosts a two-tab pager holding a local fragment and a cloud fragment, with a toolbar toggle for a
 * select mode that shows a bottom bar of share and delete actions. The select-mode flag is static,
 * so LocalByMonthActivity reads and flips the same value. onResume re-applies the label and bar
 * from that flag when the user comes back to this screen. Delete goes only to the local fragment,
 * and the share button has no action. When the activity is destroyed, z() is called on each
 * fragment that was created.
 */
package com.briririo.smarthome.business.workbench.gallery;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.workbench.gallery.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity{
    private Toolbar toolbar;
    private TextView titleView;
    TextView rightTextView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;
    private CloudFragment cloudFragment;
    private LocalFragment localFragment;
    private FragmentTabAdapter pagerAdapter;
    private FrameLayout bottomBar;
    private ImageView shareView;
    private ImageView deleteView;
    /**
     * Static, so it outlives this activity and is shared with LocalByMonthActivity; initData
     * resets it to false so each new gallery opens outside select mode.
     */
    public static boolean selectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        rightTextView = (TextView) findView(R.id.tv_toolbar_right_content);
        tabLayout = (TabLayout) findView(R.id.tl_gallery);
        viewPager = (ViewPager) findView(R.id.vp_gallery);
        rightTextView.setText(R.string.gallerySelectLabel);

        //设置ToolBar
        toolbar.a("");
        titleView.setText(getString(R.string.galleryTitle));
        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);//设置导航栏按钮图标
        toolbar.a(new GalleryBackClickListener(this, 200L));
        bottomBar = (FrameLayout) findView(R.id.fl_bottom_bar);
        shareView = (ImageView) findView(R.id.iv_share);
        deleteView = (ImageView) findView(R.id.iv_delete);
    }

    @Override
    protected void initListener() {
        bindSingleClick(rightTextView);
        bindClick(shareView);
        bindSingleClick(deleteView);
    }

    @Override
    protected void initData() {
        selectMode = false;
        fragments = new ArrayList<>();
        localFragment = LocalFragment.newInstance();
        cloudFragment = CloudFragment.newInstance();
        // The fragment list and tabTitles must stay in the same order, because the adapter pairs
        // them by index: 0 is local and 1 is cloud.
        fragments.add(localFragment);
        fragments.add(cloudFragment);
        tabTitles.add(getResources().getString(R.string.galleryLocalTab));
        tabTitles.add(getResources().getString(R.string.galleryCloudTab));

        pagerAdapter = new FragmentTabAdapter(f(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter's pages and titles, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.a(new GalleryTabSelectedListener(this));
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_toolbar_right_content:
                toggleSelectMode();
                break;
            case R.id.iv_share:
                // Share has no action here.
                break;
            case R.id.iv_delete:
                // Only the local tab's selection is deleted; anything picked in the cloud tab is
                // left untouched.
                localFragment.deleteSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the shared flag and then updates the UI to match. Going from false to true shows the
     * cancel label and the bottom bar. Going back to false restores the select label, hides the
     * bar and unchecks every local item, so no old selection carries into the next round.
     */
    final void toggleSelectMode(){
        selectMode = !selectMode;
        if (selectMode){
            rightTextView.setText(R.string.galleryCancel);
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText(R.string.gallerySelectLabel);
            localFragment.clearSelection();
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从其他界面返回时，根据selectMode更改文本内容
        if (selectMode){
            rightTextView.setText(R.string.galleryCancel);
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText(R.string.gallerySelectLabel);
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragments are only created in initData, so they may still be null here.
        if (localFragment != null)
            localFragment.z();
        if (cloudFragment != null)
            cloudFragment.z();
    }
}
