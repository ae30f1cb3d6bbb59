/*
 * Keeps the signed-in user's token, country, family list, selected family, device list, user info
 * and per-MAC generated keys in MKDataUtil storage, and answers mode-aware device queries from it.
 * Each query re-reads the stored list, and each update reads the whole device list, changes
 * entries in memory, then writes the whole list back. Device entries are split by their type field
 * (0 personal, 2 family, and 1) and by the personal-mode flag, which setFamilyList derives from
 * the families' currentFlag. Family-mode filters compare against the selected family's id, so they
 * depend on setFamilyList or setCurrentFamily having run. The offline-key methods depend on stored
 * user info that carries a macKey.
 */
package com.briririo.smarthome

import android.text.TextUtils
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.OfKeyResult
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.utils.HexUtil
import com.vlog.ViseLog
import java.util.ArrayList

/**
 * Has no instance members; every call goes through the companion object, so all callers share the
 * same stored data.
 */
@Suppress("NAME_SHADOWING")
class Session {

    companion object {

        /**
         * 保存当前用户的token
         */
        fun setCurrentUserToken(token: String) {
            MKDataUtil.putToken(token)
        }

        /**
         * 获取当前用户的token
         */
        fun getCurrentUserToken(): String {
            // A missing token is returned as an empty string, so callers never get null.
            return MKDataUtil.getToken() ?: ""
        }

        /**
         * 保存用户处于的国家或地区代码
         */
        fun setCurrentUserCountry(country: String?) {
            MKDataUtil.putUserCountyIdentity(country)
        }

        /**
         * 获取用户处于的国家或者地区代码
         */
        fun getCurrentUserCountry(): String? {
            return MKDataUtil.getUserCountyIdentity()
        }

        /**
         * 更新所有的家庭
         */
        fun setFamilyList(familyList: List<HomeFamilyInfo>?) {
            // The whole list is stored first; then the current family and the personal-mode flag
            // are derived from it, so one call updates all three values.
            MKDataUtil.putFamilyList(familyList)

            // Stays false when the list is null, empty, or has no family flagged as current.
            var hasCurrent = false
            familyList?.let{
                run forFamilyList@{
                    it.forEach {
                        // The first family with a non-empty familyId and currentFlag 1 wins; the
                        // labelled run block is left at once, so later flagged families are
                        // ignored.
                        if (!TextUtils.isEmpty(it.family?.familyId) && it.family?.currentFlag == 1) {
                            ViseLog.i("用户当前选择的家庭是：${it.family}")
                            hasCurrent = true
                            setPersonalMode(false)
                            MKDataUtil.putCurrentFamily(it)
                            return@forFamilyList
                        }
                    }
                }
            }

            // setPersonalMode(true) already clears the stored current family; the next line clears
            // it a second time.
            if(!hasCurrent) {
                setPersonalMode(true)
                MKDataUtil.putCurrentFamily(null)
            }
        }

        /**
         * 获取所有家庭的信息
         */
        fun getFamilyList(): List<HomeFamilyInfo>? {
            // The stored array comes back as a new mutable list, returned as a read-only List;
            // null when nothing is stored.
            return MKDataUtil.getFamilyList(Array<HomeFamilyInfo>::class.java)?.toMutableList()
        }

        /**
         * Searches every member of every family in list order and returns the first member whose
         * userId matches, or null.
         */
        fun getFamilyMemberByUid(userId: String):FamilyMemberModel?{
            getFamilyList()?.forEach{
                it.memberList?.forEach {
                    if(it.userId == userId){
                        return it
                    }
                }
            }
            return null
        }

        /**
         * Same search by tinyuid; a null argument matches the first member whose tinyuid is null.
         */
        fun getFamilyMemberByTinyUid(tinyuid:String?):FamilyMemberModel?{
            getFamilyList()?.forEach{
                it.memberList?.forEach {
                    if(it.tinyuid == tinyuid){
                        return it
                    }
                }
            }
            return null
        }

        /**
         * 获取当前选用的家庭ID
         */
        fun getCurrentFamilyId(): String {
            // Returns "" when no current family is stored or it has no familyId; family-mode
            // filters below compare device familyId against this value.
            var familyId = ""
            val familyInfo = MKDataUtil.getCurrentFamily(HomeFamilyInfo::class.java)
            if (familyInfo != null) {
                familyId = familyInfo.family?.familyId ?: ""
            }
            return familyId
        }

        /**
         * 获取家庭
         */
        fun getFamilyById(familyId: String):HomeFamilyInfo?{
            // Returns the first family with that id, or null when the list is missing or has no
            // match.
            return getFamilyList()?.find { it.family?.familyId == familyId }
        }

        /**
         * 获取当前选中的家庭信息
         */
        fun getCurrentFamily(): HomeFamilyInfo? {
            // With no stored families, the stored current family is cleared as a side effect, so a
            // stale selection cannot outlive an emptied list.
            val familyList = getFamilyList()
            if (familyList == null || familyList.isEmpty()) {
                MKDataUtil.putCurrentFamily(null)
                return null
            }

            // The stored selection is returned as is; it is not checked against the family list.
            val familyInfo = MKDataUtil.getCurrentFamily(HomeFamilyInfo::class.java)

            return if(familyInfo != null){
                familyInfo
            }else{
                null
            }

        }

        /**
         * 设置当前选中的家庭
         */
        fun setCurrentFamily(familyInfo: HomeFamilyInfo?) {
            MKDataUtil.putCurrentFamily(familyInfo)
        }

        /**
         * 设置成个人模式
         * @param isPersonalMode true 默认模式，只是用户个人设备模式，不使用家庭概念
         */
        fun setPersonalMode(isPersonalMode: Boolean) {
            // Switching to personal mode also drops the selected family; switching to family mode
            // leaves the selection unchanged, so callers set it separately.
            if (isPersonalMode) {
                MKDataUtil.putCurrentFamily(null)
            }
            MKDataUtil.putPersonalMode(isPersonalMode)
        }

        /**
         * 返回当前是否是个人模式
         */
        fun isPersonalMode(): Boolean {
            return MKDataUtil.isPersonalMode()
        }


        /**
         * 使用服务器返回的设备列表覆盖本地缓存的设备
         */
        fun updateDeviceList(list: List<DeviceModel>){
            // Replaces the stored list wholesale; entries missing from the new list are gone.
            MKDataUtil.putDeviceList(list)
        }

        fun updateDevice(deviceModel: DeviceModel){
            // Only an existing entry with the same pid is replaced; a device with a new pid is not
            // added, and the list is written back unchanged.
            val allDevices = getAllDevices()
            allDevices?.let {
                for (index in it.indices) {
                    // Only the first entry with a matching pid is replaced because of the break;
                    // later duplicates keep their old data.
                    if(it[index].pid == deviceModel.pid){
                        it[index] = deviceModel
                        break
                    }
                }
            }
            // A null list (nothing stored) is passed on to putDeviceList as null.
            MKDataUtil.putDeviceList(allDevices)
        }

        /**
         * 获取所有设备
         */
        fun getAllDevices(): MutableList<DeviceModel>? {
            return MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)?.toMutableList()
        }

