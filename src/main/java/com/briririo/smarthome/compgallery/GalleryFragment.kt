/*
 * Base fragment for gallery screens, showing gallery items in a two-column grid, with data
 * loading, deletion and opening items left to subclasses. initData builds the adapter and grid,
 * adds paging on scroll-to-end and the button handlers, then observes the view model's section
 * list, which refills the adapter and switches between the list and the no-data view. Edit mode
 * lives in mEditStatus: long click toggles it, back press leaves it, and every change goes through
 * updateEditStatusUi, which shows or hides the bottom bar and posts GallerySelectedStatusEvent on
 * EventBus. The fragment also subscribes to that event and acts only when the state differs, so
 * its own post does not post again. MediaEvent DELETE events remove the listed photos through the
 * view model.
 */
package com.briririo.smarthome.compgallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compgallery.adapter.GalleryAdapterClickListener
import com.briririo.smarthome.compgallery.adapter.GalleryListAdapter
import com.briririo.smarthome.compgallery.adapter.GallerySection
import com.briririo.smarthome.compgallery.enums.MediaOptAction
import com.briririo.smarthome.compgallery.share.GallerySelectedStatusEvent
import com.briririo.smarthome.compgallery.share.MediaEvent
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.Gallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 云存放和本地相册，界面基本一致，主要查询数据不同，所以不同的地方进行抽象
 */
abstract class GalleryFragment : BaseFragment(), GalleryAdapterClickListener {

    /**
     * Created in initData, so it is null before then; every use goes through a safe call.
     */
    var mSectionedAdapter: GalleryListAdapter? = null
    /**
     * Built by the subclass's initViewModel on first access, which initData triggers when it
     * assigns mBaseViewModel.
     */
    val mViewModel: GalleryHomeViewModel by lazy {
        initViewModel()
    }
    /**
     * Decides whether an item click toggles selection or opens the browser.
     */
    private var mEditStatus = false
    /**
     * Stays true until the first onResume ends, so only that resume calls loadGallery.
     */
    private var mFistResume = true

    override fun layoutId(): Int = R.layout.fragment_gallery_home

