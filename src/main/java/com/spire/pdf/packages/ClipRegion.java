/*
 * Rectangle region with overlap and containment tests and a tiling count. Two regions overlap only
 * when their intersection is wider and taller than one unit. countVisibleTiles lays a grid of
 * cells the size of another region's bounds across this one and applies the same overlap rule to
 * each cell.
 */
package com.spire.pdf.packages;

public class ClipRegion extends ContentNode {
    public FloatRect bounds;
    public int startIndex = 0;
    public int lastIndex = -1;

    public ClipRegion(FloatRect bounds) {
        this.bounds = bounds;
    }

    /**
     * Allocates a new FloatRect, whereas the other constructor stores the caller's rectangle
     * reference directly.
     */
    public ClipRegion(float x, float y, float width, float height) {
        FloatRect clip = new FloatRect();
        this.bounds = clip;
        clip.setX(x);
        this.bounds.setY(y);
        this.bounds.setWidth(width);
        this.bounds.setHeight(height);
    }

    /**
     * The argument's bounds are copied before intersecting, so neither region is modified. Regions
     * whose edges merely touch, or that overlap by 1 unit or less in either direction, give false.
     */
    public boolean overlapsWith(ClipRegion clip) {
        FloatRect intersection = new FloatRect(clip.bounds.getLocation(), clip.bounds.getSize());
        intersection.intersectWith(this.bounds);
        if (intersection.getSize().getWidth() > 1.0f && intersection.getSize().getHeight() > 1.0f) {
            return true;
        }
        return false;
    }

    /**
     * Checks that this region lies inside clip, edges included, not the reverse.
     */
    public boolean contains(ClipRegion clip) {
        FloatRect otherBounds = clip.bounds;
        if (this.bounds.getX() >= otherBounds.getX() && this.bounds.getY() >= otherBounds.getY() && this.bounds.getMaxX() <= otherBounds.getMaxX() && this.bounds.getMaxY() <= otherBounds.getMaxY()) {
            return true;
        }
        return false;
    }

    /**
     * Same one-unit threshold as overlapsWith, applied to a copy of a so neither rectangle
     * changes.
     */
    public static boolean overlaps(FloatRect a, FloatRect b) {
        FloatRect tmp = new FloatRect(a.getLocation(), a.getSize());
        tmp.intersectWith(b);
        if (tmp.getSize().getWidth() > 1.0f && tmp.getSize().getHeight() > 1.0f) {
            return true;
        }
        return false;
    }

    /**
     * Grid cells start at pageClip's corner and step by its width and height. Columns run while i
     * is below the width ratio plus 2, so a 100-wide region with 40-wide cells tries i from 0 to
     * 4. Each cell that overlaps this region by more than one unit counts once. The early return
     * fires only when a cell lies past both this region's right and bottom edges.
     */
    public int countVisibleTiles(ClipRegion pageClip) {
        FloatRect cellBounds = pageClip.bounds;
        FloatRect tmpBounds = new FloatRect();
        int visibleTiles = 0;
        for (int i = 0; i < (this.bounds.getWidth() / cellBounds.getWidth()) + 2.0f; i++) {
            for (int j = 0; j < (this.bounds.getHeight() / cellBounds.getHeight()) + 2.0f; j++) {
                tmpBounds.setX(cellBounds.getX() + (cellBounds.getWidth() * i));
                tmpBounds.setY(cellBounds.getY() + (cellBounds.getHeight() * j));
                tmpBounds.setWidth(cellBounds.getWidth());
                tmpBounds.setHeight(cellBounds.getHeight());
                if (overlaps(tmpBounds, this.bounds)) {
                    visibleTiles++;
                }
                if (tmpBounds.getMinX() > this.bounds.getMaxX() && tmpBounds.getMinY() > this.bounds.getMaxY()) {
                    return visibleTiles;
                }
            }
        }
        return 1;
    }

    /**
     * Visiting this node type does nothing.
     */
    @Override // com.spire.pdf.packages.ContentNode
    public void accept(ContentVisitor2 visitor) {
    }
}
