/*
 * A gallery screen for local photos built on GalleryFragment. It gets a LocalGalleryViewModel
 * scoped to the activity, hands loading and deletion to it, and runs deletion on the IO
 * dispatcher. Tapping an item navigates to the browser fragment.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalGalleryFragment : GalleryFragment() {


    override fun loadGallery() {
        mViewModel.loadGallery(requireContext())
    }

    override fun getFragmentTitle():String {
        val res = BaseApplication.mAppContext.resources
        var title = ""
        // If resources are null, the title stays an empty string.
        res?.run {
            title = getString(R.string.key_gallery_menu_local_title)
        }
        return title
    }

    override fun initViewModel(): LocalGalleryViewModel {
        // Scoping to the activity lets the ViewModel and its list outlive this fragment's views
        // and be shared within the activity.
        return ViewModelProvider(requireActivity(), InjectorUtil.getLocalGalleryFactory()).get(LocalGalleryViewModel::class.java)
    }

    override suspend fun onDeleteClick(deleteList: ArrayList<Gallery>): Boolean {
        // deletePhoto posts with postValue, so calling it off the main thread still reaches
        // observers.
        return withContext(Dispatchers.IO) {
            mViewModel.deletePhoto(deleteList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The bundle carries only the gallery type and the tapped index; galleryList is not put into
     * it.
     */
    override fun toBrowser(galleryList: ArrayList<Gallery>,index: Int) {
        val bundle = Bundle()
        bundle.putInt("GALLERY_TYPE", 1)
        bundle.putInt("com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_CURRENT_INDEX", index)
        findNavController().navigate(R.id.galleryBrowserFragment,bundle)
    }

}
