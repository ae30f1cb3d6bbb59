/*
 * Lists the local camera images for one month, named by the "monthstr" extra, in a grouped list.
 * It loads on create and again on restart through an async task that reports back through
 * loadCallback. It shares GalleryActivity.selectMode, so select mode carries between the two
 * screens in both directions. Delete gathers the selected URLs, shows a toast when there are none,
 * and otherwise opens a confirm dialog whose listener receives that list.
 */
package com.briririo.smarthome.business.workbench.gallery;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.util.PathUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.ToastUtil;
import com.briririo.smarthome.business.workbench.gallery.adapter.GalleryListAdapter;
import com.briririo.smarthome.business.workbench.gallery.bean.DataSource;
import com.briririo.smarthome.business.workbench.gallery.bean.DataSourceGroup;

import java.util.ArrayList;
import java.util.List;

public class LocalByMonthActivity extends BaseActivity{
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightTextView;
    LinearLayout emptyView;
    ListView listView;
    GalleryListAdapter listAdapter;
    /**
     * While null or empty, clearSelection and deleteSelected do nothing.
     */
    List<DataSourceGroup> groups;
    private String monthStr;
    private FrameLayout bottomBar;
    private ImageView shareIcon;
    private ImageView deleteIcon;
    LoadCallback loadCallback = new MonthLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_gallery);
        loadLocalFiles();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after being stopped, so files changed in the meantime are picked up again.
        loadLocalFiles();
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        rightTextView = (TextView) findView(R.id.tv_toolbar_right_content);
        listView = (ListView) findView(R.id.lv_gallery);
        bottomBar = (FrameLayout) findView(R.id.fl_bottom_bar);
        shareIcon = (ImageView) findView(R.id.iv_share);
        deleteIcon = (ImageView) findView(R.id.iv_delete);
        emptyView = (LinearLayout) findView(R.id.ll_album_local_month_no_data);

        rightTextView.setText(R.string.gallerySelectLabel);

        //设置ToolBar
        toolbar.a("");
        titleView.setText(getString(R.string.galleryTitle));
        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);//设置导航栏按钮图标
        toolbar.a(new MonthBackClickListener(this, 200L));

        // The initial label and bar follow the shared flag, because the gallery may already be in
        // select mode when this screen opens.
        if (GalleryActivity.selectMode) {
            rightTextView.setText(R.string.galleryCancel);
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText(R.string.gallerySelectLabel);
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        bindSingleClick(rightTextView);
        bindClick(shareIcon);
        bindSingleClick(deleteIcon);
    }

    @Override
    protected void initData() {
        monthStr = getIntent().getStringExtra("monthstr");
        // Starts with no groups, so the list is empty until data is handed to the adapter.
        listAdapter = new GalleryListAdapter(this, new ArrayList<DataSourceGroup>(), false);
        listView.setAdapter(listAdapter);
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
                deleteSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the flag shared with GalleryActivity, whose onResume then shows the same mode when the
     * user returns. Leaving select mode also unchecks every item.
     */
    private void toggleSelectMode(){
        GalleryActivity.selectMode = !GalleryActivity.selectMode;
        if (GalleryActivity.selectMode){
            rightTextView.setText(R.string.galleryCancel);
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText(R.string.gallerySelectLabel);
            clearSelection();
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every DataSource in every group, unchecks the selected ones and refreshes the list
     * once at the end.
     */
    private void clearSelection(){
        if (groups != null && groups.size() > 0){
            for (int i = 0; i < groups.size(); i++) {
                List<DataSource> temp = groups.get(i).getDataSources();
                for (int j = 0; j < temp.size(); j++) {
                    DataSource data = temp.get(j);
                    if (data.isSelected())
                        data.setIsSelected(false);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    public void loadLocalFiles(){
        // Two candidate folders under DCIM are searched, one with a fixed folder name and one
        // named after the app, each with the month as a subfolder. For example, monthStr "X" gives
        // ".../Camera/X/" under each of them. Both paths go to the task in a single call.
        String sdPath = PathUtil.getDirectory(Environment.DIRECTORY_DCIM, context) + "/Acme Home/Camera/" + monthStr + "/";
        String sdPath2 = PathUtil.getDirectory(Environment.DIRECTORY_DCIM, context) + "/"
                + context.getString(R.string.app_name) + "/Camera/" + monthStr + "/";
        String[] localPaths = {sdPath, sdPath2};
        new LoadMonthFilesTask(loadCallback, this).execute(localPaths);
    }

    /**
     * Gathers the URLs of the selected items across all groups. With none selected it only shows a
     * toast; otherwise the confirm dialog's listener receives the collected list.
     */
    public void deleteSelected(){
        if (groups != null && groups.size() > 0){
            List<String> selectedItems = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                List<DataSource> temp = groups.get(i).getDataSources();
                for (int j = 0; j < temp.size(); j++) {
                    DataSource data = temp.get(j);
                    if (data.isSelected())
                        selectedItems.add(data.getUrl());
                }
            }
            if (selectedItems.size() == 0){
                ToastUtil.show(getString(R.string.workbenchGalleryNoResource));
                return;
            }
            final ConfirmDialog dialog = new ConfirmDialog(context, getString(R.string.galleryDeleteTips),
                    getString(R.string.galleryCancel), getString(R.string.galleryDeleteLabel));
            dialog.setListener(new MonthDeleteConfirmListener(this, dialog, selectedItems));
            dialog.show();
        }
    }
}
