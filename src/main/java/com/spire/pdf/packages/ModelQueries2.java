/*
 * Typed lookups over the inherited settings. Each find method reads one TokenType2 key, falls back
 * to a key-specific default when that key is absent, and unwraps the value. The create methods
 * wrap the same settings in another query type, so callers can move on to related lookups without
 * copying state.
 */
package com.spire.pdf.packages;

public class ModelQueries2 extends ValueHolder3 {
    public SizeValue findAutoSize() {
        return this.getOrDefault(TokenType2.AUTO_SIZE, OptionDefaults.ofDefault()).getValue();
    }

    public ValueList4 findDefaultStyle() {
        return this.getOrDefault(TokenType2.DEFAULT_STYLE, DefaultStyleProperty.ofDefault()).getValue();
    }

    public ModelQueries2(ComputedStyle model) {
        super(model);
    }

    public SizeValue findTextStyles() {
        return this.getOrDefault(TokenType2.TEXT_STYLES, TextStyleDefaults.ofDefault()).getValue();
    }

    public ValueList4 findFormFields() {
        return this.getOrDefault(TokenType2.FORM_FIELDS, FormFieldDefaults.ofDefault()).getValue();
    }

    public SplitMode findBookmarks() {
        // The stored value is formatted first, and that formatted form is mapped to a SplitMode.
        return SplitMode.fromValue(this.getOrDefault(TokenType2.BOOKMARKS, BookmarkDefaults.ofDefault()).getValue().getValue().format());
    }

    /**
     * Shares this object's settings with the new accessor instead of building fresh ones.
     */
    public ModelAccessor createOutlineWriter() {
        return new ModelAccessor(this.getSettings());
    }

    public ValueList4 findLinks() {
        return this.getOrDefault(TokenType2.LINKS, LinkDefaults.ofDefault()).getValue();
    }

    public ContentQueries createLinkBuilder() {
        return new ContentQueries(this.getSettings());
    }

    public SequenceValue2 findPageLabels() {
        return this.getOrDefault(TokenType2.PAGE_LABELS, PageLabelDefaults.ofDefault()).getValue();
    }
}
