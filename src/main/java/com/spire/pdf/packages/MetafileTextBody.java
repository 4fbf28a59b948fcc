package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The string of an EMF+ DrawString record as a text body for TextLayout: one element per line of
 * the string (split at its line breaks), each broken into words, which keep their width, and the
 * spaces between them, which stretch; the words are drawn in the record's font and brush, the
 * lines one font line height apart and aligned as the string format says (StringAlignment near,
 * center, far). A string drawn at a point rather than in a rectangle is aligned near, as the
 * piece TextRun.3.java (another class of that name) resolves it.
 */
public class MetafileTextBody implements TextBody, TextLineStyle {
    private final TextFormat format;
    private final BrushSource brush;
    private final TextFont font;
    private final boolean atPoint;
    private final ArrayList elements = new ArrayList();

    public MetafileTextBody(String text, TextFormat format, BrushSource brush, TextFont font, boolean atPoint) {
        this.format = format;
        this.brush = brush;
        this.font = font;
        this.atPoint = atPoint;
        // CRLF is folded first so that it makes one break, not two. The limit of -1 keeps trailing
        // empty strings, so a string ending in a break gets an empty last line, and an empty
        // string gives one empty line.
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        for (String line : lines) {
            msArrayList.add(elements, new Line(line));
        }
    }

    @Override
    public ArrayList getElements() {
        return elements;
    }

    /** Lines follow each other with no space but their line height. */
    @Override
    public ElementMeasure getMetrics() {
        return element -> 0.0D;
    }

    @Override
    public ElementMeasure getMargins() {
        return element -> 0.0D;
    }

    /** One line of the font: ascent, descent and line gap. */
    @Override
    public ValueTransform getLineSpacing() {
        return new FixedLineSpacing(font.getLineHeight());
    }

    @Override
    public ValueTransform getLeftMargin() {
        return new FixedLineSpacing(0.0D);
    }

    @Override
    public ValueTransform getRightMargin() {
        return new FixedLineSpacing(0.0D);
    }

    @Override
    public Alignment getAlignment() {
        if (atPoint) {
            return Alignment.LEFT;
        }
        // Code 0 is near, 1 is center and 2 is far. Near and far swap sides in right-to-left text;
        // center does not.
        switch (format.getHorizontalCode()) {
            case 1:
                return Alignment.CENTER;
            case 2:
                return format.isRightToLeft() ? Alignment.LEFT : Alignment.RIGHT;
            default:
                return format.isRightToLeft() ? Alignment.RIGHT : Alignment.LEFT;
        }
    }

    /** A line of the string: its words and spaces; an empty line keeps one empty span for its height. */
    private final class Line implements ElementProvider {
        private final ArrayList spans = new ArrayList();

        Line(String text) {
            int start = 0;
            while (start < text.length()) {
                boolean space = Character.isWhitespace(text.charAt(start));
                int end = start + 1;
                // Extends the span while the characters stay of the same kind, so each word and
                // each run of whitespace becomes one span.
                while (end < text.length() && Character.isWhitespace(text.charAt(end)) == space) {
                    end++;
                }
                // Whitespace spans stretch when a line is justified; words keep a fixed width.
                msArrayList.add(spans, new ShapeContext.Span(text.substring(start, end), space ? SpanType.STRETCH : SpanType.FIXED, font, brush));
                start = end;
            }
            if (spans.size() == 0) {
                // An empty line still needs one span to take up a line height. It gets no brush
                // because nothing is drawn.
                msArrayList.add(spans, new ShapeContext.Span("", SpanType.ZERO_WIDTH, font, null));
            }
        }

        @Override
        public ArrayList getItems() {
            return spans;
        }

        /** A metafile string has no document node. */
        @Override
        public ElementNode getNode() {
            return null;
        }

        @Override
        public TextLineStyle getStyle() {
            return MetafileTextBody.this;
        }
    }
}
