package com.spire.pdf.packages;

/**
 * A text chunk of a PNG file (tEXt, zTXt or iTXt): a keyword, which also tells chunks of one type
 * apart, and its text. A file may hold many of them.
 */
public abstract class NamedPackageItem extends NamedElement
{
    /** The keyword (1 to 79 Latin-1 characters). */
    protected String prefix = "";

    /** The text. */
    protected String suffix = "";

    public NamedPackageItem(String name, ImageParameters context)
    {
        super(name, context);
    }

    /**
     * Always true, so a file may hold any number of text chunks.
     */
    @Override
    public boolean isActive()
    {
        return true;
    }

    @Override
    public RecordType getType()
    {
        return RecordType.NONE;
    }

    public String getTag()
    {
        return prefix;
    }

    public String getKeyword()
    {
        return prefix;
    }

    public String getText()
    {
        return suffix;
    }

    public void setKeywordAndText(String keyword, String text)
    {
        // A null keyword or text becomes the empty string, so this setter never leaves either
        // field null. The keyword's length is not checked here.
        this.prefix = keyword == null ? "" : keyword;
        this.suffix = text == null ? "" : text;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        // Throws ClassCastException when other is not a text chunk; only keyword and text are
        // copied.
        NamedPackageItem source = (NamedPackageItem) other;
        prefix = source.prefix;
        suffix = source.suffix;
    }
}