        /**
         * 添加一个设备对象到缓存
         */
        fun addDeviceToSession(deviceModel: DeviceModel){
            // A device is matched by both type and deviceId, so the same deviceId stored as
            // personal and as family counts as two separate entries.
            var allDevices = getAllDevices()
            if(allDevices == null) allDevices = ArrayList()

            // found stays true only when no stored entry matched; every matching entry is
            // overwritten by the new object.
            var found = true
            allDevices.forEachIndexed lit@{ i, it ->
                if(it.type == deviceModel.type && it.deviceId == deviceModel.deviceId) {
                    allDevices[i] = deviceModel
                    found = false
                }
            }
            if(found){
                // A type that is set is kept; a missing one becomes 2 if a familyId is present,
                // else 0.
                if(deviceModel.type==null) {
                    // 有家庭ID为家庭设备(2)，否则为个人设备(0)
                    deviceModel.type = if(!TextUtils.isEmpty(deviceModel.familyId))
                        2
                    else 0
                }
                allDevices.add(deviceModel)
            }
            // The new or replaced entry is saved by writing the full list back.
            MKDataUtil.putDeviceList(allDevices)

        }

        /**
         * 根据pid，更新对应设备的设备名称本地数据
         * @param devicePid pid
         * @param deviceName 设备名称
         */
        fun updateDeviceNameToSession(devicePid: String?,deviceName:String) {
            // Every entry with that pid is renamed, not just the first, so personal and family
            // copies stay in step.
            val all = getAllDevices()
            all?.forEach {
                if (it.pid == devicePid){
                    it.deviceName = deviceName
                }
            }
            MKDataUtil.putDeviceList(all)
        }

