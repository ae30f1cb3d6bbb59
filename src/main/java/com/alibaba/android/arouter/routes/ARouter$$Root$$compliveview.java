/*
 * Registers doorbell_liveView and liveview. Keys compare as exact strings, so the capital V
 * matters and a path spelled doorbell_liveview finds no group here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compliveview implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("doorbell_liveView", ARouter$$Group$$doorbell_liveView.class);
    routes.put("liveview", ARouter$$Group$$liveview.class);
  }
}
