/*
 * Collects parse results and fans them out to registered OnParserListener callbacks. Raw X1 or SL
 * messages enter through parseX1Data or parseSLData, which lazily build the matching delegate
 * around a parser that is given this object as its listener. Parse results and read errors both
 * end in onParseResp, which forwards each code and value to every listener in registration order.
 * The listener list is shared state guarded by the object's monitor through @Synchronized.
 */
package com.briririo.blemodule.data

import com.briririo.blemodule.data.delegate.SLParserDelegate
import com.briririo.blemodule.data.delegate.X1ParserDelegate
import com.briririo.blemodule.data.parser.SLParseImpl
import com.briririo.blemodule.data.parser.X1ParseImpl
import com.briririo.blemodule.listener.OnParserListener
import com.vlog.ViseLog

object BleDataParserHelper : OnParserListener{

    /**
     * Holds each listener at most once, in registration order, and onParseResp walks it by index.
     */
    private val mParserListener: MutableList<OnParserListener> = ArrayList()

    private var x1Delegate: X1ParserDelegate? = null
    private var slDelegate: SLParserDelegate? = null

    fun parseX1Data(data: String) {
        checkX1ParserNull()
        x1Delegate?.parse(data)
    }

    fun parseSLData(data: String) {
        checkSlParserNull()
        slDelegate?.parse(data)
    }

    /**
     * Read errors take the same path as parse results, so listeners receive the error code with
     * the message as the value.
     */
    fun dataReadingError(errorCode: Int, message: String) {
        onParseResp(errorCode, message)
    }

    //region 注册解析监听
    /**
     * 添加解析回调监听
     */
    @Synchronized
    fun registerParserCB(callback: OnParserListener) {
        ViseLog.i("Add data parser: $callback")
        // Registering the same callback again is ignored, so it is not notified twice per result.
        if (!mParserListener.contains(callback)) {
            mParserListener.add(callback)
        }
    }

    /**
     * 移除解析回调监听
     */
    @Synchronized
    fun unregisterParserCB(callback: OnParserListener) {
        ViseLog.i("Remove data parser: $callback")
        val iterator: MutableIterator<OnParserListener> = mParserListener.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == callback) {
                iterator.remove()
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                ViseLog.e(e.toString())
            }
        }
    }

    /**
     * 移除解析回调监听
     */
    @Synchronized
    fun unregisterParserCBAll() {
        // This method is @Synchronized, like register and unregister.
        if (mParserListener.isNotEmpty()) {
            mParserListener.clear()
        }
    }
    //endregion

    @Synchronized
    private fun checkX1ParserNull() {
        // Passes this helper as the parser's OnParserListener, so output from the parser can
        // return through onParseResp; the check runs under the lock so two threads cannot create
        // two delegates.
        if (x1Delegate == null) {
            x1Delegate = X1ParserDelegate(X1ParseImpl(this))
        }
    }

    @Synchronized
    private fun checkSlParserNull() {
        if (slDelegate == null) {
            slDelegate = SLParserDelegate(SLParseImpl(this))
        }
    }

    @Synchronized
    override fun onParseResp(code: Int, value: Any?) {
        for (i in 0 until mParserListener.size) {
            mParserListener[i].onParseResp(code, value)
        }
    }
}
