/*
 * Breaks an ElementSegment of layout fragments into smaller segments. splitSource first groups
 * fragments recursively around the closest pair through splitSubblocks and turns whatever the
 * source still yields afterwards into one-fragment segments. splitEach then judges each
 * multi-fragment result, pairs by shouldSplitPair and longer runs by splitByClusters, which feeds
 * its remainder back to splitEach. With the flag set, splitLargeIntervals also cuts segments where
 * consecutive corners lie far apart, and splitUnvisited runs split over each unvisited segment of
 * an ElementGroup and reports whether any came apart.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class SegmentSplitter {
    private static final float FIRST_SPLIT_RATIO = 1.3F;
    private static final float GAP_SCALE = 0.15F;
    private static final double CLUSTER_THRESHOLD = 0.65D;
    private static final float MAX_ABS_CHANGE = 1.5F;
    private static final float BOUNDARY_RATIO = 1.4F;

    /**
     * Works on the inclusive fragment range start..end of subBlock and returns the segments built
     * from it; a range of one or two fragments becomes a single segment.
     */
    private static ArrayList splitSubblocks(ElementSegment subBlock, int start, int end) {
        ArrayList result = new ArrayList();
        if (end - start <= 1) {
            ElementSegment newSubBlock = new ElementSegment();
            ElementCopier.copyInto(subBlock, start, newSubBlock);
            if (end - start == 1) {
                ElementCopier.copyInto(subBlock, end, newSubBlock);
            }

            msArrayList.add(result, newSubBlock);
            return result;
        } else {
            // Value k is treated as belonging to the pair of fragments start+k and start+k+1, as
            // the copies below show.
            ArrayList intervals = subBlock.widthsBetween(start, end + 1);
            int minIndexHolder = 0;
            int[] ret = new int[]{minIndexHolder};
            double min = ArrayStatistics.minWithIndex(intervals, ret);
            minIndexHolder = ret[0];
            ElementSegment obstacle = new ElementSegment();
            ElementCopier.copyInto(subBlock, start + minIndexHolder, obstacle);
            ElementCopier.copyInto(subBlock, start + minIndexHolder + 1, obstacle);
            msArrayList.add(result, obstacle);
            // The seed pair's average width scales the tolerance: a further gap joins when it lies
            // within GAP_SCALE times this width of the minimum.
            double xAh = obstacle.getAverageWidth();
            int bounds = 0;
            int seg = 0;

            // grow the closest pair to the left (direction 0) and right (direction 1) while the gaps stay similar
            for(int direction = 0; direction < 2; ++direction) {
                int step = 0;
                boolean bo;
                do {
                    ++step;
                    // Example over fragments 0 to 4 with values [5, 2, 2.1, 9]: the seed is
                    // fragments 1 and 2, and at width 10 the tolerance is 1.5, so going right 2.1
                    // adds fragment 3 and 9 stops at bounds 2, while going left 5 stops at seg 1.
                    int lineSeg = direction == 0 ? start + minIndexHolder - step : start + minIndexHolder + step;
                    bo = lineSeg >= start & lineSeg < end;
                    if (bo) {
                        if (direction == 0) {
                            // The step is recorded before the gap test, so after a stop it points
                            // at the gap that failed.
                            seg = step;
                        } else {
                            bounds = step;
                        }

                        // A dissimilar gap still joins when the fragment at lineSeg, or the
                        // range's first fragment, begins with a ParagraphElement.
                        if (!TextElementComparer.isWithinEpsilon((Double) intervals.get(lineSeg - start), min, GAP_SCALE * xAh)
                                && !(subBlock.getFragment(lineSeg).getElement(0) instanceof ParagraphElement)
                                && !(subBlock.getFragment(start).getElement(0) instanceof ParagraphElement)) {
                            break;
                        }

                        // Going left this adds fragment lineSeg, going right fragment lineSeg + 1,
                        // the far side of the accepted gap.
                        ElementCopier.copyInto(subBlock, lineSeg + direction, obstacle);
                    }
                } while(bo);
            }

            int index = start + minIndexHolder - seg;
            // The fragments left of the grown run, up to the one at the failing gap, are split
            // again only when they number more than one; the right side works the same way.
            if (index > start) {
                result.addRange(splitSubblocks(subBlock, start, index));
            }

            index = start + minIndexHolder + bounds + 1;
            if (index < end) {
                result.addRange(splitSubblocks(subBlock, index, end));
            }

            return result;
        }
    }

    /**
     * For each segment, a run continues while the x-distance between consecutive fragment corners
     * stays below first times the segment's average width; a wider step closes the run and the
     * next run starts at that fragment.
     */
    private static ArrayList splitLargeIntervals(ArrayList block, float first) {
        ArrayList subBlocks = new ArrayList(block.size());
        Iterator iterator = block.iterator();

        while(iterator.hasNext()) {
            ElementSegment elems = (ElementSegment)iterator.next();
            if (elems.size() == 1) {
                subBlocks.add(elems);
            } else {
                int methodIndex = 1;

                while(methodIndex < elems.size()) {
                    ElementSegment parent = new ElementSegment();
                    parent.add(elems.getFragment(methodIndex - 1).getElement(0));

                    boolean bo;
                    do {
                        // Example: first 1.3, average width 10 and corners at x 0, 10 and 30 give
                        // a run of the first two fragments and then the last one alone through the
                        // branch below.
                        double distance = elems.getFragment(methodIndex).getCorner().getX() - elems.getFragment(methodIndex - 1).getCorner().getX();
                        bo = distance < first * elems.getAverageWidth();
                        if (!bo) {
                            break;
                        }

                        parent.add(elems.getFragment(methodIndex).getElement(0));
                        ++methodIndex;
                    } while(methodIndex != elems.size());

                    subBlocks.add(parent);
                    // The outer loop never lets the last fragment start a run, so when the break
                    // happens just before it, that fragment becomes a segment of its own.
                    if (!bo && methodIndex == elems.size() - 1) {
                        parent = new ElementSegment();
                        parent.add(elems.getFragment(methodIndex).getElement(0));
                        subBlocks.add(parent);
                    }

                    ++methodIndex;
                }
            }
        }

        return subBlocks;
    }

    public static ArrayList split(ElementSegment sourceSpace) {
        return splitSource(sourceSpace, false);
    }

    /**
     * Keeps a pair together only when the second fragment is at most 1.4 times as wide as the
     * first, their margins differ by less than 1.5 and sameOrEqual holds for their keys; widths 10
     * and 15 give 1.5 and split.
     */
    private static boolean shouldSplitPair(ElementSegment leftLine){
        boolean b = leftLine.getFragment(1).getBounds().getWidth() / leftLine.getFragment(0).getBounds().getWidth() > 1.4f ? true : false;
        if (!b)
        {
            b |= (!(Math.abs(leftLine.getFragment(0).getMargin() - leftLine.getFragment(1).getMargin()) >= 1.5f)
                    && StringHelper.sameOrEqual(leftLine.getFragment(0).getKey(),(leftLine.getFragment(1).getKey())))
                    ? false : true;
        }

        return b;
    }

    /**
     * Segments of one fragment are left as they are; every other segment's position is recorded,
     * and its pieces are appended to list after the removals.
     */
    private static void splitEach(ArrayList list) {
        ArrayList parts = new ArrayList();
        ArrayList processedIndexes = new ArrayList();

        int i;
        for(i = 0; i < list.size(); ++i) {
            ElementSegment segment = (ElementSegment)list.get(i);
            if (segment.size() != 1) {
                ArrayList pieces;
                if (segment.size() == 2) {
                    pieces = new ArrayList();
                    if (shouldSplitPair(segment)) {
                        ElementSegment firstPiece = new ElementSegment();
                        ElementCopier.copyInto(segment, 0, firstPiece);
                        msArrayList.add(pieces, firstPiece);
                        ElementSegment secondPiece = new ElementSegment();
                        ElementCopier.copyInto(segment, 1, secondPiece);
                        msArrayList.add(pieces, secondPiece);
                    } else {
                        msArrayList.add(pieces, segment);
                    }
                } else {
                    pieces = splitByClusters(segment);
                }

                processedIndexes.add(i);
                parts.addRange(pieces);
            }
        }

        for(i = processedIndexes.size() - 1; i >= 0; --i) {
            list.remove((Integer)processedIndexes.get(i));
        }

        list.addRange(parts);
    }

    public static ArrayList splitSource(ElementSegment sourceSpace, boolean flag) {
        ArrayList targets = new ArrayList();
        if (sourceSpace.count() == 0) {
            return targets;
        } else {
            ArrayList subSpaces = splitSubblocks(sourceSpace, 0, sourceSpace.size() - 1);
            sourceSpace.normalize();
            // Whatever the normalized source still yields becomes a segment of one cell, and its
            // pointer is cleared.
            if (!sourceSpace.isBlank()) {
                Iterator iterator = sourceSpace.iterator();

                while(iterator.hasNext()) {
                    ElementPointer pointer = (ElementPointer)iterator.next();
                    ElementSegment segment = new ElementSegment();
                    segment.add(pointer.getCell());
                    pointer.clear();
                    subSpaces.add(segment);
                }
            }

            targets.addRange(subSpaces);
            splitEach(targets);
            return (ArrayList)(flag ? splitLargeIntervals(targets, FIRST_SPLIT_RATIO) : targets);
        }
    }

    private static ArrayList splitByClusters(ElementSegment line) {
        ArrayList blocks = new ArrayList();
        ArrayList scores = new ArrayList();

        // Scores each fragment by its width as a share of the line width; the first fragment also
        // gets its offset from the line's left edge as a share.
        for(int n = 0; n < line.size(); ++n) {
            msArrayList.add(scores, Double.valueOf(line.getFragment(n).getBounds().getWidth() / (double)line.getBounds().getWidth()));
        }

        float diffX = line.getFragment(0).getBounds().getLeft() - line.getBounds().getLeft();
        scores.set(0, (Double)scores.get(0) + diffX / line.getBounds().getWidth());
        double avg = 0.0D;
        double stdDev = 0.0D;
        double[] avgRef = new double[]{avg};
        double[] stdDevRef = new double[]{stdDev};
        double spread = ClusterMath.computeStats(scores, avgRef, stdDevRef);
        avg = avgRef[0];
        stdDev = stdDevRef[0];
        // A spread above CLUSTER_THRESHOLD peels off the first fragment and hands the normalized
        // rest back to splitEach, which may come back here.
        if (spread > CLUSTER_THRESHOLD) {
            ElementSegment block = new ElementSegment();
            ElementCopier.copyInto(line, 0, block);
            blocks.add(block);
            line.normalize();
            ArrayList part = new ArrayList(1);
            part.add(line);
            splitEach(part);
            blocks.addRange(part);
            return blocks;
        } else {
            // Otherwise each fragment scoring below avg / BOUNDARY_RATIO ends a block of every
            // fragment since the last cut; scores 0.3, 0.1, 0.3, 0.3 with an average of 0.25 give
            // a cut-off near 0.179, so fragments 0 and 1 form a block.
            double bAh = avg / BOUNDARY_RATIO;
            int start = 0;

            for(int index = 0; index < line.size(); ++index) {
                if ((Double)scores.get(index) < bAh) {
                    ElementSegment block = new ElementSegment();

                    for(int copyPos = start; copyPos < index + 1; ++copyPos) {
                        ElementCopier.copyInto(line, copyPos, block);
                    }

                    start = index + 1;
                    blocks.add(block);
                }
            }

            line.normalize();
            // The normalized line is appended as the last block when count() is not zero.
            if (line.count() != 0) {
                blocks.add(line);
            }

            return blocks;
        }
    }

    // decodes from the end, alternating two xor keys
    public static String xorDecode(String str) {
        int ksize = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int len = str.length();
        char[] chars = new char[len];
        int secondKey = (2 ^ 5) << 4 ^ 4 << 1;
        int firstKey = 1 << 3 ^ 4;

        // For length 3, indexes 2 and 0 use firstKey and index 1 uses secondKey; the last
        // character always takes firstKey.
        for(int i = len - 1; i >= 0; --i) {
            chars[i] = (char)(str.charAt(i) ^ firstKey);
            --i;
            if (i < 0) {
                break;
            }

            chars[i] = (char)(str.charAt(i) ^ secondKey);
        }

        return new String(chars);
    }

    public static boolean splitUnvisited(ElementGroup sourceSpace, VisitedElements visitedElements) {
        boolean flag = false;
        ElementGroup splitGroup = new ElementGroup();
        Iterator iterator = sourceSpace.iterator();

        while(iterator.hasNext()) {
            ElementPointer pointer;
            // Only pointers whose cell is an ElementSegment and that visitedElements does not
            // contain are split.
            if ((pointer = (ElementPointer)iterator.next()).getCell() instanceof ElementSegment && !visitedElements.contains(pointer)) {
                ElementSegment segment;
                (segment = (ElementSegment)pointer.getCell()).normalize();
                ArrayList parts;
                Iterator partIterator = (parts = split(segment)).iterator();

                while(partIterator.hasNext()) {
                    LayoutElement part;
                    splitGroup.add(part = (LayoutElement)partIterator.next());
                }

                pointer.clear();
                // The result turns true once any segment comes apart into more than one part.
                if (parts.size() > 1) {
                    flag = true;
                }
            }
        }

        // sourceSpace receives splitGroup, which holds only the parts produced in this call.
        sourceSpace.replaceContents(splitGroup);
        return flag;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
