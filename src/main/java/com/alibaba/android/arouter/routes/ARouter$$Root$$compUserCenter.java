/*
 * Maps the login, signup and usercenter groups to their classes, which ARouter instantiates when a
 * path in that group is first navigated.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compUserCenter implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("signup", ARouter$$Group$$signup.class);
    routes.put("usercenter", ARouter$$Group$$usercenter.class);
  }
}
