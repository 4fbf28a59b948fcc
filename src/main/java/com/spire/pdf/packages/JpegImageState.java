package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The JPEG compressor's state (libjpeg's compress struct): the frame (size, precision, components),
 * the current scan (its components, spectral selection and successive approximation, restart
 * interval), the quantization and Huffman tables, the JFIF and Adobe header settings, the colour
 * spaces, the pass stages the master control starts, and the output the marker writer writes to.
 * Errors stop compression with an {@link ImageException}; warnings are counted and the last kept.
 */
public class JpegImageState {

    /** The colour transform an Adobe APP14 marker records. */
    public enum ColorTransformKind {
        COLOR_UNKNOWN,
        COLOR_YCC,
        COLOR_YCCK
    }

    /** The density unit of a JFIF APP0 marker, with its code there. */
    public enum DensityUnit {
        UNKNOWN(0),
        DOTS_PER_INCH(1),
        DOTS_PER_CM(2);

        private final int code;

        DensityUnit(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The byte output the marker writer writes to; write returns false where the stream fails. */
    public static class ByteOutput {
        private final OutputStream stream;

        public ByteOutput(OutputStream stream) {
            this.stream = stream;
        }

        /**
         * Only the low eight bits are written. A stream failure shows only in the false result,
         * and its exception is dropped.
         */
        public boolean write(int value) {
            try {
                stream.write(value);
                return true;
            } catch (IOException ex) {
                return false;
            }
        }
    }

    /** The master control's public flags: whether the pass start-up must still be called. */
    public static class PassControl {
        public boolean active;
    }

    /** A stage that is reset at the start of a pass. */
    public interface PassStage {
        void reset();
    }

    /** The entropy encoder: finishes a pass, and starts one gathering statistics or writing. */
    public interface EntropyStage extends PassStage {
        void setFlag(boolean gatherStatistics);

        /** Encodes the coefficient blocks of one MCU; false where the output is suspended. */
        boolean encodeUnit(CoefficientBlock[][] blocks);
    }

    /**
     * The forward DCT: turns the blocks of a component's sample rows (from a row and a column on)
     * into coefficient blocks, quantized with the component's table.
     */
    public interface ForwardTransform {
        void transform(int table, byte[][] samples, CoefficientBlock[] blocks, int startRow, int startColumn, int blockCount);
    }

    /** A buffer controller started in a buffer mode. */
    public interface BufferStage {
        void setResult(ReadResult mode);
    }

    /** The preprocessing controller started in a buffer mode. */
    public interface PrepStage {
        void setState(ReadResult mode);
    }

    /** The header writer: writes the frame header, then the scan header. */
    public interface HeaderStage {
        void advance();

        void finish();
    }

    /** The progress monitor: passes done and the total. */
    public interface ProgressSink {
        void setPosition(int value);

        void setLimit(int value);
    }

    /** The preprocessing step that fills a component row group from the input rows. */
    public interface RowSource {
        void fillRows(byte[][] input, int[] inputRow, int inputRows, byte[][][] output, int[] outputRow, int outputRows);
    }

    /** The coefficient controller that takes a full row group; false where it must be offered again. */
    public interface RowValidator {
        boolean isValid(byte[][][] rows);
    }

    // Frame
    public int imageWidth;
    public int imageHeight;
    /**
     * Samples default to 8 bits.
     */
    public int samplePrecision = 8;
    public int componentCount;
    public int numComponents;
    public int totalComponents;
    public int inputComponents;
    public ColorSpace5 inColorSpace = ColorSpace5.UNKNOWN;
    public ColorSpace5 jpegColorSpace = ColorSpace5.UNKNOWN;
    private ScanComponent[] components;

    /** The largest horizontal and vertical sampling factors, and the image size the scan covers. */
    public int blockWidth = 1;
    public int blockHeight = 1;
    public int valueSize;
    public int codeSize;
    public int totalRows;

    // Tables
    public QuantTable[] quantTables = new QuantTable[4];
    public HuffmanSpec[] dcTables = new HuffmanSpec[4];
    public HuffmanSpec[] acTables = new HuffmanSpec[4];

    // Scan
    public CipherState[] tables;
    public boolean progressive;
    public int scanComponentCount;
    /**
     * A scan holds at most four components.
     */
    public int[] scanComponentIndexes = new int[4];
    public int[] scanComponents = new int[4];
    public int spectralStart;
    /**
     * Spectral selection 0 to 63 covers the whole block, as a sequential scan needs.
     */
    public int spectralEnd = 63;
    public int successiveHigh;
    public int successiveLow;
    public int pendingBits;
    public int bitSize;
    public int scanDepth;
    public int bitShift;
    public int blockCount;
    public int rowCount;
    public int slot;
    /**
     * Ten slots is the most blocks an interleaved MCU may hold.
     */
    public int[] blockOrder = new int[10];
    public int restartInterval;
    public int restartLimit;
    public int byteLimit;
    public int bitOffset = 1;
    public boolean atEnd;
    public boolean finished;

    // Headers
    public boolean jfifPresent;
    /**
     * These are the JFIF version bytes; 1 and 1 stand for version 1.01.
     */
    public int versionMajor = 1;
    public int versionMinor = 1;
    public DensityUnit densityUnit = DensityUnit.UNKNOWN;
    /**
     * With the unknown unit, the densities give only the pixel aspect ratio, here 1:1.
     */
    public int xDensity = 1;
    public int yDensity = 1;
    public boolean adobeMarker;
    public ColorTransformKind colorTransform = ColorTransformKind.COLOR_UNKNOWN;

    // Stages and output
    public PassControl restartState = new PassControl();
    public EntropyStage status;
    public BufferStage result;
    public BufferStage bits;
    public PrepStage streamState;
    public PassStage stream;
    public PassStage markers;
    public HeaderStage huffman;
    public ProgressSink progress;
    public RowSource rowSource;
    public RowValidator validator;
    public ForwardTransform transformer;
    public ByteOutput output;

    private int warningCount;
    private int warningLevel;
    private Constants lastWarning;

    public ScanComponent[] getComponents() {
        // The array itself is returned and set, not a copy.
        return components;
    }

    public void setComponents(ScanComponent[] value) {
        components = value;
    }

    /** Records a warning of the given level; compression goes on. */
    public void warn(int level, Constants warning) {
        // Only the last warning and its level are kept, while the count records how many came.
        warningLevel = level;
        lastWarning = warning;
        ++warningCount;
    }

    public void fail(Constants error) {
        // fail has no throws clause, so ImageException is unchecked and every failure ends
        // compression.
        throw new ImageException(error.getText());
    }

    public void fail(DecodeError error) {
        throw new ImageException(error.message());
    }

    public void errorExit(Constants error) {
        fail(error);
    }

    /** Stops with a buffer-mode error: a pass was started in a mode the stage does not take. */
    public void setState(Constants error) {
        fail(error);
    }

    /** Stops with the message, a format string, filled in with the value that was out of range. */
    public void checkLimit(String message, int value) {
        // The message must take exactly one int conversion, such as %d, or String.format throws.
        throw new ImageException(String.format(message, value));
    }

    /** Stops with the message, naming the value that is out of range and the limit it must keep to. */
    public void require(String message, int value, int limit) {
        // This always throws; the value and the limit appear only in the message.
        throw new ImageException(message + ": " + value + " (limit " + limit + ")");
    }
}
