/*
 * Pairs an index with a BigInteger magnitude. It encodes them as a tagged primitive whose number
 * is the index and whose content is an octet string of the magnitude's unsigned bytes; getInstance
 * reads that form back.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IntegerElement
        extends ASN1Object {
    private int index;
    private BigInteger magnitude;

    /**
     * toByteArray adds a zero sign byte when the top bit is set, so 255 gives {0x00, 0xFF} and is
     * trimmed to {0xFF}; zero gives {0} and is trimmed to an empty array.
     */
    private byte[] toUnsignedBytes() {
        byte[] _ba = this.magnitude.toByteArray();
        if (_ba[0] == 0) {
            byte[] _tmp = new byte[_ba.length - 1];

            System.arraycopy(_ba, 1, _tmp, 0, _tmp.length);

            return _tmp;
        }

        return _ba;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return new PdfPrimitive(false, this.index, new OctetStringValue(toUnsignedBytes()));
    }

    public IntegerElement(int index, BigInteger magnitude) {
        this.index = index;
        this.magnitude = magnitude;
    }

    public int getIndex() {
        return index;
    }

    public static IntegerElement getInstance(Object obj) {
        if (obj instanceof IntegerElement) {
            return (IntegerElement) obj;
        }
        if (obj != null) {
            return new IntegerElement(PdfValueBase.fromObject(obj));
        }
        return null;
    }

    private IntegerElement(PdfValueBase sequence) {
        this.index = sequence.size();
        // Reading the octets with signum 1 treats them as unsigned, which undoes the sign-byte
        // trimming done on encoding.
        this.magnitude = new BigInteger(1, Asn1OctetString.getOptional(sequence, false).getOctets());
    }

    public BigInteger getMagnitude() {
        return magnitude;
    }
}
