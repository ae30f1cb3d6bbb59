package com.briririo.business.aegis.delegate

import com.briririo.business.aegis.interf.AegisBusinessInterface

/**
 * 锁Aegis模块业务代理
 */
class AegisBusinessDelegate(aegisBusinessInterface: AegisBusinessInterface) :
    AegisBusinessInterface by aegisBusinessInterface
