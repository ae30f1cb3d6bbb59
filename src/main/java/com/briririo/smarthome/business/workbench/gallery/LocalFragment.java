/*
 * Acts as the local tab of GalleryActivity. It loads images from two DCIM camera folders in an
 * async task and shows them in a grouped list adapter. GalleryActivity drives its select mode: it
 * calls clearSelection when select mode ends and deleteSelected when delete is pressed. The
 * selection walk is the same as in LocalByMonthActivity, but over the whole Camera folders rather
 * than one month.
 */
package com.briririo.smarthome.business.workbench.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briririo.cameramodule.util.PathUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.ToastUtil;
import com.briririo.smarthome.business.workbench.gallery.adapter.GalleryListAdapter;
import com.briririo.smarthome.business.workbench.gallery.bean.DataSource;
import com.briririo.smarthome.business.workbench.gallery.bean.DataSourceGroup;

import java.util.ArrayList;
import java.util.List;

public class LocalFragment extends BaseFragment {
    ListView listView;
    LinearLayout emptyView;
    GalleryListAdapter adapter;
    /**
     * Built with this fragment, so the load result can be reported back to it.
     */
    LoadCallback loadCallback = new FragmentLoadCallback(this);
    /**
     * While null or empty, clearSelection and deleteSelected do nothing.
     */
    List<DataSourceGroup> groups;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void bindViews(View view) {
        listView = (ListView) findView(R.id.lv_gallery);
        emptyView = (LinearLayout) findView(R.id.ll_album_local_no_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_local;
    }

    @Override
    protected void initViewHook(View view) {

    }

    @Override
    public void x() {
        super.x();
        // Runs preInit, starts the async load, attaches an empty adapter and then runs postInit.
        preInit();
        loadLocalFiles();
        adapter = new GalleryListAdapter(activity, new ArrayList<DataSourceGroup>(), true);
        listView.setAdapter(adapter);
        postInit();
    }

    @Override
    protected void initListener() {
    }

    public void loadLocalFiles(){
        // No month subfolder here; the whole Camera folder of each candidate location is loaded.
        String sdPath = PathUtil.getDirectory(Environment.DIRECTORY_DCIM, activity) + "/Acme Home/Camera/";
        String sdPath2 = PathUtil.getDirectory(Environment.DIRECTORY_DCIM, activity) + "/" + activity.getString(R.string.app_name) + "/Camera/";
        String[] localPaths = {sdPath, sdPath2};
        new LoadLocalFilesTask(loadCallback, activity).execute(localPaths);
    }

    @Override
    protected void initData() {

    }

    /**
     * Unchecks every selected DataSource in all groups and refreshes the list once;
     * GalleryActivity calls it when select mode is switched off.
     */
    public void clearSelection(){
        if (groups != null && groups.size() > 0){
            for (int i = 0; i < groups.size(); i++) {
                List<DataSource> temp = groups.get(i).getDataSources();
                for (int j = 0; j < temp.size(); j++) {
                    DataSource data = temp.get(j);
                    if (data.isSelected())
                        data.setIsSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the URLs of every selected item. Nothing selected shows a toast and stops before
     * any dialog. Otherwise the confirm dialog's listener gets this fragment, the dialog and the
     * list.
     */
    public void deleteSelected(){
        if (groups != null && groups.size() > 0){
            final List<String> selectedItems = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                List<DataSource> temp = groups.get(i).getDataSources();
                for (int j = 0; j < temp.size(); j++) {
                    DataSource data = temp.get(j);
                    if (data.isSelected())
                        selectedItems.add(data.getUrl());
                }
            }
            if (selectedItems.size() == 0){
                ToastUtil.show(a(R.string.workbenchGalleryNoResource));
                return;
            }
            final ConfirmDialog dialog = new ConfirmDialog(activity, a(R.string.galleryDeleteTips),
                    a(R.string.galleryCancel),
                    a(R.string.galleryDeleteLabel));
            dialog.setListener(new LocalDeleteConfirmListener(this, dialog, selectedItems));
            dialog.show();
        }
    }
}
