/*
 * Reads, adds to and removes from a list of DeviceModel entries persisted through
 * MKAutoUnLockUtil. Each call reloads the list from storage, changes a copy and writes the whole
 * list back, so nothing is held in memory between calls. Entries are matched by pid. Adding a
 * device also drops stored entries that share its btAddress under a different pid.
 */
package com.briririo.smarthome

import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

/**
 * 已开锁设备队列的读取、保存与移除
 */
object AegisSession {

    //已开锁队列
    fun getUnLockList(): MutableList<DeviceModel> {
        val list = MKAutoUnLockUtil.getUnLockList(Array<DeviceModel>::class.java)
        // Null or empty storage yields a new empty list, so callers never receive null.
        if (list != null && list.isNotEmpty())
            return list.toMutableList()
        return ArrayList()
    }

    //保存已开锁队列
    fun addUnLockList(model: DeviceModel?) {
        if (model == null) {
            ViseLog.i("putUnLockList:null")
            return
        }
        val list = MKAutoUnLockUtil.getUnLockList(Array<DeviceModel>::class.java)
        if (list != null && list.isNotEmpty()) {
            val deviceList = list.toMutableList()
            val it = deviceList.iterator()
            var isContain = false
            while (it.hasNext()) {
                val item = it.next()
                // Example: stored [A(btAddress X, pid 1), B(pid 2)] and model (btAddress X, pid
                // 3). A is removed, no pid 3 is found, and [B, model] is saved.
                if (item.btAddress == model.btAddress && item.pid != model.pid) {
                    it.remove()
                } else if (item.pid == model.pid) {
                    isContain = true
                    // On a pid match the scan stops and nothing is written, so removals made
                    // before the match are not stored either.
                    break
                }
            }
            if (isContain) {
                ViseLog.i("putUnLockList:已存在，不保存")
            } else {
                deviceList.add(model)
                ViseLog.i("putUnLockList: $deviceList")

                MKAutoUnLockUtil.putUnLockList(deviceList)
            }
        } else {
            // With nothing stored, the model is saved as the only entry.
            val deviceList = ArrayList<DeviceModel>()
            deviceList.add(model)
            MKAutoUnLockUtil.putUnLockList(deviceList)
        }
    }

    //移除已开锁队列
    fun removeUnLockList(pid: String?) {
        if (pid == null) return
        val list = MKAutoUnLockUtil.getUnLockList(Array<DeviceModel>::class.java)
        if (list != null && list.isNotEmpty()) {
            val barrierList = list.toMutableList()
            val it = barrierList.iterator()
            while (it.hasNext()) {
                val item = it.next()
                // Only the first entry with this pid is removed.
                if (item.pid == pid) {
                    it.remove()
                    break
                }
            }

            // The list is written back even when no pid matched.
            MKAutoUnLockUtil.putUnLockList<DeviceModel>(null)//先清空
            ViseLog.i("从已开锁队列移除: $barrierList")
            MKAutoUnLockUtil.putUnLockList(barrierList)//再保存
        } else {
            ViseLog.i("已开锁列表为空，不再删除")
        }
    }

}
