package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

/**
 * An ASN.1 SET in the definite-length form with its elements in the order given (unsorted): tag
 * 0x31, the length, then the elements. ArrayDecoder makes it of an implicitly tagged object or of
 * the elements of a tagged sequence, and as its canonical form; ArrayFactory of a non-empty list; written through a DER sink it
 * becomes the sorted DER set (see ArrayDecoder.toDer).
 */
public class SimpleArrayDecoder extends ArrayDecoder {

    public SimpleArrayDecoder() {
    }

    public SimpleArrayDecoder(PropertyHolder2 element) {
        super(element);
    }

    public SimpleArrayDecoder(ElementList elements) {
        super(elements, false);
    }

    public SimpleArrayDecoder(PropertyHolder2[] elements) {
        super(elements, false);
    }

    /**
     * The sum of each element's DER encoding length. It walks every element on each call, so
     * encodedLength and encodeTo each pay for it.
     */
    private int contentLength() throws IOException {
        int length = 0;
        for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
            length += ((PropertyHolder2) e.nextElement()).getResources().toDer().encodedLength();
        }
        return length;
    }

    @Override
    public int encodedLength() throws IOException {
        int length = contentLength();
        // One byte for the 0x31 tag, then the length octets for the content length, then the
        // content itself.
        return 1 + LengthCoder.lengthOf(length) + length;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        DataSink elements = out.getChildSink();
        out.writeByte(0x31);
        // The written length counts the elements' DER encodings, so it fits the bytes only when
        // the child sink writes each element in that form.
        out.writeLength(contentLength());
        // The elements are written in stored order; no sorting happens here.
        for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
            elements.writeObject((PropertyHolder2) e.nextElement());
        }
    }
}
