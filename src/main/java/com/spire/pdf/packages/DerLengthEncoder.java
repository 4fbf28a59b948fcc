package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1Integer;

import java.io.IOException;
import java.math.BigInteger;

/**
 * DER encodings of single values, through Bouncy Castle.
 */
public final class DerLengthEncoder {

    private DerLengthEncoder() {
    }

    /**
     * The DER INTEGER (tag, length and content) of a certificate's serial number given least
     * significant byte first, as {@link Certificate2#getSerialNumber} gives it.
     */
    public static byte[] encodeInteger(byte[] serialNumber) {
        // Reversed to big-endian for BigInteger: {0x01, 0x02} gives 0x0201, encoded as 02 02 02
        // 01.
        byte[] bigEndian = new byte[serialNumber.length];
        for (int i = 0; i < serialNumber.length; i++) {
            bigEndian[i] = serialNumber[serialNumber.length - 1 - i];
        }
        try {
            return new ASN1Integer(new BigInteger(bigEndian)).getEncoded();
        } catch (IOException e) {
            // getEncoded's IOException is rethrown unchecked.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
