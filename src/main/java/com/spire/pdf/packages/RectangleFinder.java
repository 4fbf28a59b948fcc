/*
 * Builds a tree of Rectangle4 regions from the two line sets of a CanvasPath, with the right-edge
 * set used as the horizontal lines and the left-edge set as the vertical ones. The constructor
 * sorts both sets, sizes one covered flag per line and runs the whole search at once; callers then
 * read getResult, the flag arrays, or the uncovered lines. findRectangles takes two bounding lines
 * of one set, finds the lines of the other set that meet both, builds a rectangle from the
 * outermost ones, and recurses into each strip between neighbouring crossings with the direction
 * flipped. createRectangle sets the shared covered flags as the recursion proceeds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class RectangleFinder {
    /**
     * Returns the left-edge lines whose flag is still false and writes a new list of their indices
     * into originalIndices[0], so element k of the set came from index k of that list; if the
     * constructor returned early no flag is set and every line is returned.
     */
    public SideSet collectUncoveredVertical(ArrayList[] originalIndices) {
        originalIndices[0] = new ArrayList();
        SideSet uncoveredLeftEdge = new SideSet();
        int i = 0;
        for (i = 0; i < verticalCovered.length; i++) {
            if (!verticalCovered[i]) {
                uncoveredLeftEdge.add(lineGrid.getLeftEdge().get(i));
                msArrayList.add(originalIndices[0], (Integer) i);
            }
        }
        return uncoveredLeftEdge;
    }

    /**
     * Null when either set has fewer than two lines or when no kept pass built a rectangle.
     */
    public Rectangle4 getResult() {
        return result;
    }

    /**
     * One flag per right-edge line, in the sorted order of getRightEdge().
     */
    private boolean[] horizontalCovered;
    /**
     * For isHorizontal true, start and stop index the right-edge set and adjacentLinesIdx holds
     * left-edge indices; false swaps the roles, and otherStartIdx/otherEndIdx pick positions
     * within adjacentLinesIdx.
     */
    private Rectangle4 createRectangle(boolean isHorizontal, ArrayList adjacentLinesIdx, int start, int stop, int otherStartIdx, int otherEndIdx) {
        Rectangle4 round = null;
        if (isHorizontal) {
            round = new Rectangle4(lineGrid.getLeftEdge().get(((Integer) adjacentLinesIdx.get(otherStartIdx)).intValue()), lineGrid.getRightEdge().get(start), lineGrid.getLeftEdge().get(((Integer) adjacentLinesIdx.get(otherEndIdx)).intValue()), lineGrid.getRightEdge().get(stop), !isHorizontal);
            // The four bounding lines are flagged before the size check, so they stay flagged even
            // when null is returned.
            horizontalCovered[start] = true;
            horizontalCovered[stop] = true;
            verticalCovered[((Integer) adjacentLinesIdx.get(otherStartIdx)).intValue()] = true;
            verticalCovered[((Integer) adjacentLinesIdx.get(otherEndIdx)).intValue()] = true;
        } else {
            round = new Rectangle4(lineGrid.getLeftEdge().get(start), lineGrid.getRightEdge().get(((Integer) adjacentLinesIdx.get(otherStartIdx)).intValue()), lineGrid.getLeftEdge().get(stop), lineGrid.getRightEdge().get(((Integer) adjacentLinesIdx.get(otherEndIdx)).intValue()), !isHorizontal);
            horizontalCovered[((Integer) adjacentLinesIdx.get(otherStartIdx)).intValue()] = true;
            horizontalCovered[((Integer) adjacentLinesIdx.get(otherEndIdx)).intValue()] = true;
            verticalCovered[start] = true;
            verticalCovered[stop] = true;
        }
        // degenerate rectangles are discarded
        if (round.getSide().getWidth() <= 0.0f || round.getSide().getHeight() <= 0.0f) {
            round = null;
        }
        return round;
    }

    public boolean[] getHorizontalCovered() {
        return horizontalCovered;
    }

    /**
     * One flag per left-edge line, in the sorted order of getLeftEdge().
     */
    private boolean[] verticalCovered;
    public boolean[] getVerticalCovered() {
        return verticalCovered;
    }

    /**
     * The constructor's path; every index in this class refers to its sets after sorting.
     */
    private CanvasPath lineGrid;
    public CanvasPath getLineGrid() {
        return lineGrid;
    }

    // Recursively builds the rectangle tree inside the given coordinate range, alternating direction at each level.
    private void findRectangles(boolean isHorizontal, int leftCoordIdx, int rightCoordIdx, int topCoordIdx, int bottomCoordIdx, Rectangle4[] curNode) {
        int start;
        int stop;
        int otherStart;
        int otherStop;
        int[] tempVar = new int[1];
        start = 0;
        int[] tempVar2 = new int[1];
        stop = 0;
        int[] tempVar3 = new int[1];
        otherStart = 0;
        int[] tempVar4 = new int[1];
        otherStop = 0;
        // For isHorizontal false, start and stop are the top and bottom left-edge indices and the
        // searched range is left..right in the right-edge set; true swaps the sets.
        splitCoords(isHorizontal, leftCoordIdx, rightCoordIdx, bottomCoordIdx, topCoordIdx, tempVar, tempVar2, tempVar3, tempVar4);
        
        start = tempVar[0];
        stop = tempVar2[0];
        otherStart = tempVar3[0];
        otherStop = tempVar4[0];
        // Indices come back ascending, so the first and last entries are the outermost crossing
        // lines.
        ArrayList crossingIndices = findCrossingIndices(!isHorizontal ? true : false, otherStart, otherStop, getSegment(isHorizontal, start), getSegment(isHorizontal, stop));
        int i = 0;
        if (crossingIndices.size() > 1) {
            Rectangle4 rect = createRectangle(isHorizontal, crossingIndices, start, stop, 0, crossingIndices.size() - 1);
            if (rect != null) {
                // The first rectangle becomes the tree root; later ones are added to the current
                // node through addSegments.
                if (curNode[0] == null) {
                    curNode[0] = rect;
                } else {
                    curNode[0].addSegments(rect);
                }
                if (crossingIndices.size() > 2) {
                    // Each strip between neighbouring crossings is searched in the other direction
                    // with this rectangle as its parent; crossings 2, 5 and 9 give strips 2..5 and
                    // 5..9.
                    for (i = 0; i < crossingIndices.size() - 1; i++) {
                        if (isHorizontal) {
                            Rectangle4[] newTreeNode = { rect };
                            findRectangles(!isHorizontal ? true : false, start, stop, ((Integer) crossingIndices.get(i)).intValue(), ((Integer) crossingIndices.get(i + 1)).intValue(), newTreeNode);
                            rect = newTreeNode[0];
                        } else {
                            Rectangle4[] newTreeNode2 = { rect };
                            findRectangles(!isHorizontal ? true : false, ((Integer) crossingIndices.get(i)).intValue(), ((Integer) crossingIndices.get(i + 1)).intValue(), start, stop, newTreeNode2);
                            rect = newTreeNode2[0];
                        }
                    }
                }
            }
        } else if (start + 1 < stop) {
            if (isHorizontal) {
                findRectangles(isHorizontal, start + 1, stop, otherStart, otherStop, curNode);
            } else {
                findRectangles(isHorizontal, otherStart, otherStop, start + 1, stop, curNode);
            }
        } else if (start < stop - 1) {
            if (isHorizontal) {
                findRectangles(isHorizontal, start, stop - 1, otherStart, otherStop, curNode);
            } else {
                findRectangles(isHorizontal, otherStart, otherStop, start, stop - 1, curNode);
            }
        }
    }

    /**
     * Mirror of collectUncoveredVertical for the right-edge lines and their flags.
     */
    public SideSet collectUncoveredHorizontal(ArrayList[] originalIndices) {
        originalIndices[0] = new ArrayList();
        SideSet uncoveredRightEdge = new SideSet();
        int i = 0;
        for (i = 0; i < horizontalCovered.length; i++) {
            if (!horizontalCovered[i]) {
                uncoveredRightEdge.add(lineGrid.getRightEdge().get(i));
                msArrayList.add(originalIndices[0], (Integer) i);
            }
        }
        return uncoveredRightEdge;
    }
    /**
     * Scans the inclusive range startCood..stopCoord of the right-edge set when isHorizontal is
     * true, else of the left-edge set, keeping each line whose contains holds for both segments;
     * no match gives an empty list.
     */
    private ArrayList findCrossingIndices(boolean isHorizontal, int startCood, int stopCoord, Side2 minSegm, Side2 maxSegm) {
        ArrayList result = new ArrayList();
        SideSet crossingLines = isHorizontal ? lineGrid.getRightEdge() : lineGrid.getLeftEdge();
        int i = 0;
        for (i = startCood; i <= stopCoord; i++) {
            Side2 curValue = crossingLines.get(i);
            if (curValue.contains(minSegm) && curValue.contains(maxSegm)) {
                msArrayList.add(result, (Integer) i);
            }
        }
        return result;
    }

    private Rectangle4 result;
    /**
     * Clears the flags in place before the second pass so its marks do not mix with the first.
     */
    private void resetCoverage() {
        java.util.Arrays.fill(horizontalCovered, false);
        java.util.Arrays.fill(verticalCovered, false);
    }



    // Tries both starting directions and keeps the one that yields more rectangles.
    private void computeBestRectangles() {
        // The first pass starts with isHorizontal false, bounded by the first and last left-edge
        // lines and searching the whole right-edge range.
        Rectangle4[] tempVar = { result };
        findRectangles(false, 0, lineGrid.getRightEdge().size() - 1, 0, lineGrid.getLeftEdge().size() - 1, tempVar);
        
        result = tempVar[0];
        Rectangle4 intermediateRes = result;
        // Clones keep the first pass's flags because resetCoverage clears the arrays in place.
        boolean[] intermediateHCovered = (boolean[]) horizontalCovered.clone();
        boolean[] intermediateVCovered = (boolean[]) verticalCovered.clone();

        // The horizontal pass runs only when the first gave no tree or a tree whose getCount is
        // zero.
        if ((result != null && result.getCount() == 0) || result == null) {
            resetCoverage();
            result = null;
            tempVar[0] = result;
            findRectangles(true, 0, lineGrid.getRightEdge().size() - 1, 0, lineGrid.getLeftEdge().size() - 1, tempVar);
            result = tempVar[0];
        }
        // The first pass is restored when the second gave null or a count no larger; ties go to
        // the first. If the second pass never ran, this reassigns the same values.
        if ((intermediateRes != null && result != null && result.getCount() <= intermediateRes.getCount()) || result == null) {
            result = intermediateRes;
            horizontalCovered = intermediateHCovered;
            verticalCovered = intermediateVCovered;
        }
    }

    /**
     * Writes through one-element arrays: horizontal takes left/right as start/stop and top/bottom
     * as the other range, otherwise top/bottom as start/stop and left/right as the range.
     */
    private static void splitCoords(boolean isHorizontal, int leftCoordIdx, int rightCoordIdx, int bottomCoordIdx, int topCoordIdx, int[] setStart, int[] setStop, int[] setOtherStart, int[] setOtherStop) {
        if (isHorizontal) {
            setStart[0] = leftCoordIdx;
            setStop[0] = rightCoordIdx;
            setOtherStart[0] = topCoordIdx;
            setOtherStop[0] = bottomCoordIdx;
            return;
        }
        setStart[0] = topCoordIdx;
        setStop[0] = bottomCoordIdx;
        setOtherStart[0] = leftCoordIdx;
        setOtherStop[0] = rightCoordIdx;
    }
    /**
     * Sorts both sets before sizing the flag arrays, so every later index refers to sorted order.
     */
    public RectangleFinder(CanvasPath lines) {
        
        lineGrid = lines;
        lineGrid.getRightEdge().sortHorizontal();
        lineGrid.getLeftEdge().sortVertical();
        verticalCovered = new boolean[lineGrid.getLeftEdge().size()];
        horizontalCovered = new boolean[lineGrid.getRightEdge().size()];
        // With fewer than two lines in either set no rectangle is possible, result stays null and
        // no line is marked covered.
        if (lineGrid.getRightEdge().size() <= 1 || lineGrid.getLeftEdge().size() <= 1) {
            return;
        }
        computeBestRectangles();
    }

    /**
     * Returns right-edge line idx for isHorizontal true and left-edge line idx otherwise, matching
     * how splitCoords assigns start and stop.
     */
    private Side2 getSegment(boolean isHorizontal, int idx) {
        if (isHorizontal) {
            return lineGrid.getRightEdge().get(idx);
        }
        return lineGrid.getLeftEdge().get(idx);
    }


}
