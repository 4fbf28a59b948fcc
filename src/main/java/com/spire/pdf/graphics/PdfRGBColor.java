/*
 * Holds one PDF color and keeps RGB bytes, alpha, CMYK floats and a gray value side by side. It
 * turns that color into number arrays, or into content-stream color operator text, for the RGB,
 * gray or CMYK color space. The setters and the byte constructors keep the two models linked:
 * writing RGB recomputes CMYK through rgbToCmyk, and writing CMYK recomputes RGB through
 * updateRgbFromCmyk. A defined flag marks the color as non-empty; it is set from alpha or by any
 * setter. appendColor, getOperator, getCachedOperator and getOperatorString stop early for an
 * empty color. Formatted operator strings are kept in static maps shared by every instance, keyed
 * by packed RGB or by gray level, with separate entries for stroking and non-stroking use.
 */
package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.GrowableByteBuffer;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringFormatter;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.HexCodec2;
import com.spire.pdf.packages.Color3;
import com.spire.pdf.packages.ArgbColor;
import com.spire.pdf.packages.ColorSpaceType;

import java.awt.Color;

public final class PdfRGBColor
{

    /**
     * Divisor that maps an unsigned 0..255 channel to 0..1, e.g. 51 / 255 = 0.2.
     */
    private static final float MAX_COMPONENT = 255f;
    /**
     * Channels are stored as signed Java bytes and every reader masks them with 0xff to get
     * 0..255, so 200 is held as -56 and read back as 200.
     */
    private byte alpha;
    private byte red;
    private byte green;
    private byte blue;
    /**
     * CMYK components are kept in 0..1 by the setters, and any RGB write overwrites them with
     * values derived from red, green and blue.
     */
    private float cyan;
    private float magenta;
    private float yellow;
    private float black;
    /**
     * Written by the constructors and setGray; getGray ignores it and averages the RGB channels
     * instead, though isSameColor does compare it.
     */
    private float gray;
    /**
     * False means the color is empty. The byte constructors and the copy constructor set it from a
     * nonzero alpha; the float gray and CMYK constructors and every setter set it true.
     */
    private boolean defined;
    /**
     * Formatted RGB operator text keyed by packed 24-bit RGB, plus 0x1000000 for stroking; it is
     * static, so entries are shared by all instances, and no code here removes them.
     */
    private static Dictionary<Integer, Object> rgbCache = new Dictionary<Integer, Object>();
    /**
     * Gray operator text for stroking, keyed by gray level; its monitor also guards grayCache.
     */
    private static Dictionary<Float, Object> strokeGrayCache = new Dictionary<Float, Object>();
    private static Dictionary<Float, Object> grayCache = new Dictionary<Float, Object>();
    /**
     * Built with the default constructor, so every component is zero and defined is false, which
     * makes isEmpty true.
     */
    private static PdfRGBColor EMPTY = new PdfRGBColor();

