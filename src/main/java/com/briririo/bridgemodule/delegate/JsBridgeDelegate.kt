package com.briririo.bridgemodule.delegate

import com.briririo.bridgemodule.interf.JsBridgeInterface

/**
 * JsBridgeInterface 的委托实现类
 * @param parseInterface 实际的 JsBridgeInterface 实现
 */
class JsBridgeDelegate(parseInterface: JsBridgeInterface) : JsBridgeInterface by parseInterface
