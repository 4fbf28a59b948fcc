/*
 * Turns a string of hex digits into bytes through the Serializer interface, two characters per
 * byte, rejecting strings of odd length.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UByteHelper;

class HexStringDecoder implements Serializer
{
    @Override
    public byte[] serialize(Object value)
    {
        String str = ArrayHelper.<String>as(value, String.class);

        if (str.length() % 2 != 0)
        {
            throw new AsposeArgumentException(StringHelper.format("Hex string has to contain even number of characters: '{0}'", new Object[]{str}));
        }

        // Two characters give one byte, so "0AFF" gives 2 bytes, 0x0A and 0xFF, which Java stores
        // as -1.
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < result.length; i++)
        {
            // Each pair is read as one hex number with the culture from CultureHelper.
            byte b = UByteHelper.parse(StringHelper.substring(str, i * 2, 2), 515/*NumberStyles.HexNumber*/, CultureHelper.getCulture());
            result[i] = b;
        }

        return result;
    }
}
