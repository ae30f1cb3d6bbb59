/*
 * Reads the app's own package signature from the PackageManager and reduces it to an int hash
 * code, returning -1 when the signature can't be read.
 */
package com.briririo.encrypt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtils {
    public static int getSignatureHashCode(Context aContext) {
        int hashCode = -1;
        Signature signature = getSignature(aContext);
        if (null != signature) {
           hashCode = signature.hashCode();
        }

        return hashCode;
    }

    private static Signature getSignature(Context aContext) {
        Signature signature = null;
        try {
            String packageName = aContext.getPackageName();
            PackageInfo packageInfo = aContext.getPackageManager().getPackageInfo(packageName, PackageManager
                    .GET_SIGNATURES);
            // Takes only the first signature of the package.
            signature = packageInfo.signatures[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return signature;
    }
}
