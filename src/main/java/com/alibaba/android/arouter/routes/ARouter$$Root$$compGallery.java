/*
 * Registers two groups, gallery and local_gallery_browser. Each maps to the group class that is
 * loaded when one of its paths is first routed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compGallery implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("gallery", ARouter$$Group$$gallery.class);
    routes.put("local_gallery_browser", ARouter$$Group$$local_gallery_browser.class);
  }
}
