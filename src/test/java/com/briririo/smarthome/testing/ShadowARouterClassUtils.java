/*
 * Replaces ARouter's dex scan with a class-path scan for the given package. It asks the class
 * loader for every root holding the package path, then lists class files either from a directory
 * or from a jar's entries. The names it returns are fully qualified, so ARouter can load its Root,
 * Group and Providers classes by name.
 */
package com.briririo.smarthome.testing;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes (com.alibaba.android.arouter.routes.ARouter$$Root$$*) by opening
 * the APK's dex files (ClassUtils.getFileNameByPackageName). Under Robolectric there is no dex: this shadow
 * lists the classes of that package from the JVM class path instead. Use with
 * robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    // A set, so a class found under several class-path roots is listed once.
    Set<String> classNames = new HashSet<>();
    String path = packageName.replace('.', '/');
    // getResources returns every directory or jar that holds the package, so classes spread over
    // test and main outputs are all found.
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    for (URL url : Collections.list(urls)) {
      if ("file".equals(url.getProtocol())) {
        String[] files = new File(url.toURI()).list();
        // list() gives null when the URL is not a readable directory; that root is skipped.
        if (files == null) continue;
        for (String f : files) {
          // Strips the 6 characters of ".class": "ARouter$$Root$$apptest.class" becomes
          // "com.alibaba.android.arouter.routes.ARouter$$Root$$apptest".
          if (f.endsWith(".class")) classNames.add(packageName + "." + f.substring(0, f.length() - 6));
        }
      } else if ("jar".equals(url.getProtocol())) {
        JarURLConnection c = (JarURLConnection) url.openConnection();
        // Without caching the connection hands out its own JarFile, so closing it in
        // try-with-resources leaves no shared cached copy closed.
        c.setUseCaches(false);
        try (JarFile jar = c.getJarFile()) {
          for (JarEntry e : Collections.list(jar.entries())) {
            String n = e.getName();
            // Takes only direct entries: the indexOf check rejects anything in a subpackage, such
            // as path/sub/X.class.
            if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
              classNames.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    }
    return classNames;
  }
}
