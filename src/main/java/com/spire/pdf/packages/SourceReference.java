package com.spire.pdf.packages;

/**
 * A source that stands for another one (a style sheet named again under another name): its text and
 * kind of origin are those of the source it refers to.
 */
public class SourceReference extends NamedEntity {
    private final NamedEntity target;

    public SourceReference(String name, NamedEntity target) {
        super(name);
        this.target = target;
    }

    public NamedEntity getTarget() {
        return target;
    }

    @Override
    public String getContent() {
        // Read from the target on every call, so later changes to the target show through.
        return target.getContent();
    }

    @Override
    public SourceKind getKind() {
        // Reports REFERENCE rather than the target's kind, though the text, description and view
        // come from the target.
        return SourceKind.REFERENCE;
    }

    @Override
    public String describe() {
        return target.describe();
    }

    @Override
    public EntityView createView() {
        return target.createView();
    }
}
