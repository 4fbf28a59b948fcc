package com.spire.pdf.packages;

/**
 * Wraps a code stream stored in a file with the JP2 file format boxes.
 */

public class PngImageWriter {

    /**
     * the image width
     */
    private int width;

    private static final int FIRST_CHUNK_LENGTH = 20;

    /**
     * true if the image has mixed bit-depths
     */
    private boolean mixedBitDepth;

    /**
     * the code stream length
     */
    private int dataLength;

    /**
     * the image height
     */
    private int height;

    private static final int THIRD_CHUNK_LENGTH = 15;

    /**
     * the bit-depths for each component
     */
    private int[] bitsPerComponent;

    /**
     * the file holding the code stream
     */
    private String filename;

    private static final int SIGNATURE_LENGTH = 8;

    /**
     * the number of colour components
     */
    private int componentCount;

    private static final int SECOND_CHUNK_LENGTH = 22;

    /**
     * the image output file
     */
    private BigEndianRandomAccessFile output;

    /**
     * Writes the boxes around the code stream.
     *
     * @return the number of bytes written in addition to the code stream
     */
    public int writeImage() throws Exception {
        try {
            output = new BigEndianRandomAccessFile(filename, StreamText.xorDecode(""));

            // read the code stream, then write the boxes from the start of the file
            byte[] b = new byte[dataLength];
            output.readFully(b, 0, dataLength);
            output.seek(0);

            // signature box ("jP  ")
            output.writeInt(12);
            output.writeInt(1783636000);
            output.writeInt(218793738);


            writeHeaderChunk();
            writeBody();
            writeDataChunk(b);
            output.close();
        } catch (Exception e) {
            throw new RuntimeException(ErrorText.xorString("") + e.getMessage() + "\n" + e.getStackTrace());
        }

        // signature, file type and header boxes plus the code stream box header
        if (this.mixedBitDepth) {
            return 85 + componentCount + 8;
        }
        return 85;
    }

    public void writeBitDepths() throws Exception {
        output.writeInt(SIGNATURE_LENGTH + componentCount);
        output.writeInt(1651532643); // "bpcc"

        for (int i = 0; i < componentCount; i++) {
            output.writeByte(bitsPerComponent[i] - 1);
        }
    }

    public PngImageWriter(String filename, int height, int width, int nc, int[] bpc, int clength) {
        this.height = height;
        this.width = width;
        this.componentCount = nc;
        this.bitsPerComponent = bpc;
        this.filename = filename;
        this.dataLength = clength;
        this.mixedBitDepth = false;
        int firstDepth = bpc[0];
        for (int i = nc - 1; i > 0; i--) {
            if (bpc[i] != firstDepth) {
                this.mixedBitDepth = true;
            }
        }
    }

    public void writeHeaderChunk() {
        output.writeInt(FIRST_CHUNK_LENGTH);
        output.writeInt(1718909296); // "ftyp"
        output.writeInt(1785737760); // "jp2 "
        output.writeInt(0);
        output.writeInt(1785737760);
    }

    public void writeDataChunk(byte[] cs) throws Exception {
        output.writeInt(dataLength + SIGNATURE_LENGTH);
        output.writeInt(1785737827); // "jp2c"
        for (int i = 0; i < dataLength; i++) {
            output.writeByte(cs[i] & 0xff);
        }
    }


    public void writeInfoChunk() throws Exception {
        output.writeInt(SECOND_CHUNK_LENGTH);
        output.writeInt(1768449138); // "ihdr"
        output.writeInt(height);
        output.writeInt(width);
        output.writeShort(componentCount);
        if (mixedBitDepth) {
            output.writeByte(255);
        } else {
            output.writeByte(bitsPerComponent[0] - 1);
        }
        output.writeByte(7);
        output.writeByte(1);
        output.writeByte(0);
    }

    public void writeBody() throws Exception {
        if (mixedBitDepth) {
            output.writeInt(53 + componentCount);
        } else {
            output.writeInt(45);
        }
        output.writeInt(1785737832); // "jp2h"
        writeInfoChunk();
        writeEndChunk();
        if (mixedBitDepth) {
            writeBitDepths();
        }
    }

    public void writeEndChunk() throws Exception {
        output.writeInt(THIRD_CHUNK_LENGTH);
        output.writeInt(1668246642); // "colr"
        output.writeByte(1);
        output.writeByte(0);
        output.writeByte(0);
        if (componentCount > 1) {
            output.writeInt(16);
        } else {
            output.writeInt(17);
        }
    }
}
