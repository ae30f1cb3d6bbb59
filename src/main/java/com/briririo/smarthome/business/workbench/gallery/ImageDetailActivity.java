/*
 * Shows a swipeable viewer for image file paths passed in the intent, starting at the given
 * position. The title shows the date and time parsed from the current file's name. Deleting asks
 * for confirmation, then removes the file, asks the media scanner to rescan it, drops it from the
 * list, and either refreshes the pager or finishes once the list is empty. The pager reuses a pool
 * of at most four PinchImageView instances, picked by position modulo 4.
 */
package com.briririo.smarthome.business.workbench.gallery;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.cameramodule.util.PathUtil;
import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.business.workbench.gallery.adapter.PinchImageView;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ArrayList<String> urls;
    private List<View> views;

    private ImageView shareIcon;
    private ImageView deleteIcon;
    int position;
    private int pageCount;

    /**
     * Read once when the activity is built; buildDateTitle uses it to choose between the Chinese
     * and English title formats.
     */
    private String language = MyApplication.getLanguage();;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // In landscape the window goes fullscreen and the toolbar is hidden, leaving only the
        // pager.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        // Multi-line, so the date line and the smaller time line below it both show.
        titleView.setSingleLine(false);
        shareIcon = (ImageView) findView(R.id.iv_toolbar_sub_icon);
        shareIcon.setImageResource(R.mipmap.icon_share_white);
        // Only the delete action is offered; the share icon stays hidden.
        shareIcon.setVisibility(View.GONE);
        deleteIcon = (ImageView) findView(R.id.iv_toolbar_icon);
        deleteIcon.setImageResource(R.mipmap.icon_delete_white);
        deleteIcon.setVisibility(View.VISIBLE);
        viewPager = (ViewPager) findView(R.id.vp_imagedetail);

        //设置ToolBar
        toolbar.a("");
        titleView.setText(getString(R.string.galleryTitle));
        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);

        toolbar.f(R.mipmap.ic_back);//设置导航栏按钮图标
        toolbar.a(new ImageDetailBackClickListener(this, 200L));
    }

    @Override
    protected void initListener() {
        bindClick(shareIcon);
        bindClick(deleteIcon);

        viewPager.a(new ImageDetailPageChangeListener(this));
    }

    @Override
    protected void initData() {
        // Requires the "urllist" extra; "position" defaults to 0 when it is missing.
        urls  = getIntent().getStringArrayListExtra("urllist");
        position = getIntent().getIntExtra("position", 0);
        views = new ArrayList<>(urls.size());
        // Caps the view pool at four. With 10 paths, 4 views are made and reused; with 2 paths,
        // only 2 are made.
        if (urls.size() >= 4){
            pageCount = 4;
        }else {
            pageCount = urls.size();
        }
        for (int i = 0; i < pageCount; i++) {
            ViseLog.e(urls .get(i));
            PinchImageView img = new PinchImageView(this);
            views.add(img);
        }

        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.b(position);
        // Sets the title for the starting image once the adapter is attached.
        updateTitle(position);//刷新标题
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_toolbar_icon:
                // Deletion happens only after the user confirms in this dialog.
                final ConfirmDialog dialog = new ConfirmDialog(ImageDetailActivity.this
                        , getString(R.string.galleryDeleteTips), getString(R.string.galleryCancel), getString(R.string.galleryDeleteLabel));
                dialog.setListener(new ImageDeleteConfirmListener(this, dialog));
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Uses buildDateTitle for the current image. An empty result falls back to the plain gallery
     * title. Otherwise the span runs from the last newline to the end, so the time line is drawn
     * at 70% size while the date line keeps full size.
     */
    final void updateTitle(int position){
        String dateTitle = buildDateTitle();
        if ("".equals(dateTitle)){
            titleView.setText(getString(R.string.galleryTitle));
            return;
        }
        Spannable span = new SpannableString(dateTitle);
        int index = dateTitle.lastIndexOf("\n");
        span.setSpan(new RelativeSizeSpan(0.7F), index, dateTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(span);
    }

    /**
     * The file is deleted and the scan broadcast is sent while urls still holds the path at this
     * index; removing it from the list first would target the next image instead. An empty list
     * closes the viewer. Otherwise notifyDataSetChanged, combined with POSITION_NONE, rebuilds
     * every page, and the title is refreshed.
     */
    final void deletePicture(){
        ViseLog.e("删除前size" + position + " - " + urls.size());
        PathUtil.deleteFile(urls.get(position));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ urls.get(position))));
        urls.remove(position);
        ViseLog.e("删除后size：" + urls.size());
        //序号为position的图片即为要删除的图片
        if (urls.size() == 0){
            finish();
        }else{
            pagerAdapter.notifyDataSetChanged();
            updateTitle(viewPager.c());
        }
    }

    /**
     * Maps list positions onto the reused pool. With four views, position 5 uses views[1]. With
     * fewer than four paths the pool size equals the path count, so position % 4 always stays in
     * range.
     */
    class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {

        public int getCount() {
            return urls.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            //此处用到了复用
            int pos = position % 4;
            PinchImageView imageView = (PinchImageView)views.get(pos);
            ViseLog.e(pos + "---");
            // The pooled view is reloaded with the image for the requested position each time it
            // is instantiated.
            imageView.setImageURI(Uri.parse(urls.get(position)));
            //在添加到container之前，需要把View在它的父View中删除
            ViewGroup parent = (ViewGroup)imageView.getParent();
            if(parent != null) {
                parent.removeAllViews();
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            int pos = position % 4;
            container.removeView((PinchImageView) views.get(pos));
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be recreated after notifyDataSetChanged, so pages show the
            // shifted images after a deletion.
            return POSITION_NONE;
        }

        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check is enough.
            return view == object;
        }
    }

    /**
     * Expects a file name with an extension whose base splits on '-' into at least six fields:
     * year, month, day, hour, minute, second. Fewer fields give "", and the caller then shows the
     * plain title. The month field is a 1-based index into the month arrays, so "03" selects index
     * 2 ("Mar"). The English form is then "Mar <year>,<day>" with the time on the next line.
     */
    private String buildDateTitle() {
        String[] enMonths = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
        String[] zhMonths = getResources().getStringArray(R.array.galleryStringMonthsJan);
        File file = new File(urls.get(position));
        String name = file.getName();
        int index = name.lastIndexOf(".");
        String filename = name.substring(0, index);
        // 文件名: 年-月-日-时-分-秒
        String[] str = filename.split("-");
        if (str.length < 6){
            return "";
        }
        // The Chinese form takes its month names from a string-array resource instead of the
        // inline English list.
        if ("zh_CN".equals(language)){
            return str[0] + "年" + zhMonths[Integer.parseInt(str[1]) - 1] + str[2] + "日" + "\n" + str[3] + ":" + str[4] + ":" + str[5];
        }else{
            return enMonths[Integer.parseInt(str[1]) - 1] + " " + str[0] + "," + str[2] + "\n"
                    + str[3] + ":" + str[4] + ":" + str[5];
        }
    }
}
