/*
 * Fills in the hooks GalleryFragment calls for the cloud tab: it obtains an activity-scoped
 * CloudGalleryViewModel, sends both the first load and paging to the same loadGallery call, hands
 * deletion to the view model, and opens the browser screen at the tapped index.
 */
package com.briririo.smarthome.compgallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compgallery.repsoitory.InjectorUtil
import com.briririo.smarthome.utils.Gallery

class CloudGalleryFragment : GalleryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadGallery() {
        // Takes no page argument, so the view model alone decides what to fetch on each call.
        mViewModel.loadGallery(requireContext())
    }

    override fun initViewModel(): CloudGalleryViewModel {
        // Scoping to the activity lets other fragments of that activity get this same view model
        // instance, and it outlives a recreation of this fragment.
        return ViewModelProvider(requireActivity(), InjectorUtil.getCloudGalleryFactory()).get(
            CloudGalleryViewModel::class.java
        )
    }

    override suspend fun onDeleteClick(deleteList: ArrayList<Gallery>): Boolean {
        return mViewModel.deletePhoto(deleteList)
    }

    override fun getFragmentTitle(): String {
        // Falls back to an empty title when resources are null.
        return BaseApplication.mAppContext.resources?.getString(R.string.key_gallery_menu_cloud_title)
            ?: ""
    }
    override fun loadMore() {
        // Same call as the first load; the view model decides what the next page is.
        mViewModel.loadGallery(requireContext())
    }

    override fun toBrowser(galleryList: ArrayList<Gallery>, index: Int) {
        val bundle = Bundle()
        // These keys differ from the "galleryType" key that GalleryBrowserFragmentArgs.fromBundle
        // reads, so for this bundle that class falls back to its default type 0.
        bundle.putInt("GALLERY_TYPE", 0)
        bundle.putInt("com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_CURRENT_INDEX", index)
        findNavController().navigate(
            R.id.galleryBrowserFragment,
            bundle
        )
    }


}
