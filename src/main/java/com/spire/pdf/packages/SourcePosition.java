/*
 * Marks a place in a source as an offset, line and column and orders places across sources.
 * Sources form a tree of fragments under roots; positions in one source sort by offset, and others
 * sort by the rank of the root they fall under.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Comparer;

public class SourcePosition extends Comparer<SourcePosition> {
    public static SourcePosition empty() {
        return new SourcePosition(NamedEntity.empty(), 0, 0, 0);
    }
    /**
     * The source is returned as the root when it is one, and other kinds that are neither root nor
     * fragment give null.
     */
    private static SourceRoot resolveRoot(NamedEntity source) {
        if (source.getKind() == SourceKind.Root)
            return VariantConverter.castTo(source, SourceRoot.class);
        else
        if (source.getKind() == SourceKind.Fragment) {
            SourceFragment cur = VariantConverter.castTo(source, SourceFragment.class);
            SourceFragment fragment = cur;
            // Climbs one parent at a time until the parent is a root, so nested fragments of any
            // depth reach their root.
            while (cur.getParent().getKind() != SourceKind.Root) {
                cur = VariantConverter.castTo(fragment.getParent(), SourceFragment.class);
                fragment = cur;
            }
            return VariantConverter.castTo(fragment.getParent(), SourceRoot.class);
        }
        return null;
    }

    public SourcePosition(NamedEntity source, int offset, int line, int column) {
        this.offset = offset;
        this.line = line;
        this.column = column;
        this.source = source;
    }

    private int column;

    public int getColumn() {
        return column;
    }

    @Override
    public String toString() {
        // Without a source name, only offset, line and column are formatted; otherwise the source
        // is added as a fourth argument.
        if (StringHelper.isEmptyOrNull(source.getName()))
            return (StringHelper.formatObjects(AutonumberingTypes.xorDecode(""), offset, line, column));
        else
            return (StringHelper.formatObjects(TextFactory.getFormat(""), offset, line, column, source));
    }

    private int line;
    private int offset;
    private NamedEntity source;

    public int getLine() {
        return line;
    }

    public int getOffset() {
        return offset;
    }

    public NamedEntity getSource() {
        return source;
    }

    /**
     * Both sources must be roots or fragments, since a null root would be dereferenced below.
     */
    public int compareTo(SourcePosition other) {
        if (source.equals(other.source))
            return (IntParser.compare(getOffset(), other.getOffset()));

        // Different sources are ordered first by the rank of their roots, e.g. ranks 2 and 5 give
        // a negative result.
        SourceRoot leftRoot = resolveRoot(source);
        SourceRoot rightRoot = resolveRoot(other.source);
        if (0 == (IntParser.compare(leftRoot.getRank(), rightRoot.getRank())))
            if (source.getKind() == SourceKind.Fragment && other.source.getKind() == SourceKind.Fragment)
                return IntParser.compare(VariantConverter.castTo(source, SourceFragment.class).getPosition().getOffset(), VariantConverter.castTo(other.source, SourceFragment.class).getPosition().getOffset());
            else if (source.getKind() == SourceKind.Fragment)
                return -1;
            else
                return 1;
        else {
            return IntParser.compare(leftRoot.getRank(), rightRoot.getRank());
        }
    }

    @Override
    public int compare(SourcePosition x, SourcePosition y) {
        return 0;
    }
}
