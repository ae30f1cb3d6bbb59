/*
 * Registers one group, delete_google_token, so a path starting with that segment loads its group
 * class on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bosmapush implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("delete_google_token", ARouter$$Group$$delete_google_token.class);
  }
}
