/*
 * Wraps JPEG 2000 bytes as a PDF image XObject whose data is decoded with the JPXDecode filter.
 * The constructor builds the image data from the input stream, then readBoxes parses just enough
 * of the header to learn width, height and bit depth, plus a colour value for a raw codestream,
 * and closes the input. save later writes the dictionary entries from those fields once and clears
 * the parsed colour data. readUnsigned reads multi-byte values big-endian, and readBoxHeader keeps
 * the length and type of the last box header in shared fields that the box walk depends on.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Jpeg2000Image extends PdfImage {
    private static final int JP2_HEADER_BOX_TYPE = 1785737832;
    private static final int CODESTREAM_BOX_TYPE = 1785737827;
    private static final int CHANNEL_BOX_TYPE = 1970433056;
    private static final int RESOLUTION_BOX_TYPE = 1685348972;
    private static final int XML_BOX_TYPE = 1668246642;
    private List colorSpecs = null;
    private int bitsPerComponent;
    /**
     * Set to -1 by the constructor and overwritten only by the raw codestream branch, so the boxed
     * path never gets ColorSpace or BitsPerComponent written by save.
     */
    private int colorSpaceType;
    private float imageHeight;
    private float imageWidth;
    private boolean jp2Format;
    private static final int CODESTREAM_FLAG = 2003;
    private static final int RESTRICTED_BOX_TYPE = 1768449138;
    private static final int FILE_TYPE_BOX_TYPE = 1718909296;
    private static final int SIGNATURE_CONTENT = 1783636000;
    private static final int IMAGE_HEADER_BOX_TYPE = 1785737760;
    private static final int COLOUR_BOX_TYPE = 1651532643;
    private static final int SIGNATURE_BOX_TYPE = 1785751920;
    /**
     * boxType and boxLength describe the most recently read box header; readBoxes and
     * readColorSpec both rely on them.
     */
    private int boxType;
    /**
     * Set from the 2-byte field after height and width in the boxed path; only computeSize returns
     * it.
     */
    private int componentBits;
    private int boxLength;
    private byte[] colorProfile;
    private StreamBase stream;
    /**
     * Guards save so that the dictionary is written and resources are released only once.
     */
    private boolean saved;

    @Override
    public AbstractImage getSource() {
        return null;
    }

    private boolean isJp2Format() {
        return this.jp2Format;
    }

    // reads an n-byte big-endian value
    private int readUnsigned(int n) {
        int value = 0;

        for (int i = n - 1; i >= 0; --i) {
            int b = this.stream.readByte();
            // Each byte is shifted by 8 times its remaining position, so bytes 01 02 with n 2 give
            // 1<<8 + 2 = 258.
            value += b << (i << 3);
        }

        return value;
    }

    // reads up to length bytes, stopping early at the end of the stream
    private byte[] readBytes(int length) {
        // A negative length, such as boxLength - 8 for a box shorter than 8, is rejected.
        if (length < 0) {
            throw new IllegalArgumentException(MessageStrings.decode(""));
        }

        // Caps the initial capacity at 8192 so that a large declared length does not reserve that
        // much memory before any bytes arrive.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
        for (int i = 0; i < length; ++i) {
            int b = this.stream.readByte();
            if (b < 0) {
                break;
            }
            buffer.write(b);
        }

        return buffer.toByteArray();
    }

    @Override
    public int getHeight() {
        // The size is stored as a float, and this cast truncates it.
        return (int) this.imageHeight;
    }

    private int computeSize() {
        return this.componentBits;
    }

    @Override
    public int getWidth() {
        return (int) this.imageWidth;
    }

    private byte[] getColorProfile() {
        return this.colorProfile;
    }

    public Jpeg2000Image(String filePath) {
        this(FileHelper.readAllBytes(filePath));
    }

    @Override
    public float getVerticalResolution() {
        // Always returns the converter's default DPI; no value from the file is used.
        return PdfUnitConvertor.DEFAULT_VERTICAL_DPI;
    }

    @Override
    public float getHorizontalResolution() {
        return PdfUnitConvertor.DEFAULT_HORIZONTAL_DPI;
    }

    private List getColorSpecs() {
        return this.colorSpecs;
    }

    /**
     * The finally block closes and drops the stream, so this method works only once, from the
     * constructor. The first 4 bytes choose between the boxed walk and the raw codestream branch.
     */
    private void readBoxes() {
        try {
            this.boxLength = this.readUnsigned(4);
            // Boxed layout: a 12-byte first box whose type and 4-byte content are checked against
            // fixed values.
            if (this.boxLength == 12) {
                this.jp2Format = true;
                this.boxType = this.readUnsigned(4);
                // Compared with the same value as SIGNATURE_CONTENT.
                if (1783636000 != this.boxType) {
                    try {
                        throw new IOException(ResourceText.lookup(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (218793738 != this.readUnsigned(4)) {
                    try {
                        throw new IOException(MessageStrings.decode(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                this.readBoxHeader();
                // Compared with the FILE_TYPE_BOX_TYPE value. The box body is then skipped as
                // boxLength - 8, because the 8 header bytes are already consumed.
                if (1718909296 != this.boxType) {
                    try {
                        throw new IOException(ResourceText.lookup(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                StreamUtils.advance(this.stream, this.boxLength - 8);
                this.readBoxHeader();

                // Skips whole boxes until the JP2_HEADER_BOX_TYPE value appears; reaching the
                // CODESTREAM_BOX_TYPE value first is reported.
                do {
                    if (1785737832 == this.boxType) {
                        break;
                    }

                    if (this.boxType == 1785737827) {
                        try {
                            throw new IOException(MessageStrings.decode(""));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    StreamUtils.advance(this.stream, this.boxLength - 8);
                    this.readBoxHeader();
                } while (1785737832 != this.boxType);

                // Reads the first box inside that header box, which is expected to carry the
                // RESTRICTED_BOX_TYPE value; its body starts with the height and then the width.
                this.readBoxHeader();
                if (1768449138 != this.boxType) {
                    try {
                        throw new IOException(ResourceText.lookup(""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                this.imageHeight = (float) this.readUnsigned(4);
                this.imageWidth = (float) this.readUnsigned(4);
                // Next come a 2-byte field, a 1-byte bit depth, and 3 more bytes that are skipped.
                this.componentBits = this.readUnsigned(2);
                this.bitsPerComponent = -1;
                this.bitsPerComponent = this.readUnsigned(1);
                StreamUtils.advance(this.stream, 3);
                this.readBoxHeader();
                // The next box is either read whole as a colour profile (COLOUR_BOX_TYPE value)
                // or, for the XML_BOX_TYPE value, read as one colour spec per consecutive box of
                // that type.
                if (this.boxType == 1651532643) {
                    this.colorProfile = this.readBytes(this.boxLength - 8);
                } else if (this.boxType == 1668246642) {
                    do {
                        if (this.colorSpecs == null) {
                            this.colorSpecs = new List();
                        }

                        List colorSpec = this.readColorSpec();
                        this.colorSpecs.add(colorSpec);

                        // Each header read decides the loop, which keeps going while the next box
                        // has the same type.
                        try {
                            this.readBoxHeader();
                        } catch (Exception ignored) {
                            ;
                        }
                    } while (1668246642 == this.boxType);
                }
            } else if ((this.boxLength & 0xffffffffL) == 4283432785L) {
                // raw codestream: read the image size from the SIZ marker segment
                StreamUtils.advance(this.stream, 4);
                // After the 4 skipped bytes come four 4-byte fields, read as x size, y size, x
                // offset and y offset.
                int xSize = this.readUnsigned(4);
                int ySize = this.readUnsigned(4);
                int xOffset = this.readUnsigned(4);
                int yOffset = this.readUnsigned(4);
                StreamUtils.advance(this.stream, 16);
                // The 2-byte value after 16 skipped bytes chooses the colour space in save, and
                // the bit depth is fixed at 8 here.
                this.colorSpaceType = this.readUnsigned(2);
                this.bitsPerComponent = 8;
                // Each dimension is the extent minus the offset; for example, xSize 1024 and
                // xOffset 24 give a width of 1000.
                this.imageHeight = (float) (ySize - yOffset);
                this.imageWidth = (float) (xSize - xOffset);
            } else {
                try {
                    throw new IOException(MessageStrings.decode(""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Runs on every outcome, so the stream is closed and set to null once parsing ends.
            if (this.stream != null) {
                try {
                    this.stream.close();
                } catch (Exception ignored) {
                    ;
                }

                this.stream = null;
            }
        }
    }

    public Jpeg2000Image(byte[] data) {
        this((StreamBase) (new ByteBuffer2(data)));
    }

    /**
     * Drops the stream, which is already null after readBoxes, along with the parsed colour data;
     * save calls this once the dictionary is written.
     */
    private void releaseResources() {
        if (this.stream != null) {
            this.stream.dispose();
            this.stream = null;
        }

        if (this.colorProfile != null) {
            this.colorProfile = null;
        }

        if (this.colorSpecs != null) {
            this.colorSpecs.clear();
            this.colorSpecs = null;
        }

    }

    @Override
    public void applyFrame(int compressionQuality) {
        this.save();
    }

    @Override
    public void save() {
        // Writes Type, Subtype, size and the JPXDecode filter. ColorSpace and BitsPerComponent are
        // written only when colorSpaceType is positive: 1 gives DeviceGray, 3 gives DeviceRGB, and
        // any other positive value gives DeviceCMYK.
        if (!this.saved) {
            this.getImageData().setPrimitive("Type", new PdfName2("XObject"));
            this.getImageData().setPrimitive("Subtype", new PdfName2("Image"));
            this.getImageData().setPrimitive("Width", new PdfNumber(this.getWidth()));
            this.getImageData().setPrimitive("Height", new PdfNumber(this.getHeight()));
            this.getImageData().setPrimitive("Filter", new PdfName2("JPXDecode"));
            if (this.colorSpaceType > 0) {
                switch (this.colorSpaceType) {
                    case 1:
                        this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceGray"));
                        break;
                    case 3:
                        this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceRGB"));
                        break;
                    default:
                        this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceCMYK"));
                        break;
                }

                this.getImageData().setPrimitive("BitsPerComponent", new PdfNumber(this.bitsPerComponent));
            }

            this.saved = true;
            // After this, the saved flag makes later calls do nothing.
            this.getImageData().setModified(false);
            this.releaseResources();
        }
    }

    /**
     * Sets the defaults first: colorSpaceType -1 means no colour space unless readBoxes sets one,
     * and bitsPerComponent starts at 1. The image data is built from the stream before readBoxes
     * reads and closes it.
     */
    public Jpeg2000Image(StreamBase stream) {
        this.jp2Format = false;
        this.colorSpaceType = -1;
        this.bitsPerComponent = 1;
        this.saved = false;
        this.stream = stream;
        this.setImageData(new PdfStream(FileValidator.validate(stream)));
        this.readBoxes();
    }

    /**
     * Reads one colour spec after its 8-byte header: three 1-byte values, then a 4-byte value when
     * the first value is 1 or a 0 placeholder otherwise, so the list always holds four entries.
     * Any bytes left in the box become the profile; for example, boxLength 100 with a first value
     * of 2 counts 11 bytes and reads the remaining 89.
     */
    private List readColorSpec() {
        final class ColorSpec extends List {
            private byte[] profile;

            public Integer second() {
                return this.size() > 1 ? (Integer) this.get_Item(1) : null;
            }

            public Integer first() {
                return this.size() > 0 ? (Integer) this.get_Item(0) : null;
            }

            public void setColorProfile(byte[] colorProfile) {
                this.profile = colorProfile;
            }

            public Integer fourth() {
                return this.size() > 3 ? (Integer) this.get_Item(3) : null;
            }

            public byte[] getColorProfile() {
                return this.profile;
            }

            public Integer third() {
                return this.size() > 2 ? (Integer) this.get_Item(2) : null;
            }
        }

        ColorSpec colorSpec = new ColorSpec();
        int consumed = 8;

        for (int i = 0; i < 3; ++i) {
            ++consumed;
            colorSpec.add(this.readUnsigned(1));
        }

        if ((Integer) colorSpec.first() == 1) {
            consumed += 4;
            colorSpec.add(this.readUnsigned(4));
        } else {
            colorSpec.add(0);
        }

        if (this.boxLength - consumed > 0) {
            byte[] profile = this.readBytes(this.boxLength - consumed);
            colorSpec.setColorProfile(profile);
        }

        return colorSpec;
    }

    /**
     * Reads the length and then the type. A length of 1 means the real length follows in 8 bytes:
     * the high 4 are checked to be zero and the low 4 are used, and a zero length at that point
     * throws.
     */
    private void readBoxHeader() {
        this.boxLength = this.readUnsigned(4);
        this.boxType = this.readUnsigned(4);
        if (this.boxLength == 1) {
            if (this.readUnsigned(4) != 0) {
                try {
                    throw new IOException(ResourceText.lookup(""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            this.boxLength = this.readUnsigned(4);
            if (this.boxLength == 0) {
                throw new IllegalArgumentException(MessageStrings.decode(""));
            }
        } else if (this.boxLength == 0) {
            try {
                throw new IOException(ResourceText.lookup(""));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
