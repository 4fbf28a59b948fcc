/*
 * Reads one JVM system property and falls back to a fixed decoded default when the value is empty.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class SystemProperties {

    public static String getSystemProperty() {
        String val = System.getProperty(StringDecoder.decode(new byte[]{}));
        if (StringHelper.isEmpty(val)) {
            val = StringDecoder.decode(new byte[]{});
        }
        return val;
    }
}
