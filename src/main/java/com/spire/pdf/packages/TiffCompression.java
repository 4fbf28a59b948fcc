/*
 * Lists the numeric codes the TIFF Compression field (tag 259) may hold as int constants, and
 * registers each code under its own name in EnumBase when the class is initialized.
 */
package com.spire.pdf.packages;

/**
 * The values of the TIFF Compression tag (259), as TIFF 6.0 and its technical
 * notes define them, named as libtiff names them (for messages).
 */
public final class TiffCompression {

    /**
     * 1 means the samples are stored uncompressed; TiffUtil.findCodec returns a codec for this
     * code and for 32773 (PackBits), and null for every other code here.
     */
    public static final int NONE = 1;
    public static final int CCITTRLE = 2;
    public static final int CCITTFAX3 = 3;
    public static final int CCITTFAX4 = 4;
    public static final int LZW = 5;
    /**
     * 6 is the old-style JPEG of TIFF 6.0 and 7 is the JPEG of Technical Note 2; the two lay out
     * their data differently.
     */
    public static final int OJPEG = 6;
    public static final int JPEG = 7;
    /**
     * 8 and 32946 both stand for Deflate coding, so a test for Deflate has to accept either value.
     */
    public static final int ADOBE_DEFLATE = 8;
    public static final int NEXT = 32766;
    public static final int CCITTRLEW = 32771;
    public static final int PACKBITS = 32773;
    public static final int THUNDERSCAN = 32809;
    public static final int IT8CTPAD = 32895;
    public static final int IT8LW = 32896;
    public static final int IT8MP = 32897;
    public static final int IT8BL = 32898;
    public static final int PIXARFILM = 32908;
    public static final int PIXARLOG = 32909;
    public static final int DEFLATE = 32946;
    public static final int DCS = 32947;
    public static final int JBIG = 34661;
    public static final int SGILOG = 34676;
    public static final int SGILOG24 = 34677;
    public static final int JP2000 = 34712;

    private TiffCompression() {
    }

    static {
        // Runs only when the class is initialized, and reading one of these constants does not
        // initialize it, because compile-time int constants are inlined where they are used.
        EnumBase.register(new EnumRegistration(TiffCompression.class, Integer.class) { {
            this.add("NONE", NONE);
            this.add("CCITTRLE", CCITTRLE);
            this.add("CCITTFAX3", CCITTFAX3);
            this.add("CCITTFAX4", CCITTFAX4);
            this.add("LZW", LZW);
            this.add("OJPEG", OJPEG);
            this.add("JPEG", JPEG);
            this.add("ADOBE_DEFLATE", ADOBE_DEFLATE);
            this.add("NEXT", NEXT);
            this.add("CCITTRLEW", CCITTRLEW);
            this.add("PACKBITS", PACKBITS);
            this.add("THUNDERSCAN", THUNDERSCAN);
            this.add("IT8CTPAD", IT8CTPAD);
            this.add("IT8LW", IT8LW);
            this.add("IT8MP", IT8MP);
            this.add("IT8BL", IT8BL);
            this.add("PIXARFILM", PIXARFILM);
            this.add("PIXARLOG", PIXARLOG);
            this.add("DEFLATE", DEFLATE);
            this.add("DCS", DCS);
            this.add("JBIG", JBIG);
            this.add("SGILOG", SGILOG);
            this.add("SGILOG24", SGILOG24);
            this.add("JP2000", JP2000);
        } });
    }
}
