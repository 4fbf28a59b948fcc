/*
 * Speeds up conversion of packed pixel data by precomputing, for each of the 256 possible source
 * bytes, the output byte that results from mapping every sample packed into it. The constructor
 * fills the table in one of two ways: from a byte table built by IndexTable, or by passing each
 * sample through the input palette's indices and the output palette. convert then only looks bytes
 * up, row by row.
 */
package com.spire.pdf.packages;

public final class ByteSubstitutionTable extends BaseColorConverter {

    private static final int TABLE_SIZE = 256;

    private final byte[] table;

    public ByteSubstitutionTable(int inputBitSize, final int rowStride, final int outputBitSize, final Palette inputPalette, final DataType fromSampleInts, final Rect doc, final int position, final Palette outputPalette, final int type, final ByteTransform decodeParams, final int defaultValue) {
        super(inputBitSize, rowStride, outputBitSize, fromSampleInts, doc.Clone(), fromSampleInts, position);
        if (inputPalette == null) {
            throw new NullArgumentException(BidirectionalTable.unscramble(""));
        }
        if (outputPalette == null) {
            throw new NullArgumentException(StringDecoder2.decodeString(""));
        }
        this.table = new byte[TABLE_SIZE];
        // With 2 bits per pixel, _n is 4 possible sample values, _mask is 3, and _step is 4
        // samples per byte.
        final int _n = (int) MathExtensions.powSafe(2.0, this.bitsPerPixel);
        final int _mask = _n - 1;
        final int _step = 8 / this.bitsPerPixel;
        if (type == 2) {
            final byte[] _out = IndexTable.buildByteTable(decodeParams, fromSampleInts, fromSampleInts, _n, _n);
            int i = 0;
            while (i < TABLE_SIZE) {
                // Samples are taken from the high bits down: for 2 bits per pixel and i = 0xE4,
                // the shifts 6, 4, 2, 0 give samples 3, 2, 1, 0, and each is replaced at its own
                // position.
                int _outPos = 8 - this.bitsPerPixel;
                byte _byte = 0;

                int j = 0;
                while (j < _step) {
                    final int _v = ((_out[i >> _outPos & _mask] & 0xFF) << _outPos & 0xFF);

                    _byte = (byte) (_byte & 0xFF | _v);

                    ++j;
                    _outPos -= this.bitsPerPixel;
                }


                this.table[i++] = _byte;
            }
        } else {
            final int[] _bases = IndexTable.build(inputPalette, this.bitsPerPixel).getIndices();
            int i = 0;
            while (i < TABLE_SIZE) {
                int _outPos = 8 - this.bitsPerPixel;
                byte _byte = 0;

                int j = 0;
                while (j < _step) {
                    // The sample selects an entry of the input palette's index list, and that
                    // entry is looked up in the output palette.
                    final int _sample = _bases[i >> _outPos & _mask];
                    int _v = outputPalette.getIndex(_sample);

                    // indices outside the output range fall back to the default value
                    if (_v > _mask) {
                        _v = defaultValue;
                    }

                    int _u = (_v << _outPos & 0xFF);

                    _byte = (byte) (_byte & 0xFF | _u);

                    ++j;
                    _outPos -= this.bitsPerPixel;
                }


                this.table[i++] = _byte;
            }
        }
    }

    @Override
    public void convert(byte[] inputBuffer, int inputOffset, final int inputOffsetBytes, final int length, final int inputStride, byte[] outputBuffer, int offset, final int outputStride) {
        // The offset is counted in bits, and _blocks is the number of bytes touched from it
        // through the last sample; for example, offset 3, length 10 and 2 bits give (3 + 20 - 1) /
        // 8 - 0 + 1 = 3.
        final int _blocks = (inputOffsetBytes + length * this.bitsPerPixel - 1) / 8 - inputOffsetBytes / 8 + 1;
        int j = 0;
        // inputStride serves as the row count here, and each row is mapped in whole bytes.
        while (j < inputStride) {
            final int _inputBase = inputOffset + this.rowStride * j;
            final int _outBase = j * outputStride + offset;
            int i = 0;
            while (i < _blocks) {
                final byte _srcByte = inputBuffer[_inputBase + i];
                final byte _mapped = this.table[_srcByte & 0xFF];

                outputBuffer[_outBase + i] = _mapped;
                ++i;
            }
            ++j;
        }
    }
}
