/*
 * Maps doorbell_main and finger_print to their group classes. A second root putting either key
 * would overwrite this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compSentry implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("doorbell_main", ARouter$$Group$$doorbell_main.class);
    routes.put("finger_print", ARouter$$Group$$finger_print.class);
  }
}
