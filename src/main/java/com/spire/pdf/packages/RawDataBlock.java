/*
 * Wraps a ByteData payload as a block of type 3 whose serialized form is exactly the payload's
 * bytes.
 */
package com.spire.pdf.packages;

public class RawDataBlock extends DataBlock
{
    private ByteData data;

    public ByteData getData() {
        return data;
    }

    @Override
    public void writeTo(OutputSink output) {
        // Writes the whole bytes array, starting at offset 0.
        output.write(data.bytes, 0, data.bytes.length);
    }

    public RawDataBlock(int version, int issuer, ByteData data) {
        super(3, version, issuer);
        this.data = data;
    }
}
