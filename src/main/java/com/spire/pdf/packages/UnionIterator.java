/*
 * Merges the node sequences a factory builds for each node of a source iterator into one sequence
 * in document order. current supplies the next node, pendingCurrent is the next source node's
 * iterator waiting to be compared, and pending is a sorted list of iterators set aside; together
 * they run a merge over all the per-node sequences.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class UnionIterator extends EvaluationContext {
    private EvaluationContext source;
    private SortedList pending;
    private EvaluationContext current;
    private EvaluationContext pendingCurrent;
    private boolean exhausted;
    private BooleanExpression factory;

    public UnionIterator(EvaluationContext source, BooleanExpression factory) {
        super(source.getContext());
        this.source = source;
        this.factory = factory;
    }

    @Override
    public XPathNavigator getCurrent() {
        // Before the first move the position is 0 and there is no current node.
        if (getCurrentPosition() == 0) {
            return null;
        }
        return current.getCurrent();
    }

    // Merges the node sets produced for each source node, keeping document order.
    @Override
    public boolean moveNextCore() {
        if (exhausted) {
            return false;
        }
        // The first call builds the first per-node iterator and the sorted list; later calls reuse
        // them.
        if (current == null) {
            if (!source.moveNext()) {
                return false;
            }
            current = this.factory.asNodeIterator(source);
            pending = new SortedList(NodeComparers.COMPARER);
        }
        UnionIterator self = this;
        // When current runs out, the next one is the last iterator in pending, then the waiting
        // candidate, then a fresh iterator for the next source node; once the source is exhausted,
        // the flag makes later calls return false.
        while (!self.current.moveNext()) {
            if (pending.size() > 0) {
                int i = pending.size() - 1;
                current = (EvaluationContext) pending.getByIndex(i);
                pending.removeAt(i);
                break;
            }
            if (pendingCurrent != null) {
                current = pendingCurrent;
                pendingCurrent = null;
                break;
            }
            if (!source.moveNext()) {
                exhausted = true;
                return false;
            }
            self = this;
            current = self.factory.asNodeIterator(source);
        }
        int i = 1;
        l2: while (i != 0) {
            i = 0;
            // With no candidate waiting, source nodes are taken until one yields a node; if the
            // source runs out first, the candidate stays null and current's node is returned.
            if (pendingCurrent == null) {
                int i1 = 0;
                UnionIterator owner = this;
                while (true) {
                    int i2;
                    if (owner.pendingCurrent != null
                            && pendingCurrent.moveNext()) {
                        i2 = i1;
                    } else {
                        if (source.moveNext()) {
                            BooleanExpression factory = this.factory;
                            owner = this;
                            pendingCurrent = factory.asNodeIterator(source);
                            continue;
                        }
                        int i3;
                        i2 = i3 = 1;
                    }
                    if (i2 != 0) {
                        pendingCurrent = null;
                    }
                    break;
                }
            }
            // For result 1, current is set aside in pending and the candidate takes its place; for
            // result 2, the candidate is advanced and, if it still has a node, put in pending, and
            // when that adds an entry, the one at the old size index comes back out as the
            // candidate. Either case repeats the comparison; any other result ends the loop on
            // current's node.
            if (pendingCurrent != null) {
                switch (current.getCurrent()
                        .comparePosition(pendingCurrent.getCurrent())) {
                    case 1:
                        while (true) {
                            if (0 == 0) {
                                pending.set_Item(current, current);
                                current = pendingCurrent;
                                pendingCurrent = null;
                                i = 1;
                                continue l2;
                            }
                        }

                    case 2:
                        if (!pendingCurrent.moveNext()) {
                            pendingCurrent = null;
                        }
                        else {
                            int size;
                            int i1 = size = pending.size();
                            pending.set_Item(pendingCurrent, pendingCurrent);
                            if (i1 != pending.size()) {
                                pendingCurrent = (EvaluationContext) pending.getByIndex(size);
                                pending.removeAt(size);
                            }
                        }
                        i = 1;
                        continue;
                }
            }
        }
        return true;
    }

    /**
     * Clones the source, current, candidate and pending list so the copy advances on its own; the
     * factory is shared.
     */
    private UnionIterator(UnionIterator other) {
        super(other);
        source = (EvaluationContext) other.source.deepClone();
        if (other.current != null) {
            current = (EvaluationContext) other.current.deepClone();
        }
        factory = other.factory;
        if (other.pending != null) {
            pending = (SortedList) other.pending.deepClone();
        }
        exhausted = other.exhausted;
        if (other.pendingCurrent != null) {
            pendingCurrent = (EvaluationContext) other.pendingCurrent.deepClone();
        }
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new UnionIterator(this);
    }
}
