/*
 * Maps the local gallery browser path to GalleryBrowserActivity2.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compgallery.detail.GalleryBrowserActivity2;

import java.util.Map;

public class ARouter$$Group$$local_gallery_browser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null params map declares no extras, so values in a route URI are not type-converted for
    // this screen.
    atlas.put("/local_gallery_browser/activity", RouteMeta.build(RouteType.ACTIVITY, GalleryBrowserActivity2.class, "/local_gallery_browser/activity", "local_gallery_browser", null, -1, Integer.MIN_VALUE));
  }
}
