package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A run of page elements side by side on one line, each held as a fragment of its own, in the order
 * added (left to right). SegmentSplitter cuts a run into smaller runs by the gaps between fragments:
 * {@link ElementCopier} moves one fragment's element into another run, leaving the fragment empty so
 * that indexes stay put until {@link #normalize()} drops the empty ones.
 */
public class ElementSegment extends ElementGroup {

    /**
     * Holds one fragment per added element, in add order. Positions stay fixed until normalize
     * runs.
     */
    private final java.util.List<TextFragmentList> fragments = new java.util.ArrayList<TextFragmentList>();

    public ElementSegment() {
    }

    @Override
    public boolean add(LayoutElement element) {
        // The fragment is recorded before the base add, so it is kept even if super.add returns
        // false.
        fragments.add(new TextFragmentList(element));
        return super.add(element);
    }

    public TextFragmentList getFragment(int index) {
        return fragments.get(index);
    }

    /** The fragment at the index (getFragment). */
    public TextFragmentList getGroup(int index) {
        return getFragment(index);
    }

    /** The number of fragments, empty ones included (size). */
    public int groupCount() {
        return size();
    }

    /** The number of fragments, empty ones included. */
    public int size() {
        return fragments.size();
    }

    /** The number of fragments that still hold an element. */
    public int count() {
        int count = 0;
        for (TextFragmentList fragment : fragments) {
            if (fragment.size3() != 0) {
                count++;
            }
        }
        return count;
    }

    /** Takes the element out of the fragment at the index (the fragment stays, empty). */
    public LayoutElement takeElement(int index) {
        TextFragmentList fragment = fragments.get(index);
        // The fragment must still hold its element; each index is taken from at most once.
        LayoutElement element = fragment.getElement(0);
        // The slot is replaced with an empty fragment rather than removed, so every other index
        // keeps its fragment.
        fragments.set(index, new TextFragmentList());
        removeChild(element);
        return element;
    }

    /** Drops the empty fragments. */
    public void normalize() {
        // Walks back to front, so a removal does not shift the entries still to be checked.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).size3() == 0) {
                fragments.remove(i);
            }
        }
        // Indexes change here, so an index held from before normalize may no longer match.
        invalidate();
    }

    /** The mean width of the fragments that hold an element. */
    public double getAverageWidth() {
        double sum = 0;
        int count = 0;
        for (TextFragmentList fragment : fragments) {
            if (fragment.size3() != 0) {
                sum += fragment.getBounds().getWidth();
                count++;
            }
        }
        // Returns 0 when every fragment is empty, which avoids dividing by zero.
        return count == 0 ? 0 : sum / count;
    }

    /**
     * The horizontal gaps between neighbouring fragments from start to end (exclusive): entry k is the
     * space between the right edge of fragment start + k and the left edge of the next one.
     */
    public ArrayList widthsBetween(int start, int end) {
        ArrayList gaps = new ArrayList();
        // Yields end - start - 1 gaps, none for fewer than two fragments; start 0 and end 4 give
        // 3. Overlapping fragments give a negative gap.
        for (int i = start; i < end - 1; i++) {
            FloatRect left = fragments.get(i).getBounds();
            FloatRect right = fragments.get(i + 1).getBounds();
            msArrayList.add(gaps, Double.valueOf(right.getLeft() - left.getRight()));
        }
        return gaps;
    }
}
