package com.briririo.api.lab.listener

/**
 * 描述:业务返回监听
 */
fun interface OnBusinessListener {
    /**
     * 普通业务响应
     *
     * @param code int
     * @param value
     */
    fun onBusinessResp(code: Int, value: Any?)
}
