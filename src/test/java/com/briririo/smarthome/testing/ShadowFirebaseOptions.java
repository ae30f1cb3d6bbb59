/*
 * Shadows FirebaseOptions.fromResource so that it ignores the context's resources and always
 * builds the same fixed options. That lets FirebaseApp.initializeApp finish under Robolectric.
 */
package com.briririo.smarthome.testing;

import android.content.Context;
import com.google.firebase.FirebaseOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * FirebaseApp.initializeApp(context) reads the project's options from the resources that
 * google-services.json gives a release build; this build has none. Under the host the app gets
 * plain options of a local project, so Firebase starts and its calls go as far as they go without
 * Google's servers. Use with robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(value = FirebaseOptions.class, isInAndroidSdk = false)
public class ShadowFirebaseOptions {

  @Implementation
  public static FirebaseOptions fromResource(Context context) {
    // Every call builds a new options object with the same fixed values, whatever resources the
    // context holds.
    return new FirebaseOptions.Builder()
        .setApplicationId("1:1:android:1")
        .setApiKey("local-host-api-key")
        .setProjectId("local-host-project")
        .setGcmSenderId("1")
        .build();
  }
}
