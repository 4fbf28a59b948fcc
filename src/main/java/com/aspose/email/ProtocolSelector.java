package com.aspose.email;

import com.aspose.email.internal.numerics.Uri;

class ProtocolSelector {
    static boolean useLegacy = false;

    public static SmtpConnection createWriter(Uri uri) {
        if (useLegacy) {
            return new LegacySmtpConnection(uri);
        } else {
            return new DefaultSmtpConnection(uri);
        }
    }
}
