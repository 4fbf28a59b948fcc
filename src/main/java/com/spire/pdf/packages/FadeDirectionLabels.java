/*
 * Keeps a layout node together with its bounding rectangle and rescales both in step. Each
 * operation first changes the node, either its transform or its content through a ScalingVisitor,
 * and then replaces the bounds with the rectangle mapped the same way. fitToSize uses an affine
 * scale matrix. scale, scaleToFit and applyScale go through a ScalingVisitor with font scaling on,
 * and applyUnits converts from the base unit to a given unit. The bounds must be set before any of
 * these run, since each one reads them.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString, of, unscramble are stand-ins that return the empty string.

public class FadeDirectionLabels
{
    private FloatRect bounds;
    private LayoutNode canvas;
    
    public FadeDirectionLabels(final LayoutNode canvas, final FloatRect bounds) {
        this.setCanvas(canvas);
        this.setBounds(bounds);
    }
    
    public LayoutNode getCanvas() {
        return this.canvas;
    }
    
    public void setCanvas(final LayoutNode canvas) {
        this.canvas = canvas;
    }
    
    public FloatRect getBounds() {
        return this.bounds;
    }
    
    public void setBounds(final FloatRect bounds) {
        this.bounds = bounds;
    }
    
    /**
     * Scales so the current bounds take exactly the target size; e.g. bounds 100x50 at (10,20)
     * with target 200x100 give factors 2 and 2, and the new bounds are 200x100 at (20,40).
     */
    public void fitToSize(final FloatSize size) {
        final FloatRect box = this.getBounds();
        final LayoutPolicy transform = computeScaleMatrix(box, size);
        // The scale is concatenated onto the node's existing transform rather than replacing it.
        this.getCanvas().getTransform().concatenateWithOrder(transform, 1);
        final FloatRect newBox = transformBounds(box, transform);
        this.setBounds(newBox);
    }
    
    private static FloatRect transformBounds(final FloatRect box, final LayoutPolicy transform) {
        // Only the top-left and bottom-right corners are mapped, and width and height are taken as
        // their differences, so a negative factor yields a negative extent.
        final FloatPoint[] points = { new FloatPoint(box.getX(), box.getY()), new FloatPoint(box.getRight(), box.getBottom()) };
        transform.transformPoints(points);
        final float width = points[1].getX() - points[0].getX();
        final float height = points[1].getY() - points[0].getY();
        return new FloatRect(points[0], new FloatSize(width, height));
    }
    
    private static LayoutPolicy computeScaleMatrix(final FloatRect box, final FloatSize targetSize) {
        // A zero box width or height makes the double division give infinity or NaN rather than
        // throw.
        final double scaleX = MathExtensions.toDouble(targetSize.getWidth()) / box.getWidth();
        final double scaleY = MathExtensions.toDouble(targetSize.getHeight()) / box.getHeight();
        return new LayoutPolicy((float)scaleX, 0.0f, 0.0f, (float)scaleY, 0.0f, 0.0f);
    }
    
    public void scale(final double ratio) {
        this.applyScale(new FloatSize((float)ratio, (float)ratio));
    }
    
    /**
     * Each axis scales on its own, so the aspect ratio can change: 100x50 into 200x200 gives
     * factors 2 and 4.
     */
    public void scaleToFit(final float width, final float height, final FloatSize targetSize) {
        final FloatSize scale = computeScaleFactor(new FloatSize(width, height), targetSize);
        this.applyScale(scale);
    }
    
    public void applyScale(final FloatSize scale) {
        final ScalingVisitor scaler = new ScalingVisitor();
        scaler.setFontScaling(true);
        scaler.scaleNode(this.getCanvas(), scale.getWidth(), scale.getHeight());
        // The bounds are mapped by the same visitor that scaled the node, which keeps the two
        // matched.
        final FloatRect newBox = scaler.scaleRect(this.getBounds());
        this.setBounds(newBox);
    }
    
    public void applyUnits(final Units units) {
        final ScalingVisitor scaler = new ScalingVisitor(2);
        scaler.setFontScaling(true);
        // Converts from RenderConstants.BASE_UNIT to the requested units.
        scaler.scaleNodeByRatio(this.getCanvas(), RenderConstants.BASE_UNIT, units);
        final FloatRect newBox = scaler.scaleRect(this.getBounds());
        this.setBounds(newBox);
    }
    
    private static FloatSize computeScaleFactor(final FloatSize originalSize, final FloatSize targetSize) {
        // An empty or zero-sized original falls back to factor 1, which leaves the content
        // unchanged and avoids dividing by zero.
        if (originalSize.isEmpty() || originalSize.getWidth() == 0.0f || originalSize.getHeight() == 0.0f) {
            return new FloatSize(1.0f, 1.0f);
        }
        final double scaleX = targetSize.getWidth() / originalSize.getWidth();
        final double scaleY = targetSize.getHeight() / originalSize.getHeight();
        return new FloatSize((float)scaleX, (float)scaleY);
    }
    
    private static double computeFitScale(final FloatSize originalSize, final FloatSize targetSize) {
        if (originalSize.isEmpty() || originalSize.getWidth() == 0.0f || originalSize.getHeight() == 0.0f) {
            return 1.0;
        }
        final double scaleX = targetSize.getWidth() / originalSize.getWidth();
        final double scaleY = targetSize.getHeight() / originalSize.getHeight();
        // Picks the factor that keeps both sides within the target: 100x50 into 200x200 gives
        // scaleX 2, and 2*50=100 is under 200, so 2; 100x100 into 200x100 gives 2*100=200, which
        // is not under 100, so scaleY 1.
        return (scaleX * originalSize.getHeight() < targetSize.getHeight()) ? scaleX : scaleY;
    }
    
    // XORs characters from the end of the string with two alternating masks.
    public static String unscrambleLabel(final String label) {
        final int mask0 = 5 << 4 ^ (2 << 2 ^ 3);
        final int length = label.length();
        final char[] output = new char[length];
        final int mask7 = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        final int mask6 = 4 << 3 ^ 2;
        // Walks back from the last character, alternating the two masks; the last character always
        // takes mask6, and the break ends an odd-length string right after index 0.
        int i = length - 1;
        while (i >= 0) {
            output[i] = (char)(label.charAt(i) ^ mask6);
            i--;
            if (i < 0) {
                break;
            }
            output[i] = (char)(label.charAt(i) ^ mask7);
            i--;
        }
        return new String(output);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
