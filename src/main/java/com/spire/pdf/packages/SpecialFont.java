package com.spire.pdf.packages;

/**
 * The window-to-viewport mapping of an enhanced metafile ([MS-EMF] 2.3.11): the viewport is the
 * reference device, in pixels at its resolution (dots per inch); the fixed map modes take a logical unit
 * of a set number of points, with the y axis up; the isotropic and anisotropic modes use the extents the
 * metafile sets, the isotropic one keeping one scale on both axes.
 */
public class SpecialFont extends Surface {
    private FloatSize deviceSize;
    private float dpiX;
    private float dpiY;

    public SpecialFont(FloatSize deviceSize, float dpiX, float dpiY) {
        this.deviceSize = deviceSize;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        // Starts in the one-to-one mapping until a map mode is set.
        resetDefaults();
    }

    /** Sets the window extent (EMR_SETWINDOWEXTEX); only the isotropic and anisotropic modes use it. */
    @Override
    public void setExtent(FloatSize ext) {
        // Modes 7 and 8 are the isotropic and anisotropic map modes; in the fixed modes the extent
        // is ignored.
        if (mode == 7 || mode == 8) {
            windowExtent = ext;
            // The isotropic scale depends on both extents, so every change to either one refits
            // it.
            fitIsotropic();
        }
    }

    /** Sets the window origin (EMR_SETWINDOWORGEX). */
    @Override
    public void setOrigin(IntPoint value) {
        windowOrigin = value;
    }

    /** Sets the viewport extent (EMR_SETVIEWPORTEXTEX); only the isotropic and anisotropic modes use it. */
    @Override
    public void setWindowExtent(FloatSize ext) {
        if (mode == 7 || mode == 8) {
            viewportExtent = ext;
            fitIsotropic();
        }
    }

    /** Sets the viewport origin (EMR_SETVIEWPORTORGEX). */
    @Override
    public void setWindowOrigin(IntPoint org) {
        viewportOrigin = org;
    }

    /** Scales the viewport extent (EMR_SCALEVIEWPORTEXTEX) in the isotropic and anisotropic modes. */
    @Override
    public void setScale(MatrixTransform2 matrix) {
        if (mode == 7 || mode == 8) {
            // Scales the current viewport extent, so repeated calls compound.
            viewportExtent = matrix.apply(viewportExtent);
            fitIsotropic();
        }
    }

    /** MM_TEXT: one logical unit a device pixel. */
    @Override
    public void resetDefaults() {
        windowExtent = new FloatSize(1.0f, 1.0f);
        viewportExtent = new FloatSize(1.0f, 1.0f);
    }

    /** MM_LOMETRIC: 0.1 mm. */
    @Override
    public void setMillimeters() {
        // 0.1 mm is 72 / 254 points; at 96 dpi a unit is 96 * 0.28346458 / 72, about 0.378 pixels.
        setUnitScale(0.28346458f);
    }

    /** MM_HIMETRIC: 0.01 mm. */
    @Override
    public void setHundredthsOfMillimeters() {
        setUnitScale(0.028346457f);
    }

    /** MM_LOENGLISH: 0.01 inch. */
    @Override
    public void setPoints() {
        // 0.01 inch is 0.72 points; at 96 dpi a unit is 96 * 0.72 / 72 = 0.96 pixels.
        setUnitScale(0.72f);
    }

    /** MM_HIENGLISH: 0.001 inch. */
    @Override
    public void setDecipoints() {
        setUnitScale(0.072f);
    }

    /** MM_TWIPS: 1/1440 inch. */
    @Override
    public void setTwips() {
        setUnitScale(0.05f);
    }

    /** One logical unit of the given number of points, in device pixels, with the y axis up. */
    private void setUnitScale(float pointsPerUnit) {
        windowExtent = new FloatSize(1.0f, 1.0f);
        // The negative y extent turns the y axis up, so at 96 dpi with 0.72 points the viewport is
        // 0.96 by -0.96.
        viewportExtent = new FloatSize(dpiX * pointsPerUnit / 72.0f, -dpiY * pointsPerUnit / 72.0f);
    }

    /** In the isotropic mode both axes take the smaller of the two scales, keeping their signs. */
    private void fitIsotropic() {
        // A zero window extent would divide by zero, so the extents are then left as they are.
        if (mode != 7 || windowExtent.getWidth() == 0 || windowExtent.getHeight() == 0) {
            return;
        }
        float sx = viewportExtent.getWidth() / windowExtent.getWidth();
        float sy = viewportExtent.getHeight() / windowExtent.getHeight();
        // Example: window 100x100 and viewport 200x-50 give sx 2, sy -0.5 and scale 0.5, so the
        // viewport becomes 50x-50.
        float scale = Math.min(Math.abs(sx), Math.abs(sy));
        viewportExtent = new FloatSize(MathExtensions.sign(sx) * scale * windowExtent.getWidth(),
                MathExtensions.sign(sy) * scale * windowExtent.getHeight());
    }
}
