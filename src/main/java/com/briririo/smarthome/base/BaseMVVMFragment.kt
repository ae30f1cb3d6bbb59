/*
 * Typed base fragment that inflates its layout into a VDB binding. In initData it gets a VM from
 * ViewModelProvider and passes it on as mBaseViewModel, so the loading observer BaseFragment
 * registers next can use it.
 */
package com.briririo.smarthome.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VDB : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    var mViewModel: VM? = null
    var mDataBinding: VDB? = null

    open fun createBaseViewModel(owner: ViewModelStoreOwner = this): VM? {
        // Reads the second type argument of the runtime class's direct generic superclass, which
        // must be a concrete class. With the default owner this, the same instance is returned for
        // the whole life of the fragment.
        val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]) as Class<VM>
        return ViewModelProvider(owner).get(type)
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mDataBinding = DataBindingUtil.inflate(inflater!!, layoutId(), container, false)
        if (mDataBinding == null) {
            throw RuntimeException("view binding error")
        }
        return mDataBinding as VDB
    }

    override fun initData() {
        mViewModel = createBaseViewModel()
        mBaseViewModel = (mViewModel as? BaseViewModel)
    }

}
