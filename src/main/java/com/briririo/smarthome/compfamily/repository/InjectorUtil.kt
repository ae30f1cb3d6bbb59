/*
 * Builds the factories handed to the family and scene screens. Each factory is wired to the
 * repository for its area. Three private properties with custom getters fetch the scene, family
 * and upload repositories through their getInstance methods on every read, passing in the matching
 * network sources. The family repository takes two network sources. Each public method constructs
 * a new factory around one of these repositories, and SceneActivity, for example, passes its
 * factory to ViewModelProvider. The object keeps no state of its own, so its methods can be called
 * in any order.
 */
package com.briririo.smarthome.compfamily.repository

import com.briririo.smarthome.base.wiget.uploadfile.UploadFileModelFactory
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.compfamily.adddevice.FamilyAddDeviceFactory
import com.briririo.smarthome.compfamily.addfamily.FamilyAddNameFactory
import com.briririo.smarthome.compfamily.devicelist.FamilyDeviceDetailFactory
import com.briririo.smarthome.compfamily.devicelist.FamilyDeviceListFactory
import com.briririo.smarthome.compfamily.execute.FamilyExecuteSceneFactory
import com.briririo.smarthome.compfamily.family.FamilyDetailFactory
import com.briririo.smarthome.compfamily.family.FamilyEditFactory
import com.briririo.smarthome.compfamily.family.FamilyFactory
import com.briririo.smarthome.compfamily.member.FamilyMemberDetailFactory
import com.briririo.smarthome.compfamily.member.FamilyMemberInviteFactory
import com.briririo.smarthome.compfamily.member.FamilyMemberListFactory
import com.briririo.smarthome.compfamily.scene.SceneModelFactory
import com.briririo.smarthome.compfamily.scene.create.SceneCreateModelFactory
import com.briririo.smarthome.compfamily.scenelist.FamilySceneListFactory
import com.briririo.smarthome.manager.FamilyNetworkSource
import com.briririo.smarthome.manager.HomeNetworkSource
import com.briririo.smarthome.manager.SceneNetworkSource
import com.briririo.smarthome.manager.UploadFileNetworkSource

object InjectorUtil {
    /**
     * A getter, not a stored value, so every read goes back to getInstance instead of keeping a
     * reference in this object.
     */
    private val sceneRepository: SceneRepository
        get() = SceneRepository.getInstance(SceneNetworkSource.getInstance())

    /**
     * Each call returns a new factory, while the repository inside it comes from the getter above.
     */
    fun getSceneModelFactory(): SceneModelFactory {
        return SceneModelFactory(sceneRepository)
    }

    fun getSceneCreateModelFactory(): SceneCreateModelFactory {
        return SceneCreateModelFactory(sceneRepository)
    }

    /**
     * Combines the family and home network sources, and like the scene repository it calls
     * getInstance again on each read.
     */
    private val familyRepository: FamilyRepository
        get() = FamilyRepository.getInstance(FamilyNetworkSource.instance, HomeNetworkSource.getInstance())

    fun getFamilyAddNickNameFactory(): FamilyAddNameFactory {
        return FamilyAddNameFactory(familyRepository)
    }

    fun getFamilyFactory(): FamilyFactory {
        return FamilyFactory(familyRepository)
    }

    fun getFamilyEditFactory(): FamilyEditFactory {
        return FamilyEditFactory(familyRepository)
    }

    fun getFamilyDetailFactory(): FamilyDetailFactory {
        return FamilyDetailFactory(familyRepository)
    }

    fun getFamilyMemberListFactory(): FamilyMemberListFactory {
        return FamilyMemberListFactory(familyRepository)
    }

    fun getFamilyMemberDetailFactory(): FamilyMemberDetailFactory {
        return FamilyMemberDetailFactory(familyRepository)
    }

    fun getFamilyDeviceDetailFactory(): FamilyDeviceDetailFactory {
        return FamilyDeviceDetailFactory(familyRepository)
    }

    fun getFamilyAddDeviceFactory(): FamilyAddDeviceFactory {
        return FamilyAddDeviceFactory(familyRepository)
    }

    fun getFamilyMemberInviteFactory(): FamilyMemberInviteFactory {
        return FamilyMemberInviteFactory(familyRepository)
    }

    /**
     * This builds a FamilySceneListFactory on the scene repository, unlike the family-repository
     * factories around it.
     */
    fun getFamilySecurityListFactory(): FamilySceneListFactory {
        return FamilySceneListFactory(sceneRepository)
    }

    fun getFamilyDeviceListFactory(): FamilyDeviceListFactory {
        return FamilyDeviceListFactory(familyRepository)
    }

    fun getFamilyExecuteSceneFactory(): FamilyExecuteSceneFactory {
        return FamilyExecuteSceneFactory(sceneRepository)
    }

    /**
     * Follows the same pattern as the other two repositories: a lookup through getInstance with
     * its network source on every read.
     */
    private val uploadFileRepository: UploadFileRepository
        get() = UploadFileRepository.getInstance(UploadFileNetworkSource.getInstance())

    fun getUploadFileFactory(): UploadFileModelFactory {
        return UploadFileModelFactory(uploadFileRepository)
    }
}
