/*
 * Bundles the current family with its scenes and members, and parcels them as nested Parcelables.
 * Each list is written as a presence flag, then its size and elements, so the reader knows whether
 * a size follows; the family is written last. gatewayId and productModel are declared outside the
 * constructor, so the data class's equals, hashCode and copy ignore them.
 */
package com.briririo.smarthome.data.family

import android.os.Parcel
import android.os.Parcelable

data class HomeFamilyInfo(
    var id: Long = 0,
    var sceneList: List<SceneModel>? = null, // 当前家庭场景列表
    var memberList: List<FamilyMemberModel>? = null, // 当前家庭成员列表
    var family: FamilyModel? = null // 当前家庭详细信息
) : Parcelable {
    /**
     * The family's gateway (hub), when it has one: serial number and product model, as the cloud
     * sends them; not written to a parcel.
     */
    var gatewayId: String? = null
    var productModel: String? = null


    override fun toString(): String {
        return "HomeFamilyInfo(sceneList=$sceneList, memberList=$memberList, family=$family)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // For example, two scenes write 1, then 2, then both scenes. A null list writes only 0,
        // with no size.
        this.sceneList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(sceneModel in it) {
                parcel.writeParcelable(sceneModel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        this.memberList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(member in it) {
                parcel.writeParcelable(member, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(family, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomeFamilyInfo> {
        override fun createFromParcel(parcel: Parcel): HomeFamilyInfo {
            // This loader is passed to readParcelable to load the element classes recorded in the
            // parcel.
            val cl = HomeFamilyInfo::class.java.classLoader
            // Reads in write order: id, the scene flag and list, the member flag and list, then
            // the family. A non-null empty list comes back as an empty list, not as null.
            return HomeFamilyInfo(
                parcel.readLong(),
                (if (parcel.readInt() != 0) parcel.readInt().let { l ->
                    ArrayList<SceneModel>(l).apply {
                        var i = 0
                        while (i < l) {
                            add(parcel.readParcelable(cl))
                            i++
                        }
                    }
                } else null),
                (if (parcel.readInt() != 0) parcel.readInt().let { l ->
                    ArrayList<FamilyMemberModel>(l).apply {
                        var i = 0
                        while (i < l) {
                            add(parcel.readParcelable(cl))
                            i++
                        }
                    }
                } else null),
                parcel.readParcelable(cl)

            )
        }

        override fun newArray(size: Int): Array<HomeFamilyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
