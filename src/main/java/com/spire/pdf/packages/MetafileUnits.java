package com.spire.pdf.packages;

/**
 * The units of a metafile player's EMF+ records ([MS-EMFPLUS] 2.1.1.32 UnitType): lengths given in
 * points, inches, document units (1/300 inch) or millimeters become device pixels at the logical
 * resolution the Header record gives; world, display and pixel lengths stay as they are.
 */
public class MetafileUnits {
    private float dpiX = 96f;
    private float dpiY = 96f;

    /** Header: the horizontal logical resolution, in dots per inch. */
    public void push(int logicalDpiX) {
        // Replaces the 96 dpi default, which is used until a Header record arrives.
        this.dpiX = logicalDpiX;
    }

    /** Header: the vertical logical resolution, in dots per inch. */
    public void remove(int logicalDpiY) {
        this.dpiY = logicalDpiY;
    }

    /** The device pixels of a length in the unit, at the horizontal resolution. */
    public double toDeviceUnits(float value, int unit) {
        // Uses the horizontal resolution whatever the direction of the length.
        return value * pixelsPerUnit(unit, this.dpiX);
    }

    /** SetPageTransform: the scale from world to device units, the page unit being the low byte of the flags. */
    public float scaleValue(float pageScale, int flags) {
        return pageScale * pixelsPerUnit(flags & 0xFF, this.dpiX);
    }

    /** The rectangle, given in the unit, in device pixels. */
    public FloatRect convertRect(FloatRect rect, int unit) {
        float scaleX = pixelsPerUnit(unit, this.dpiX);
        float scaleY = pixelsPerUnit(unit, this.dpiY);
        return new FloatRect(rect.getX() * scaleX, rect.getY() * scaleY, rect.getWidth() * scaleX, rect.getHeight() * scaleY);
    }

    private static float pixelsPerUnit(int unit, float dpi) {
        // At 96 dpi, 3 points (unit 3) are 3 * 96 / 72 = 4 pixels, and unit 6, millimetres, gives
        // 96 / 25.4, about 3.78 pixels per mm.
        switch (unit) {
            case 3:
                return dpi / 72f;
            case 4:
                return dpi;
            case 5:
                return dpi / 300f;
            case 6:
                return dpi / 25.4f;
            default:
                return 1f;
        }
    }
}
