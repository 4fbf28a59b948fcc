package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * One run of a composite text line as text export lays it out: the text of one StyledText, with
 * the spaces that stand for the gaps before it, which of the line's part lists it came from (the
 * suffix parts, the prefix parts, or the line itself), and the figures text export writes for it.
 * The gap before a run is given as spaces about one font size wide each.
 */
public class MessageTextsAlt {
    /** The part of a space width above which a gap counts as one more space. */
    private static final float SPACE_ROUNDING = 0.6f;

    private final StyledText source;
    private final boolean useEmbeddedFonts;
    private final FontDefaults defaults;
    private final String ownText;
    private String text;
    private int runLength;
    private int trailingSpaces;
    private float lineHeight;

    public MessageTextsAlt(StyledText source, boolean useEmbeddedFonts, FontDefaults defaults) {
        this.source = source;
        this.useEmbeddedFonts = useEmbeddedFonts;
        this.defaults = defaults;
        // A null source text becomes empty, so getSuffix never returns null and text and runLength
        // start from a real string.
        this.ownText = source.getText() == null ? "" : source.getText();
        this.text = this.ownText;
        this.runLength = this.ownText.length();
        this.lineHeight = source.getBounds().getHeight();
    }

    /** Orders runs and other line elements from left to right by the left edge of their bounds. */
    public static Comparator createComparator() {
        return new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Float.compare(leftOf(a), leftOf(b));
            }
        };
    }

    private static float leftOf(Object element) {
        if (element instanceof MessageTextsAlt) {
            return ((MessageTextsAlt) element).getBounds().getX();
        }
        if (element instanceof LayoutElement) {
            return ((LayoutElement) element).getBounds().getX();
        }
        // An element that is neither a run nor a layout element sorts as if its left edge were at
        // 0.
        return 0f;
    }

    /**
     * The spaces that fill the gap from {@code left} to this run's left edge (none where there is
     * no gap); where {@code right} is not negative the gap ends there at the latest. {@code x[0]}
     * becomes the right edge of this run.
     */
    public String layoutText(float left, float right, float[] x) {
        FloatRect bounds = getBounds();
        float start = bounds.getX();
        // A run starting past right is filled only up to right, so it gets no more spaces than the
        // gap up to that limit.
        if (right >= 0 && start > right) {
            start = right;
        }
        StringBuilder spaces = new StringBuilder();
        // A space is taken as one font size wide. With a zero or negative size, no spaces are
        // written.
        float spaceWidth = getFontSize();
        if (spaceWidth > 0) {
            double spaceCount = (start - left) / spaceWidth;
            // Example at size 10: a gap of 25 is 2.5 spaces, floor 2, remainder 0.5 is not above
            // 0.6, so 2 spaces. A gap of 7 is 0.7, which rounds up to 1 space. A negative gap
            // gives none.
            if (spaceCount > SPACE_ROUNDING) {
                int count = (int) Math.floor(spaceCount);
                if (spaceCount - count > SPACE_ROUNDING) {
                    count++;
                }
                for (int i = 0; i < count; i++) {
                    spaces.append(' ');
                }
            }
        }
        // Set from the real bounds, not the clipped start, so the next run measures its gap from
        // this run's actual right edge.
        x[0] = bounds.getX() + bounds.getWidth();
        return spaces.toString();
    }

    /** Whether this run goes on the previous one: same font and size, on the same baseline. */
    public boolean continuesFrom(MessageTextsAlt previous) {
        // Baselines less than half a unit apart count as the same line.
        return canMerge(previous) && Math.abs(previous.getOffset() - getOffset()) < 0.5f;
    }

    /** Whether the two runs may be written as one: same font name, size and style. */
    public boolean canMerge(MessageTextsAlt other) {
        if (other == null) {
            return false;
        }
        // A null font name matches only another null name. Sizes are compared exactly, as floats.
        String name = getFontName();
        return (name == null ? other.getFontName() == null : name.equals(other.getFontName()))
                && getFontSize() == other.getFontSize()
                && source.getStyle() == other.source.getStyle();
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /** The run's own text, without the spaces laid out before it. */
    public String getSuffix() {
        return ownText;
    }

    public int getRunLength() {
        return runLength;
    }

    public void setRunLength(int value) {
        runLength = value;
    }

    public int getTrailingSpaces() {
        return trailingSpaces;
    }

    public void setTrailingSpaces(int value) {
        trailingSpaces = value;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float value) {
        lineHeight = value;
    }

    /** Which part list of the line the run came from. */
    public FontDefaults getDefaults() {
        return defaults;
    }

    /** Which part list of the line the run came from, as the part result records it. */
    public FontDefaults getRange() {
        return defaults;
    }

    public FloatRect getBounds() {
        return source.getBounds();
    }

    /** The area the run covers, for the group it is written into. */
    public FloatRect getAttributes() {
        return source.getBounds();
    }

    /** The left edge of the run; its right edge is this plus the width of its bounds. */
    public float getEndX() {
        return getBounds().getX();
    }

    public Alignment3 getStyle() {
        return source.getStyle();
    }

    public String getFontName() {
        return source.getKey();
    }

    public float getFontSize() {
        return source.getFont().getSize();
    }

    /** The height of the run's text above its bounds' top, as written: the bounds' height. */
    public float getAscent() {
        return getBounds().getHeight();
    }

    /** The run's baseline. */
    public float getOffset() {
        return source.getBaseline();
    }

    public float getWidth() {
        return getBounds().getWidth();
    }

    public float getMeasuredWidth() {
        return getBounds().getWidth();
    }

    /** The character spacing of the run's text. */
    public float getSpacing() {
        return source.getSize();
    }

    /** Whether the run's text ends in a line break. */
    public boolean isBreak() {
        // Looks at the current text, which setText may have replaced, not the run's own text. A
        // final carriage return and a final line feed both count.
        return text.endsWith("\r") || text.endsWith("\n");
    }
}
