/*
 * Rearranges the elements of an ElementList2 before layout. normalizeSpace runs three passes in
 * order: runs of styled text on each line merge into ElementBlocks, two-element blocks with a wide
 * inner gap are dissolved, and loose cells left over are wrapped in blocks of their own. The other
 * public methods apply formatting or a final layout step to the same list.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class SpaceNormalizer {
    public static void scaleToWidth(ElementList2 sourceSpace) {
        float scale = (float)sourceSpace.getWidth();
        FormatApplier.apply(sourceSpace, scale);
    }

    public static void wrapLoneContent(ElementList2 sourceSpace) {
        Iterator iterator = sourceSpace.iterator();
        while (iterator.hasNext()) {
            ElementPointer element = (ElementPointer)iterator.next();
            // ElementBlocks and ParagraphElements stay as they are; any other cell is replaced in
            // place by a new block holding it.
            if (element.getCell() instanceof ElementBlock || element.getCell() instanceof ParagraphElement)
                continue;
            ElementBlock block = new ElementBlock();
            block.add(element.getCell());
            element.setCell(block);
        }
    }

    public static void normalizeSpace(ElementList2 sourceSpace) {
        SpaceNormalizer.collectMergeableRuns(sourceSpace);
        sourceSpace.isEmpty();
        SpaceNormalizer.absorbNarrowLines(sourceSpace);
        SpaceNormalizer.wrapLoneContent(sourceSpace);
        sourceSpace.isEmpty();
    }

    /**
     * Searches to one side of the element at lineIdx, elIdx with the arguments 0 and 1, drops
     * vertical-text blocks and adds the rest to mergeList. Walking backwards keeps removeAt from
     * shifting entries still to be checked. Returns the negation of what addAll reports.
     */
    private static boolean canExtendMerge(int elIdx, int lineIdx, VisitedElements mergeList, ElementList2 sourceSpace, boolean goLeft) {
        VisitedElements sortedElementList = goLeft ? sourceSpace.extendLeft(sourceSpace.pointerAt(lineIdx, elIdx), 0.0f, 1.0f) : sourceSpace.extendRight(sourceSpace.pointerAt(lineIdx, elIdx), 0.0f, 1.0f);
        int index = sortedElementList.size() - 1;
        while (index >= 0) {
            if (sortedElementList.get(index).getCell() instanceof ElementBlock && TextElementComparer.isVerticalText((ElementBlock)sortedElementList.get(index).getCell())) {
                sortedElementList.removeAt(index);
            }
            --index;
        }
        return !mergeList.addAll(sortedElementList);
    }

    /**
     * Nothing is merged when the combined bounds of mergeList overlap a vertical-text block
     * outside the list, or when findOverlapping returns null; otherwise the list's cells move into
     * one new block appended to newElements, and their pointers are cleared.
     */
    private static void mergeIntoLine(VisitedElements mergeList, ElementList2 newElements, ElementList2 sourceSpace) {
        VisitedElements sortedElementList = sourceSpace.findOverlapping(mergeList.combine());
        if (sortedElementList == null) {
            return;
        }
        sortedElementList.removeAll(mergeList);
        boolean flag = false;
        Iterator iterator = sortedElementList.iterator();
        while (iterator.hasNext()) {
            ElementPointer elementPointer = (ElementPointer)iterator.next();
            if (!(elementPointer.getCell() instanceof ElementBlock) || !TextElementComparer.isVerticalText((ElementBlock)elementPointer.getCell())) continue;
            flag = true;
            break;
        }
        if (!flag) {
            ElementBlock block = new ElementBlock();
            Iterator mergeIterator = mergeList.iterator();
            while (mergeIterator.hasNext()) {
                ElementPointer elementPointer2 = (ElementPointer)mergeIterator.next();
                block.add(elementPointer2.getCell());
                elementPointer2.clear();
            }
            newElements.add(block);
        }
    }

    // Dissolves two-element blocks whose inner gap is more than twice the average spacing of their neighbours.
    private static boolean absorbNarrowLines(ElementList2 sourceSpace) {
        // The gap between the two cells also bounds the neighbour search. With a gap of 10, an
        // average neighbour distance of 4 gives 2.5 and dissolves the block, while 5 gives exactly
        // 2 and keeps it; the right side is tried only if the left side does not dissolve it, and
        // a side with no neighbours never does.
        ElementList2 collected = new ElementList2();
        Iterator iterator = sourceSpace.iterator();
        while (iterator.hasNext()) {
            ElementPointer elementPointer = (ElementPointer)iterator.next();
            ElementBlock block = VariantConverter.castTo(elementPointer.getCell(), ElementBlock.class);
            boolean absorb = false;
            if (block != null && block.size() == 2) {
                float gap = (float)TextElementComparer.getEdgeDistance(block.get(0), block.get(1));
                VisitedElements sortedElementList = sourceSpace.findLeftNeighbors(elementPointer, gap, 0.0f);
                absorb = !sortedElementList.isEmpty() && gap / sortedElementList.averageDistance(block) > 2.0;
                if (!absorb) {
                    VisitedElements sortedElementList2 = sourceSpace.findRightNeighbors(elementPointer, gap, 0.0f);
                    absorb = !sortedElementList2.isEmpty() && gap / sortedElementList2.averageDistance(block) > 2.0;
                }
            }
            if (!absorb) continue;
            Iterator blockIterator = block.iterator();
            while (blockIterator.hasNext()) {
                ElementPointer elementPointer2 = (ElementPointer)blockIterator.next();
                collected.add(elementPointer2.getCell());
            }
            elementPointer.clear();
        }
        // The list's elements become the cells collected from dissolved blocks; the result tells
        // whether that collection is not blank.
        sourceSpace.setElements(collected);
        return !collected.isBlank();
    }

    public static void rebuildLayout(ElementList2 sourceSpace) {
        // RegionGrower rebuilds the elements only when the list reports isEmpty(); LayoutFinisher
        // runs in either case.
        if (sourceSpace.isEmpty()) {
            RegionGrower regionGrower = new RegionGrower(sourceSpace);
            sourceSpace.setElements(regionGrower.getResult());
        }
        LayoutFinisher.finish(sourceSpace);
    }

    public static void applyDefaultFormat(ElementList2 sourceSpace) {
        FormatApplier.apply(sourceSpace, DefaultFormat.get());
    }

    // Gathers the styled text of each line into merge lists and turns them into blocks.
    private static boolean collectMergeableRuns(ElementList2 sourceSpace) {
        // Element 0 of each line is skipped. The merge list restarts whenever the current
        // StyledText or CompositeTextLine is not already in it, and it goes to mergeIntoLine once
        // flag2 is set, which that kind of element forces at the line's last index.
        ElementList2 coll = new ElementList2();
        boolean flag = false;
        for (int i = 0; i < sourceSpace.size(); ++i) {
            TextFragmentList run1 = sourceSpace.get(i);
            VisitedElements sortedElementList = new VisitedElements();
            boolean flag2 = false;
            for (int elIndex = 1; elIndex < run1.size3(); ++elIndex) {
                if (run1.getElement(elIndex) instanceof StyledText || run1.getElement(elIndex) instanceof CompositeTextLine) {
                    if (!sortedElementList.contains(sourceSpace.pointerAt(i, elIndex))) {
                        sortedElementList.clear();
                        flag2 = false;
                    }
                    if (elIndex != 1) {
                        // The left side is not searched for element 1, the first one visited.
                        flag2 &= SpaceNormalizer.canExtendMerge(elIndex, i, sortedElementList, sourceSpace, true);
                    }
                    // & and | do not short-circuit, so canExtendMerge still runs and grows the
                    // merge list when flag2 is already false.
                    flag2 = (flag2 & SpaceNormalizer.canExtendMerge(elIndex, i, sortedElementList, sourceSpace, false)) | elIndex == run1.size3() - 1;
                    if (!sortedElementList.isEmpty()) {
                        sortedElementList.addIfAbsent(sourceSpace.pointerAt(i, elIndex));
                    }
                }
                if (flag2 && !sortedElementList.isEmpty()) {
                    SpaceNormalizer.mergeIntoLine(sortedElementList, coll, sourceSpace);
                }
            }
        }
        // The lines are replaced by the blocks gathered in coll.
        sourceSpace.setElements(coll);
        return flag;
    }
}
