/*
 * Shadows Fresco.initialize(Context) so that it builds an image pipeline config without native
 * code and passes it to Fresco's real four-argument initialize.
 */
package com.briririo.smarthome.testing;

import android.content.Context;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco.initialize(context) sets Fresco up with its native parts (native memory chunks, SoLoader),
 * whose libraries a phone has and the JVM has not. Under the host the app's call gets the same
 * image pipeline on its Java parts: byte-buffer memory chunks and no native code. Use with
 * robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(value = Fresco.class, isInAndroidSdk = false)
public class ShadowFresco {

  @Implementation
  public static void initialize(Context context) {
    ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        .experiment().setNativeCodeDisabled(true)
        .build();
    // Only the one-argument initialize is shadowed, so this overload runs Fresco's real set-up
    // with the config built above.
    Fresco.initialize(context, config, null, false);
  }
}
