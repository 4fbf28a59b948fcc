package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The text body of a shape made ready for TextLayout: each paragraph, split at its line breaks,
 * is an element whose spans are the words (kept whole) and spaces (stretching) of its runs and
 * fields, each drawn in its run's font (Latin typeface, size in hundredths of a point, 10 points
 * where none is set, bold, italic; the theme's body font where no typeface is named) and fill,
 * rendered in the drawing context. A paragraph's lines are one line of its largest font apart,
 * between its left and right margins, aligned as its properties say.
 */
public class ShapeContext implements TextBody {
    private static final float DEFAULT_FONT_SIZE = 10.0F;

    private final TextBodyContent body;
    private final DrawingContext drawingContext;
    private final ArrayList elements = new ArrayList();

    public ShapeContext(TextBodyContent body, DrawingContext drawingContext) {
        this.body = body;
        this.drawingContext = drawingContext;
        // A null body yields no elements.
        if (body != null) {
            for (TextContainer paragraph : body.getContainers()) {
                addParagraph(paragraph);
            }
        }
    }

    /** The text body laid out. */
    public TextBodyContent getBody() {
        return body;
    }

    @Override
    public ArrayList getElements() {
        return elements;
    }

    private void addParagraph(TextContainer paragraph) {
        Line line = new Line(paragraph.getLayout());
        Iterator items = paragraph.getElements().iterator();
        while (items.hasNext()) {
            MetadataEntryBase item = (MetadataEntryBase) items.next();
            // A TabList item ends the current line: it is closed and added, and a new line starts
            // with the same layout.
            if (item instanceof TabList) {
                line.close(paragraph.getProperties());
                msArrayList.add(elements, line);
                line = new Line(paragraph.getLayout());
            } else if (item instanceof TextContent) {
                line.addText(((TextContent) item).getText(), item.getHistory());
            } else if (item instanceof MetadataEntry) {
                line.addText(((MetadataEntry) item).getDescription(), item.getHistory());
            }
        }
        // The last line is always added, so each paragraph yields at least one element, even with
        // no items.
        line.close(paragraph.getProperties());
        msArrayList.add(elements, line);
    }

    /** The run's properties over the paragraph's defaults. */
    private static History effectiveProperties(History run, PdfParagraphProperties paragraph) {
        History properties = new History();
        // The run is applied before the paragraph's run defaults; swapping the calls changes which
        // properties take effect.
        properties.inheritFrom(run);
        properties.inheritFrom(paragraph.getRunProperties());
        return properties;
    }

    private TextFont createFont(History properties) {
        float size = DEFAULT_FONT_SIZE;
        // The size is stored in hundredths of a point, so 1800 gives 18 points; a missing or
        // non-positive size gives 10.
        if (properties.getRoot() != null && properties.getRoot().getValue() > 0) {
            size = properties.getRoot().getValue() / 100.0F;
        }
        String name = null;
        // An empty typeface name counts as none and falls back to the theme's font.
        if (properties.getLatinFont() != null && StringUtils2.isNotEmpty(properties.getLatinFont().getFilterValue())) {
            name = properties.getLatinFont().getFilterValue();
        }
        if (name == null) {
            name = drawingContext.getRenderContext().getTheme().lookupString(0x20001);
        }
        // Style bits are 1 for bold and 2 for italic, so 3 means both.
        int style = (properties.isBold() ? 1 : 0) | (properties.isItalic() ? 2 : 0);
        return FontFactory.getInstance().createDefaultFont(name, size, style);
    }

    private BrushSource createBrush(History properties) {
        PdfElement2 fill = properties.getFill();
        // Text with no fill is drawn in black.
        if (fill == null) {
            return new Brush2(Color3.black);
        }
        return fill.render(drawingContext.getRenderContext());
    }

    /** A line of a paragraph (up to a line break): its spans and how its lines are laid out. */
    private final class Line implements ElementProvider, TextLineStyle {
        private final PdfParagraphProperties paragraph;
        private final ArrayList spans = new ArrayList();
        /**
         * Zero until addText or close sets it.
         */
        private float lineHeight;

        Line(PdfParagraphProperties paragraph) {
            this.paragraph = paragraph;
        }

