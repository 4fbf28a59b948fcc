/*
 * Emits a fixed baseline JPEG header for a three-component image in which only the width and
 * height vary. Each segment is an anonymous local object: its fields hold the segment's values,
 * and its write method sends them through JpegWriterUtil to the same PdfWriter2. The segments go
 * out in the order the JPEG standard expects, with tables before the frame and the frame before
 * the scan. The method stops after the scan header, so neither entropy-coded data nor an end
 * marker is written here.
 */
package com.spire.pdf.packages;

public class JpegHeaderWriter {
    // Writes the SOI/APP0, DQT, SOF0, DHT and SOS segments of a baseline JPEG header.
    public static void writeJpeg(PdfWriter2 writer, IntegerSize imageDimensions) throws Exception {
        var app0Segment = new Object() {
            int app0Marker = 0x0ffe0;
            int headerLength = 16;
            byte versionMajor = 1;
            byte versionMinor = 1;
            byte densityUnits = 0;
            int xDensity = 1;
            int yDensity = 1;
            byte thumbnailWidth = 0;
            byte thumbnailHeight = 0;

            public void write(PdfWriter2 bw) throws Exception {
                // 0xFFD8 is the start-of-image marker; it is written inside the APP0 object
                // because it must come first and has no length field.
                JpegWriterUtil.writeShort(bw, 0x0ffd8);
                JpegWriterUtil.writeShort(bw, app0Marker);
                // 16 counts the length field itself (2), the identifier bytes J, F, I, F and a
                // zero (5), the version (2), the units byte (1), both densities (4) and both
                // thumbnail sizes (2).
                JpegWriterUtil.writeShort(bw, headerLength);

                bw.writeChar('J');
                bw.writeChar('F');
                bw.writeChar('I');
                bw.writeChar('F');
                bw.writeByte((byte) 0);
                bw.writeByte(versionMajor);
                bw.writeByte(versionMinor);
                bw.writeByte(densityUnits);
                JpegWriterUtil.writeShort(bw, xDensity);
                JpegWriterUtil.writeShort(bw, yDensity);
                bw.writeByte(thumbnailWidth);
                bw.writeByte(thumbnailHeight);
            }
        };
        app0Segment.write(writer);

        var quantSegment = new Object() {
            int marker = 0x0ffdb;
            int reserved = 132;
            byte tableId0 = 0;
            byte tableId1 = 1;

            public void write(PdfWriter2 bw) throws Exception {
                JpegWriterUtil.writeShort(bw, marker);
                // Each quantization table goes in its own DQT segment; 67 is the length field (2)
                // plus the precision/id byte (1) plus 64 table entries.
                JpegWriterUtil.writeShort(bw, 67);
                bw.writeByte(tableId0);
                JpegWriterUtil.writeBytes(bw, JpegTables.quantTable0, 0);
                JpegWriterUtil.writeShort(bw, marker);
                JpegWriterUtil.writeShort(bw, 67);
                bw.writeByte(tableId1);
                JpegWriterUtil.writeBytes(bw, JpegTables.quantTable1, 0);
            }
        };
        quantSegment.write(writer);

        var frameSegment = new Object() {
            private int marker = 65472;
            private byte componentCount;
            private byte comp1Id;
            private byte comp2Id;
            private byte precision = 8;
            private int length = 17;
            private byte comp1Quant;
            private byte comp1Sampling;
            private byte comp2Sampling;
            private byte comp2Quant;
            private byte comp3Id;
            private byte comp3Sampling;
            private byte comp3Quant;

            {
                this.componentCount = (byte) 3;
                this.comp1Id = (byte) 1;
                // 17 is 0x11, one horizontal and one vertical sampling factor, so no component is
                // subsampled.
                this.comp1Sampling = (byte) 17;
                this.comp1Quant = (byte) 0;
                this.comp2Id = (byte) 2;
                this.comp2Sampling = (byte) 17;
                this.comp2Quant = (byte) 1;
                this.comp3Id = (byte) 3;
                this.comp3Sampling = (byte) 17;
                this.comp3Quant = (byte) 1;
            }

            public void write(PdfWriter2 bw, int wid, int ht) throws Exception {
                JpegWriterUtil.writeShort(bw, marker);
                // 17 is the length (2), precision (1), height (2), width (2), component count (1)
                // and three bytes for each of the three components (9).
                JpegWriterUtil.writeShort(bw, length);
                bw.writeByte(precision);
                // The standard puts height before width, which is why the parameters are written
                // in the reverse of their order in the signature.
                JpegWriterUtil.writeShort(bw, ht);
                JpegWriterUtil.writeShort(bw, wid);
                bw.writeByte(componentCount);
                bw.writeByte(comp1Id);
                bw.writeByte(comp1Sampling);
                bw.writeByte(comp1Quant);
                bw.writeByte(comp2Id);
                bw.writeByte(comp2Sampling);
                bw.writeByte(comp2Quant);
                bw.writeByte(comp3Id);
                bw.writeByte(comp3Sampling);
                bw.writeByte(comp3Quant);
            }
        };
        frameSegment.write(writer, imageDimensions.getWidth(), imageDimensions.getHeight());

        var huffmanSegment = new Object() {
            private int marker = 65476;
            private int reserved = 418;
            private byte dcTableId0 = 0;
            private byte[] dcCounts0 = JpegTables.dcCounts0;
            private byte[] dcSymbols0 = JpegTables.dcSymbols0;
            private byte acTableId0 = 16;
            private byte[] acCounts0 = JpegTables.acCounts0;
            private byte[] acSymbols0 = JpegTables.acSymbols0;
            private byte dcTableId1 = 1;
            private byte[] dcCounts1 = JpegTables.dcCounts1;
            private byte[] dcSymbols1 = JpegTables.dcSymbols1;
            private byte acTableId1 = 17;
            private byte[] acCounts1 = JpegTables.acCounts1;
            private byte[] acSymbols1 = JpegTables.acSymbols1;

            public void write(PdfWriter2 bw) throws Exception {
                JpegWriterUtil.writeShort(bw, marker);
                // Each Huffman table has its own DHT segment: 31 = 2 + 1 class/id byte + 16 counts
                // + 12 symbols, and 181 = 2 + 1 + 16 + 162 symbols, so these lengths must change
                // with the table sizes in JpegTables.
                JpegWriterUtil.writeShort(bw, 31);
                // Class/id bytes: 0 and 1 are DC tables 0 and 1, while 16 (0x10) and 17 (0x11) are
                // AC tables 0 and 1.
                bw.writeByte(dcTableId0);
                JpegWriterUtil.writeBytes(bw, dcCounts0, 1);
                JpegWriterUtil.writeBytes(bw, dcSymbols0, 0);
                JpegWriterUtil.writeShort(bw, marker);
                JpegWriterUtil.writeShort(bw, 181);
                bw.writeByte(acTableId0);
                JpegWriterUtil.writeBytes(bw, acCounts0, 1);
                JpegWriterUtil.writeBytes(bw, acSymbols0, 0);
                JpegWriterUtil.writeShort(bw, marker);
                JpegWriterUtil.writeShort(bw, 31);
                bw.writeByte(dcTableId1);
                JpegWriterUtil.writeBytes(bw, dcCounts1, 1);
                JpegWriterUtil.writeBytes(bw, dcSymbols1, 0);
                JpegWriterUtil.writeShort(bw, marker);
                JpegWriterUtil.writeShort(bw, 181);
                bw.writeByte(acTableId1);
                JpegWriterUtil.writeBytes(bw, acCounts1, 1);
                JpegWriterUtil.writeBytes(bw, acSymbols1, 0);
            }
        };
        huffmanSegment.write(writer);

        var scanSegment = new Object() {
            int marker = 0x0ffda;
            int length = 12;
            byte componentCount = 3;
            byte comp1Id = 1;
            byte comp1Table = 0;
            byte comp2Id = 2;
            byte comp2Table = 17;
            byte comp3Id = 3;
            byte comp3Table = 17;
            byte spectralStart = 0;
            byte spectralEnd = 63;
            byte successiveApprox = 0;

            public void write(PdfWriter2 bw) throws Exception {
                JpegWriterUtil.writeShort(bw, marker);
                // 12 is the length (2), component count (1), two bytes per component (6) and the
                // three spectral/approximation bytes (3).
                JpegWriterUtil.writeShort(bw, length);
                bw.writeByte(componentCount);
                bw.writeByte(comp1Id);
                bw.writeByte(comp1Table);
                bw.writeByte(comp2Id);
                // A table byte holds the DC table in its high nibble and the AC table in its low
                // nibble, so 0 picks tables 0/0 for component 1 and 17 picks 1/1 for components 2
                // and 3.
                bw.writeByte(comp2Table);
                bw.writeByte(comp3Id);
                bw.writeByte(comp3Table);
                // Spectral range 0 to 63 with approximation 0 is the full-block, single-pass form
                // that a baseline sequential scan requires.
                bw.writeByte(spectralStart);
                bw.writeByte(spectralEnd);
                bw.writeByte(successiveApprox);
            }
        };
        scanSegment.write(writer);
    }
}
