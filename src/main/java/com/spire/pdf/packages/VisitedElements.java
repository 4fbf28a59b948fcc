/*
 * Keeps an ordered collection of element pointers that can be sorted along a dimension, optionally
 * reversed, and iterated. Adding or clearing elements clears the sorted flag, and reset and
 * iterator call sort before creating a fresh enumerator, so newly added elements are ordered
 * before traversal. The object is its own iterator, so each traversal restarts the same shared
 * enumerator. A separate cursor, built by reset4 or asPrepared, backs isReady, isEnabled and
 * getOptions, so one of those calls must come first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Comparator;
import java.util.Iterator;

public class VisitedElements implements IEnumerator, IEnumerable, ItemSource {
    private boolean reverse;
    private ArrayList elements = new ArrayList();
    private IEnumerator enumerator;
    private Dimension2 dimension;
    private ElementCursor cursor;
    /**
     * True only after a successful sort; addElement, addFirst, clear and setOrdering reset it,
     * while removals leave it as is, since they keep the remaining order.
     */
    private boolean sorted = false;

    public VisitedElements() {
        this.dimension = Dimension2.DEFAULT;
    }

    public VisitedElements(final Dimension2 dimension, final boolean reverse) {
        this.dimension = dimension;
        this.reverse = reverse;
    }

    public void setDimension(final Dimension2 dimension) {
        this.setOrdering(dimension, false);
    }

    /**
     * Does nothing when the list is already sorted with the same dimension and direction;
     * otherwise it stores the new ordering, drops the enumerator and cursor built on the old
     * order, and sorts at once.
     */
    public void setOrdering(final Dimension2 dimension, final boolean reverse) {
        if (this.sorted && this.dimension == dimension && this.reverse == reverse) {
            return;
        }
        this.dimension = dimension;
        this.reverse = reverse;

        this.enumerator = null;
        this.cursor = null;
        this.sorted = false;

        this.sort();
    }

    public void sort() {
        if (this.sorted) {
            return;
        }
        // The reverse flag picks the reversed comparator for the same dimension.
        final Comparator comparator = this.reverse ?
                ElementComparators.reverseComparator(this.dimension) :
                ElementComparators.comparator(this.dimension);
        try {
            this.elements.sort(comparator);
            this.sorted = true;
        } catch (Exception e) {
            // a failed sort leaves the list marked as unsorted
        }
    }

    public boolean isEmpty() {
        return elements.size() == 0;
    }

    public boolean contains(final ElementPointer elPtr) {
        return elements.contains(elPtr);
    }

    /**
     * Unions the bounds of every non-placeholder element; the first bounds replace the empty
     * starting rectangle, so an empty or all-placeholder set returns an empty FloatRect.
     */
    public FloatRect combine() {
        FloatRect combined = new FloatRect();

        for (int i = 0; i < this.size(); ++i) {
            // skip placeholders, only element bounds are collected
            if (!(this.get(i).getCell() instanceof PlaceholderElement)) {
                if (combined.isEmpty()) {
                    combined = this.get(i).getCell().getBounds();
                } else {
                    combined = FloatRect.union(combined,
                            this.get(i).getCell().getBounds());
                }
            }
        }

        return combined;
    }

    /**
     * Averages the edge distance from each iterated element to the given one; with no elements
     * iterated it returns positive infinity instead of dividing by zero.
     */
    public double averageDistance(final LayoutElement element) {
        float count = 0.0F;
        double distance = 0.0D;

        for (final Iterator i = this.iterator(); i.hasNext(); ) {
            final ElementPointer elPtr = (ElementPointer) i.next();
            ++count;
            distance += TextElementComparer.getEdgeDistance(elPtr.getCell(), element);
        }

        if (count == 0.0F) {
            return Double.POSITIVE_INFINITY;
        }

        return distance / count;
    }

    /**
     * Walks the other set from its end and removes each of its elements from this one by equality;
     * elements not present here are ignored.
     */
    public void removeAll(final VisitedElements elements) {
        for (int i = elements.size() - 1; i >= 0; --i) {
            this.removeElement((ElementPointer) elements.elements.get(i));
        }
    }


    /**
     * Removes every element absent from c, working from the end so the remaining indices stay
     * valid; the enumerator and cursor are dropped only when something was removed.
     */
    public void retainAll(final VisitedElements c) {
        boolean modified = false;

        for (int i = this.elements.size() - 1; i >= 0; i--) {
            if (!c.elements.contains(this.get(i))) {
                this.elements.remove(i);
                modified = true;
            }
        }

        if (modified) {
            this.enumerator = null;
            this.cursor = null;
        }
    }

    /**
     * Adds each element of c not already present, in c's order, and returns true if any was added.
     */
    public boolean addAll(final VisitedElements c) {
        boolean modified = false;
        for (int i = 0; i < c.elements.size(); i++) {
            if (!this.elements.contains(c.get(i))) {
                this.addElement(c.get(i));
                modified = true;
            }
        }
        return modified;
    }

    public void addElement(final ElementPointer el) {
        msArrayList.add(this.elements, el);
        this.sorted = false;
    }

    /**
     * Inserting at the front can break the sort order, so the sorted flag is cleared.
     */
    public void addFirst(final ElementPointer el) {
        this.elements.add(0, el);
        this.sorted = false;
    }

    public boolean addIfAbsent(final ElementPointer el) {
        if (!this.elements.contains(el)) {
            this.addElement(el);
            return true;
        }
        return false;
    }

    public void clear() {
        this.sorted = false;
        this.elements.clear();
    }

    public int size() {
        return this.elements.size();
    }

    public int getCount() {
        return this.elements.size();
    }

    public ElementPointer get(final int index) {
        return (ElementPointer) this.elements.get(index);
    }

    /**
     * Removes only the first equal element and does nothing when none is found.
     */
    public void removeElement(final ElementPointer el) {
        final int index;
        if ((index = this.elements.indexOf(el)) != -1) {
            this.elements.remove(index);
        }
    }

    public void removeAt(final int index) {
        this.elements.remove(index);
    }

    /**
     * Sorts first, so the new enumerator walks the ordered list.
     */
    @Override
    public void reset() {
        this.sort();
        this.enumerator = this.elements.iterator();
        this.enumerator.reset();
    }

    @Override
    public boolean hasNext() {
        boolean isValid = false;

        while (!isValid && this.enumerator.hasNext()) {
            ((ElementPointer) this.enumerator.next()).clearIfEmpty();

            isValid = !(((ElementPointer)this.enumerator.next())
                    .getCell() instanceof PlaceholderElement);
        }

        return isValid;
    }

    @Override
    public Object next() {
        return this.enumerator.next();
    }

    @Override
    public void remove() {
    }

    @Override
    public IEnumerator iterator() {
        this.reset();
        this.enumerator.reset();
        return this;
    }

    /**
     * Stops at the first invalid element; an empty set counts as all valid.
     */
    public boolean isAllValid() {
        boolean valid = true;

        for (int index = 0; index < this.size(); index++) {
            if (!this.get(index).isValid()) {
                valid = false;
                break;
            }
        }

        return valid;
    }

    @Override
    public boolean isReady() {
        return this.cursor.isReady();
    }

    @Override
    public boolean isEnabled() {
        return this.cursor.hasMore();
    }

    @Override
    public ElementPointer getOptions() {
        return this.cursor.current();
    }

    /**
     * Sets the dimension back to the default, sorts only if the sorted flag is clear, and builds a
     * new cursor over a fresh iteration.
     */
    @Override
    public void reset4() {
        this.dimension = Dimension2.DEFAULT;

        this.sort();
        this.cursor = new ElementCursor(this.iterator());
    }

    public ItemSource asPrepared() {
        this.reset4();
        return this;
    }

    /**
     * Calls clear on each pointer reached by iteration; the collection keeps its elements.
     */
    public void invalidateAll() {
        for (final Iterator itr = this.iterator(); itr.hasNext(); ) {
            ((ElementPointer) itr.next()).clear();
        }
    }

    /**
     * Returns true on the first iterated element whose cell is a LayoutGroup.
     */
    public boolean hasLayoutItem() {
        boolean flag = false;

        for (final Iterator i = this.iterator(); i.hasNext(); ) {
            final ElementPointer elPtr = (ElementPointer) i.next();

            if (elPtr.getCell() instanceof LayoutGroup) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
