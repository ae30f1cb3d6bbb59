/*
 * Shadows retrofit2.Platform.findPlatform so that it always builds Retrofit's Android platform by
 * reflection, whatever the VM is called.
 */
package com.briririo.smarthome.testing;

import java.lang.reflect.Constructor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Retrofit picks its platform by the VM's name: on a phone ("Dalvik") its Android platform, which
 * hands the answers of enqueued calls to the main thread, as the app's callbacks expect (they
 * navigate and touch views). The host's VM has another name; this shadow gives Retrofit its
 * Android platform all the same. Use with robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

  /**
   * Returns Object because retrofit2.Platform is not visible from this package.
   */
  @Implementation
  protected static Object findPlatform() throws Exception {
    // The Android platform's constructor is not public, hence getDeclaredConstructor and
    // setAccessible.
    Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
    android.setAccessible(true);
    return android.newInstance();
  }
}