        fun updateHubVersionToSession (devicePid: String,hubVersion:String){
            // One pass updates both the hub itself (hubVersion) and every device whose gatewayPid
            // points to it (deviceVersion), with the same value.
            val all = getAllDevices()
            all?.forEach {
                if (it.pid == devicePid){
                    it.hubVersion = hubVersion
                }
                // Checked separately from the pid test, so a single entry can receive both
                // updates.
                if(it.gatewayPid == devicePid){
                    it.deviceVersion = hubVersion
                }
            }
            MKDataUtil.putDeviceList(all)
        }

        fun updateHubDeviceIdToSession(devicePid: String,gatewayPid:String){
            // The gateway lookup depends on mode: getDeviceModelByPID prefers type 0 or 1 in
            // personal mode and type 2 in family mode.
            val deviceModel = getDeviceModelByPID(gatewayPid)
            // If the gateway is not found or has no hubMac, gatewayDeviceId is cleared (null).
            val deviceId = deviceModel?.hubMac
            // Every entry with pid devicePid gets the gateway's hubMac as its gatewayDeviceId,
            // which moves it into the accessory lists below.
            val all = getAllDevices()
            all?.forEach {
                if (it.pid == devicePid ){
                    it.gatewayDeviceId = deviceId
                }
            }
            MKDataUtil.putDeviceList(all)
        }

        fun updateDeviceNotificationToSession(devicePid: String,status:Int){
            val all = getAllDevices()
            all?.forEach {
                if (it.pid == devicePid ){
                    it.notification = status
                }
            }
            MKDataUtil.putDeviceList(all)
        }


        /**
         * 根据pid，更新对应设备的hubMac本地数据
         * @param devicePid pid
         * @param hubMac hubMac
         */
        fun updateHubMacToSession(devicePid: String, hubMac:String) {
            val all = getAllDevices()
            all?.forEach {
                if (it.pid == devicePid){
                    it.hubMac = hubMac
                }
            }
            MKDataUtil.putDeviceList(all)
        }


        /**
         * 获取所有网关设备列表
         */
        fun getGatewayDeviceList(): ArrayList<DeviceModel> {
            // A device counts as a gateway here when its gatewayDeviceId is null or empty; type,
            // family and model are not checked.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            val gatewayDeviceList = ArrayList<DeviceModel>()
            deviceList?.forEach {
                if (TextUtils.isEmpty(it.gatewayDeviceId)) {
                    gatewayDeviceList.add(it)
                }
            }
            return gatewayDeviceList
        }


