/*
 * Shows one month's photos in a two-column grid and lets the user select and delete them. The
 * section title comes from the intent and is used as the folder name each time loadGallery runs on
 * resume. The view model posts the loaded list through galleryMD, and observe hands that list to
 * the adapter. The isEditStatus flag, flipped only by updateEditStatusUi, decides whether a tap
 * toggles selection or opens the browser, and whether back leaves edit mode or closes the screen.
 * Deleting collects the selected items, removes them through GalleryStorageManager, then drops
 * them from the adapter's list.
 */
package com.briririo.smarthome.compgallery.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compgallery.R
import com.briririo.smarthome.compgallery.adapter.GalleryMonthListAdapter
import com.briririo.smarthome.compgallery.repsoitory.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.FileUtil
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GalleryStorageManager

class GalleryMonthListActivity : BaseActivity() {


    private lateinit var mContext: Context
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var mGalleryMonthListAdapter: GalleryMonthListAdapter
    /**
     * Starts as an empty list handed to the adapter. Each galleryMD emission replaces it, and the
     * same list object is assigned to the adapter, so both refer to the view model's list.
     */
    private lateinit var mGalleryMonthList: ArrayList<Gallery>
    private lateinit var mGalleryClickListener: GalleryMonthListAdapter.ClickListener

