package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A style-sheet source made of other sources, read one after the other into the same style sheet
 * (CssParser parses each in turn): its text is theirs, in order.
 */
public class SourceList extends NamedEntity implements Iterable<NamedEntity> {
    private final List<NamedEntity> sources;

    public SourceList(String name, NamedEntity... sources) {
        super(name);
        // Copies the varargs array, so later writes to the caller's array do not reach this list.
        this.sources = new ArrayList<NamedEntity>(Arrays.asList(sources));
    }

    @Override
    public Iterator<NamedEntity> iterator() {
        // Removing through this iterator changes this list's own copy.
        return this.sources.iterator();
    }

    @Override
    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (NamedEntity source : this.sources) {
            // Concatenated with no separator, in the order given; an empty list yields the empty
            // string.
            content.append(source.getContent());
        }
        return content.toString();
    }

    /** A list of whole style sheets is a style sheet of its own. */
    @Override
    public SourceKind getKind() {
        return SourceKind.Root;
    }

    @Override
    public String describe() {
        return getName();
    }

    /** A list has no view of its own; each of its sources is read through its own. */
    @Override
    public EntityView createView() {
        return null;
    }
}
