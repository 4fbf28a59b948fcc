package com.spire.pdf.packages;

/**
 * How the colours of an image are adjusted while it is drawn: a colour matrix, a colour key
 * (colours in a range become transparent), colour maps (old colour to new colour), the wrap mode
 * used when the image is tiled and the interpolation mode used when it is scaled.
 * The colour settings are kept per adjust type: 0 default, 1 bitmap, 2 brush, 3 pen, 4 text.
 * A type without settings of its own uses the default ones.
 */
public class ImageAttributes {
    /** The adjust type whose settings stand for every type without its own. */
    public static final int DEFAULT_TYPE = 0;

    private static final int TYPE_COUNT = 5;

    /**
     * One slot per adjust type, indexed 0 to 4; a slot stays null until a setter creates it.
     */
    private ColorAdjustSettings[] settings = new ColorAdjustSettings[TYPE_COUNT];

    private int wrapMode;

    private int interpolationMode;

    private boolean disposed;

    public ImageAttributes() {
    }

    /** The settings that apply to the given adjust type, or null where none are set. */
    public ColorAdjustSettings getAdjustSettings(int type) {
        // A type outside 0 to 4 throws IllegalArgumentException.
        checkType(type);
        ColorAdjustSettings own = settings[type];
        // The fallback takes the default settings as a whole and may still give null.
        return own != null ? own : settings[DEFAULT_TYPE];
    }

    public void setColorMatrix(ColorMatrix2 matrix) {
        setColorMatrix(matrix, 0, DEFAULT_TYPE);
    }

    /** Sets the colour matrix; flags 0 adjusts every colour, 1 skips grays, 2 also uses the gray matrix. */
    public void setColorMatrix(ColorMatrix2 matrix, int flags, int type) {
        // This creates the type's own settings on first use. From then on the type no longer falls
        // back to the default, not even for a colour key or map set only there.
        ColorAdjustSettings target = settingsOf(type);
        target.colorMatrix = matrix;
        target.matrixFlags = flags;
    }

    /** Colours whose components all lie between low and high (inclusive) are drawn transparent. */
    public void setColorKeyRange(ArgbColor low, ArgbColor high) {
        // The colour key, colour maps and gray matrix always go to the default type.
        ColorAdjustSettings target = settingsOf(DEFAULT_TYPE);
        target.colorKeyLow = low;
        target.colorKeyHigh = high;
    }

    /** The colour maps (each an old colour and the new colour drawn for it). */
    public void setColorMaps(ColorStop[] maps) {
        settingsOf(DEFAULT_TYPE).colorMaps = maps;
    }

    /** The colour maps of a brush's points, each pair an old and a new colour. */
    public void setColorStops(ColorStop[] stops) {
        // The stops replace any maps set before.
        setColorMaps(stops);
    }

    /** The matrix applied to the gray colours. */
    public void setRemapTable(ColorMatrix2 grayMatrix) {
        settingsOf(DEFAULT_TYPE).grayMatrix = grayMatrix;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    /** 0 tile, 1 tile flipping x, 2 tile flipping y, 3 tile flipping both, 4 clamp. */
    public void setWrapMode(int mode) {
        // The mode is not checked against the 0 to 4 range.
        wrapMode = mode;
    }

    public int getInterpolationMode() {
        return interpolationMode;
    }

    public void setInterpolationMode(int mode) {
        interpolationMode = mode;
    }

    public void dispose() {
        if (!disposed) {
            // The array is replaced rather than dropped, so the getters still work after dispose
            // and return null. A second call does nothing.
            settings = new ColorAdjustSettings[TYPE_COUNT];
            disposed = true;
        }
    }

    private ColorAdjustSettings settingsOf(int type) {
        checkType(type);
        if (settings[type] == null) {
            settings[type] = new ColorAdjustSettings();
        }
        return settings[type];
    }

    private static void checkType(int type) {
        if (type < 0 || type >= TYPE_COUNT) {
            throw new IllegalArgumentException("type");
        }
    }
}
