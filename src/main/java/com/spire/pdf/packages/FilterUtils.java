package com.spire.pdf.packages;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * The CCITTFaxDecode filter of an image (PDF 32000-1, 7.4.6): the coded data is wrapped as the
 * single strip of a bilevel TIFF file (Compression 2, 3 or 4 by K, EndOfLine and
 * EncodedByteAlign) and decoded through the JDK's TIFF reader. The result is one bit a pixel,
 * rows padded to a byte, 0 black unless BlackIs1.
 */
public final class FilterUtils {
    private FilterUtils() {
    }

    /** Decodes the CCITT fax data of the image whose dictionary is given. */
    public static byte[] decode(PdfDictionary imageDict, byte[] encoded) {
        PdfDictionary parms = getDecodeParms(imageDict);
        // Absent parameters take the PDF defaults, and a K that is not a number also reads as 0.
        int k = getInt(parms, "K", 0);
        boolean endOfLine = getBoolean(parms, "EndOfLine", false);
        boolean byteAlign = getBoolean(parms, "EncodedByteAlign", false);
        boolean blackIs1 = getBoolean(parms, "BlackIs1", false);
        // 1728 is the PDF default for Columns.
        int columns = getInt(parms, "Columns", 1728);
        int rows = getInt(parms, "Rows", 0);
        // A Rows of 0 or none falls back to the image Height. If that is missing too, the result
        // has no rows.
        if (rows <= 0) {
            rows = getInt(imageDict, "Height", 0);
        }

        // K < 0 is pure two-dimensional coding (TIFF Compression 4). K = 0 with no end-of-line
        // codes and byte-aligned rows is Compression 2, whose rows start on byte boundaries.
        // Everything else is Compression 3.
        int compression;
        int t4Options = 0;
        if (k < 0) {
            compression = 4;
        } else if (k == 0 && !endOfLine && byteAlign) {
            compression = 2;
        } else {
            compression = 3;
            // T4Options bit 0 allows two-dimensional rows (K > 0), and bit 2 says fill bits
            // byte-align each end-of-line.
            if (k > 0) {
                t4Options |= 1;
            }
            if (byteAlign) {
                t4Options |= 4;
            }
        }

        byte[] tiff = wrap(encoded, columns, rows, compression, t4Options);
        Raster raster;
        try {
            // next() throws NoSuchElementException when no TIFF reader is registered. Only the
            // first reader is used.
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
            ImageReader reader = readers.next();
            try {
                reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff)));
                raster = reader.read(0).getRaster();
            } finally {
                // Disposed even when reading fails.
                reader.dispose();
            }
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }

        // The reader gives WhiteIsZero data inverted: a sample of 0 is black.
        int rowBytes = (columns + 7) / 8;
        // Example: Columns 10 gives two bytes a row, and the last six bits of each row stay 0.
        byte[] result = new byte[rowBytes * rows];
        int[] samples = new int[columns];
        // Rows the decoder did not return stay all zero bits.
        for (int y = 0; y < rows && y < raster.getHeight(); y++) {
            raster.getSamples(raster.getMinX(), raster.getMinY() + y, columns, 1, 0, samples);
            for (int x = 0; x < columns; x++) {
                boolean black = samples[x] == 0;
                // A bit is set where the pixel's colour matches BlackIs1, so with BlackIs1 false
                // white pixels become 1. Pixel x = 9 sets mask 0x40 in byte 1 of its row.
                if (black == blackIs1) {
                    result[y * rowBytes + (x >> 3)] |= (byte) (0x80 >> (x & 7));
                }
            }
        }
        return result;
    }

    private static PdfDictionary getDecodeParms(PdfDictionary imageDict) {
        // DP is the abbreviated key of inline images. DecodeParms wins when both are present.
        PdfObject2 parms = imageDict.hasKey("DecodeParms") ? imageDict.get("DecodeParms")
                : imageDict.hasKey("DP") ? imageDict.get("DP") : null;
        if (parms instanceof PdfReference2) {
            parms = ((PdfReference2) parms).getObject();
        }
        // With an array of filters, the last dictionary in it is used and other entries are passed
        // over. An array with no dictionary gives the defaults.
        if (parms instanceof PdfArray) {
            PdfArray array = (PdfArray) parms;
            parms = null;
            for (int i = 0; i < array.size(); i++) {
                PdfObject2 item = array.get(i);
                if (item instanceof PdfReference2) {
                    item = ((PdfReference2) item).getObject();
                }
                if (item instanceof PdfDictionary) {
                    parms = item;
                }
            }
        }
        // An empty dictionary makes every parameter read its default.
        return parms instanceof PdfDictionary ? (PdfDictionary) parms : new PdfDictionary();
    }

    /**
     * The filter parameters that a string holds as dictionary text ("&lt;&lt;/K -1 /Columns 1728&gt;&gt;"):
     * each key with its number, boolean or name value; a value of another kind (a string, an
     * array, a nested dictionary, a reference) is passed over, as the filters read none of them.
     */
    public static PdfDictionary parseDictionary(PdfString text) {
        PdfDictionary dict = new PdfDictionary();
        String s = text.getValue() == null ? "" : text.getValue();
        int i = 0;
        int n = s.length();
        // Characters outside a key are skipped one by one, which passes the opening << and closing
        // >>. Example: "/K -1 /Columns 1728" gives K = -1 and Columns = 1728. In "/X 5 0 R", X
        // gets 5 and "0 R" is skipped.
        while (i < n) {
            if (s.charAt(i) != '/') {
                i++;
                continue;
            }
            int start = ++i;
            i = tokenEnd(s, i);
            String key = s.substring(start, i);
            while (i < n && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            // A key with no value, or a lone slash, ends parsing, and nothing after it is read.
            if (i >= n || key.isEmpty()) {
                break;
            }
            char c = s.charAt(i);
            // A name value keeps its text after the slash as it stands, with no #xx escapes
            // decoded.
            if (c == '/') {
                int nameStart = ++i;
                i = tokenEnd(s, i);
                dict.putItem(new PdfName2(key), new PdfName2(s.substring(nameStart, i)));
            } else if (c == '(' || c == '[' || c == '<') {
                i = skipValue(s, i);
            } else {
                int valueStart = i;
                i = tokenEnd(s, i);
                String token = s.substring(valueStart, i);
                if ("true".equals(token) || "false".equals(token)) {
                    dict.putItem(new PdfName2(key), new PdfBoolean("true".equals(token)));
                } else {
                    try {
                        // A decimal point makes a double and anything else a long. A token past
                        // the long range throws, so that key gets no entry.
                        if (token.indexOf('.') >= 0) {
                            dict.putItem(new PdfName2(key), new PdfNumber(Double.parseDouble(token)));
                        } else {
                            dict.putItem(new PdfName2(key), new PdfNumber(Long.parseLong(token)));
                        }
                    } catch (NumberFormatException ignored) {
                        // a keyword (null, R) or a malformed number gives no entry
                    }
                }
            }
        }
        return dict;
    }

    // The end of a name or number token: the next white space or delimiter.
    private static int tokenEnd(String s, int i) {
        while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && "/<>[]()".indexOf(s.charAt(i)) < 0) {
            i++;
        }
        return i;
    }

    // The end of a string, array or dictionary value, its nested brackets balanced.
    private static int skipValue(String s, int i) {
        // Counts each opening bracket, so << and >> move the depth by two. A backslash skips the
        // next character, so escaped parentheses do not count. Stops at the end of the text if
        // brackets never balance.
        int depth = 0;
        do {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                i++;
            } else if (c == '(' || c == '[' || c == '<') {
                depth++;
            } else if (c == ')' || c == ']' || c == '>') {
                depth--;
            }
            i++;
        } while (i < s.length() && depth > 0);
        return i;
    }

    /**
     * A value given by reference is followed once. Anything that is not a number gives the
     * default.
     */
    private static int getInt(PdfDictionary dict, String key, int defaultValue) {
        PdfObject2 value = dict.hasKey(key) ? dict.get(key) : null;
        if (value instanceof PdfReference2) {
            value = ((PdfReference2) value).getObject();
        }
        return value instanceof PdfNumber ? ((PdfNumber) value).intValue() : defaultValue;
    }

    /**
     * Only a direct boolean counts. A reference or any other kind gives the default.
     */
    private static boolean getBoolean(PdfDictionary dict, String key, boolean defaultValue) {
        PdfObject2 value = dict.hasKey(key) ? dict.get(key) : null;
        return value instanceof PdfBoolean ? ((PdfBoolean) value).getValue() : defaultValue;
    }

    // A big-endian TIFF file of one bilevel WhiteIsZero strip holding the coded data.
    private static byte[] wrap(byte[] data, int width, int height, int compression, int t4Options) {
        // TIFF needs the tags in ascending order, so T4Options (292) or T6Options (293) comes
        // last. Type 3 is SHORT and type 4 LONG. Photometric 0 is WhiteIsZero. RowsPerStrip equal
        // to the height makes a single strip.
        int[][] entries = {
                { 256, 4, width },
                { 257, 4, height },
                { 258, 3, 1 },
                { 259, 3, compression },
                { 262, 3, 0 },
                { 273, 4, 0 },
                { 277, 3, 1 },
                { 278, 4, height },
                { 279, 4, data.length },
                { compression == 4 ? 293 : 292, 4, compression == 4 ? 0 : t4Options },
        };
        // The 8-byte header, 2-byte count, ten 12-byte entries and 4-byte next offset put the data
        // at 134.
        int stripOffset = 8 + 2 + entries.length * 12 + 4;
        entries[5][2] = stripOffset;
        ByteArrayOutputStream out = new ByteArrayOutputStream(stripOffset + data.length);
        // "MM" marks big-endian order, which writeShort and writeInt follow. 42 identifies TIFF,
        // and 8 is the directory offset right after the header.
        out.write('M');
        out.write('M');
        writeShort(out, 42);
        writeInt(out, 8);
        writeShort(out, entries.length);
        for (int[] entry : entries) {
            writeShort(out, entry[0]);
            writeShort(out, entry[1]);
            writeInt(out, 1);
            // A SHORT value fills the first two bytes of its four-byte field, then two bytes of
            // padding.
            if (entry[1] == 3) {
                writeShort(out, entry[2]);
                writeShort(out, 0);
            } else {
                writeInt(out, entry[2]);
            }
        }
        // An offset of 0 means no further directory follows.
        writeInt(out, 0);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, (value >>> 16) & 0xFFFF);
        writeShort(out, value & 0xFFFF);
    }
}
