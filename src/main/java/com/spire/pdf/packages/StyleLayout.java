package com.spire.pdf.packages;

/**
 * The layout property's value as a computed style hands it out: the style sheet it was declared
 * in (or, for the initial value, the sheet being applied), the tokens that declared it, and the
 * style it was last handed out for.
 */
public class StyleLayout
{
    private final TextBlock context;
    private final String text;
    /**
     * The only field that changes: it is reassigned on each hand-out, so it names only the latest
     * style.
     */
    private ComputedStyle owner;

    public StyleLayout(TextBlock context, String text)
    {
        this.context = context;
        // The context and text are fixed here and never change afterwards.
        this.text = text;
    }

    /** The style sheet of the layout. */
    public TextBlock getContext()
    {
        return context;
    }

    /** The layout as the style sheet writes it; empty for the initial value. */
    public String getText()
    {
        return text;
    }

    /** The style the layout was last handed out for. */
    public ComputedStyle getOwner()
    {
        return owner;
    }

    public void setOwner(ComputedStyle value)
    {
        owner = value;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