        void addText(String text, History run) {
            // Empty or null text adds no span and leaves the line height unchanged.
            if (text == null || text.length() == 0) {
                return;
            }
            History properties = effectiveProperties(run, paragraph);
            TextFont font = createFont(properties);
            BrushSource brush = createBrush(properties);
            // The line spacing is the tallest font among the line's runs.
            lineHeight = Math.max(lineHeight, font.getLineHeight());
            int start = 0;
            while (start < text.length()) {
                // Splits the text into alternating whitespace and non-whitespace runs: "ab  cd"
                // gives "ab", "  " and "cd".
                boolean space = Character.isWhitespace(text.charAt(start));
                int end = start + 1;
                while (end < text.length() && Character.isWhitespace(text.charAt(end)) == space) {
                    end++;
                }
                msArrayList.add(spans, new Span(text.substring(start, end), space ? SpanType.STRETCH : SpanType.FIXED, font, brush));
                start = end;
            }
        }

        /** An empty line keeps the height of the paragraph's end properties. */
        void close(History endProperties) {
            // Only an empty line takes the end properties' height and a zero-width span, so a
            // blank line still takes up vertical space.
            if (spans.size() == 0) {
                TextFont font = createFont(effectiveProperties(endProperties, paragraph));
                lineHeight = font.getLineHeight();
                msArrayList.add(spans, new Span("", SpanType.ZERO_WIDTH, font, null));
            }
        }

        @Override
        public ArrayList getItems() {
            return spans;
        }

        /** Drawing text has no document node. */
        @Override
        public ElementNode getNode() {
            return null;
        }

        @Override
        public TextLineStyle getStyle() {
            return this;
        }

        @Override
        public ElementMeasure getMetrics() {
            // No extra per-element metric is added.
            return element -> 0.0D;
        }

        @Override
        public ElementMeasure getMargins() {
            // No extra per-element margin is added.
            return element -> 0.0D;
        }

        @Override
        public ValueTransform getLineSpacing() {
            return new FixedLineSpacing(lineHeight);
        }

        @Override
        public ValueTransform getLeftMargin() {
            return new FixedLineSpacing(paragraph.getLeftIndent());
        }

        @Override
        public ValueTransform getRightMargin() {
            return new FixedLineSpacing(paragraph.getRightIndent());
        }

        /** 0 left, 1 centred, 2 right, 3 and up justified. */
        @Override
        public Alignment getAlignment() {
            switch (paragraph.getAlignment()) {
                case 1:
                    return Alignment.CENTER;
                case 2:
                    return Alignment.RIGHT;
                case 0:
                    return Alignment.LEFT;
                default:
                    return Alignment.JUSTIFY;
            }
        }
    }

    /** A word or a run of spaces in one run's font and brush (metafile strings take them too). */
    static final class Span implements ShapeInfo, Fill {
        private final String text;
        private final SpanType kind;
        private final TextFont font;
        private final BrushSource brush;
        private final double width;
        private double placedWidth;
        private double offset;

        Span(String text, SpanType kind, TextFont font, BrushSource brush) {
            this.text = text;
            this.kind = kind;
            this.font = font;
            this.brush = brush;
            // Empty text is not measured, so its width is 0.
            this.width = text.length() == 0 ? 0.0D : font.measureString(text).getWidth();
            // setMinX can change the placed width later; getMaxX keeps the measured one.
            this.placedWidth = this.width;
        }

        @Override
        public double getMinX() {
            return placedWidth;
        }

        @Override
        public void setMinX(double value) {
            placedWidth = value;
        }

        @Override
        public double getMinY() {
            return offset;
        }

        @Override
        public void setMinY(double value) {
            offset = value;
        }

        @Override
        public double getMaxX() {
            return width;
        }

        @Override
        public SpanType getStroke() {
            return kind;
        }

        @Override
        public Fill getFill() {
            return this;
        }

        @Override
        public double getAscent() {
            return font.getAscent();
        }

        @Override
        public double getDescent() {
            return font.getDescent();
        }

        /** The word drawn on the line's baseline at its offset; spaces draw nothing. */
        @Override
        public LayoutNode getBounds() {
            LayoutNode node = new LayoutNode();
            // Only words draw; stretch and zero-width spans return an empty node.
            if (kind == SpanType.FIXED) {
                node.addChild(new PdfTextFragment(font, brush, new FloatPoint((float) offset, 0.0F), text, 0));
            }
            return node;
        }
    }
}
