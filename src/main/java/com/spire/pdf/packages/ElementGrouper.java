/*
 * Builds a tree of ElementContainer nodes from an ElementList2 by grouping elements that lie next
 * to each other, switching between vertical and horizontal search at each level. groupElements
 * stores the list in the source field, which every neighbour query reads, then buildGroups
 * recurses: each element either goes straight into the current node or starts a child node built
 * from its neighbours. Finally flattenNode walks the tree bottom-up and replaces each node's
 * pointers with the cells they held.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ElementGrouper {
    /**
     * Replaced by each groupElements call; the private neighbour queries all read it, so they
     * depend on that call having run first.
     */
    private ElementList2 source = new ElementList2();

    /**
     * Passes the opposite of goVertical to collectNeighbors for direction 0 and then 1, so a
     * vertical request searches horizontally and the reverse, and returns the union of both sides.
     */
    private VisitedElements collectBothSides(ElementPointer elPtr, VisitedElements allElements, boolean goVertical) {
        VisitedElements neighbors = new VisitedElements();
        for (int i = 0; i < 2; ++i) {
            boolean crossVertical = goVertical ? false : true;
            VisitedElements batch = this.collectNeighbors(elPtr, allElements, crossVertical, i);
            neighbors.addAll(batch);
        }
        return neighbors;
    }

    /**
     * Children are flattened before their parent, so the containers collapseNode copies out of a
     * parent are already reduced.
     */
    private void flattenNode(ElementContainer node) {
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            ElementPointer pointer = (ElementPointer)iterator.next();
            if (!(pointer.getCell() instanceof ElementContainer)) continue;
            this.flattenNode((ElementContainer)pointer.getCell());
        }
        this.collapseNode(node);
    }

    /**
     * The vertical branch searches across the full width of the source bounds. Otherwise the
     * distance is taken against the bottom edge of the scope: with scope maxY 100, an element with
     * maxY 80 searches left by 20, and one with minY 60 searches right by 40.
     */
    private VisitedElements collectNeighbors(ElementPointer elPtr, VisitedElements elementsInScope, boolean goVertical, int direction) {
        VisitedElements neighbors;
        if (goVertical) {
            neighbors = direction == 0 ? this.source.extendLeft(elPtr, 0.0f, this.source.getBounds().getWidth()) : this.source.extendRight(elPtr, 0.0f, this.source.getBounds().getWidth());
        } else {
            FloatRect scopeBounds = elementsInScope.combine();
            if (direction == 0) {
                float distance = Math.abs(scopeBounds.getMaxY() - elPtr.getCell().getBounds().getMaxY());
                neighbors = this.source.findLeftNeighbors(elPtr, distance, 0.0f);
            } else {
                float distance = Math.abs(elPtr.getCell().getBounds().getMinY() - scopeBounds.getMaxY());
                neighbors = this.source.findRightNeighbors(elPtr, distance, 0.0f);
            }
        }
        // filterAligned returns the neighbours not in the same row (vertical) or not tightly
        // spaced (otherwise), so removing them keeps only aligned or tightly spaced ones;
        // retainAll then drops anything outside the scope.
        neighbors.removeAll(ElementGrouper.filterAligned(elPtr, goVertical, neighbors));
        neighbors.retainAll(elementsInScope);
        if (!neighbors.isEmpty()) {
            this.assignDirection(neighbors, goVertical, direction);
        }
        return neighbors;
    }

    /**
     * Direction 0 sorts ascending and 1 descending; a vertical search in direction 1, for example,
     * orders by VERTICAL_DOWN, descending.
     */
    private void assignDirection(VisitedElements neighbors, boolean goVertical, int direction) {
        boolean ascending = direction == 0;
        Dimension2 dimension = goVertical ? (direction == 0 ? Dimension2.VERTICAL_UP : Dimension2.VERTICAL_DOWN) : (direction == 0 ? Dimension2.HORIZONTAL_LEFT : Dimension2.HORIZONTAL_RIGHT);
        neighbors.setOrdering(dimension, ascending);
    }

    /**
     * Orientation flips at each recursion level, matching the flag of each new ElementContainer. A
     * visible ParagraphElement is never grouped, even when it has neighbours.
     */
    private void buildGroups(ElementContainer parent, VisitedElements allElements, boolean goVertical) {
        Iterator iterator = allElements.iterator();
        while (iterator.hasNext()) {
            ElementPointer pointer = (ElementPointer)iterator.next();
            ElementContainer childNode = null;
            VisitedElements neighbors = this.expandNeighbors(pointer, allElements, goVertical);
            if (neighbors.isEmpty() || pointer.getCell() instanceof ParagraphElement && ((ParagraphElement)pointer.getCell()).isVisible()) {
                parent.add(pointer.getCell());
                pointer.clear();
            } else {
                ElementContainer nextNode = new ElementContainer(!goVertical);
                this.buildGroups(nextNode, neighbors, !goVertical);
                childNode = nextNode;
                parent.add(nextNode);
            }
            // Once a child node exists, the element itself joins it unless it is a
            // PlaceholderElement.
            if (pointer.getCell() instanceof PlaceholderElement || childNode == null) continue;
            childNode.add(pointer.getCell());
            pointer.clear();
        }
    }

    public ElementContainer groupElements(ElementList2 sourceSpace) {
        this.source = sourceSpace;
        ElementContainer root = new ElementContainer(false);
        VisitedElements contents = this.source.collectByDimension(Dimension2.ALL, false);
        this.buildGroups(root, contents, false);
        root.clear();
        this.flattenNode(root);
        return root;
    }

    private static VisitedElements filterAligned(ElementPointer elPtr, boolean goVertical, VisitedElements neighbors) {
        VisitedElements filtered = new VisitedElements();
        Iterator iterator = neighbors.iterator();
        while (iterator.hasNext()) {
            ElementPointer elementPointer = (ElementPointer)iterator.next();
            boolean keep = goVertical ? !TextElementComparer.isSameRowFlag(elementPointer.getCell(), elPtr.getCell()) : !TextElementComparer.isTightlySpaced(elementPointer.getCell(), elPtr.getCell());
            if (!keep) continue;
            filtered.addElement(elementPointer);
        }
        return filtered;
    }

    /**
     * Only the non-vertical case grows. Each pass takes what overlaps the union of the neighbours
     * and the element, limited to allElements, and adopts it only if strictly larger than the
     * current set and strictly smaller than allElements. With 10 elements in scope, growing from 2
     * to 4 loops again, while finding all 10, or a null result, stops.
     */
    private VisitedElements expandNeighbors(ElementPointer elPtr, VisitedElements allElements, boolean goVertical) {
        VisitedElements neighbors = this.collectBothSides(elPtr, allElements, goVertical);
        if (goVertical) {
            return neighbors;
        }
        if (!neighbors.isEmpty()) {
            boolean expanded;
            do {
                expanded = false;
                FloatRect combined = neighbors.combine();
                FloatRect bounds = FloatRect.union(combined, elPtr.getCell().getBounds());
                VisitedElements wider = this.source.findOverlapping(bounds);
                if (wider == null) break;
                wider.retainAll(allElements);
                if (neighbors.size() >= wider.size() || wider.size() >= allElements.size()) continue;
                neighbors = wider;
                expanded = true;
            } while (expanded);
        }
        return neighbors;
    }

    private void collapseNode(ElementContainer node) {
        ArrayList flatList = new ArrayList();
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            ElementPointer pointer = (ElementPointer)iterator.next();
            msArrayList.add(flatList, pointer.getCell());
            pointer.clear();
        }
        node.clear();
        node.setItems(flatList);
    }

}
