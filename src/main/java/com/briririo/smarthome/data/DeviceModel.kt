/*
 * Models one bound device as a large mutable record that crosses Android component boundaries as a
 * Parcelable. The secondary constructor reads fields from a Parcel in the exact order
 * writeToParcel writes them, and the companion CREATOR routes unparcelling through that
 * constructor. Equality and hashing rest only on pid, deviceId and btAddress, so models that
 * differ in any other field still match. The companion also holds integer codes for sharing state,
 * listing type and push state, and two extension functions turn onlineFlag into online and offline
 * checks.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * Every property is a var with a default, so an instance can be built empty and filled in field by
 * field. Most properties are nullable and stay null when unknown; id is the exception, a non-null
 * Long that defaults to 0.
 */
data class DeviceModel(
    var id: Long = 0,
    var pid: String? = null,                // 设备的pid，类似商标，一般不变的
    var userId: String? = null,             //用户id
    var prodId: String? = null,             //应用id
    var deviceName: String? = null,         //设备名称
    var modelCode: String? = null,          //设备类型码三层结构:一级目录,二级目录,三级目录
    var modelName: String? = null,          //设备型号
    var deviceId: String? = null,           //设备编号（唯一标识），相当于MAC地址
    var qrCode: String? = null,             //设备钥匙
    var bindTime: Long? = null,             //绑定时间
    var city: String? = null,               //设备所在地址
    var region: String? = null,             //设备所在区域
    var country: String? = null,            //设备所在国家
    var timezone: Float? = null,            //设备时区
    var dst: String? = null,                //设备是否启用夏令时
    var status: Int? = null,                //设备是否在线
    var devicePassword: String? = null,     //设备加密密码
    var gatewayPid: String? = null,         //关联网关Pid
    var gatewayDeviceId: String? = null,    //关联网关DeviceId
    var unbindTime: Long? = null,           //解绑时间
    var deviceVersion: String? = "",          //设备版本号
    var unbindUuid: String? = null,         //解绑者USERID
    var unbindeviceVersiondUuid: String? = null,//解绑DEviceID
    var pushIntervar: Int? = null,          //设备推送器间隔 0是不推送
    var featureCode: String? = null,        //设备的特征值
    var btAddress: String? = null,          //蓝牙地址
    var invitations: String? = null,        //邀请的username
    var email: String? = null,              //用户邮箱
    var mobile: String? = null,             //手机号
    var nickname: String? = null,
    var snapshot: String? = null,           //设备截图
    var guestFlag: Int? = null,             //是否是分享到设备
    var invitationId: String? = null,
    var inviteDate: String? = null,
    var onlineFlag: Int? = null,            //逻辑是否在线,如果status为1的时候，这个值为0，就表示设备掉线了
    var invitationCount: String? = null,    //邀请码
    var inviterId: String? = null,          //邀請者

    /*云平台扩充字段*/
    var scenePid: String? = null,           //云平台地址{场景Pid}
    var corp: String? = null,               //区域
    var appPackage: String? = null,         //appID
    var familyId: String? = null,           //家庭ID 分享好友
    var notification: Int? = null,          //推送开关 0 is off  1 is on
    var homepage: Int? = null,              //首页管理 标示 是否显示设备：1是显示 ，0是不显示
    var gprs: String? = null,               //设备GPRS标识
    var firmwarekey: String? = null,        //设备的firmwareKey
    var fmlName: String? = null,


    var type: Int? = null,
    var num: Int? = null,

    /*计算生成 网关下的子设备*/
    var lockPid: String? = null,        //门锁的pid
    var streamName: String? = null,   //流程名称
    var streamRegion: String? = null,

    var streamHours: Int? = null,     //流程小时数

    /*下面这几项作为深度定位信息存在*/
    var modelCodeMain: String? = null,      //主分类
    var modelCodeSub: String? = null,       //次分类
    var modelCodeDetail: String? = null,    //详细分类

    var notifyInterval: Int? = null,
    var hubMac: String? = null,
    var hubVersion: String? = null,
    var ownerTinyuid: String? = null,
    var cloudStoreFlag: Int? = null,    //录像服务状态
    var mac: String? = null,
    /*下面是有关电池电量的变量*/
    var battery: Int? = null,
    var chargeFlag: Int? = null,
    var powerStatus: Int? = null        //电源状态 0，未充电 1，充电中 2，充满电
) : Parcelable {

    // 读取顺序必须与 writeToParcel 的写入顺序一致
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    // Writes fields in the same sequence the Parcel constructor reads them. A Parcel carries no
    // field names, so inserting, removing or reordering a write without the matching read shifts
    // every later value into the wrong property, and a type mismatch there can throw or yield
    // wrong data. The non-null id uses writeLong, strings use writeString, and nullable Long,
    // Float and Int properties use writeValue so that a null survives the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(pid)
        parcel.writeString(userId)
        parcel.writeString(prodId)
        parcel.writeString(deviceName)
        parcel.writeString(modelCode)
        parcel.writeString(modelName)
        parcel.writeString(deviceId)
        parcel.writeString(qrCode)
        // writeValue records a type tag before the value, which lets the constructor's readValue
        // return null or a boxed Long; writing this field with writeLong would not match that
        // read.
        parcel.writeValue(bindTime)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(country)
        // timezone is a nullable Float and goes through writeValue for the same null-preserving
        // reason. It is read back with an as? Float cast.
        parcel.writeValue(timezone)
        parcel.writeString(dst)
        parcel.writeValue(status)
        parcel.writeString(devicePassword)
        parcel.writeString(gatewayPid)
        parcel.writeString(gatewayDeviceId)
        parcel.writeValue(unbindTime)
        parcel.writeString(deviceVersion)
        parcel.writeString(unbindUuid)
        parcel.writeString(unbindeviceVersiondUuid)
        parcel.writeValue(pushIntervar)
        parcel.writeString(featureCode)
        parcel.writeString(btAddress)
        parcel.writeString(invitations)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(nickname)
        parcel.writeString(snapshot)
        parcel.writeValue(guestFlag)
        parcel.writeString(invitationId)
        parcel.writeString(inviteDate)
        parcel.writeValue(onlineFlag)
        parcel.writeString(invitationCount)
        parcel.writeString(inviterId)
        parcel.writeString(scenePid)
        parcel.writeString(corp)
        parcel.writeString(appPackage)
        parcel.writeString(familyId)
        parcel.writeValue(notification)
        parcel.writeValue(homepage)
        parcel.writeString(gprs)
        parcel.writeString(firmwarekey)
        parcel.writeString(fmlName)
        parcel.writeValue(type)
        parcel.writeValue(num)
        parcel.writeString(lockPid)
        parcel.writeString(streamName)
        parcel.writeString(streamRegion)
        parcel.writeValue(streamHours)
        parcel.writeString(modelCodeMain)
        parcel.writeString(modelCodeSub)
        parcel.writeString(modelCodeDetail)
        parcel.writeValue(notifyInterval)
        parcel.writeString(hubMac)
        parcel.writeString(hubVersion)
        parcel.writeString(ownerTinyuid)
        parcel.writeValue(cloudStoreFlag)
        parcel.writeString(mac)
        parcel.writeValue(battery)
        parcel.writeValue(chargeFlag)
        parcel.writeValue(powerStatus)
    }

    // Returns 0 because no field holds a file descriptor that would need special marshalling.
    override fun describeContents(): Int = 0

    // Hashes the same three fields that equals compares, so equal objects always get equal hash
    // codes. Objects.hash accepts null entries, so a model with all three null still gets a stable
    // value.
    override fun hashCode(): Int {
        return Objects.hash(pid, deviceId, btAddress)
    }

    // Identity is pid, deviceId and btAddress only. Two models with pid "a", deviceId "b" and
    // btAddress null are equal even if their id, deviceName or status differ, so sets, map keys,
    // distinct() and list contains or indexOf treat them as one device. Because this override
    // replaces the data-class equals, copy(deviceName = "x") still equals the original.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class makes null, or an object of any other class, unequal
        // before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DeviceModel

        // Properties are compared with Kotlin ==, so null equals null, while a null on only one
        // side makes the models differ.
        if (pid != other.pid) return false
        if (deviceId != other.deviceId) return false
        if (btAddress != other.btAddress) return false

        return true
    }


    // Lists the properties by name in declaration order, replacing the generated data-class
    // toString; null values print as "null".
    override fun toString(): String {
        return "DeviceModel(id=$id, pid=$pid, userId=$userId, prodId=$prodId, deviceName=$deviceName, " +
                "modelCode=$modelCode, modelName=$modelName, deviceId=$deviceId, qrCode=$qrCode, " +
                "bindTime=$bindTime, city=$city, region=$region, country=$country, timezone=$timezone, " +
                "dst=$dst, status=$status, devicePassword=$devicePassword, gatewayPid=$gatewayPid, " +
                "gatewayDeviceId=$gatewayDeviceId, unbindTime=$unbindTime, deviceVersion=$deviceVersion, " +
                "unbindUuid=$unbindUuid, unbindeviceVersiondUuid=$unbindeviceVersiondUuid, " +
                "pushIntervar=$pushIntervar, featureCode=$featureCode, btAddress=$btAddress, " +
                "invitations=$invitations, email=$email, mobile=$mobile, nickname=$nickname, snapshot=$snapshot, " +
                "guestFlag=$guestFlag, invitationId=$invitationId, inviteDate=$inviteDate, onlineFlag=$onlineFlag, " +
                "invitationCount=$invitationCount, inviterId=$inviterId, scenePid=$scenePid, corp=$corp, " +
                "appPackage=$appPackage, familyId=$familyId, notification=$notification, homepage=$homepage, " +
                "gprs=$gprs, firmwarekey=$firmwarekey, fmlName=$fmlName, type=$type, num=$num, lockPid=$lockPid, " +
                "streamName=$streamName, streamRegion=$streamRegion, streamHours=$streamHours, modelCodeMain=$modelCodeMain, " +
                "modelCodeSub=$modelCodeSub, modelCodeDetail=$modelCodeDetail, notifyInterval=$notifyInterval, hubMac=$hubMac, " +
                "hubVersion=$hubVersion, ownerTinyuid=$ownerTinyuid, cloudStoreFlag=$cloudStoreFlag, mac=$mac, battery=$battery, " +
                "chargeFlag=$chargeFlag, powerStatus=$powerStatus)"
    }

    // Named CREATOR so the Parcelable machinery finds it as the static CREATOR field. It also
    // groups the integer codes used with this model.
    companion object CREATOR : Parcelable.Creator<DeviceModel> {

        /**
         * Sharing-state codes run 0, 1 and 2; this one marks a device that is neither shared in
         * nor shared out.
         */
        const val NOTSHARE  = 0
        /*被分享进来的设备*/
        const val SHAREDIN  = 1
        /*被分享出去的设备*/
        const val SHAREDWAIT = 2


        /**
         * Listing-type codes: 0 for own devices, 1 for shared devices and 2 for family devices.
         */
        const val TYPE_MY_DEVICE     = 0
        const val TYPE_SHARE_DEVICE  = 1
        const val TYPE_FAMILY_DEVICE = 2

        /**
         * Named values for the notification property's 0 and 1 states.
         */
        const val NOTIFICATION_PUSH_CLOSE = 0
        const val NOTIFICATION_PUSH_OPEN = 1

        /**
         * Delegates to the Parcel constructor, which must consume fields in writeToParcel order.
         */
        override fun createFromParcel(parcel: Parcel): DeviceModel {
            return DeviceModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceModel?> {
            return arrayOfNulls(size)
        }
    }



}

/**
 * True only when onlineFlag is exactly 1; status is not consulted.
 */
fun DeviceModel.onLine(): Boolean {
    // A null flag gives false here and in offLine, so a device with an unknown state is neither
    // online nor offline. A flag of 2 likewise makes both checks false.
    return this.onlineFlag != null && this.onlineFlag== 1
}

/**
 * True only when onlineFlag is exactly 0. A caller that needs a two-way answer must handle the
 * null and other-value cases itself.
 */
fun DeviceModel.offLine(): Boolean {
    return this.onlineFlag != null && this.onlineFlag == 0
}
