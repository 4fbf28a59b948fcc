package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

/**
 * An ASN.1 SET in the BER indefinite-length form: tag 0x31, length 0x80, the elements in the order
 * given (unsorted), then the two end-of-contents octets. Written through a DER sink it becomes the
 * sorted DER set (see ArrayDecoder.toDer).
 */
public class AesSecurityHandler extends ArrayDecoder {

    public AesSecurityHandler() {
    }

    public AesSecurityHandler(PropertyHolder2 element) {
        super(element);
    }

    public AesSecurityHandler(ElementList elements) {
        super(elements, false);
    }

    public AesSecurityHandler(PropertyHolder2[] elements) {
        super(elements, false);
    }

    @Override
    public int encodedLength() throws IOException {
        int length = 0;
        for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
            length += ((PropertyHolder2) e.nextElement()).getResources().encodedLength();
        }
        // Two header octets (tag and 0x80) and two end-of-contents octets surround the elements.
        // For example, two 5-byte elements give 2 + 10 + 2 = 14.
        return 2 + length + 2;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        out.writeByte(0x31);
        // 0x80 marks the indefinite length, so no byte count comes before the contents.
        out.writeByte(0x80);
        for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
            out.writeObject((PropertyHolder2) e.nextElement());
        }
        out.writeByte(0x00);
        out.writeByte(0x00);
    }
}
