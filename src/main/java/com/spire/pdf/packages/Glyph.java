package com.spire.pdf.packages;

public final class Glyph implements GlyphInfo
{
    public final GlyphRun run;
    private double rightPadding;

    @Override
    public CharMapping getGid()
    {
        return gid;
    }

    private int charIndex;

    @Override
    public int getCharIndex()
    {
        return charIndex;
    }

    private int charCode;

    @Override
    public int getCharCode()
    {
        return charCode;
    }

    private char unicode;

    @Override
    public char getUnicode()
    {
        return unicode;
    }


    private double wordsWidth;

    @Override
    public double getWordsWidth()
    {
        return wordsWidth;
    }

    private CharMetrics charMetrics;

    @Override
    public CharMetrics getCharMetrics()
    {
        return charMetrics;
    }

    @Override
    public double getRightPadding()
    {
        return rightPadding;
    }

    private CharMapping gid;


    public Glyph(GlyphRun run)
    {
        this.run = run;
    }

    public Glyph(GlyphRun run, int charIndex, int charCode, char unicode, CharMapping gid, CharMetrics charMetrics, double rightPadding, double wordsWidth)
    {
        this.run = run;

        this.unicode = unicode;
        this.gid = gid;
        this.charMetrics = charMetrics;
        this.rightPadding = rightPadding;
        this.charIndex = charIndex;
        this.charCode = charCode;
        this.wordsWidth = wordsWidth;
    }
}
