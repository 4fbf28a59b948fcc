package com.spire.pdf.packages;

/**
 * The mapping of a metafile's logical coordinates (the window) onto the device (the viewport),
 * by map mode: 1 text (one unit a device pixel), 2 low metric (0.1 mm), 3 high metric (0.01 mm),
 * 4 low English (0.01 inch), 5 high English (0.001 inch), 6 twips, 7 isotropic and 8 anisotropic
 * (extents set by the metafile). Subclasses set the extents each unit needs.
 */
public abstract class Surface implements Cloneable {
    /** The map mode, 1 to 8. */
    protected int mode = 1;
    /**
     * Extents of 1 by 1 and origins at 0 give the identity mapping of the text mode.
     */
    protected FloatSize windowExtent = new FloatSize(1.0f, 1.0f);
    protected FloatSize viewportExtent = new FloatSize(1.0f, 1.0f);
    protected IntPoint windowOrigin = new IntPoint(0, 0);
    protected IntPoint viewportOrigin = new IntPoint(0, 0);
    /** The world transform of an enhanced metafile, applied before the window-to-viewport mapping. */
    protected LayoutPolicy worldTransform = new LayoutPolicy();

    /** Sets the window extent (in the isotropic and anisotropic modes). */
    public abstract void setExtent(FloatSize ext);

    /** Sets the window origin. */
    public abstract void setOrigin(IntPoint value);

    public abstract void setWindowExtent(FloatSize ext);

    public abstract void setWindowOrigin(IntPoint org);

    /** Scales the viewport extent by the factors of the matrix. */
    public abstract void setScale(MatrixTransform2 matrix);

    /** Extents of the text mode: one logical unit a device pixel. */
    public abstract void resetDefaults();

    public abstract void setMillimeters();

    public abstract void setHundredthsOfMillimeters();

    public abstract void setPoints();

    public abstract void setDecipoints();

    public abstract void setTwips();

    public int getMapMode() {
        return mode;
    }

    /** Sets the map mode and the extents of its unit; other values leave the mode as it is. */
    public void setMapMode(int value) {
        // Values outside 1 to 8 are ignored, so both the mode and the extents stay as they are.
        if (value < 1 || value > 8) {
            return;
        }
        mode = value;
        switch (value) {
            case 1:
                resetDefaults();
                break;
            case 2:
                setMillimeters();
                break;
            case 3:
                setHundredthsOfMillimeters();
                break;
            case 4:
                setPoints();
                break;
            case 5:
                setDecipoints();
                break;
            case 6:
                setTwips();
                break;
            // Isotropic and anisotropic modes keep their current extents until the metafile sets
            // new ones.
            default:
                break;
        }
    }

    public void setViewportOrigin(IntPoint value) {
        viewportOrigin = value;
    }

    /**
     * Changes the world transform as EMR_MODIFYWORLDTRANSFORM's mode says: 1 back to the identity,
     * 2 the matrix applied before the current transform, 3 after it, 4 the matrix in its place.
     */
    public void setTransform(LayoutPolicy matrix, int mode) {
        switch (mode) {
            case 1:
                worldTransform = new LayoutPolicy();
                break;
            case 2:
                // Order 0 stands for mode 2 (before the current transform) and order 1 for mode 3
                // (after it).
                worldTransform.concatenateWithOrder(matrix, 0);
                break;
            case 3:
                worldTransform.concatenateWithOrder(matrix, 1);
                break;
            case 4:
                worldTransform = matrix.clone();
                break;
            default:
                break;
        }
    }

    /** Scales the window extent (EMR_SCALEWINDOWEXTEX) in the isotropic and anisotropic modes. */
    public void scaleWindowExt(MatrixTransform2 factors) {
        // In the other modes the unit fixes the extents, so the scaling is ignored.
        if (mode == 7 || mode == 8) {
            windowExtent = factors.apply(windowExtent);
        }
    }

    /**
     * The transform from window to viewport: the window origin moves to 0, the window extent is
     * scaled to the viewport extent, then 0 moves to the viewport origin.
     */
    public LayoutPolicy getTransform() {
        // A zero window extent would divide by zero, so the scale on that axis falls back to 1.
        // For example, a window 1000 wide on a viewport 500 wide gives sx 0.5. With window origin
        // 200 and viewport origin 10, x moves by 10 - 200 * 0.5 = -90.
        float sx = windowExtent.getWidth() == 0 ? 1.0f : viewportExtent.getWidth() / windowExtent.getWidth();
        float sy = windowExtent.getHeight() == 0 ? 1.0f : viewportExtent.getHeight() / windowExtent.getHeight();
        LayoutPolicy transform = new LayoutPolicy(sx, 0.0f, 0.0f, sy,
                viewportOrigin.getX() - windowOrigin.getX() * sx,
                viewportOrigin.getY() - windowOrigin.getY() * sy);
        // Order 0, as in setTransform mode 2, applies the world transform before the
        // window-to-viewport mapping.
        transform.concatenateWithOrder(worldTransform, 0);
        return transform;
    }

    public Surface copy() {
        try {
            Surface copy = (Surface) clone();
            // clone is shallow, and setTransform changes worldTransform in place, so the copy
            // needs its own. This class only reassigns the extents and origins, never changing
            // them in place.
            copy.worldTransform = worldTransform.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while Surface implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
