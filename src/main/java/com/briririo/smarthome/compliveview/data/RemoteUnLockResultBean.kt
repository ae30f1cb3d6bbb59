package com.briririo.smarthome.compliveview.data

//远程开锁弹窗模型
class RemoteUnLockResultBean {
    //0 请稍等
    //1 开锁成功
    //2 开锁失败
    //3 重新获取
    //4 关闭
    var code: String = "-99"//错误码
    /**
     * code starts as "-99", which lies outside the listed codes 0 to 4, marking it as unset.
     */
    var msg: String = ""//错误信息
}