    @Override
    public boolean equals(Object obj) {
        // Another PdfRGBColor is compared component by component; any other object falls back to
        // Object identity.
        if (obj instanceof PdfRGBColor)
            return isSameColor((PdfRGBColor)obj);
        else
            return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isSameColor(PdfRGBColor colour) {
        boolean undefined = isEmpty() && colour.isEmpty();
        // Each CMYK, gray, RGB and alpha field is compared exactly, with floats compared by !=.
        // The non-short-circuit | evaluates every term, and any single mismatch makes the result
        // true.
        boolean result=undefined|
                (black != colour.black) |
                (cyan != colour.cyan)|
                (magenta != colour.magenta)|
                (yellow != colour.yellow) |
                (gray != colour.gray)|
                (red != colour.red)|
                (green != colour.green)|
                (blue != colour.blue)|
                (alpha != colour.alpha);
        return result == false;
    }

    /**
     * Calls isSameColor on colour1, so a null colour1 throws NullPointerException.
     */
    public static boolean areEqual(PdfRGBColor colour1, PdfRGBColor colour2) {
        return colour1.isSameColor(colour2);
    }

    public static boolean areNotEqual(PdfRGBColor colour1, PdfRGBColor colour2) {
        return !areEqual(colour1, colour2);
    }

    private PdfRGBColor(Color3 color){
        // Each Color3 channel is masked to 0..255 before narrowing, and the four-byte constructor
        // then derives CMYK and sets defined from alpha.
        this((byte)(0xff & color.getAlpha()),
        (byte)(0xff & color.getRed()),
        (byte)(0xff & color.getGreen()),
        (byte)(0xff & color.getBlue()));
        // Whatever its alpha, a color equal to Color3.EMPTY, by equals or by matching all four
        // channels, is marked empty.
        if (color.equals(Color3.EMPTY))
            defined = false;
        else{

            if (colorsEqual(color, Color3.EMPTY)) defined = false;
        }
    }

    public static Color3 toColor(PdfRGBColor color)
    {
        // The bytes are masked back to 0..255 so that channels above 127 are not passed as
        // negative ints.
        return Color3.of(0xff & color.getAlpha(),0xff & color.getR(),0xff & color.getG(),0xff & color.getB());
    }

    public static PdfRGBColor fromColor(Color3 color){
        return new PdfRGBColor(color);
    }

    /** The color of an ARGB value, its alpha kept. */
    public static PdfRGBColor fromRgba(ArgbColor color){
        return new PdfRGBColor(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }

    public static PdfRGBColor fromAwtColor(Color color){
        // Goes through Color3 and the private constructor, so a color that matches Color3.EMPTY
        // comes out empty.
        return fromColor(Color3.fromAwtColor(color));
    }

    public PdfRGBColor() {
    }
    public PdfRGBColor(PdfRGBColor color) {
        // Copies each model as it stands rather than deriving it again. gray becomes the source's
        // RGB average rather than its stored gray field, and defined follows alpha, so a copy of a
        // zero-alpha color is empty.
        this.red = (byte)(0xff & color.getR());
        this.cyan = color.getC();
        this.green = (byte)(0xff & color.getG());
        this.magenta = color.getM();
        this.blue = (byte)(0xff & color.getB());
        this.yellow = color.getY();
        this.black = color.getK();
        this.gray = color.getGray();
        this.alpha = color.alpha;
        this.defined = (alpha & 0xff) != 0;
    }
    public PdfRGBColor(float gray) {
        // Clamps to 0..1, then spreads the level to RGB (0.5 gives (byte)127.5 = 127 per channel)
        // and to every CMYK field directly, without rgbToCmyk. Alpha is opaque and the color is
        // defined.
        if (gray < 0) gray = 0;
        if (gray > 1f) gray = 1f;
        this.red = (byte)(gray * 255.0f);
        this.green = (byte)(gray * 255.0f);
        this.blue = (byte)(gray * 255.0f);
        this.cyan = gray;
        this.magenta = gray;
        this.yellow = gray;
        this.black = gray;
        this.gray = gray;
        this.alpha = (byte)0xff;
        this.defined = true;
    }

    public PdfRGBColor(byte red, byte green, byte blue) {
        // Defaults to opaque alpha 0xff.
        this((byte)0xff, red, green, blue);
    }
    public PdfRGBColor(float red, float green, float blue){
        // If any argument exceeds 1, all three are taken as 0..255 values; otherwise they are
        // fractions scaled by 255. (0.5, 0.5, 0.5) gives 127 each, while (200, 0.5, 0) gives 200,
        // 0 and 0, because the 0.5 is then truncated as a raw value.
        this((red > 1.0f || green > 1.0f || blue > 1.0f ) ? (byte)red : (byte)(255*red),
                (red > 1.0f || green > 1.0f || blue > 1.0f ) ? (byte)green : (byte)(255*green),
                (red > 1.0f || green > 1.0f || blue > 1.0f ) ? (byte)blue : (byte)(255*blue));
    }
    public PdfRGBColor(byte a, byte red, byte green, byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.cyan = 0;
        this.magenta = 0;
        this.yellow = 0;
        this.black = 0;
        this.gray = 0;
        this.alpha = a;
        // A zero alpha leaves the color empty even though its channels are set.
        this.defined = (a & 0xFF) != 0;

        //converts RGB colorspace to CMYK colorspace
        //and sets computed value to colour struct
        rgbToCmyk ( red, green, blue);
    }
    public PdfRGBColor(float cyan, float magenta, float yellow, float black) {
        // CMYK is stored as given, without the clamping the setters apply, and RGB is derived from
        // it.
        this.red = 0;
        this.cyan = cyan;
        this.green = 0;
        this.magenta = magenta;
        this.blue = 0;
        this.yellow = yellow;
        this.black = black;
        this.gray = 0;
        this.alpha = (byte)0xff;
        this.defined = true;
        updateRgbFromCmyk(cyan, magenta, yellow, black);
    }
    public PdfRGBColor(Color color) {
        this(Color3.fromAwtColor(color));
    }

    /**
     * Marks the color defined even when value is zero, so a transparent color set this way is not
     * empty.
     */
    public void setAlpha(byte value) {
        if ((0xFF & value) < 0) {
            alpha = 0;
        } else {
            if (alpha != value) {
                alpha = value;
            }
        }
        defined = true;
    }

    public byte getAlpha() { return alpha; }

    /** Whether the color is fully transparent (alpha 0), as an empty color is. */
    public boolean isTransparent() { return (alpha & 0xFF) == 0; }

    public byte getR() { return red; }

    /**
     * Each RGB setter recomputes all four CMYK fields from the current channels, which discards
     * any CMYK set earlier, and then marks the color defined.
     */
    public void setR(byte r){
        red = r;
        rgbToCmyk ( red, green, blue);
        defined = true;
    }

    public byte getG() { return green; }

    public void setG(byte g){
        green = g;
        rgbToCmyk ( red, green, blue);
        defined = true;
    }

    public byte getB() { return blue; }

    public void setB(byte b){
        blue = b;
        rgbToCmyk ( red, green, blue);
        defined = true;
    }

    public int getRGB2() {
        // Only the RGB channels go into the packed int; this color's alpha is not passed to
        // Color3.fromRgb.
        Color3 color = createColor(0xFF & getR(), 0xFF & getG(), 0xFF & getB());
        return Color3.toAwtColor(color).getRGB();
    }

    private static Color3 createColor(int red, int green, int blue){
        return Color3.fromRgb(red, green, blue);
    }

    /**
     * Compares channel values rather than relying on Color3.equals, so a Color3 with the same four
     * channels as EMPTY still counts as empty.
     */
    private static boolean colorsEqual(Color3 color1, Color3 color2) {
        boolean equal = true;
        equal &= color1.getAlpha() == color2.getAlpha();
        equal &= color1.getRed() == color2.getRed();
        equal &= color1.getGreen() == color2.getGreen();
        equal &= color1.getBlue() == color2.getBlue();
        return equal;
    }

    public float getRed(){
        // Masking first keeps channels above 127 positive: byte -1 reads as 255 and gives 1.0.
        return (0xff & getR()) / MAX_COMPONENT;
    }

    public float  getGreen(){
        return (0xff & getG())/ MAX_COMPONENT;
    }

    public float  getBlue(){
        return  (0xff & getB())/ MAX_COMPONENT;
    }

    public float getC() { return cyan;}

    /**
     *
     * @param value >=0 &&  value <=1
     */
    public void setC(float value){
        // Clamps to 0..1 (1.5 becomes 1), then recomputes RGB from all four current CMYK values.
        if(value < 0 )
            cyan = 0;
        else if( value > 1 )
            cyan = 1;
        else
            cyan = value;
        updateRgbFromCmyk(this.cyan, this.magenta, this.yellow, this.black);
        defined = true;
    }

    public float getM() { return magenta;}

    /**
     *
     * @param value >=0 &&  value <=1
     */
    public void setM(float value){
        if(value < 0 )
            magenta = 0;
        else if( value > 1 )
            magenta = 1;
        else
            magenta = value;
        updateRgbFromCmyk(this.cyan, this.magenta, this.yellow, this.black);
        defined = true;
    }

    public float getY() { return yellow;}
    /**
     *
     * @param value >=0 &&  value <=1
     */
    public void setY(float value){
        if(value < 0 )
            yellow = 0;
        else if( value > 1 )
            yellow = 1;
        else
            yellow = value;
        updateRgbFromCmyk(this.cyan, this.magenta, this.yellow, this.black);
        defined = true;
    }

    public float getK() { return black;}

    /**
     *
     * @param value >=0 &&  value <=1
     */
    public void setK(float value){
        if(value < 0 )
            black = 0;
        else if(value > 1)
            black = 1;
        else
            black = value;
        updateRgbFromCmyk(this.cyan, this.magenta, this.yellow, this.black);
        defined = true;
    }
    public float getGray() {

        // A plain average of the channels, scaled to 0..1: (255, 0, 0) gives 255 / 765 = 0.333.
        // The gray field is not read.
        return ((0xff&red) + (0xff&green) + (0xff&blue)) / (MAX_COMPONENT * 3);
    }

    /**
     * Sets the gray color.
     * @param value >=0 &&  value <=1
     */
    public void setGray(float value) {
        if (value < 0)
            gray = 0;
        else if (value > 1)
            gray = 1;
        else
            gray = value;
        // Each setR, setG and setB call reruns rgbToCmyk, so CMYK ends up as the RGB-derived
        // values rather than the gray level; 0.5 gives 127 per channel.
        setR((byte)(gray * 255.0f));
        setG((byte)(gray * 255.0f));
        setB((byte)(gray * 255.0f));
        rgbToCmyk(red, green, blue);
        defined = true;
    }

    public PdfArray toPdfArray(ColorSpaceType cs) {
        PdfArray array = new PdfArray();
        // RGB and gray entries come from the byte channels scaled to 0..1, and CMYK entries from
        // the stored floats; any other space throws.
        switch (cs) {
            case RGB:
                array.add(new PdfNumber(getRed()));
                array.add(new PdfNumber(getGreen()));
                array.add(new PdfNumber(getBlue()));
                return array;
            case GRAY:
                array.add(new PdfNumber(getGray()));
                return array;
            case CMYK:
                array.add(new PdfNumber(getC()));
                array.add(new PdfNumber(getM()));
                array.add(new PdfNumber(getY()));
                array.add(new PdfNumber(getK()));
                return array;
            default:
                throw new UnsupportedOperationException(HexCodec2.decodeString(""));
        }
    }

    public PdfArray toRgbPdfArray() {
        return toPdfArray(ColorSpaceType.RGB);
    }
    public void appendColor(StringBuilder sb, ColorSpaceType cs, boolean ifStroking) {
        // A null builder throws before anything else happens, even for an empty color.
        if(sb == null)
            throw new NullPointerException(HexCodec2.decodeString(""));
        // An empty color returns before any component is written.
        if (isEmpty()) {
            ArgumentBuilder.appendNullSafe(sb, "");
            return;
        }
        switch (cs) {
            case RGB:
                appendRgb(sb, ifStroking);
                break;
            case GRAY:
                appendGray(sb, ifStroking);
                break;
            case CMYK:
                appendCmyk(sb, ifStroking);
                break;
            default:
                break;
        }
    }

    private void appendRgb(StringBuilder sb, boolean ifStroking) {
        // Each value goes through PdfNumber.toPdfString and is followed by a space; the last piece
        // appended depends on ifStroking.
        float red = (0xff &getR()) / 255.0f;
        float green = (0xff & getG()) / 255.0f;
        float blue = (0xff & getB()) / 255.0f;
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(red)  );
        ArgumentBuilder.appendNullSafe(sb, " ");
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(green));
        ArgumentBuilder.appendNullSafe(sb, " ");
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(blue) );
        ArgumentBuilder.appendNullSafe(sb, " ");
        if (ifStroking)
            ArgumentBuilder.appendNullSafe(sb, "");
        else
            ArgumentBuilder.appendNullSafe(sb, "");
    }

    private void appendGray(StringBuilder sb, boolean ifStroking) {
        // Writes the RGB average from getGray, not the stored gray field.
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(getGray())  );
        ArgumentBuilder.appendNullSafe(sb, " ");
        if (ifStroking)
            ArgumentBuilder.appendNullSafe(sb, "");
        else
            ArgumentBuilder.appendNullSafe(sb, "");
    }

    private void appendCmyk(StringBuilder sb, boolean ifStroking) {
        // Writes the stored CMYK floats directly, so the output reflects whichever model was
        // written last.
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(cyan)  );
        ArgumentBuilder.appendNullSafe(sb, " ");
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(magenta));
        ArgumentBuilder.appendNullSafe(sb, " ");
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(yellow) );
        ArgumentBuilder.appendNullSafe(sb, " ");
        ArgumentBuilder.appendNullSafe(sb, PdfNumber.toPdfString(black)  );
        ArgumentBuilder.appendNullSafe(sb, " ");
        if (ifStroking)
            ArgumentBuilder.appendNullSafe(sb, "");
        else
            ArgumentBuilder.appendNullSafe(sb, "");
    }

    /**
     * Sends RGB and gray to the cached formatters and CMYK to the uncached one; an empty color
     * returns before any formatting.
     */
    public String getOperator(ColorSpaceType cs, boolean ifStroking) {
        if (isEmpty()) {
            return "";
        }
        switch (cs) {
            case RGB:
                return formatRgb(ifStroking);
            case GRAY:
                return formatGrayCached(ifStroking);
            case CMYK:
                return formatCmyk(ifStroking);
            default:
                throw new IllegalArgumentException(GrowableByteBuffer.decodeText("") + cs);
        }
    }

    private String formatGrayCached(boolean ifStroking) {
        // Both gray maps are read and written under the strokeGrayCache monitor, so one lock
        // covers the pair.
        float gray = getGray();
        Object cached = null;
        synchronized (strokeGrayCache) {
            if (ifStroking) {
                if (strokeGrayCache.containsKey(gray)) {
                    cached = strokeGrayCache.get_Item(gray);
                }
            } else {
                if (grayCache.containsKey(gray)) {
                    cached = grayCache.get_Item(gray);
                }
            }
            if (cached == null) {
                // On a miss the text is formatted with the invariant context and stored in the map
                // chosen by ifStroking, and later calls return that same text.
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), HexCodec2.decodeString(""), gray, (ifStroking ? "" : ""), "\r\n");
                if (ifStroking) {
                    strokeGrayCache.set_Item(gray, result);
                } else {
                    grayCache.set_Item(gray, result);
                }
                return result;
            } else {
                return cached.toString();
            }
        }
    }

    private String formatRgbUnmaskedCached(final boolean ifStroking) {
        // Channels are read as signed bytes and masked when packed: (1, 2, 3) gives key 0x010203 =
        // 66051, or 16843011 for stroking.
        int r = getR();
        int g = getG();
        int b = getB();
        // stroking operators are cached under keys above the 24-bit RGB range
        int index = ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);if (ifStroking) index += 0x1000000;
        Object cached = null;
        synchronized (rgbCache) {
            if (rgbCache.containsKey(index)) {
                cached = rgbCache.get_Item(index);
            }
            if (cached == null) {
                // Components are passed to the formatter as fractions of 255.
                float red = (0xFF & r) / 255.0f;
                float green = (0xFF & g) / 255.0f;
                float blue = (0xFF & b) / 255.0f;
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, (ifStroking ? "" : ""), "\r\n");
                rgbCache.set_Item(index, result);
                return result;
            } else {
                return cached.toString();
            }
        }
    }

    private String formatRgbUnmasked(boolean ifStroking) {
        int r = getR();
        int g = getG();
        int b = getB();
        int index = ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);if (ifStroking) index += 0x1000000;
        synchronized (rgbCache) {
            Object cached = rgbCache.containsKey(index) ? rgbCache.get_Item(index) : null;
            if (cached == null) {
                // Unlike formatRgbUnmaskedCached, this passes raw 0..255 values to the formatter,
                // e.g. 200 rather than 0.784; the key layout and the cache are the same.
                float red = (0xFF & r);
                float green = (0xFF & g);
                float blue = (0xFF & b);
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, (ifStroking ? "" : ""), "\r\n");
                rgbCache.set_Item(index, result);
                return result;
            } else {
                return cached.toString();
            }
        }
    }

    private String formatRgbUnmaskedLookup(final boolean ifStroking) {
        int r = getR();
        int g = getG();
        int b = getB();
        int index = ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);if (ifStroking) index += 0x1000000;
        Object cached;
        synchronized (rgbCache) {
            cached = rgbCache.get_Item(index);
            if (cached == null) {
                float red = (0xFF & r);
                float green = (0xFF & g);
                float blue = (0xFF & b);
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, (ifStroking ? "" : ""), "\r\n");
                rgbCache.set_Item(index, result);
                return result;
            }
            return cached.toString();
        }
    }

    private String formatRgbAlt(boolean ifStroking) {
        // This branch runs when the tested channels are 0 or 1. Their values are multiplied by 255
        // through Base64Codec.integerToByteChecked before packing, so 1 is keyed and formatted as
        // 255 / 255 = 1.0.
        if ((0xFF & getR()) <= 1 && (0xFF & getR()) >= 0 && (0xFF & getG()) <= 1 && (0xFF & getG()) >= 0 &&
                (0xFF & getG()) <= 1 && (0xFF & getG()) >= 0) {
            int r = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getR()) * 255);
            int g = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getG()) * 255);
            int b = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getB()) * 255);
            int index = ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);if (ifStroking) index += 0x1000000;
            Object cached;
            synchronized (rgbCache) {
                cached = rgbCache.get_Item(index);
                if (cached == null) {
                    float red = (0xFF & r) / 255.0f;
                    float green = (0xFF & g) / 255.0f;
                    float blue = (0xFF & b) / 255.0f;
                    if (ifStroking) {
                        String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, "", "\r\n");
                        rgbCache.set_Item(index, result);
                        return result;
                    } else {
                        String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, "", "\r\n");
                        rgbCache.set_Item(index, result);
                        return result;
                    }
                }
                return cached.toString();
            }
        } else {
            // Any other color is formatted from its raw channel values.
            return formatRgbUnmasked(ifStroking);
        }
    }

    private String formatRgb(boolean ifStroking) {
        if ((0xFF & getR()) <= 1 && (0xFF & getR()) >= 0 && (0xFF & getG()) <= 1 && (0xFF & getG()) >= 0 &&
                (0xFF & getG()) <= 1 && (0xFF & getG()) >= 0) {
            int r = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getR()) * 255);
            int g = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getG()) * 255);
            int b = 0x00FF & Base64Codec.integerToByteChecked((0xFF & getB()) * 255);
            int t = ((0xFF & r) << 16) + ((0xFF & g) << 8) + (0xFF & b);if (ifStroking) t += 0x1000000;
            // containsKey is tested first, so a miss is found before get_Item is called.
            synchronized (rgbCache) {
                if (!rgbCache.containsKey(t)) {
                    float red = (0xFF & r) / 255.0f;
                    float green = (0xFF & g) / 255.0f;
                    float blue = (0xFF & b) / 255.0f;
                    String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), red, green, blue, (ifStroking ? "" : ""), "\r\n");
                    rgbCache.set_Item(t, result);
                    return result;
                }
                return rgbCache.get_Item(t).toString();
            }
        } else {
            return formatRgbUnmasked(ifStroking);
        }
    }

    /**
     * Same lookup and store as formatGrayCached; this one is reached through getCachedOperator.
     */
    private String formatGray(boolean ifStroking)
    {
        float gray = getGray();
        synchronized (strokeGrayCache)
        {
            Object cached = null;
            if (ifStroking) {
                if (strokeGrayCache.containsKey(gray))
                {
                    cached = strokeGrayCache.get_Item(gray);
                }
            }
            else
            {
                if (grayCache.containsKey(gray))
                {
                    cached = grayCache.get_Item(gray);
                }
            }

            if (cached == null)
            {
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), HexCodec2.decodeString(""), gray , (ifStroking ? "" : ""), "\r\n");
                if (ifStroking) {
                    strokeGrayCache.set_Item(gray, result);
                } else {
                    grayCache.set_Item(gray, result);
                }
                return result;
            }
            else
            {
                return cached.toString();
            }
        }
    }

    private String formatGrayAlt(boolean ifStroking)
    {
        float gray = getGray();
        synchronized (strokeGrayCache)
        {
            // the non-stroking lookup tests the stroking cache for the key
            Object cached = ifStroking ? (strokeGrayCache.containsKey(gray) ? strokeGrayCache.get_Item(gray) : null) :
                    (strokeGrayCache.containsKey(gray) ? grayCache.get_Item(gray) : null);

            if (cached == null)
            {
                String result = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), HexCodec2.decodeString(""), gray, (ifStroking ? "" : ""), "\r\n");
                if (ifStroking) {
                    strokeGrayCache.set_Item(gray, result);
                } else {
                    grayCache.set_Item(gray, result);
                }
                return result;
            }
            else
            {
                return cached.toString();
            }
        }
    }

    /**
     * CMYK text is rebuilt from the stored floats on every call, and no cache is used.
     */
    private String formatCmyk(boolean ifStroking)
    {
        return StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), cyan, magenta, yellow, black, (ifStroking ? "" : ""), "\r\n");
    }

    /**
     * Builds the same call as formatCmyk and is reached through getOperatorString.
     */
    private String formatCmykAlt(boolean ifStroking)
    {
        return StringFormatter.formatWith(ContextHolder.getCachedInvariant(), GrowableByteBuffer.decodeText(""), cyan, magenta, yellow, black, (ifStroking ? "" : ""), "\r\n");
    }

    /**
     * Makes the same checks as getOperator, but sends RGB through formatRgbUnmaskedCached and gray
     * through formatGray.
     */
    public String getCachedOperator(ColorSpaceType cs, boolean ifStroking) {
        if (isEmpty()) {
            return "";
        }
        switch (cs) {
            case RGB:
                return formatRgbUnmaskedCached(ifStroking);
            case GRAY:
                return formatGray(ifStroking);
            case CMYK:
                return formatCmyk(ifStroking);
            default:
                throw new IllegalArgumentException(HexCodec2.decodeString("") + cs);
        }
    }

    /**
     * Variant that sends RGB to formatRgbAlt and gray to formatGrayAlt.
     */
    public String getOperatorString(ColorSpaceType cs, boolean ifStroking) {
        if (isEmpty()) {
            return "";
        }
        switch (cs) {
            case RGB:
                return formatRgbAlt(ifStroking);
            case GRAY:
                return formatGrayAlt(ifStroking);
            case CMYK:
                return formatCmykAlt(ifStroking);
            default:
                throw new IllegalArgumentException(HexCodec2.decodeString("") + cs);
        }
    }

    public String getGrayOperator(boolean ifStroking)
    {
        // The green channel as a 0..255 value serves as both the key and the formatted number, so
        // green 128 gives 128.0; this method makes no isEmpty check.
        float result = (getG() & 0xFF);
        synchronized (strokeGrayCache)
        {
            Object cached = ifStroking ? (strokeGrayCache.containsKey( result) ? strokeGrayCache.get_Item( result) : null) :
                    (grayCache.containsKey( result) ? grayCache.get_Item( result) : null);

            if (cached == null)
            {
                String strResult = StringFormatter.formatWith(ContextHolder.getCachedInvariant(), HexCodec2.decodeString(""), result, (ifStroking ? "" : ""), "\r\n");
                if (ifStroking) {
                    strokeGrayCache.set_Item( result, strResult);
                } else {
                    grayCache.set_Item( result, strResult);
                }
                return strResult;
            }
            else
            {
                return cached.toString();
            }
        }
    }
    /**
     * Returns the same shared instance on every call.
     */
    public static PdfRGBColor getEmpty()
    {
        return EMPTY;
    }

    public boolean isEmpty(){
        return !defined;
    }

    private void updateRgbFromCmyk(float cyan, float magenta, float yellow, float black) {
    // Each channel becomes 255 minus min(255, k*255 + component*(255 - k*255)). C=1 with M=Y=K=0
    // gives red 0 and green and blue 255; K=0.5 alone gives 127.5 per channel, narrowed to 127.
    float f = black * 255;
    float red = f + cyan * (255 - f);
    float green = f + magenta * (255 - f);
    float blue = f + yellow * (255 - f);
    this.red = (byte)(255 - Math.min(255f, red));
    this.green = (byte)(255 - Math.min(255f, green));
    this.blue = (byte)(255 - Math.min(255f, blue));
  }

    //Converts RGB colorspace to CMYK colorspace(Converted value are considering when convert from RGB to CMYK)
    //and sets computed value to colour struct
    private void rgbToCmyk(byte r, byte g, byte b){
        float red   = (float)(0xff & r) / 255;
        float green = (float)(0xff & g ) / 255;
        float blue  = (float)(0xff & b) / 255;
        // K is the least of 1-r, 1-g and 1-b, and C, M and Y are scaled by 1/(1-K): pure red (255,
        // 0, 0) gives K=0, C=0, M=1 and Y=1.
        float k = computeBlackComponent(1 - red, 1 - green, 1 - blue) ;
        // For black, K=1 would divide by zero, so C, M and Y are forced to 0.
        float c = (k == 1) ? 0 : ((1 - red - k) / (1 - k));
        float m = (k == 1) ? 0 : ((1 - green - k) / (1 - k));
        float y = (k == 1) ? 0 : ((1 - blue - k) / (1 - k));
        this.black = k;
        this.cyan = c;
        this.magenta = m;
        this.yellow = y;
    }

    // the black of a CMYK colour: the least of its cyan, magenta and yellow
    private static float computeBlackComponent(float c, float m, float y){
        return Math.min(c, Math.min(m, y));
    }
}
