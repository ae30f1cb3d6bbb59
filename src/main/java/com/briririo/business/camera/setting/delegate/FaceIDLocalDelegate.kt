package com.briririo.business.camera.setting.delegate

import com.briririo.business.camera.setting.api.FaceIDRequestLocalInterface

/**
 * 本地请求方式的代理（TUTK）
 */
class FaceIDLocalDelegate(parseInterface: FaceIDRequestLocalInterface) :
    FaceIDRequestLocalInterface by parseInterface
