/*
 * Holds two GUID constants that are created once when the class loads and shared by every caller.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;

public class MapiGuidConstants {
    public static final Guid PS_MAPI = new Guid(StringDecoder.decode(new byte[]{}));

    public static final Guid PS_PUBLIC_STRINGS =
            new Guid(StringDecoder.decode(new byte[]{}));
}
