/*
 * Chooses which SmtpConnection implementation createWriter builds for a URI.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;

class ProtocolSelector {
    /**
     * This flag is read on every createWriter call, so changing it affects only later calls.
     */
    static boolean useLegacy = false;

    public static SmtpConnection createWriter(Uri uri) {
        if (useLegacy) {
            return new JavaHttpRequest(uri);
        } else {
            return new DelegatingWebRequest(uri);
        }
    }
}
