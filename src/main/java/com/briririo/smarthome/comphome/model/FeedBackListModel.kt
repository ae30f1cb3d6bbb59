/*
 * Pairs two server responses, the feedback type list and the product dictionary list, so both
 * travel together as one value; each must be supplied at construction.
 */
package com.briririo.smarthome.comphome.model

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.data.ProductDictModel

class FeedBackListModel {
    var feedBackListModelResp: BaseTResp<List<FeedBackListTypeModel>>
    var feedBackProductList: BaseTResp<List<ProductDictModel>>

    constructor(
        feedBackListModelResp: BaseTResp<List<FeedBackListTypeModel>>,
        feedBackProductList: BaseTResp<List<ProductDictModel>>
    ) {
        this.feedBackListModelResp = feedBackListModelResp
        this.feedBackProductList = feedBackProductList
    }
}
