/*
 * Builds PDF structure objects from token lookups. Each method creates a new ValueHolder3 and
 * looks up its token type, with an empty or default token as the fallback. It then resolves the
 * result twice and wraps it through the target type's of method. The ComputedStyle passed to the
 * constructor goes only to the superclass, and these methods do not read this instance.
 */
package com.spire.pdf.packages;

public class PdfObjectFactory extends ValueHolder3 {
    public PdfObjectFactory(ComputedStyle model) {
        super(model);
    }

    public Action createAction() {
        return Action.of(
                new ValueHolder3()
                .getOrDefault(TokenType2.ACTION, ActionToken.createEmpty())
                .resolve()
                .resolve()
                .asToken());
    }

    // Get destination from PDF object factory
    public ScriptPosition createDestination() {
        return ScriptPosition.of(new ValueHolder3()
                .getOrDefault(TokenType2.DESTINATION, DestinationToken.createEmpty())
                .resolve().resolve().asToken());
    }

    public NameTree createNameTree() {
        // The name tree is built from the array view of the resolved value, not from a token.
        return NameTree.of(new ValueHolder3()
                .getOrDefault(TokenType2.NAME_TREE, PdfSequenceToken.createDefault())
                .resolve().resolve().asArray());
    }

    public NumberTree createNumberTree() {
        return NumberTree.of(new ValueHolder3()
                .getOrDefault(TokenType2.NUMBER_TREE, NumberTreeToken.createEmpty())
                .resolve().resolve().asToken());
    }

    // Get outline hierarchy from PDF object factory
    public GlyphVariant createOutline() {
        return GlyphVariant.of(new ValueHolder3()
                .getOrDefault(TokenType2.OUTLINE, OutlineToken.createEmpty())
                .resolve().resolve().asSequence());
    }

    public Annotation createAnnotation() {
        // Returns the single resolve result itself, with no second resolve and no wrapping.
        return new ValueHolder3()
                .getOrDefault(TokenType2.ANNOTATION, AnnotationToken.createEmpty())
                .resolve();
    }
}
