/*
 * Builds the rendering objects a layer needs, such as presenters, paths, points, matrices,
 * brushes, images, masks, text runs and transparency groups, by switching on a LayerType and
 * constructing the class behind that type. The type comes from an argument, from a presenter's
 * getLayerType or from a device. Most methods accept one enum constant; matrices and paths also
 * accept a second one. Other types end in an exception, and several shading and pattern builders
 * throw UnsupportedOperationException even for the accepted type. Convenience overloads hand off
 * to fuller ones, and no state is kept between calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

// Factory that picks the implementation matching the given layer type.
public class LayerGraphicsFactory {

    public static sprkd createTransparencyGroup(final LayerPresenter presenter, final boolean isKnockout, final boolean isIsolated, final sprmB colorSpace) {
        // The type is read from the presenter, so the group always matches the presenter it is
        // created for.
        switch (presenter.getLayerType()) {
            case spr_________________2: {
                return new sprCma(presenter, isKnockout, isIsolated, colorSpace);
            }
            default: {
                // Any other layer type is rejected with an IllegalArgumentException whose message
                // comes from the string helper.
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprFd createPoint(final LayerType layerType, final float x, final float y) {
        switch (layerType) {
            case spr_________________2: {
                return new sprMma(x, y);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerPath createPath(final LayerType layerType, final float x, final float y) {
        // The one-argument overload validates the type and builds an empty path, then moveTo sets
        // its current point to (x, y), so drawing starts there and not at the origin.
        final LayerPath path = createPath(layerType);
        path.moveTo(x, y);
        return path;
    }

    public static LayerRectangle createRectangle(final float x, final float y, final float width, final float height, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                // Even the accepted type throws UnsupportedOperationException, so no call returns
                // a rectangle.
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerImage createImage(final LayerType layerType, final LayerBitmap bitmap, final boolean isSoftMasked) {
        // Passes a null color space; type checking and construction happen in the four-argument
        // overload.
        return createImage(layerType, bitmap, null, isSoftMasked);
    }

    public static LayerMatrix createIdentityMatrix(final LayerType layerType) {
        // Identity matrices exist for both matrix-capable types, each from the no-argument
        // constructor of its class.
        switch (layerType) {
            case spr_________________2: {
                return new sprGOa();
            }
            case spr_________________________________3: {
                return new sprIMa();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerColorPrimitive spr_________________________________13(final LayerColorFunction colorFunction, final Object[] nativeFunctions, final Object nativeColorSpace, final LayerRectangle bbox, final int bitsPerCoordinate, final int bitsPerComponent, final int bitsPerFlag, final ArrayList decode, final LayerColorPrimitive background, final LayerType layerType, final LayerMatrix matrix, final sprWYa stream) {
        switch (layerType) {
            case spr_________________2: {
                // The accepted type throws UnsupportedOperationException and all others
                // IllegalArgumentException, so no call returns a color primitive.
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprtC spr_________________21(final LayerColorPrimitive colorPrimitive, final double alpha, final LayerType layerType, final LayerPresenter presenter) {
        switch (layerType) {
            case spr_________________2: {
                // alpha and presenter are accepted, but only the color primitive reaches the
                // constructor.
                return new sprDNa(colorPrimitive);
            }
            default: {
                // Unlike the other builders, this rejection carries no message.
                throw new IllegalArgumentException();
            }
        }
    }

    public static LayerBrush createImageBrush(final byte[] imageBytes, final sprZVA matrix, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                // One brush class serves image, color and gradient brushes; this overload hands it
                // the raw image bytes and the matrix.
                return new sprqoa(imageBytes, matrix);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerBrush createBrush(final LayerColorPrimitive colorPrimitive, final double alpha, final LayerType layerType, final LayerPresenter presenter) {
        switch (layerType) {
            case spr_________________2: {
                // This overload also passes the presenter to the brush, unlike the three-argument
                // createBrush.
                return new sprqoa(colorPrimitive, alpha, presenter);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprEc createText(final LayerPresenter presenter, final sprKb font, final String extractedString, final sprYJA[] gids, final byte[] bytes, final int bytesPerChar, final double textWidth, final Hashtable charMetrics, final sprJna fontFlags, final double defaultCharWidth, final double rightPadding, final boolean isHorizontal, final boolean isScaled, final sprfVA documentFontCache) {
        switch (presenter.getLayerType()) {
            case spr_________________2: {
                // Arguments go to the text constructor mostly in order, with fontFlags placed
                // after defaultCharWidth, 0.0 and null filling two fixed slots, and false as the
                // final flag.
                return new sprmMa(presenter, extractedString, gids, bytes, bytesPerChar, textWidth, charMetrics, defaultCharWidth, fontFlags, 0.0, rightPadding, null, isHorizontal, isScaled, font, documentFontCache, false);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerPath createPath(final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                return new sprEna();
            }
            case spr_________________________________3: {
                return new sprxNa();
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerColorPrimitive createImagePattern(final LayerImage image, final LayerMatrix matrix, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerMatrix createMatrixFromValues(final float a, final float b, final float c, final float d, final float e, final float f, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                // The six values fill the same constructor positions that copyMatrix fills with
                // scale X, shear Y, shear X, scale Y, translate X and translate Y.
                return new sprGOa(a, b, c, d, e, f);
            }
            case spr_________________________________3: {
                return new sprIMa(a, b, c, d, e, f);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerColorPrimitive spr_________________________________44(final LayerColorFunction colorFunction, final Object[] nativeFunctions, final Object nativeColorSpace, final LayerRectangle bbox, final double[] coords, final boolean[] extend, final double[] domain, final LayerColorPrimitive background, final LayerType layerType, final LayerMatrix matrix) {
        switch (layerType) {
            case spr_________________2: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerBrush createGradientBrush(final sprxAc rect, final sprfwA startColor, final sprfwA endColor, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                return new sprqoa(rect, startColor, endColor);
            }
            default: {
                // An unsupported type raises sprUic here instead of IllegalArgumentException, so a
                // caller catching only the latter will not catch it.
                throw new sprUic(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprEc createText(final LayerPresenter presenter, final String extractedString, final sprBma[] charMetricsArray, final sprKb font, final double textWidth, final double fontSize, final double tjMove, final boolean isHorizal, final sprfVA documentFontCache, final boolean textHidden) {
        // Arrays are sized from the string, with one glyph slot and two code bytes per character;
        // for example, a 3-character string gives 3 slots and 6 bytes.
        final sprYJA[] gids = new sprYJA[extractedString.length()];
        final byte[] bytes = new byte[extractedString.length() * 2];
        // The metric table is keyed by character code, with the string length as initial capacity.
        final Hashtable charMetrics = new Hashtable(extractedString.length());
        final int bytesPerChar = 2;
        int i = 0;
        while (i < extractedString.length()) {
            // Characters past the end of charMetricsArray are skipped, so their glyph slots stay
            // null and their code bytes stay zero.
            if (i >= charMetricsArray.length) {
                break;
            }
            final int code = extractedString.charAt(i);
            // Each glyph comes from a lookup on the font keyed by the character.
            gids[i] = font.spr_________________22().spr_________________17((char)code);
            // big-endian two-byte character code
            bytes[i * 2] = (byte)(code >> 8 & 0xFF);
            bytes[i * 2 + 1] = (byte)(code & 0xFF);
            // A missing metric is stored as (0, 0); a repeated character keeps only the metric of
            // its last occurrence, so in "aba" the entry for 'a' comes from index 2.
            if (charMetricsArray[i] == null) {
                charMetrics.put(code, new sprBma(0.0, 0.0));
            }
            else {
                charMetrics.put(code, new sprBma(charMetricsArray[i].spr_________________________________6, charMetricsArray[i].spr_________________________________5));
            }
            ++i;
        }
        switch (presenter.getLayerType()) {
            case spr_________________2: {
                // Compared with the other createText, fontSize fills the defaultCharWidth slot and
                // tjMove the rightPadding slot, a fixed sprJna constant replaces fontFlags,
                // isScaled is false, and textHidden takes the final flag.
                return new sprmMa(presenter, extractedString, gids, bytes, bytesPerChar, textWidth, charMetrics, fontSize, sprJna.spr________________________________, 0.0, tjMove, null, isHorizal, false, font, documentFontCache, textHidden);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static sprjc spr_________________30(final LayerType layerType) {
        // No type check happens here; the layer type goes straight to the constructor.
        return new sprPNa(layerType);
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeString(final String s) {
        final int spareKey = (0x3 ^ 0x5) << 3 ^ 0x2;
        final int length = s.length();
        final char[] chars = new char[length];
        final int secondKey = 0x5 << 4 ^ 0x3;
        final int firstKey = 0x4 << 3 ^ 0x4;
        // Walks from the last index down, with the last character taking firstKey and the one
        // before it secondKey, alternating; for length 3, indices 2 and 0 take firstKey and index
        // 1 takes secondKey.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char)(s.charAt(i) ^ firstKey);
            --i;
            // Stops once an odd length has used index 0, so index -1 is never read; an empty
            // string gives an empty result.
            if (i < 0) {
                break;
            }
            chars[i] = (char)(s.charAt(i) ^ secondKey);
            --i;
        }
        return new String(chars);
    }

    public static LayerPresenter createPresenter(final sprfd presenterDevice) {
        // The device, not a LayerType argument, chooses the presenter class.
        switch (presenterDevice.spr_________________3()) {
            case spr_________________2: {
                return new sprgna(presenterDevice);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprDd spr_________________33(final LayerType layerType) {
        // As with spr_________________30, the layer type goes to the constructor unchecked.
        return new sprFOa(layerType);
    }

    public static sprDC createImageMask(final LayerType layerType, final LayerBitmap maskBitmap) {
        // The image is built first, so an unsupported type is rejected inside createImage, with
        // its message, before this switch runs.
        final LayerImage image = createImage(layerType, maskBitmap, false);
        switch (layerType) {
            case spr_________________2: {
                return new sprTLa(image);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static sprQc createSoftMask(final LayerType layerType, final LayerBitmap bitmap, final double[] matte) {
        // createImage validates the type first, as in createImageMask; the matte values go
        // unchanged to the mask.
        final LayerImage image = createImage(layerType, bitmap, false);
        switch (layerType) {
            case spr_________________2: {
                return new sprHoa(image, matte);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerBrush createBrush(final LayerColorPrimitive colorPrimitive, final double alpha, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                // Same brush class as the four-argument overload, but no presenter is passed.
                return new sprqoa(colorPrimitive, alpha);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerPresenter createPresenter(final sprfd presenterDevice, final LayerMatrix transformation) {
        switch (presenterDevice.spr_________________3()) {
            case spr_________________2: {
                // Like the one-argument createPresenter, but the presenter also receives a
                // starting transformation.
                return new sprgna(presenterDevice, transformation);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerColorPrimitive spr_________________40(final LayerColorFunction colorFunction, final Object[] nativeFunctions, final Object nativeColorSpace, final LayerRectangle bbox, final int bitsPerCoordinate, final int bitsPerComponent, final int bitsPerFlag, final ArrayList decode, final LayerColorPrimitive background, final LayerType layerType, final LayerMatrix matrix, final sprWYa stream) {
        switch (layerType) {
            case spr_________________2: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerImage createImage(final LayerType layerType, final LayerBitmap bitmap, final sprmB colorSpace, final boolean isSoftMasked) {
        switch (layerType) {
            case spr_________________2: {
                // colorSpace may be null, which is what the three-argument overload passes.
                return new sprwoa(bitmap, colorSpace, isSoftMasked);
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static sprOc createColorKeyMask(final LayerType layerType, final int[] maskingColors) {
        switch (layerType) {
            case spr_________________2: {
                // The masking color values go to the mask unchanged.
                return new sprLoa(maskingColors);
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static sprtc spr_________________44(final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                return new spreoa();
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerColorPrimitive spr_________________45(final LayerColorFunction colorFunction, final Object[] nativeFunctions, final Object nativeColorSpace, final LayerRectangle bbox, final double[] coords, final boolean[] extend, final double[] domain, final LayerColorPrimitive background, final LayerType layerType, final LayerMatrix matrix) {
        switch (layerType) {
            case spr_________________2: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }

    public static LayerMatrix copyMatrix(final LayerType layerType, final LayerMatrix matrix) {
        switch (layerType) {
            case spr_________________2: {
                // Reads the six components of any matrix and rebuilds them in the class for the
                // target type, so a copy can change implementation; for example, scale 2 and 3, no
                // shear and translation (10, 20) become (2, 0, 0, 3, 10, 20).
                return new sprGOa(matrix.getScaleX(), matrix.getShearY(), matrix.getShearX(), matrix.getScaleY(), matrix.getTranslateX(), matrix.getTranslateY());
            }
            case spr_________________________________3: {
                return new sprIMa(matrix.getScaleX(), matrix.getShearY(), matrix.getShearX(), matrix.getScaleY(), matrix.getTranslateX(), matrix.getTranslateY());
            }
            default: {
                throw new IllegalArgumentException(sprIz.spr_________________3(""));
            }
        }
    }

    public static LayerColorPrimitive createFunctionShading(final LayerColorFunction colorFunction, final Object[] nativeFunctions, final Object nativeColorSpace, final LayerRectangle bbox, final LayerMatrix matrix, final double[] domain, final LayerColorPrimitive background, final LayerType layerType) {
        switch (layerType) {
            case spr_________________2: {
                // Function-based shading is not produced for any type; the accepted type throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
            default: {
                throw new IllegalArgumentException(sprCsA.spr_________________8(""));
            }
        }
    }
}