    /**
     * Created lazily on first access with the factory from InjectorUtil, so observe and
     * loadGallery share one instance.
     */
    private val mViewModel: GalleryMonthListViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getGalleryMonthListFactory()
        ).get(GalleryMonthListViewModel::class.java)
    }

    private var mSectionTitle: String? = null

    /**
     * False means browsing and true means selecting. Only updateEditStatusUi changes it, always by
     * inverting it.
     */
    private var isEditStatus = false

    companion object {
        const val INTENT_GALLERY_SECTION_TITLE = "intent_gallery_section_title"
        const val INTENT_GALLERY_LIST = "intent_gallery_list"

        /**
         * The activity reads only INTENT_GALLERY_SECTION_TITLE; the items it shows are loaded from
         * storage in onResume.
         */
        fun startActivity(context: Context, title: String, galleryList: ArrayList<Gallery>) {
            val intent = Intent(context, GalleryMonthListActivity::class.java)
            intent.putExtra(INTENT_GALLERY_SECTION_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_month_list)
        mContext = this
    }


    override fun initDataBeforeView() {
    }


    override fun initData() {

        tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        tvRightIcon = findViewById(R.id.ivToolbarRightIcon)

        initToolBar(tbCommonToolbar)
        tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
        // The back arrow goes through onBackPressed, so in edit mode it first leaves edit mode
        // instead of closing the screen.
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }

        tvToolbarTitle.text = getString(R.string.key_home_menu_photos_label)
        tvRightIcon.setImageResource(R.mipmap.ic_common_edit)
        tvRightIcon.visibility = View.VISIBLE


        /**获取title、布局view*/
        mSectionTitle = intent.getStringExtra(INTENT_GALLERY_SECTION_TITLE)
        findViewById<TextView>(R.id.tvGalleryTitle).text = mSectionTitle
        // The header shows the month title with its forward arrow hidden.
        findViewById<ImageView>(R.id.ivGalleryTitleNext).visibility = View.GONE


        mGalleryMonthList = arrayListOf()
        mGalleryMonthListAdapter = GalleryMonthListAdapter(mContext, mGalleryMonthList)
        mGalleryClickListener = object : GalleryMonthListAdapter.ClickListener {
            override fun onItemClick(gallery: Gallery, position: Int) {

                gallery?.run {
                    // In edit mode the tapped item's selection flips and only that cell is
                    // redrawn. isSelectAllStatus is read after checkSelectAll to choose between
                    // the selected and unselected select-all icons.
                    if (isEditStatus) {
                        //为编辑状态

                        setSelected(!isSelected)
                        mGalleryMonthListAdapter.notifyItemChanged(position)

                        mGalleryMonthListAdapter.checkSelectAll()
                        if (mGalleryMonthListAdapter.isSelectAllStatus) {
                            findViewById<ImageView>(R.id.ivGalleryMonthSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full_select)
                        } else {
                            findViewById<ImageView>(R.id.ivGalleryMonthSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full)
                        }

                    } else {
                        //为普通浏览状态

                        GalleryBrowserActivity2.startActivity(
                            mContext,
                            mGalleryMonthListAdapter.galleryList,
                            position
                        )
                    }
                }
            }

            // A long press in browse mode switches to edit mode, then reuses onItemClick so the
            // pressed item is selected at once. In edit mode a long press does nothing.
            override fun onItemLongClick(gallery: Gallery) {
                if (!isEditStatus) {
                    updateEditStatusUi()
                    onItemClick(gallery)
                }
            }
        }
        mGalleryMonthListAdapter.setClickListener(mGalleryClickListener)
        // The grid has two columns. Change animations are turned off below, so notifyItemChanged
        // after a selection toggle redraws the cell without the default change animation.
        val layoutManager: GridLayoutManager = GridLayoutManager(mContext, 2)


        (findViewById<RecyclerView>(R.id.rvGalleryMonthList).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        findViewById<RecyclerView>(R.id.rvGalleryMonthList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvGalleryMonthList).adapter = mGalleryMonthListAdapter

        initClickEvent()
        observe()
    }

    /**
     * 返回页面时重新加载相册
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start, so the list is
        // rebuilt from storage each time.
        loadGallery()
    }

    /**
     * 编辑状态下返回先退出编辑状态
     */
    override fun onBackPressed() {
        // Back first leaves edit mode, and only a second back closes the screen.
        if (isEditStatus) {
            updateEditStatusUi()
        } else {
            super.onBackPressed()
        }
    }


    private fun initClickEvent() {
        tvRightIcon.setOnClickListener {
            updateEditStatusUi()
        }

        // The select-all icon is reset from isSelectAllStatus after selectAll runs.
        findViewById<ImageView>(R.id.ivGalleryMonthSelectAll).setOnClickListener {
            mGalleryMonthListAdapter.selectAll()
            if (mGalleryMonthListAdapter.isSelectAllStatus) {
                findViewById<ImageView>(R.id.ivGalleryMonthSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full_select)
            } else {
                findViewById<ImageView>(R.id.ivGalleryMonthSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full)
            }
        }
        // Collects the selected items. If none are selected, a toast is shown and the confirmation
        // dialog never opens.
        findViewById<ImageView>(R.id.ivGalleryMonthDelete).setOnClickListener {
            val galleryList = mGalleryMonthListAdapter.galleryList
            val tempList: ArrayList<Gallery>
            tempList = arrayListOf()
            for (gallery in galleryList) {
                if (gallery.isSelected) {
                    tempList.add(gallery)
                }
            }

            if (tempList.size == 0) {
                showTopToast(getString(R.string.key_common_selected_nothing))
                return@setOnClickListener
            }

            DialogUtils.showOkCancelDialog(
                mContext,
                getString(R.string.key_common_delete_ask_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_delete),
                object : OnDialogOkCancelListener {
                    // The right button carries the delete label, so only that button deletes. The
                    // left (cancel) button just closes the dialog.
                    override fun rightButton() {
                        deleteSelectedGallery()
                    }

                    override fun leftButton() {

                    }

                }
            )
        }
    }

    /**
     * 监听 ViewModel 中的相册数据，刷新列表
     *
     */
    private fun observe() {
        // Bound to this activity's lifecycle. Each emission swaps the whole list into the adapter,
        // which the delete code then reads.
        mViewModel.galleryMD.observe(
            this,
            Observer {
                mGalleryMonthList = it
                mGalleryMonthListAdapter.galleryList = mGalleryMonthList
            }
        )
    }

    /**
     * 按[mSectionTitle]拼出相册目录，交给 ViewModel 加载
     */
    private fun loadGallery() {
        // Nothing is loaded when the intent carried no title.
        mSectionTitle?.let {

            // Below Android Q the month folder is built under the DCIM root, e.g. title "2021-05"
            // gives <dcim root>/Briririo/Camera/2021-05/. On Q and later both paths are empty
            // strings.
            val basePath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                FileUtil.getAvalbleSdCardRoot(
                    Environment.DIRECTORY_DCIM,
                    mContext
                ) + "/Briririo/Camera/" + it + "/"
            } else {
                ""
            }

            // A second candidate folder with the same Briririo/Camera/<title>/ suffix, built from
            // the SD card base directory instead of the DCIM root.
            val sdCardBaseDirPath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                FileUtil.getSDCardBaseDir() + "/Briririo/Camera/" + it + "/"
            } else {
                ""
            }

            val galleryPath = arrayOf(
                basePath, sdCardBaseDirPath
            )

            // The view model receives both candidate folders and the title.
            mViewModel.loadMonthGalleryFileList(galleryPath, it)

        }

    }

    /**
     * 更新活动UI，在显示相册视图和显示相册其编辑UI之间切换
     */
    private fun updateEditStatusUi() {
        // Toggles the flag and tells the adapter. The bottom bar holding select-all and delete is
        // visible only in edit mode. Deleting does not leave edit mode.
        isEditStatus = !isEditStatus
        mGalleryMonthListAdapter.setEditStatus(isEditStatus)
        if (isEditStatus) {
            findViewById<FrameLayout>(R.id.flGalleryMonthBottomBar).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.flGalleryMonthBottomBar).visibility = View.GONE
        }

    }

    /**
     * 删除几个选中的[Gallery]
     */
    fun deleteSelectedGallery() {
        // The selection is collected again when the dialog is confirmed, so it reflects the items
        // still selected at that moment.
        val galleryList = mGalleryMonthListAdapter.galleryList
        val tempList: ArrayList<Gallery>
        tempList = arrayListOf()

        for (gallery in galleryList) {
            if (gallery.isSelected) {
                tempList.add(gallery)
            }
        }

        // The files are deleted first. The same items are then removed from the adapter's list,
        // which is also the list last posted by the view model, and the grid is refreshed.
        GalleryStorageManager.deleteGalleryList(this, tempList)

        for (gallery in tempList) {
            galleryList.remove(gallery)
            mGalleryMonthListAdapter.notifyDataSetChanged()
        }


    }
}
