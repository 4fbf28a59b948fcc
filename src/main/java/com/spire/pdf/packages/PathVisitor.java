/*
 * Visits paths as the base visitor does, then applies the target graphics and transform matrix to
 * each shading pattern. A hashtable of handled shading brushes, kept for the life of the visitor,
 * stops the same brush from being transformed twice.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class PathVisitor extends PathVisitorBase {
    private Hashtable visited;

    public PathVisitor() {
        visited = new Hashtable();
    }

    // Transforms each shading brush once, the first time a path using it is visited.
    private void markVisited( BorderLine path) {
        if (path.getShading() != null &&
            path.getShading().getBrushType() ==
                BrushType.SHADING &&
                !visited.containsKey(path.getShading())) {
            ((Brush3)path.getShading()).getShadingPattern().
            applyTransform(this.getTargetGraphics(),
                this.getTransformMatrix(), 1);
            // Only the key matters, and the null value just marks the brush as handled.
            visited.addItem(path.getShading(), null);
        }
    }

    @Override
    public void visitPath( BorderLine path) {
        super.visitPath(path);
        markVisited(path);
    }
}
