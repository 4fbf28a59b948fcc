package com.spire.pdf.packages;

// Hidden-string holder: decodeText is a stand-in that returns the empty string.

public class GraphicsContext {

    private TextStateHolder textState;
    private DrawingStateHolder drawingState;
    private ImageStateHolder imageState;
    private RunLengthInfo pathState = new RunLengthInfo();
    private FontDataHolder fontData = new FontDataHolder();
    private DictOffsetHolder header = new DictOffsetHolder();

    // Where the charset, the encoding and the FDSelect that the dictionary names start.
    public DictOffsetHolder getHeader() {
        return this.header;
    }

    public FontDataHolder getFontData() {
        return this.fontData;
    }

    public DrawingStateHolder getDrawingState() {
        return this.drawingState;
    }

    public ImageStateHolder getImageState() {
        return this.imageState;
    }

    public RunLengthInfo getPathState() {
        return this.pathState;
    }

    // The sub font's local Subrs INDEX, which FontIndexLoader reads into the path state.
    public RunLengthInfo getProgram() {
        return this.pathState;
    }

    // The bias a callsubr operand gets before it indexes the local subroutines (Adobe TN 5177).
    public int getCodeOffset() {
        int count = this.pathState.getCount();
        if (count < 1240) {
            return 107;
        }
        if (count < 33900) {
            return 1131;
        }
        return 32768;
    }

    public GraphicsContext(boolean isTopmost) {
        this.drawingState = new DrawingStateHolder();
        this.textState = new TextStateHolder();
        this.imageState = new ImageStateHolder();
    }
    /**
     * The font's FontBBox, in glyph units; [0 0 0 0], the CFF default, when the dictionary gives
     * none.
     */
    public ColorValue2 getBounds() {
        return fontData.color != null ? fontData.color : new ColorValue2();
    }

    /**
     * The units per em of the font's glyph space: 1 over its FontMatrix's horizontal scale; 1000
     * for the CFF default matrix [0.001 0 0 0.001 0 0] when the dictionary gives none.
     */
    public float getFontInfo() {
        if (fontData.matrix == null || fontData.matrix.getScale() == 0) {
            return 1000.0F;
        }
        return (float) (1.0 / fontData.matrix.getScale());
    }

    public TextStateHolder getTextState() {
        return this.textState;
    }

    // Decodes a string scrambled by XOR-ing its characters, from the end, with two alternating keys.
    public static String unscrambleText(String text) {
        int unusedKey = 4 << 4 ^ (3 << 2 ^ 1);
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 5 << 1;
        int index = length - 1;
        int firstKey = 5 << 3 ^ 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }

            chars[index] = (char) (text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
