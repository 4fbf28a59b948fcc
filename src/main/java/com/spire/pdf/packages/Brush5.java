package com.spire.pdf.packages;

/**
 * A texture brush: an image (its encoded bytes) tiled or stretched as the wrap mode says (0 tile,
 * 1 flip horizontally, 2 flip vertically, 3 flip both ways, 4 clamp: the image once), placed by
 * the brush's transform (the identity to begin with) over its bounds, with an opacity and recolored color pairs if given.
 */
public class Brush5 extends Brush3 {
    /** The opacity of a brush that sets none. */
    public static final float NO_ALPHA = -Float.MAX_VALUE;

    private byte[] imageBytes;
    private int mode;
    /**
     * Starts at NO_ALPHA, which no opacity from 0 to 1 can equal, so "not set" stays distinct from
     * 0.
     */
    private float alphaValue = NO_ALPHA;
    private FloatRect bounds = FloatRect.EMPTY;
    private Color3[] pointColors;

    public Brush5(byte[] imageBytes) {
        this(imageBytes, 0);
    }

    public Brush5(byte[] imageBytes, int mode) {
        super(BrushType.TEXTURE);
        // The array is kept, not copied, so later changes by the caller show up in the brush.
        this.imageBytes = imageBytes;
        // The mode is not checked: any int is stored, and likewise in setMode.
        this.mode = mode;
        // A texture brush starts with its own new LayoutPolicy, not Brush3's null.
        setTransform(new LayoutPolicy());
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    /** Puts another image (an effect's result) in the brush. */
    public void setImage(byte[] value) {
        imageBytes = value;
    }

    /** The wrap mode. */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    /** The opacity, 0 to 1; NO_ALPHA where the brush sets none. */
    public float getAlphaValue() {
        return alphaValue;
    }

    public void setAlphaValue(float value) {
        alphaValue = value;
    }

    /** The area the image fills before the transform; FloatRect.EMPTY for the image's own size. */
    public FloatRect getBounds() {
        return bounds;
    }

    public void setBounds(FloatRect value) {
        bounds = value;
    }

    /** Pairs of colors, old then new, that the image is recolored with; null for none. */
    public Color3[] getPointColors() {
        return pointColors;
    }

    public void setPointColors(Color3[] value) {
        pointColors = value;
    }
}
