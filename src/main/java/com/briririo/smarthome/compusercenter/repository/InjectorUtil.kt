/*
 * Wires view-model factories to their repositories: each public getter builds a new factory around
 * a repository from that repository's getInstance, which is in turn handed a network source from
 * its own getInstance. Callers therefore share one repository object per type once it exists,
 * while the factory objects are fresh on every call. The region and user-center repositories are
 * both given a UserCenterNetworkSource.
 */
package com.briririo.smarthome.compusercenter.repository

import com.briririo.smarthome.base.wiget.uploadfile.UploadFileModelFactory
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.manager.LoginNetWorkSource
import com.briririo.smarthome.manager.UploadFileNetworkSource
import com.briririo.smarthome.manager.UserCenterNetworkSource

object InjectorUtil {

    private fun getLoginRepository(): LoginRepository {
        return LoginRepository.getInstance(LoginNetWorkSource.getInstance())
    }

    fun getLoginModelFactory(): LoginModelFactory {
        return LoginModelFactory(getLoginRepository())
    }

    private fun getRegionRepository(): RegionRepository {
        return RegionRepository.getInstance(UserCenterNetworkSource.getInstance())
    }

    fun getRegionModelFactory(): RegionFactory {
        return RegionFactory(getRegionRepository())
    }

    private fun getUserCenterRepository(): UserCenterRepository {
        return UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())
    }

    fun getUserCenterFactory(): UserCenterFactory {
        return UserCenterFactory(getUserCenterRepository())
    }

    /**
     * 上传文件
     */
    private fun getUploadFileRepository(): UploadFileRepository {
        return UploadFileRepository.getInstance(UploadFileNetworkSource.getInstance())
    }

    fun getUploadFileFactory(): UploadFileModelFactory {
        return UploadFileModelFactory(getUploadFileRepository())
    }

}
