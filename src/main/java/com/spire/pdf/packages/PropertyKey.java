package com.spire.pdf.packages;

/**
 * The key a {@link PropertySet} keeps a declaration under: the property it sets and the pseudo
 * element it applies to (null for the element itself).
 */
public class PropertyKey {
    private final TokenType2 type;

    private final PseudoElement pseudoElement;

    private PropertyKey(TokenType2 type, PseudoElement pseudoElement) {
        this.type = type;
        this.pseudoElement = pseudoElement;
    }

    public static PropertyKey of(TokenType2 type, PseudoElement pseudoElement) {
        return new PropertyKey(type, pseudoElement);
    }

    /** The key of a declaration: its owner, under the pseudo element its selector selects. */
    public static PropertyKey keyOf(StyleProperty property) {
        return of(property.getOwner(), property.getSelectorList());
    }

    public PseudoElement getPseudoElement() {
        return pseudoElement;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null.
        if (!(obj instanceof PropertyKey)) {
            return false;
        }
        PropertyKey other = (PropertyKey) obj;
        return type == other.type && PseudoElement.matches(pseudoElement, other.pseudoElement);
    }

    @Override
    public int hashCode() {
        // Hashes the type alone, because pseudo elements are compared through matches rather than
        // by identity; keys differing only there share a bucket.
        return type == null ? 0 : type.hashCode();
    }
}
