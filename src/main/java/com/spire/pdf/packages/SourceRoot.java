package com.spire.pdf.packages;

/**
 * A whole style sheet read as a source of its own. Its rank orders it among the other style sheets:
 * positions in sources of a lower rank come first.
 */
public class SourceRoot extends NamedEntity {
    private final String content;
    private final int rank;

    public SourceRoot(String name, String content, int rank) {
        super(name);
        // Null content is stored as the empty string, so getContent never returns null.
        this.content = content == null ? "" : content;
        // Not range-checked: any int is kept as the rank, negatives included.
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public SourceKind getKind() {
        return SourceKind.Root;
    }

    @Override
    public String describe() {
        return getName();
    }

    /** A root source has no view of its own. */
    @Override
    public EntityView createView() {
        return null;
    }
}
