package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Class used for keeping track of vertical ranges.
 */
public class VerticalRangeList {
    private ArrayList regions = new ArrayList();

    /**
     * Finds the lowest free point starting from y. It considers all ranges
     * unavailable inclusive edges.
     *
     * @param y From where to start the search
     * @return The top of the intersecting range minus one, or y if none
     */
    public float getExclusiveBound(float y) {
        float result = y;

        VerticalRange vr = new VerticalRange(y, 1f);
        VerticalRange[] test;

        if ((test = getIntersecting(vr)) != null && test.length == 1)
            return test[0].getTop() - 1;
        else if (test != null && test.length > 1)
            throw new IllegalStateException(Unmasker.unmask(""));

        return result;
    }

    private void removeAll(VerticalRange[] instructions) {
        if (instructions == null)
            throw new NullPointerException(StringDecoder.decodeString(""));

        for (VerticalRange vr : instructions) {
            regions.remove(vr);
        }
    }

    /**
     * Finds the lowest unavailable point starting from y.
     *
     * @param y Where to start the search.
     * @return The top of the intersecting range, or y if none
     */
    public float getBound(float y) {
        float result = y;

        VerticalRange vr = new VerticalRange(y, 1f);
        VerticalRange[] test;

        if ((test = getIntersecting(vr)) != null && test.length == 1)
            return test[0].getTop();
        else if (test != null && test.length > 1)
            throw new IllegalStateException(Unmasker.unmask(""));
        else if (test == null)
            result = 0f;

        return result;
    }

    private void remove(VerticalRange verticalRange) {
        if (verticalRange == null)
            throw new NullPointerException(StringDecoder.decodeString(""));

        regions.remove(verticalRange);
    }

    /**
     * Adds a new available range. If range overlaps with pre existing ranges, a
     * new merged range is added and the old ones are deleted.
     *
     * @param newRange Range to be added.
     */
    public void add(VerticalRange newRange) {
        if (newRange == null)
            throw new NullPointerException(Unmasker.unmask(""));

        VerticalRange[] overlappingRanges = getIntersecting(newRange);

        VerticalRange mergedRange = unionWith(overlappingRanges, newRange);

        msArrayList.add(regions, mergedRange);

        removeAll(overlappingRanges);
    }

    private VerticalRange[] getIntersecting(VerticalRange verticalRange) {

        if (verticalRange == null)
            throw new NullPointerException(StringDecoder.decodeString(""));

        ArrayList temp = new ArrayList();
        for (int i = 0, len = regions.size(); i < len; i++) {
            VerticalRange vr = (VerticalRange) regions.get(i);
            if (verticalRange.intersects(vr))
                msArrayList.add(temp, vr);
        }
        return (VerticalRange[]) msArrayList.toArray(ArrayList.toJava(temp), VerticalRange.class);
    }

    /**
     * Clears all regions.
     */
    public void clear() {
        regions.clear();
    }

    /// <summary>
    /// Perform a Union with verticalRange on all elements in instructions and
    /// return the result. Given that the intersection is currently implemented
    /// using block comparing, we need to check against everything.
    /// </summary>
    /// <param name="instructions">The array with all regions.</param>
    /// <param name="verticalRange">The Vertical range which we should perform
    /// the Union with.</param>
    private VerticalRange unionWith(VerticalRange[] instructions, VerticalRange verticalRange) {
        if (instructions == null)
            throw new NullPointerException(Unmasker.unmask(""));

        if (verticalRange == null)
            throw new NullPointerException(StringDecoder.decodeString(""));

        for (VerticalRange vr : instructions) {
            if (verticalRange.intersects(vr))
                verticalRange = VerticalRange.union(verticalRange, vr);
        }

        return verticalRange;
    }
}
