/*
 * Holds layout elements arranged in lines inside an ElementLayout and acts as both the collection
 * and its own iterator: iterator() rewinds the layout's shared cursor and returns this, so hasNext
 * and next walk that one cursor and only one traversal can be live at a time. Methods that scan
 * the group while a caller may be iterating wrap the scan in layout.saveState and restoreState.
 * Derived measures (centre, corner, margin, coverage, alignment) are cached and rebuilt lazily by
 * refresh whenever needsUpdate is set, and add, addAll, removeChild and invalidate set it.
 * Neighbour queries walk lines up, down or across from an ElementPointer position and return
 * VisitedElements of pointers into the same layout.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A container element whose children are reached through ElementPointer cursors, so it can sit
 * inside another group and be measured like a single element.
 */
public class ElementGroup extends LayoutElement implements ItemSource, IEnumerator, IEnumerable {

    /**
     * The lines of child elements plus the one cursor that iteration, isEnabled and isReady all
     * move.
     */
    public ElementLayout layout = new ElementLayout();
    /**
     * Starts true so the first read of any cached measure triggers refresh; refresh clears it
     * before recomputing.
     */
    private boolean needsUpdate = true;
    /**
     * Cached value returned by getScale, set by updateCoverageRatio.
     */
    private float coverageRatio;
    /**
     * Cached value returned by getMargin; zero for a blank group.
     */
    private float averageMargin;
    private Alignment3 alignment = Alignment3.DEFAULT;
    /**
     * Set by setPosition, but overwritten with the first element's corner the next time a stale
     * group refreshes.
     */
    private FloatPoint corner;
    private FloatPoint centroid;
    /**
     * Reused by getSortedElements, so every call clears and refills the same instance that earlier
     * callers received.
     */
    public VisitedElements sortedCache;
    private static float INFINITY = (float) Float.POSITIVE_INFINITY;
    public static int NO_INDEX = -1;

    public VisitedElements findAbove(ElementPointer elementPointer, float epsY, float epsX) {
        // Searches upward and stops at the first line with matches; because searchNearby is true
        // it also stops at the first non-empty line that fails isSameTextLine.
        boolean lookDown = false;
        boolean searchElementFirst = true;
        return searchNeighbors(elementPointer.getRowIndex(), elementPointer.getColIndex(), epsY, epsX, lookDown,
                searchElementFirst, true);
    }

    public boolean containsPicture() {
        boolean hasPic = false;
        // Uses the shared cursor without saving its state, so any traversal in progress is
        // rewound.
        for (Iterator iter = iterator(); iter.hasNext();) {
            ElementPointer elPtr = (ElementPointer) iter.next();
            if (elPtr.getCell() instanceof ParagraphElement) {
                hasPic = true;
                break;
            }
        }
        return hasPic;
    }

    @Override
    public boolean isEnabled() {

	// Advances the shared cursor to the next line as a side effect; the result is whether that
	// move succeeded.
	return this.layout.moveToNextLine();
    }