        /**
         * 在个人模式下获得所有的设备管理组中的管理摄像机设备
         * 包含分享和被分享的
         */
        fun getPersonGatewayDeviceList(): List<DeviceModel> {
            // Keeps type-0 gateway cameras with no gatewayDeviceId; distinctBy keeps the first
            // entry for each pid. Returns an empty list when nothing is stored.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            return deviceList?.filter {
                it.type != null && it.type == 0
                        && ModelCodeUtil.Camera.isGateWayCamera(it.modelCode)
                        && TextUtils.isEmpty(it.gatewayDeviceId)
            }?.toMutableList()?.distinctBy {it.pid}?.toMutableList() ?: ArrayList()
        }


        /**
         * 获取当前家庭的所有网关设备
         */
        fun getCurrentFamilyGatewayDeviceList(): List<DeviceModel> {
            // Collects type-2 gateway cameras of the current family, then marks those that also
            // appear as personal copies.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)

            val gatewayDeviceList = ArrayList<DeviceModel>()

            //当前家庭ID
            val currentFamilyId = getCurrentFamilyId()
            // The familyId must be non-empty as well as equal, so when no family is selected (id
            // "") an empty familyId does not match.
            deviceList?.forEach {
                if (TextUtils.isEmpty(it.gatewayDeviceId)) {
                    if (it.type != null && it.type == 2 && ModelCodeUtil.Camera.isGateWayCamera(it.modelCode)) {
                        //将属于当前家庭的摄像机返回
                        if (currentFamilyId == it.familyId && !TextUtils.isEmpty(it.familyId)) {
                            gatewayDeviceList.add(it)
                        }
                    }
                }
            }
            // Same filter as getPersonGatewayDeviceList, without the pid deduplication.
            val allPersonalGatewayCameras = deviceList?.filter {
                it.type != null && it.type == 0
                        && ModelCodeUtil.Camera.isGateWayCamera(it.modelCode)
                        && TextUtils.isEmpty(it.gatewayDeviceId)
            }?.toMutableList()

            // A family camera whose pid also has a type-0 copy gets type 0 on the returned object.
            // This method does not write the change back to storage.
            allPersonalGatewayCameras?.forEach { pDevice ->
                gatewayDeviceList.forEach {
                    if(it.pid == pDevice.pid){
                        it.type = 0
                    }
                }
            }

            // distinctBy keeps the first entry for each pid, in the order the entries were
            // collected.
            return gatewayDeviceList.distinctBy {it.pid}.toMutableList()
        }

        /**
         * 获取当前用户的网关设备
         * 个人模式下为个人网关设备，家庭模式下为当前家庭中属于当前用户的网关设备
         */
        fun getCurrentFamilyPersonalGatewayDevice(): List<DeviceModel> {
            // Family mode keeps only current-family gateways whose userId equals the stored user's
            // uid. With no user info the uid is null, so only devices whose userId is null pass.
            return if (isPersonalMode()){
                getPersonGatewayDeviceList()
            }else{
                val userInfo = getUserInfo()
                getCurrentFamilyGatewayDeviceList().filter { it.userId == userInfo?.uid }
            }
        }


        /**
         * 获取当前模式下对应的Aegis设备
         */
        fun getCurrentPersonAegisList(): ArrayList<DeviceModel> {
            // Starts from getGatewayDeviceList, so only entries without a gatewayDeviceId are
            // considered.
            val deviceList = getGatewayDeviceList()
            val aegisList = ArrayList<DeviceModel>()
            val currentFamilyId = getCurrentFamily()?.family?.familyId
            val isPersonalMode = isPersonalMode()
            deviceList.forEach {
                if (("010601" == (it.modelCode))) {
                    // Type-1 entries are skipped in both modes.
                    if (it.type != null && it.type == 1) return@forEach

                    if (isPersonalMode) {
                        if (it.type != null && it.type == 0) {
                            aegisList.add(it)
                        }
                    } else {
                        // In family mode, entries with no familyId pass as well as current-family
                        // ones. If no family is selected, currentFamilyId is null and only entries
                        // with an empty familyId pass.
                        if (it.familyId == currentFamilyId || TextUtils.isEmpty(it.familyId)) {
                            aegisList.add(it)
                        }
                    }
                }
            }
            removeDuplicate(aegisList)
            return aegisList
        }

        /**
         * 获取哨兵列表
         */
        fun getCurrentSentryList(): ArrayList<DeviceModel> {
            // Same selection rules as getCurrentPersonAegisList, but matched with isSentryDevice
            // instead of a fixed model code.
            val deviceList = getGatewayDeviceList()
            val sentryList = ArrayList<DeviceModel>()

            deviceList.forEach {
                if (ModelCodeUtil.Camera.isSentryDevice(it.modelCode)) {
                    if (it.type != null && it.type == 1) return@forEach
                    // Mode and current family are read again for each device, not once before the
                    // loop.
                    if (isPersonalMode()) {
                        if (it.type != null && it.type == 0) {
                            sentryList.add(it)
                        }
                    } else {
                        if (it.familyId == getCurrentFamily()?.family?.familyId || TextUtils.isEmpty(it.familyId)) {
                            sentryList.add(it)
                        }
                    }
                }
            }
            removeDuplicate(sentryList)
            return sentryList

        }

        /**
         * Deduplicates in place using DeviceModel's equals/hashCode rather than pid. Going through
         * a HashSet does not keep the original order.
         */
        fun removeDuplicate(listData: MutableList<DeviceModel>) {
            listData.apply {
                val uniqueDevices = this.toHashSet()
                this.clear()
                this.addAll(uniqueDevices)
            }
        }


        /**
         * Dispatches on the stored personal-mode flag.
         */
        fun getCurrentMainDeviceList(): List<DeviceModel> {
            return if (isPersonalMode()) getPersonMainDeviceList() else getCurrentFamilyMainDeviceList()
        }

        /**
         * 获取当前家庭模式下的主设备
         */
        private fun getCurrentFamilyMainDeviceList(): List<DeviceModel> {
            // Standalone devices of the current family are kept unless they have one of the three
            // excluded model codes. Attached devices are kept only when a device with code 011001
            // or 011002 has their gatewayDeviceId as its deviceId.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            val list = mutableListOf<DeviceModel>()
            deviceList?.let {
                it.forEach {
                    // Branch for entries with no gatewayDeviceId.
                    if (TextUtils.isEmpty(it.gatewayDeviceId)) {
                        if (getCurrentFamilyId() == it.familyId) {
                            if (it.type != null && it.type == 2) {
                                if (it.modelCode == "010601" || it.modelCode == "011001" || it.modelCode == "011002"){
                                    return@forEach
                                }else{
                                    list.add(it)
                                }
                            }
                        }
                    } else {
                        // Branch for entries that point to a gateway: the device must itself be
                        // type 2 in the current family before the gateway is looked up.
                        if (getCurrentFamilyId() == it.familyId) {
                            if (it.type != null && it.type == 2) {
                                // The inner loop scans the whole cached list for the gateway. A
                                // device is added once a matching gateway is found, and distinctBy
                                // at the end removes any repeats.
                                deviceList.forEach far@{ gateWayDevice ->
                                    if (gateWayDevice.modelCode == "011001"||
                                        gateWayDevice.modelCode == "011002"
                                    ) {
                                        if (gateWayDevice.deviceId == it.gatewayDeviceId) {
                                            list.add(it)
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // distinctBy keeps the first entry per pid.
            return list.distinctBy { it.pid }.toMutableList()
        }


        /**
         * 获取个人模式的主设备
         */
        private fun getPersonMainDeviceList(): List<DeviceModel> {
            // Applies the same two rules as the family version, with type 0 required and no
            // familyId check.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            val personMainDeviceList = mutableListOf<DeviceModel>()
            deviceList?.forEach {
                if (TextUtils.isEmpty(it.gatewayDeviceId)) {
                    if (it.type != null && it.type == 0) {
                        if (it.modelCode == "010601"||
                            it.modelCode == "011001"||
                            it.modelCode == "011002"
                        ) {
                            return@forEach
                        }else {
                            personMainDeviceList.add(it)
                        }
                    }
                } else {
                    // An attached personal device is kept only if its gateway, identified by
                    // deviceId, has one of the two gateway model codes. A device whose gateway is
                    // missing from the cache is left out.
                    if (it.type != null && it.type == 0) {
                        deviceList.forEach far@{ gateWayDevice ->
                            if (gateWayDevice.modelCode == "011001"||
                                gateWayDevice.modelCode == "011002"
                            ) {
                                if (gateWayDevice.deviceId == it.gatewayDeviceId) {
                                    personMainDeviceList.add(it)
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
            return personMainDeviceList.distinctBy { it.pid }.toMutableList()
        }

        /**
         * 获取子设备列表
         */
        fun getAccessoryDeviceList(): ArrayList<DeviceModel> {
            // Accessories are entries that have a gatewayDeviceId.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)

            val accessoryDeviceList = ArrayList<DeviceModel>()

            deviceList?.forEach {
                //非网关设备
                if (!TextUtils.isEmpty(it.gatewayDeviceId)) {
                    if (isPersonalMode()) {
                        // Operator precedence makes this accept type 0 or a null type.
                        if (it.type != null && it.type == 0 || it.type == null) {
                            accessoryDeviceList.add(it)
                        }
                    } else {
                        // Family mode accepts any type-2 accessory; familyId is not compared with
                        // the current family.
                        if (!isPersonalMode() && it.type != null && it.type == 2) {
                            accessoryDeviceList.add(it)
                        }
                    }
                }
            }

            return accessoryDeviceList
        }


        /**
         * 通过设备id的到设备缓存对象
         */
        fun getDeviceModelByID(deviceID: String): DeviceModel? {
            // Returns the first entry with that deviceId whose type fits the mode: 0 or 1 in
            // personal mode, 2 in family mode. Unlike the pid lookup, it has no fallback.
            val isPersonalMode = isPersonalMode()
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            deviceList?.forEach {
                if (it.deviceId.equals(deviceID)) {
                    if (isPersonalMode) {
                        // Parsed as (type == 0) || (type == 1), so null types are rejected.
                        if (it.type != null && it.type == 0 || it.type == 1) {
                            return it
                        }
                    } else {
                        if (!isPersonalMode && it.type != null && it.type == 2) {
                            return it
                        }
                    }
                }
            }
            return null
        }

        /**
         * 通过锁的pid获取个人模式下的设备
         */
        fun getHubMacByAegisPid(pid: String):DeviceModel? {
            // Ignores the personal-mode flag and returns the first type-0 entry with that pid.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            deviceList?.forEach {
                if (it.pid.equals(pid)) {
                    if(it.type != null && it.type == 0){
                        return it
                    }
                }
            }
            return null
        }

        /**
         * 根据PID获取设备
         */
        fun getDeviceModelByPID(pid: String): DeviceModel? {
            // Prefers the first pid match whose type fits the current mode. Otherwise it returns
            // the last pid match of any type. Example: in personal mode with two type-2 entries
            // for the pid, neither returns early, so the second is returned.
            val isPersonalMode = isPersonalMode()
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            var model: DeviceModel? = null
            deviceList?.forEach {
                if (it.pid.equals(pid)) {
                    if (isPersonalMode) {
                        if (it.type != null && it.type == 0) {
                            return it
                        }
                        if (it.type != null && it.type == 1) {
                            return it
                        }
                    }else{
                        if (!isPersonalMode && it.type != null && it.type == 2) {
                            return it
                        }
                    }
                    // 不符合当前模式时，记下最后一个PID相同的设备
                    model = it
                }
            }
            // null only when no entry has that pid.
            return model
        }



        /**
         * 获取当前家庭的所有设备
         */
        fun getAllFamilyDevices(): List<DeviceModel>? {
            // Type-2 entries of the current family, first per pid. Returns null when nothing is
            // stored. getCurrentFamilyId is re-read for each entry.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            return deviceList?.filter { it.type != null  && it.type == 2
                    && getCurrentFamilyId() == it.familyId }?.toMutableList()?.distinctBy { it.pid }
        }


        /**
         * 获取个人模式下的所有设备
         */
        fun getAllPersonalDevices(): List<DeviceModel>? {
            // Type-0 entries, first per pid, whatever their familyId.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            return deviceList?.filter { it.type != null  && it.type == 0 }?.toMutableList()?.distinctBy { it.pid }
        }

        /**
         * 当设备解绑之后，从缓存中清除的设备
         */
        fun removeDeviceByPid(pid: String?) {
            // Null or empty pid leaves the cache untouched.
            if (TextUtils.isEmpty(pid)) {
                ViseLog.e("Pid 为空，不删除任何设备")
                return
            }

            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            val list = deviceList?.toMutableList()
            val iterator = list?.iterator()
            val isPersonalMode = isPersonalMode()
            val familyId = getCurrentFamilyId()
            // Works on a copy of the stored array, so removing through the iterator does not
            // change the stored data until it is written back below.
            while (iterator != null && iterator.hasNext()) {
                val cameraDevice = iterator.next()
                if (cameraDevice.pid == pid) {
                    if (isPersonalMode) {
                        ViseLog.e("将设备从缓存移除： $cameraDevice")
                        iterator.remove()
                    } else {
                        // In family mode only copies tagged with the current family id are
                        // removed; a personal copy with the same pid stays.
                        if (familyId == cameraDevice.familyId) {
                            iterator.remove()
                            ViseLog.i("将设备从缓存移除： $cameraDevice")
                        }
                    }
                }
            }
            // When nothing was stored, list is null and null is written back.
            MKDataUtil.putDeviceList(list)
        }


        /**
         * 获得当前用户信息
         */
        fun getUserInfo(): UserInfoResult? {
            return MKDataUtil.getUserInfo(UserInfoResult::class.java)
        }


        /**
         * 将密文 offlineKey 解密
         */
        fun getOfflineKey(offlineKeyByteArray: ByteArray?): String {
            // Every failure path returns "" and logs, so callers test for an empty result rather
            // than catching exceptions.
            var offlineKey = ""
            if(offlineKeyByteArray == null){
                ViseLog.e("OfflineKey is null")
                return offlineKey
            }
            val userInfo = getUserInfo()
            if(userInfo == null){
                ViseLog.e("User information is null.")
                return offlineKey
            }
            val macKey = userInfo.macKey
            if(TextUtils.isEmpty(macKey)){
                ViseLog.e("MAC KEY is empty.")
                return offlineKey
            }
            // The AES key is the hex string of the user's macKey followed by the padding from
            // EncryptUtil, the same text getMacPadKey returns.
            var macPadKey = macKey + EncryptUtil.getInstance()
                    .getAegisSessionKeyPadding(BaseApplication.mAppContext)

            // Hex decoding turns each pair of hex characters into one byte, so 32 hex characters
            // give a 16-byte key.
            val macPadKeyByteArray = HexUtil.decodeHex(macPadKey.toCharArray())

            // The IV string is used as its UTF-8 bytes (Kotlin's default for toByteArray), not
            // hex-decoded like the key.
            val aegisLockKeyIV = EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext)

            // AES-CBC decryption of the offline key bytes with the key and IV above; the result is
            // a string.
            val decryptOfflineKey = AesCbcUtil.decrptStrWithPadding(offlineKeyByteArray, macPadKeyByteArray, aegisLockKeyIV.toByteArray())

            if(!TextUtils.isEmpty(decryptOfflineKey)) offlineKey = decryptOfflineKey
            else ViseLog.e("OfflineKey decrypt empty")

            return offlineKey
        }

        /**
         * 按去掉冒号的MAC地址保存生成的一次性KEY
         */
        fun setSLGenKeyInfo(macAddress: String?,slGenKeyInfo: SLGenKeyModel?){
            // Null info or an empty MAC is ignored silently, so nothing is stored.
            if(slGenKeyInfo == null) {
                return
            }
            if(TextUtils.isEmpty(macAddress)) {
                return
            }
            // Every colon is stripped, so the colon-separated and plain forms of one MAC reach the
            // same stored entry; getSLGenKeyInfo strips the same way.
            val noKeyMac = macAddress!!.replace(":", "")
            MKDataUtil.putOfflineKey(noKeyMac,slGenKeyInfo)
        }

        /**
         * Returns null for an empty MAC, and otherwise whatever is stored under the colon-free
         * form.
         */
        fun getSLGenKeyInfo(macAddress: String?):SLGenKeyModel?{
            if(TextUtils.isEmpty(macAddress)) {
                return null
            }
            val noKeyMac = macAddress!!.replace(":", "")
            return MKDataUtil.getOfflineKey(noKeyMac, SLGenKeyModel::class.java)
        }

        /**
         * 获取 macKey + EncryptUtil.getInstance().getAegisSessionKeyPadding(BaseApplication.mAppContext)
         */
        fun getMacPadKey(): String {
            // Returns "" when there is no stored user or the macKey is empty; otherwise the same
            // unconverted string getOfflineKey hex-decodes.
            val userInfo = getUserInfo()
            if(userInfo == null){
                return ""
            }
            val macKey = userInfo.macKey


            if(TextUtils.isEmpty(macKey)){
                ViseLog.e("MAC KEY is empty.")
                return ""
            }
            return macKey + EncryptUtil.getInstance()
                .getAegisSessionKeyPadding(BaseApplication.mAppContext)
        }



        /**
        * 根据Pid更新或新增对应的离线key
        */
        fun setOFLKeyByPid(pid: String?,offlineKeyBase64:String?) {

            // Returns without a change when pid is empty, user info is missing, or the user has no
            // oflKeys list.
            if (TextUtils.isEmpty(pid)) return

            val userInfo = getUserInfo() ?: return
            val oflKeys = userInfo.oflKeys ?: return
            var layOKResult : OfKeyResult? = null

            // Finds the first key entry whose devicePid equals pid ignoring case, so "ab" and "AB"
            // refer to the same entry.
            oflKeys.iterator().run {
                while (hasNext()){
                    val ofKeyResult = next()
                    val devicePid = ofKeyResult.devicePid
                    if (devicePid.equals(pid,ignoreCase = true)){
                        layOKResult = ofKeyResult
                        break
                    }
                }
            }
            // Both branches require a non-empty macKey before anything is written. The stored key
            // is kept as the given Base64 text, with no check on its contents.
            if(layOKResult != null) {
                if (TextUtils.isEmpty(userInfo.macKey)) {
                    ViseLog.e("MAC KEY is empty.")
                    return
                }
                ViseLog.i("更新OfflineKey")
                layOKResult?.key = offlineKeyBase64
                MKDataUtil.putUserInfo(userInfo)
            }else{
                if (TextUtils.isEmpty(userInfo.macKey)) {
                    ViseLog.e("MAC KEY is empty.")
                    return
                }
                ViseLog.i("新增OfflineKey")
                // With no matching entry, a new one is appended, and the whole user info object is
                // stored again.
                val newOfKeyResult = OfKeyResult()
                newOfKeyResult.devicePid = pid
                newOfKeyResult.key = offlineKeyBase64
                userInfo.oflKeys?.add(newOfKeyResult)
                MKDataUtil.putUserInfo(userInfo)
            }
        }

        /**
         * 根据设备ID找到设备，并从缓存中删除与其PID相同的设备
         */
        fun removeDeviceByDeviceID(deviceID: String?){
            if (TextUtils.isEmpty(deviceID)) {
                ViseLog.e("deviceID 为空，不删除任何设备")
                return
            }

            // The deviceId is resolved through the mode-aware lookup; then every cached entry
            // sharing that device's pid is removed, of any type or family.
            val deviceModel: DeviceModel? = getDeviceModelByID(deviceID!!)
            ViseLog.e("将设备从缓存移除： $deviceModel")
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)

            val list = deviceList?.toMutableList()
            val iterator = list?.iterator()
            // Iterates over a copy of the stored array; changes reach storage only through the
            // putDeviceList call after the loop.
            while (iterator != null && iterator.hasNext()) {
                val cameraDevice = iterator.next()
                if(cameraDevice.pid == deviceModel?.pid){
                    ViseLog.e("将设备从缓存移除： $cameraDevice")
                    iterator.remove()
                }

            }
            MKDataUtil.putDeviceList(list)
        }


        /**
         * 根据邀请ID获取对应的设备
         */
        @Synchronized
        fun getShareDevicesById(inviteId: String?): DeviceModel? {
            // Synchronized on the companion object, the only member here that is. Returns the
            // first entry whose invitationId is non-empty and equal to inviteId.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            val iterator = deviceList?.toMutableList()?.iterator()
            while (iterator != null && iterator.hasNext()) {
                val cameraDevice = iterator.next()
                // The emptiness check means a null or empty inviteId never matches.
                if (!TextUtils.isEmpty(cameraDevice.invitationId) && cameraDevice.invitationId == inviteId) {
                    return cameraDevice
                }
            }
            return null
        }


        /**
         * 根据设备PID判断设备是不是个人模式设备
         */
        fun isPersonDeviceByPId(devicePid: String?):Boolean {
            // True if any entry with this pid has type 0, even when a family copy also exists.
            getAllDevices()?.forEach {
                if(it.pid == devicePid){
                    if(it.type != null && it.type == 0){
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 根据Pid判断设备是否已加入家庭
         * @param aegisPid 设备pid
         */
        fun checkDeviceAddFamilyByPid(aegisPid:String):Boolean{
            // Uses the last entry with this pid (exact, case-sensitive match). The result is true
            // only when that entry has a non-empty familyId.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            var findPid : DeviceModel? = null
            deviceList?.forEach {
                if(it.pid.equals(aegisPid,ignoreCase = false)){
                    findPid = it
                }
            }

            // If no entry has the pid, findPid is null and the result is false.
            return !TextUtils.isEmpty(findPid?.familyId)
        }

        /**
         * 通过锁Pid反找
         * 找到锁绑定的摄像机的PID
         * 未找到时返回空字符串
         */
        fun getGatewayPidByAegisPid(aegisPid:String):String{
            // First finds the last entry whose pid equals aegisPid, then the first entry whose
            // deviceId equals that entry's hubMac.
            val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
            var findLockDevice : DeviceModel? = null
            deviceList?.forEach {
                if(it.pid.equals(aegisPid,ignoreCase = false)){
                    findLockDevice = it
                }
            }

            // Returns that second entry's pid, or "" when no such entry exists or its pid is null.
            deviceList?.forEach {
                if(it.deviceId.equals(findLockDevice?.hubMac,ignoreCase = false)){
                    return it.pid ?: ""
                }
            }

            return ""
        }
    }
}
