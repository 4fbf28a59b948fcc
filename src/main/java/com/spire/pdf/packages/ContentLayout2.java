/*
 * Places entries one after another inside a single LayoutNode, keeping the running offset and the
 * overall bounding size as each entry is added.
 */
package com.spire.pdf.packages;

public class ContentLayout2 {
    private LayoutNode content;
    private float totalHeight;
    private FloatSize bounds = FloatSize.newZero();

    public void addEntry(LayoutNode entryContent, FloatSize entrySize) {
        // Any transform the entry already had is replaced before the offset is applied.
        entryContent.setTransform(new LayoutPolicy());
        entryContent.getTransform().translate(this.totalHeight, 0.0f);
        this.content.addChild(entryContent);
        // Each entry is offset by the sum of the widths added before it, so widths 10 and 20 place
        // a third entry at 30; bounds become that sum by the tallest height seen.
        this.totalHeight += entrySize.getWidth();
        this.bounds = new FloatSize(this.totalHeight, Math.max(this.bounds.getHeight(), entrySize.getHeight()));
    }

    public ContentLayout2() {
        this.content = new LayoutNode();
    }

    public FloatSize getBounds() {
        return this.bounds;
    }

    public LayoutNode getContent() {
        return this.content;
    }
}