    public ElementGroup(ArrayList list) {
        // Each add sets the element's parent and marks the group stale.
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            LayoutElement el = (LayoutElement) iter.next();
            add(el);
        }
    }

    @Override
    public float getWidth() {
        // NEGATIVE_INFINITY is a sentinel meaning no line was seen; for line widths 10 and 30 the
        // result is 30, and a group with no lines returns 0.
        float width = Float.NEGATIVE_INFINITY;

        for (int i = 0; i < lineCount(); i++)
            if (width < Math.abs(getLine(i).getWidth()))
                width = getLine(i).getWidth();

        if (width == Float.NEGATIVE_INFINITY)
            return 0;
        return width;
    }

    @Override
    public void reset4() {
        layout.reset();
    }

    public VisitedElements findInRegion(FloatRect region) {
        return findOverlapping(region, true);
    }

    public boolean isBlank() {
        boolean blank = true;
        // A group with lines that all hold no elements still counts as blank.
        for (int i = 0; i < layout.getLineCount(); i++)
            if (getLine(i).size3() != 0) {
                blank = false;
                break;
            }
        return blank;
    }

    public void setLineAt(int index, TextFragmentList value) {
        // Replaces the stored line directly and does not call invalidate, so cached measures keep
        // their old values until something else marks the group stale.
        layout.setLine(index, value.toList());
    }

    public ElementPointer pointerAt(int row, int column) {
        return new ElementPointer(row, column, layout);
    }

    public VisitedElements findLeftNeighbors(ElementPointer elementPointer, float epsY, float epsX) {
        // Passing false makes the horizontal search exhaustive, collecting every left match on
        // every line.
        boolean lookLeft = true;
        boolean searchElementFirst = false;
        return searchHorizontal(elementPointer.getRowIndex(), elementPointer
                .getColIndex(), epsY, epsX, lookLeft, searchElementFirst);
    }

    public VisitedElements filterByCoverage(FloatRect region, float minCoverageAreaForOverlap,
            boolean isPercentage) {
        // An empty region yields null rather than an empty result.
        if (region.isEmpty())
            return null;
        VisitedElements retVal = new VisitedElements();
        // The loop below rewinds the shared cursor, so the caller's position is saved here and
        // restored after the scan.
        layout.saveState();
        for (Iterator iter = iterator(); iter.hasNext();) {
            ElementPointer elPtr = (ElementPointer) iter.next();

            {
                FloatRect intersect = FloatRect.intersection(elPtr.getCell().getBounds(), region);
                if (intersect.isEmpty())
                    continue;

                // Percentage mode compares overlap ratios against the threshold, while absolute
                // mode requires both overlap sides to exceed it; with threshold 2, a 3 by 1.5
                // overlap is rejected.
                if (isPercentage && isCoverageSufficient(elPtr, minCoverageAreaForOverlap, intersect, region)
                        || !isPercentage && isLargeEnough(minCoverageAreaForOverlap, intersect))
                    retVal.addElement(elPtr);
            }
        }
        layout.restoreState();
        return retVal;
    }

    @Override
    public FloatPoint getCenter() {
        // Lazy refresh keeps the centroid in step with any elements added since the last read.
        if (needsUpdate)
            refresh();
        return centroid.Clone();
    }

    @Override
    public void setPosition(FloatPoint value) {
        corner = value;
    }

    @Override
    public String getText() {
        StringBuilder bld = new StringBuilder();
        // Each line's element texts are appended in order and then a newline entry, so a line
        // break follows every line including the last.
        for (int i = 0; i < layout.getLineCount(); i++) {
            for (Iterator iter = layout.getLine(i).iterator(); iter.hasNext();) {
                LayoutElement el = (LayoutElement) iter.next();
                TextBuilder.appendText(bld, el.getText());
            }
            TextBuilder.appendText(bld, "\n");
        }
        return bld.toString();
    }

    public VisitedElements findOverlapping(FloatRect region, boolean checkForLooseOverlap) {

        // Same contract as filterByCoverage: null for an empty region, and the cursor position is
        // preserved.
        if (region.isEmpty())
            return null;
        VisitedElements retVal = new VisitedElements();
        layout.saveState();
        for (Iterator iter = iterator(); iter.hasNext();) {
            ElementPointer elPtr = (ElementPointer) iter.next();

            if (FloatRect.intersection(elPtr.getCell().getBounds(), region).isEmpty())
                continue;

            // Without loose checking any non-empty intersection qualifies; with it,
            // isSameLineOverlap must also accept the element's bounds against the region.
            if (!checkForLooseOverlap
                    || TextElementComparer.isSameLineOverlap(elPtr.getCell().getBounds(), region))
                retVal.addElement(elPtr);
        }
        layout.restoreState();
        return retVal;
    }

    private void updateCoverageRatio() {
        // getBounds does not recurse into refresh here because refresh clears needsUpdate before
        // calling this.
        coverageRatio = computeCoverageRatio(this, getBounds().getWidth(), getBounds().getHeight());
    }

    public ElementList2 extractRegion(FloatRect region) {
        // Threshold 2 in absolute mode keeps only elements whose overlap with the region is wider
        // and taller than 2 units.
        VisitedElements nested = filterByCoverage(region, 2, false);
        ElementList2 flattened = new ElementList2();
        for (Iterator iter = nested.iterator(); iter.hasNext();) {
            ElementPointer ptr = (ElementPointer) iter.next();
            flattened.add(ptr.getCell());
            // The pointer's slot is cleared once its cell is taken, and pruneEmpty then removes
            // lines left with nothing in them.
            ptr.clear();
        }
        pruneEmpty();
        return flattened;
    }

    private ArrayList collectAlignedIndices(LayoutElement curEl, TextFragmentList lineToCheck, float epsX,
            float epsY) {
        // Returns boxed Integer column indices into lineToCheck; callers unbox them with intValue.
        ArrayList partIndexes = new ArrayList();
        for (int j = 0; j < lineToCheck.size3(); j++) {
            LayoutElement lineEl = lineToCheck.getElement(j);
            if (lineEl instanceof PlaceholderElement)
                continue;

            float vDistance;
            // An element counts as aligned when its edge distance is under epsY and it either
            // overlaps curEl or its vertical edge distance is under epsX.
            if ((vDistance = (float) TextElementComparer.getEdgeDistance(curEl, lineEl)) < epsY)
                if (TextElementComparer.overlapsWith(curEl, lineEl))
                    msArrayList.add(partIndexes, j);
                else if (TextElementComparer.getVerticalEdgeDistance(curEl, lineEl) < epsX)
                    msArrayList.add(partIndexes, j);
        }
        return partIndexes;
    }

    private VisitedElements searchHorizontal(int placementLineIndex, int textPartIndex, float epsY, float epsX,
            boolean lookLeft, boolean nonExhaustiveSearch) {
        VisitedElements neighbors = new VisitedElements();
        boolean success = false;
        LayoutElement searchElement = getLine(placementLineIndex).getElement(textPartIndex);
        // Scans every line, skipping only the search element's own slot and placeholders.
        for (int i = 0; i < lineCount(); i++) {
            boolean curLineNonEmpty = layout.getLine(i).size() != 0;
            // curLineNonEmpty doubles as the loop guard: it starts false for an empty line and is
            // cleared when the column runs past the line's size.
            for (int j = 0; curLineNonEmpty; j++) {
                if (!(placementLineIndex == i && textPartIndex == j)) {
                    LayoutElement lineEl = getLine(i).getElement(j);
                    if (!(lineEl instanceof PlaceholderElement)) {
                        // when looking left, the rest of the line is skipped once an element lies further right
                        boolean matchHPos = !lookLeft
                                || lineEl.getBounds().getMaxX() <= searchElement.getBounds().getMaxX();
                        // Looking left with a search element whose max X is 100, a line whose
                        // elements end at 40, 90, 120 and 60 yields candidates 40 and 90 only,
                        // since 120 ends the scan of that line.
                        curLineNonEmpty = matchHPos;
                        if (matchHPos && TextElementComparer.isSameWordSequence(searchElement, lineEl)
                                && (lookLeft || lineEl.getBounds().getMinX() >= searchElement.getBounds().getMinX())) {
                            neighbors.addElement(new ElementPointer(i, j, layout));
                            success = true;
                            // In first-match mode the inner loop ends here and the outer break
                            // below ends the whole search.
                            if (nonExhaustiveSearch)
                                break;
                        }
                    }
                }
                curLineNonEmpty = curLineNonEmpty && j + 1 < layout.getLine(i).size();
            }

            if (success && nonExhaustiveSearch)
                break;
        }
        return neighbors;
    }

    @Override
    public Alignment3 getStyle() {
        if (needsUpdate)
            refresh();
        return alignment;
    }

    @Override
    public float getZOrder() {
        return 0;
    }

    @Override
    public float getRotation() {
        // Averages rotation over all lines, empty ones included: lines with rotations 2 and 4 give
        // 3.
        float rotation = 0;
        for (int i = 0; i < lineCount(); i++)
            rotation += getLine(i).getRotation();

        // A blank group reports 0 regardless of line count.
        if (isBlank()) {
			return 0;
		} else {
			return rotation / lineCount();
		}

    }

    public int lineCount() {
        return layout.getLineCount();
    }

    @Override
    public Object next() {
        // Returns a cursor at the layout's current position; hasNext is what moves it across
        // lines.
        return layout.createCursor();
    }

    public int countElements() {
        int nElements = 0;
        // Counts with size(), whereas isBlank tests size3().
        for (int i = 0; i < layout.getLineCount(); i++)
            nElements += layout.getLine(i).size();
        return nElements;
    }

    public VisitedElements getSortedElements(Dimension2 dimension, boolean isReverse) {
        // The cache is created once and then cleared and reordered on later calls, so an earlier
        // result changes under its holder.
        if (sortedCache == null) {
            sortedCache = new VisitedElements(dimension, isReverse);
        } else {
            sortedCache.clear();
            sortedCache.setOrdering(dimension, isReverse);
        }
        for (int i = 0; i < this.lineCount(); i++) {
            // Adds a pointer for every slot, placeholders included, in line then column order.
            for (int j = 0; j < layout.getLine(i).size(); j++) {
                ElementPointer p = new ElementPointer(i, j, layout);
                sortedCache.addElement(p);
            }
        }
        // Ordering is applied again after filling, so the ordering is set once more on the full
        // set of pointers.
        sortedCache.setOrdering(dimension, isReverse);
        return sortedCache;
    }

    @Override
    public IEnumerator iterator() {
        // Rewinding here means any for-each over the group restarts the shared cursor from the
        // first line.
        reset();
        return this;
    }

    public TextFragmentList getLine(int index) {
        // Wraps the layout line in a new TextFragmentList on each call.
        return new TextFragmentList(layout.getLine(index));
    }

    private static boolean isCoverageSufficient(ElementPointer elPtr, float minCoverageAreaForOverlap,
            FloatRect overlap, FloatRect region) {
        // Passes when the overlap covers more than the threshold share of the region's area (for
        // example 30 of 100 with threshold 0.25), or when one box lies fully within the other
        // vertically and its horizontal overlap exceeds the threshold.
        return TextElementComparer.getArea(overlap) / TextElementComparer.getArea(region) > minCoverageAreaForOverlap
                || TextElementComparer.getVerticalOverlap(elPtr.getCell().getBounds(), region) == 1
                && TextElementComparer.getHorizontalOverlap(elPtr.getCell().getBounds(),
                        region) > minCoverageAreaForOverlap
                || TextElementComparer.getVerticalOverlap(region, elPtr.getCell().getBounds()) == 1
                && TextElementComparer.getHorizontalOverlap(region,
                        elPtr.getCell().getBounds()) > minCoverageAreaForOverlap;
    }

    public VisitedElements findFirstAbove(ElementPointer elementPointer, float epsY, float epsX) {
        // Upward with searchNearby false, non-matching lines are skipped and the search continues
        // until a line yields matches or the top is reached.
        boolean lookDown = false;
        boolean searchElementFirst = true;
        return searchVertical(elementPointer.getRowIndex(), elementPointer.getColIndex(), epsY, epsX, lookDown,
                searchElementFirst);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setBounds(FloatRect value) {
    }

    /** Drops the empty lines left by a refining pass and marks the group's measures stale. */
    public void normalize() {
        // Lines are removed first so refresh sees only populated lines.
        layout.removeEmptyLines();
        invalidate();
    }

    @Override
    public void invalidate() {
        // Alignment is reset eagerly; the other cached measures are rebuilt lazily on the next
        // read.
        alignment = Alignment3.DEFAULT;
        needsUpdate = true;
        super.invalidate();
    }

    private void initCorner() {
        // Requires the first line to hold at least one element, otherwise throws
        // IllegalStateException.
        if (layout.getLineCount() == 0 || layout.getLine(0).size() == 0)
            throw new IllegalStateException(Messages5.getMessage(""));
        corner = ((LayoutElement) layout.getLine(0).get(0)).getCorner();
    }

    private static boolean isLargeEnough(float minCoverageAreaForOverlap, FloatRect overlap) {
        // Both overlap sides must strictly exceed the threshold; equality fails.
        if (overlap.getWidth() > minCoverageAreaForOverlap && overlap.getHeight() > minCoverageAreaForOverlap)
            return true;
        else
            return false;
    }

    public boolean removeBlankPieces() {
        return layout.removeBlankPieces();
    }

    public void addAll(ArrayList elements) {
        // Parents are set only after the layout holds the elements, and the group is invalidated
        // once for the whole batch.
        layout.addAll(elements);
        for (Iterator iter = elements.iterator(); iter.hasNext();) {
            LayoutElement el = (LayoutElement) iter.next();
            el.setParent(this);
        }
        invalidate();
    }

    public boolean add(LayoutElement element) {
        layout.add(element);
        element.setParent(this);
        invalidate();
        return true;
    }

    public VisitedElements findBelow(ElementPointer elementPointer, float epsY, float epsX) {
        boolean lookDown = true;
        // Because the direction is downward, searchNearby has no effect and this returns the same
        // pointers as findFirstBelow.
        boolean searchElementFirst = true;
        return searchNeighbors(elementPointer.getRowIndex(), elementPointer.getColIndex(), epsY, epsX, lookDown,
                searchElementFirst, true);
    }

    private void updateAverageMargin() {
        averageMargin = computeAverageMargin(this);
    }

    private VisitedElements searchNeighbors(int placementLineIndex, int textPartIndex, float epsY, float epsX,
            boolean lookDown, boolean nonExhaustiveSearch, boolean searchNearby) {
        VisitedElements neighbors = new VisitedElements();
        // The search element is compared against other lines; searchLine is the line used for
        // isSameTextLine checks.
        LayoutElement searchElement = getLine(placementLineIndex).getElement(textPartIndex);
        int lineIndex = placementLineIndex;
        TextFragmentList searchLine = getLine(placementLineIndex);
        boolean searchNext = true;

        // Each pass steps one line in the search direction and ends when it runs off either end of
        // the layout.
        while (searchNext) {
            searchNext = false;
            if (lookDown) {
                if (lineIndex + 1 < lineCount()) {
                    searchNext = true;
                    lineIndex++;
                } else {
                    searchNext = false;
                }
            } else {
                if (lineIndex > 0) {
                    searchNext = true;
                    lineIndex--;
                } else {
                    searchNext = false;
                }
            }
            // no more lines in the search direction
            if (!searchNext)
                break;
            TextFragmentList curLine;
            // Lines with no elements are stepped over without ending the search.
            if ((curLine = getLine(lineIndex)).size3() == 0) {
                searchNext = true;
                continue;
            }

            // Lines with empty bounds are also stepped over.
            if (!curLine.getBounds().isEmpty()) {
                if (TextElementComparer.isSameTextLine(searchLine, curLine)) {
                    ArrayList partIndexes = collectAlignedIndices(searchElement, curLine, epsX, epsY);
                    if (partIndexes.size() != 0) {
                        for (Iterator iter1 = partIndexes.iterator(); iter1.hasNext();) {
                            int j = ((Integer) iter1.next()).intValue();
                            neighbors.addElement(new ElementPointer(lineIndex, j, layout));
                        }
                        // In first-match mode the search ends on the first line that yields any
                        // aligned index; otherwise it keeps moving.
                        if (nonExhaustiveSearch)
                            searchNext = false;
                    }
                } else if (lookDown || searchNearby)
                    searchNext = false;
            }
        }
        return neighbors;
    }

    /**
     * Arithmetic mean of the element centres, for example centres (0,0) and (4,2) give (2,1); the
     * Iterable must yield ElementPointer items, and an empty one gives NaN coordinates.
     */
    public static FloatPoint computeCentroid(Iterable allElements) {
        float mass = 0f;
        float sx = 0f;
        float sy = 0f;
        for (Iterator iter = allElements.iterator(); iter.hasNext();) {
            ElementPointer cursor = (ElementPointer) iter.next();
            LayoutElement el = cursor.getCell();
            sx += el.getCenter().getX();
            sy += el.getCenter().getY();
            mass++;
        }
        return new FloatPoint(sx / mass, sy / mass);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public double getSpacingCost() {
        return layout.computeSpacingCost();
    }

    public static float computeCoverageRatio(Iterable allElements, float width, float height) {
        float coverage = 0f;
        for (Iterator iter = allElements.iterator(); iter.hasNext();) {
            ElementPointer cursor = (ElementPointer) iter.next();
            LayoutElement el;
            // StyledText contributes its plain area, other elements their area weighted by
            // getScale, so a nested group counts its own coverage ratio.
            if ((el = cursor.getCell()) instanceof StyledText)
                coverage += el.getBounds().getWidth() * el.getBounds().getHeight();
            else
                coverage += el.getScale() * el.getBounds().getWidth() * el.getBounds().getHeight();
        }
        // Two 10 by 10 StyledText elements in a 40 by 10 box give 200 / 400 = 0.5; a zero-area box
        // gives 0.
        if (width * height != 0)
            return coverage / (width * height);
        else
            return 0;
    }

    @Override
    public void remove() {
    }

    @Override
    public ElementPointer getOptions() {
        return layout.createCursor();
    }

    public VisitedElements findAllBelow(ElementPointer elementPointer, float epsY, float epsX) {
        boolean lookDown = true;
        boolean searchFirst = false;
        // Exhaustive downward search collects every aligned element on successive lines until a
        // non-empty line fails isSameTextLine.
        VisitedElements directlyBelow = searchVertical(elementPointer.getRowIndex(), elementPointer
                .getColIndex(), epsY, epsX, lookDown, searchFirst);
        TextFragmentList searchLine = getLine(elementPointer.getRowIndex());
        // Aligned elements on the pointer's own line, other than the pointer itself, are put ahead
        // of the vertical results.
        for (Iterator iter = collectAlignedIndices(elementPointer.getCell(), searchLine, epsX, epsY)
                .iterator(); iter.hasNext();) {
            int j = ((Integer) iter.next()).intValue();
            if (j != elementPointer.getColIndex())
                directlyBelow.addFirst(new ElementPointer(elementPointer.getRowIndex(), j, layout));
        }

        return directlyBelow;
    }

    public VisitedElements findFirstBelow(ElementPointer elementPointer, float epsY, float epsX) {
        boolean lookDown = true;
        boolean searchFirst = true;
        return searchVertical(elementPointer.getRowIndex(), elementPointer.getColIndex(), epsY, epsX, lookDown,
                searchFirst);
    }

    public VisitedElements findAllAbove(ElementPointer elementPointer, float epsY, float epsX) {
        boolean lookDown = false;
        boolean searchFirst = false;
        // Exhaustive upward search with searchNearby false keeps going to the first line, skipping
        // lines that fail isSameTextLine.
        VisitedElements directlyBelow = searchVertical(elementPointer.getRowIndex(), elementPointer
                .getColIndex(), epsY, epsX, lookDown, searchFirst);
        TextFragmentList searchLine = getLine(elementPointer.getRowIndex());
        for (Iterator iter = collectAlignedIndices(elementPointer.getCell(), searchLine, epsX, epsY)
                .iterator(); iter.hasNext();) {
            int j = ((Integer) iter.next()).intValue();
            if (j != elementPointer.getColIndex())
                directlyBelow.addFirst(new ElementPointer(elementPointer.getRowIndex(), j, layout));
        }

        return directlyBelow;
    }

    public void clearLines() {
        layout.clearLines();
    }

    /** Replaces this group's elements by those of another. */
    public void replaceContents(ElementGroup other) {
        // Clearing first means the result holds only the other group's elements.
        clearLines();
        addAllFrom(other);
        invalidate();
    }

    public void addAllFrom(ElementGroup source) {
        // Each added cell has its parent set to this group, and the group is marked stale after
        // each addition.
        for (Iterator iter = source.iterator(); iter.hasNext();) {
            ElementPointer cursor = (ElementPointer) iter.next();
            add(cursor.getCell());
        }
    }

    @Override
    public FloatPoint getCorner() {
        if (needsUpdate)
            refresh();
        // A corner given through setPosition survives only until the group next refreshes.
        return corner.Clone();
    }

    @Override
    public FloatRect getBounds() {
        if (needsUpdate)
            refresh();
        // Refreshing first brings the layout's bounds up to date before they are read.
        FloatRect final_bounds = layout.computeBounds().Clone();
        return final_bounds;
    }

    @Override
    public String getKey() {
        String result = "";
        // A blank group returns an empty key; otherwise the first element's key is kept while
        // every element matches it.
        if (!isBlank()) {
            result = getLine(0).getElement(0).getKey();
            for (Iterator iter = iterator(); iter.hasNext();) {
                ElementPointer elem = (ElementPointer) iter.next();
                String anotherKey;
                if (!StringHelper.sameOrEqual(result, anotherKey = elem.getCell().getKey())) {
                    // Any mismatch replaces the key with the value ArgumentMessages7 returns and
                    // stops the scan.
                    result = ArgumentMessages7.getMessage("");
                    break;
                }
            }
        }
        return result;
    }

    public VisitedElements findRightNeighbors(ElementPointer elementPointer, float epsY, float epsX) {
        boolean lookLeft = false;
        boolean searchElementFirst = false;
        return searchHorizontal(elementPointer.getRowIndex(), elementPointer
                .getColIndex(), epsY, epsX, lookLeft, searchElementFirst);
    }

    public VisitedElements filterByCoverageRatio(FloatRect region, float minCoverageAreaForOverlap) {
        // Percentage mode of filterByCoverage; threshold is compared to overlap ratios.
        return filterByCoverage(region, minCoverageAreaForOverlap, true);
    }

    public boolean pruneEmpty() {
        for (Iterator iter = iterator(); iter.hasNext();) {
            ElementPointer ptr = (ElementPointer) iter.next();
            // Nested groups are pruned depth-first, and a nested group left with zero elements has
            // its own slot cleared.
            if (ptr != null && ptr.getCell() instanceof ElementGroup) {
                ElementGroup nested = (ElementGroup) ptr.getCell();
                nested.pruneEmpty();
                if (nested.countElements() == 0) {
                    ptr.clear();
                }
            }
        }
        // Calls only the base invalidate, so this group's needsUpdate flag is left as it was.
        super.invalidate();
        return layout.removeEmptyLines();
    }

    @Override
    public FloatRect getLayoutBounds() {
        // Uses the first element of the first line, which must exist.
        return VariantConverter.castTo(layout.getLine(0).get(0), LayoutElement.class).getLayoutBounds();
    }

    @Override
    public void accept(Page2 targetPage) {
        // Marks the group's corner with a 2-unit dark orange line before the children draw
        // themselves onto the page.
        FloatPoint lineEnd = new FloatPoint(getCorner().getX() + 2, getCorner().getY());
        BorderLine p = BorderLine.createLine(getCorner(), lineEnd);
        p.setPen(new ObjectDrawContext(Color3.darkOrange));
        targetPage.addPath(p);
        for (Iterator iter = iterator(); iter.hasNext();) {
            ElementPointer child = (ElementPointer) iter.next();
            child.getCell().accept(targetPage);
        }
    }

    @Override
    public boolean isReady() {
        return layout.hasNextElement();
    }

    private void updateAlignment() {
        // Blank groups skip this and keep DEFAULT.
        alignment = commonAlignment(this);
    }

    private void recomputeBoundsUpwards() {
        // Recomputes this layout's bounds and then asks the parent, which must be an ElementGroup,
        // to update the bounds it holds for this child; the parent does not pass the change
        // further up.
        layout.recomputeBounds();

        // Update parent's bounding box
        if (getParent() != null) {
            ((ElementGroup) getParent()).notifyChildChanged(this);
        }
    }

    public VisitedElements collectNestedInRegion(FloatRect region, float minCoverageAreaForOverlap) {
        VisitedElements nested = new VisitedElements();
        // Flattens recursively: nested groups are replaced by their own qualifying leaves, tested
        // against the same region and threshold.
        for (Iterator iter = filterByCoverageRatio(region, minCoverageAreaForOverlap).iterator(); iter.hasNext();) {
            ElementPointer ptr = (ElementPointer) iter.next();
            if (ptr.getCell() instanceof ElementGroup)
                nested.addAll(((ElementGroup) ptr.getCell()).collectNestedInRegion(region,
                        minCoverageAreaForOverlap));
            else
                nested.addElement(ptr);
        }
        return nested;
    }

    private VisitedElements searchVertical(int placementLineIndex, int textPartIndex, float epsY, float epsX,
            boolean lookDown, boolean nonExhaustiveSearch) {
        // searchNearby false lets upward searches skip non-matching lines.
        return searchNeighbors(placementLineIndex, textPartIndex, epsY, epsX, lookDown, nonExhaustiveSearch, false);
    }

    public ElementGroup() {
    }

    public ItemSource resetAndReturn() {
        reset4();
        return this;
    }

    @Override
    public float getScale() {
        if (needsUpdate) {
            refresh();
        }
        return coverageRatio;

    }

    private void refresh() {
        // Cleared first so getters called during the rebuild, such as getBounds in
        // updateCoverageRatio, read values instead of re-entering refresh.
        needsUpdate = false;
        if (!isBlank()) {
            // The helpers below iterate this group and would otherwise lose the caller's cursor
            // position.
            layout.saveState();
            // Bounds are recomputed before coverage is derived from them.
            recomputeBoundsUpwards();
            updateCentroid();
            updateAverageMargin();
            initCorner();
            updateCoverageRatio();
            updateAlignment();
            layout.restoreState();
        } else {
            // A blank group gets zero-valued measures and DEFAULT alignment.
            centroid = new FloatPoint();
            averageMargin = 0f;
            corner = new FloatPoint();
            coverageRatio = 0;
            alignment = Alignment3.DEFAULT;
        }
    }

    /**
     * Mean of getMargin over the ElementPointer items; an empty sequence gives NaN because 0 is
     * divided by 0 as floats.
     */
    public static float computeAverageMargin(Iterable allElements) {
        float avg = 0;
        int nItems = 0;
        for (Iterator iter = allElements.iterator(); iter.hasNext();) {
            ElementPointer cursor = (ElementPointer) iter.next();
            LayoutElement el = cursor.getCell();
            nItems++;
            avg += el.getMargin();
        }
        avg = avg / nItems;
        return avg;
    }

    public ArrayList toList() {
        // Flattens the lines in line then column order.
        ArrayList list = new ArrayList();
        for (int i = 0; i < layout.getLineCount(); i++)
            for (int j = 0; j < layout.getLine(i).size(); j++)
                msArrayList.add(list, layout.getLine(i).get(j));
        return list;
    }

    public void removeChild(LayoutElement element) {
    layout.removeElement(element);
    invalidate();
    }

    @Override
    public boolean hasNext() {
    boolean check=layout.hasNextElement();
    // Keeps moving the shared cursor to later lines while the current one has no next element, so
    // calling hasNext itself skips empty lines.
    while (check==false){
	if(layout.moveToNextLine()){
	    check=layout.hasNextElement();
	}else{
	    break;
	}
    }
    return check;
    }

    private void updateCentroid() {
        centroid = computeCentroid(this);
    }

    public void notifyChildChanged(LayoutElement element) {
        // Lets the layout refresh what it holds for the changed child.
        layout.updateBounds(element);
    }

    @Override
    public float getMargin() {
        if (needsUpdate)
            refresh();
        return averageMargin;
    }

    @Override
    public void reset() {
        layout.reset();
    }

    public static Alignment3 commonAlignment(Iterable allElements) {
        // The first element's style becomes the reference; an empty sequence returns DEFAULT.
        boolean empty = true;
        Alignment3 curstyle = Alignment3.DEFAULT;
        for (Iterator iter = allElements.iterator(); iter.hasNext();) {
            ElementPointer cursor = (ElementPointer) iter.next();
            if (empty) {
                curstyle = cursor.getCell().getStyle();
                empty = false;
            }
            // Styles are compared by reference; any one difference returns MIXED at once.
            if (curstyle != cursor.getCell().getStyle())
                return Alignment3.MIXED;
        }
        return curstyle;
    }
}
