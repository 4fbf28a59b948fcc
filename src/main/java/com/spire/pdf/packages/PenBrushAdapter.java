/*
 * Removes colors within a target range: for vector paths, any solid brush on the pen or shading
 * whose color the range contains becomes a transparent brush, and for images the range is handed
 * to the bitmap as its chroma key.
 */
package com.spire.pdf.packages;

public class PenBrushAdapter extends RenderedEffect {
    private ColorRange target;

    @Override
    public void replaceBrushes(BorderLine path) {
        if (path.getPen() != null) {
            path.setPen(copyPenWithBrush(path.getPen()));
        }
        if (path.getShading() != null) {
            path.setShading(convertBrush(path.getShading()));
        }
    }

    /**
     * Changes a copy, so the path's original pen object is left as it was.
     */
    private ObjectDrawContext copyPenWithBrush(ObjectDrawContext pen) {
        ObjectDrawContext copy = pen.copy();
        copy.setBrush(convertBrush(pen.getBrush()));
        return copy;
    }

    @Override
    public void apply(ImageProcessor imageProcessor) {
        imageProcessor.getBitmap().setChromaKey(target);
    }

    // Solid brushes whose color is contained in the target are replaced by a fixed color.
    private BrushSource convertBrush(BrushSource brush) {
        if (brush.getBrushType() != BrushType.SOLID) {
            return brush;
        }
        Brush2 solid = (Brush2) brush;
        if (target.containsColor(solid.getPayload())) {
            return new Brush2(Color3.transparent);
        }
        return brush;
    }

    public PenBrushAdapter(ColorRange target) {
        this.target = target;
    }
}