    /**
     * Uses view!!, so it must run after the view exists; the adapter is created before observe()
     * because the observer fills it.
     */
    override fun initData() {
        mBaseViewModel = mViewModel
        mSectionedAdapter = GalleryListAdapter(requireContext()).apply {
            clickListener = this@GalleryFragment
        }
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Every position, section entries included, takes one of the two columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = 1
        }
        (view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).adapter = mSectionedAdapter
        view!!.findViewById<RecyclerView>(R.id.rvGalleryHome)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var isSlidingToLast = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // manager set above.
                    val waterfallManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastCompletelyVisibleItem =
                            waterfallManager!!.findLastCompletelyVisibleItemPosition()
                        val itemCount = waterfallManager.itemCount
                        // With 20 items, paging fires only when position 19 is fully visible at
                        // rest and the last scroll went down; settling at the end after an upward
                        // scroll does not page.
                        if (lastCompletelyVisibleItem == itemCount - 1 && isSlidingToLast) {
                            loadMore()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the sign of the latest delta is kept, so a final small upward move
                    // cancels paging.
                    isSlidingToLast = dy > 0
                }
            })
        initClickEvent()
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (mFistResume) {
            loadGallery()
        } else {
            // Later resumes do not reload; a null or empty section list forces the no-data view.
            if ((mViewModel.mGallerySectionListMD.value?.size ?: 0) == 0) {
                //第一次进入时不需要修改UI状态
                view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llGalleryHomeNoData).visibility =
                    View.VISIBLE
            }
        }
        mFistResume = false
    }

    abstract fun initViewModel(): GalleryHomeViewModel
    abstract fun loadGallery()
    /**
     * Called on Dispatchers.IO from deleteSelectedGallery, with the progress indicator showing.
     */
    abstract suspend fun onDeleteClick(deleteList: ArrayList<Gallery>): Boolean
    /**
     * Default does nothing; called when a downward scroll stops on the last item.
     */
    open fun loadMore() {}
    /**
     * Receives the view model's flat mGalleryList and the clicked adapter position.
     */
    open fun toBrowser(galleryList: ArrayList<Gallery>, index: Int) {}
    abstract fun getFragmentTitle(): String

    /**
     * Returns false outside edit mode, so the host handles back normally.
     */
    override fun onBackPressed(): Boolean {
        if (mEditStatus) {
            // Back in edit mode clears the flag and leaves edit mode; the press is consumed by
            // returning true.
            mEditStatus = false
            updateEditStatusUi()
            return true
        }
        return false
    }

    private fun initClickEvent() {
        // The adapter's mSelectAll flag decides whether this click selects or clears everything.
        view!!.findViewById<ImageView>(R.id.ivGallerySelectAll).setOnClickListener {
            mSectionedAdapter?.let {
                if (it.mSelectAll) it.disSelectAll() else {
                    it.selectAll()
                }
            }
        }
        view!!.findViewById<ImageView>(R.id.ivGalleryDelete).setOnClickListener {
            val deleteList = mSectionedAdapter?.getSelectedItem()
            // A null adapter and an empty selection both get the toast and no dialog.
            if (deleteList == null || 1 > deleteList.size) {
                //没有选择图片
                showTopToast(getString(R.string.key_common_selected_nothing))
            } else {
                //弹框提醒
                DialogUtils.showOkCancelDialog(
                    context = requireContext(),
                    message = getString(R.string.key_common_delete_ask_tips),
                    leftLabel = getString(R.string.key_common_cancel),
                    rightLabel = getString(R.string.key_common_delete),
                    listener = object : OnDialogOkCancelListener {
                        override fun leftButton() {
                        }

                        override fun rightButton() {
                            // Deletes the list captured when the delete button was pressed.
                            deleteSelectedGallery(deleteList)
                        }
                    })
            }
        }
    }

    private fun observe() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        mViewModel.mGallerySectionListMD.observe(viewLifecycleOwner) {
            mSectionedAdapter?.let { adapter ->
                adapter.addNewData(it)
                adapter.notifyDataSetChanged()
                // Visibility follows the adapter's count after the new data is added.
                if (adapter.itemCount == 0) {
                    view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.llGalleryHomeNoData).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.llGalleryHomeNoData).visibility =
                        View.GONE
                    view!!.findViewById<RecyclerView>(R.id.rvGalleryHome).visibility =
                        View.VISIBLE
                }
            }

        }
        // Registered with the first view and unregistered in onDestroy, so events keep arriving
        // while the view is gone; a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onFileDelete(mediaEvent: MediaEvent) {
        // Only DELETE is acted on; every other action is ignored.
        when (mediaEvent.action) {
            MediaOptAction.DELETE -> {
                mViewModel.removePhoto(mediaEvent.galleryList)
            }
            else -> {}
        }
    }

    @Subscribe
    fun onSelectedStatusChange(mediaEvent: GallerySelectedStatusEvent) {
        // When the fragment gets its own event from updateEditStatusUi the states already match,
        // which stops a repost loop.
        if (mEditStatus != mediaEvent.mInEditStatus) {
            mEditStatus = mediaEvent.mInEditStatus
            updateEditStatusUi()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun updateEditStatusUi() {
        if (mEditStatus) {
            view!!.findViewById<FrameLayout>(R.id.flGalleryBottomBar).visibility = View.VISIBLE
        } else {
            view!!.findViewById<FrameLayout>(R.id.flGalleryBottomBar).visibility = View.GONE
            // Leaving edit mode clears every selection.
            mSectionedAdapter?.disSelectAll()
        }
        // Posts on every call, even when the state did not change, as from onCall.
        EventBus.getDefault().post(GallerySelectedStatusEvent(mEditStatus))
    }

    /**
     * Sets the flag on every gallery in every section, then rebinds; with null data it only
     * rebinds.
     */
    private fun selectAll(select: Boolean, data: ArrayList<GallerySection>?) {
        data?.let {
            data.forEach { section ->
                section.galleryList.forEach { gallery ->
                    gallery.isSelected = select
                }
            }
        }
        mSectionedAdapter?.notifyDataSetChanged()
    }

    /**
     * 删除选择的照片
     * @param deleteList 删除的照片数据
     */
    internal fun deleteSelectedGallery(deleteList: ArrayList<Gallery>) {
        showProgressLoading()
        // Deletion and closing the progress indicator both run on the IO dispatcher after the
        // indicator is shown.
        launch(Dispatchers.IO) {
            onDeleteClick(deleteList)
            closeProgressLoading()
        }
    }

    override fun onItemClick(gallery: Gallery, index: Int) {
        gallery?.let {
            // Outside edit mode opens the browser; inside, it flips this item's selection and
            // redraws only its row.
            if (!mEditStatus) {
                //跳转到大图进行预览或视频播放
                toBrowser(mViewModel.mGalleryList, index)
            } else {
                //设置为选择状态，有两种点击;一是未选择状态;二是已选择状态
                gallery.isSelected = !gallery.isSelected
                mSectionedAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onItemLongClick(gallery: Gallery, index: Int) {
        // Entering edit mode selects the pressed item; leaving clears all selections.
        mEditStatus = !mEditStatus
        if (mEditStatus) {
            gallery?.isSelected = true
            mSectionedAdapter?.notifyItemChanged(index)
        } else {
            mSectionedAdapter?.disSelectAll()
        }
        updateEditStatusUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout that layoutId returns.
        return inflater.inflate(R.layout.fragment_gallery_home, container, false)
    }

    override fun onCall(type: Int) {
        super.onCall(type)
        // Re-applies the current edit state to the UI and posts it again.
        updateEditStatusUi()
    }
}
