/*
 * Encodes a list of elements as a '1' byte, the total content length, and then each element in
 * order. The content length is summed once from each element's DER encoding and then cached, so
 * encodeTo and encodedLength report the same figure.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class ItemSequence2 extends ArrayDecoder {

    /**
     * Holds the sum of the elements' encoded lengths, with -1 meaning it has not been computed
     * yet.
     */
    private int cachedCount;

    public ItemSequence2(PropertyHolder2 value2) {
        super(value2);
        cachedCount = -1;
    }

    @Override
    public void encodeTo(DataSink out) throws IOException {
        // The header goes straight to out, while the elements are written through this child sink
        // obtained from it.
        DataSink bytes = out.getChildSink();
        int length = computeCount();
        out.writeByte('1');
        out.writeLength(length);
        for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
            bytes.writeObject((PropertyHolder2) e.nextElement());
        }
    }

    public ItemSequence2(ElementList values2) {
        super(values2, true);
        cachedCount = -1;
    }

    public ItemSequence2(ElementList values2, boolean clone) {
        super(values2, clone);
        cachedCount = -1;
    }

    public ItemSequence2(PropertyHolder2 value2[]) {
        super(value2, true);
        cachedCount = -1;
    }

    public ItemSequence2() {
        this.cachedCount = -1;
    }

    private int computeCount() throws IOException {
        // The sum is computed only on the first call, and nothing in this class resets the cache.
        // Elements changed after that first call are therefore not reflected in the length.
        if (cachedCount < 0) {
            int length = 0;
            for (Enumeration e = enumerateElements(); e.hasMoreElements();) {
                length += ((PropertyHolder2) e.nextElement()).getResources().toDer().encodedLength();
            }

            cachedCount = length;
        }
        int length = cachedCount;
        return length;
    }

    @Override
    public int encodedLength() throws IOException {
        int length = computeCount();
        // The total size is one tag byte, plus the bytes LengthCoder needs for the length field,
        // plus the content itself.
        return 1 + LengthCoder.lengthOf(length) + length;
    }
}
