package com.spire.pdf.packages;

/**
 * Helpers over a drawing made from an image (a tree of layout nodes).
 */
public final class CanvasUtils {

    private CanvasUtils() {
    }

    /**
     * Carries the effects kept with an image (its data blocks) over to the drawing made from it:
     * every effect changes the pen brush and the shading of each path drawn, and each image drawn
     * keeps the effects after its own data blocks.
     */
    public static void setBlocks(PathElementBase canvas, RenderedEffect[] blocks) {
        // Nothing is done for a null drawing or for no effects.
        if (canvas == null || blocks == null || blocks.length == 0) {
            return;
        }
        for (int i = 0; i < canvas.getChildren().size(); i++) {
            Object child = canvas.getChildren().get_Item(i);
            if (child instanceof BorderLine) {
                for (RenderedEffect block : blocks) {
                    block.replaceBrushes((BorderLine) child);
                }
            } else if (child instanceof Image2) {
                Image2 image = (Image2) child;
                RenderedEffect[] own = image.getDataBlocks();
                if (own == null || own.length == 0) {
                    // Each image gets its own copy of the array rather than the caller's.
                    image.setDataBlocks(blocks.clone());
                } else {
                    // The image's own effects come first, then the given ones.
                    RenderedEffect[] joined = new RenderedEffect[own.length + blocks.length];
                    System.arraycopy(own, 0, joined, 0, own.length);
                    System.arraycopy(blocks, 0, joined, own.length, blocks.length);
                    image.setDataBlocks(joined);
                }
            }
            // Any child that is itself a group of nodes is walked too, including one handled
            // above.
            if (child instanceof PathElementBase) {
                setBlocks((PathElementBase) child, blocks);
            }
        }
    }
}
