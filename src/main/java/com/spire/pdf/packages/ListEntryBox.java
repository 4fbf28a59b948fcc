/*
 * Lays out one list entry, made of an optional symbol and its text, as a single layout node
 * together with the size the entry occupies. createEntry lays out the text for the page width and
 * shifts it past the margin bounds plus a quarter line. It then centres the text vertically in the
 * line, groups it with the symbol, and records the combined width and height.
 */
package com.spire.pdf.packages;

public class ListEntryBox {
    private FloatSize size;
    private LayoutNode content;

    public FloatSize getSize() {
        return size;
    }

    public LayoutNode getContent() {
        return content;
    }

    public ListEntryBox(LayoutNode content, FloatSize size) {
        this.content = content;
        this.size = size;
    }

    public static ListEntryBox createEntry(String text, TextBodyContent style, BrushHandle format, SeriesGeometry margin, ContentNode listSymbol, float lineHeight, float pageWidth, RenderContext2 context) {
        ErrorMessages32 textLayout = ErrorMessages32.layoutText(NumberFormatter2.fromText(text), style, format, context.getChartSpace().getTextProperties().getTextProperties(), context.getChartSpace().getTextProperties().getParagraphStyle(), pageWidth, context, context.getStyles().getImageCache(), false);
        float textHeight = NumberFormatter2.getTextHeight(style, context, false);
        // With margin bounds at x 10 and width 20 and a line height of 16, the text starts at 10 +
        // 20 + 16 / 4 = 34.
        float contentX = margin.getBounds().getX() + margin.getBounds().getWidth() + lineHeight / 4;
        // Centres the text within the line; the offset goes negative when the text is taller than
        // the line.
        float contentY = (lineHeight - textHeight) / 2;
        textLayout.getNode().getTransform().translate(contentX, contentY);
        LayoutNode entryLayout = new LayoutNode();
        if (listSymbol != null) {
            // The symbol is added before the text, so it comes first among the children.
            entryLayout.addChild(listSymbol);
        }
        entryLayout.addChild(textLayout.getNode());
        // The height is at least one line, so a short entry still takes the full line height.
        float finalHeight = Math.max(textLayout.getBounds().getHeight(), lineHeight);
        FloatSize size = new FloatSize(contentX + textLayout.getBounds().getWidth(), finalHeight);
        return new ListEntryBox(entryLayout, size);
    }
}
