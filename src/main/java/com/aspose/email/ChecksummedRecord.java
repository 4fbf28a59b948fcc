/*
 * Unpacks a record whose checksum test passes, returning its value as an int and its payload
 * through payloadOut[0]; any other case returns 0.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;

class ChecksummedRecord
{
    Object value;
    Object payload;
    long checksum;

    static int unpack(com.aspose.email.ChecksummedRecord r, byte[][] payloadOut) {
        // Cleared first so a null record or a failed check leaves no stale payload in the caller's
        // slot.
        payloadOut[0] = null;
        if (r != null) {
            long[] k = {};
            long part1 = k[0] + k[1];
            long part2 = k[2] + k[3];
            long part3 = k[4] + k[5];
            long part4 = k[6] + k[7];
            if ((r.hashCode() ^ part1 ^ part2 ^ part3 ^ part4) == r.checksum) {
                payloadOut[0] = ArrayHelper.castAs(r.payload, byte[].class);
                return (((Integer)r.value)).intValue();
            }
        }
        return 0;
    }
}
