package com.spire.pdf.packages;

/**
 * A named entry that gives its text and its kind, the base of {@link TextEntry} (the first commit
 * names it NamedEntity, the name of the CSS style-sheet source that SourceRoot and the others
 * extend).
 */
public abstract class NamedEntity2 {
    private final String name;

    /**
     * Only subclasses construct it; the name is stored as given, null included.
     */
    protected NamedEntity2(String name) {
        this.name = name;
    }

    public abstract String getText();

    public abstract EntryType GetType();
}
