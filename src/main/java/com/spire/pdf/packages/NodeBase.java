/*
 * Base for visitable nodes that capture the context's level when built and, if getKind reports a
 * specified kind, receive a generated name.
 */
package com.spire.pdf.packages;

public abstract class NodeBase
{
    private int level;

    public PdfContext2 context;

    public String name;

    public boolean isSpecified()
    {
        if (this.getKind() != NodeKind.UNSPECIFIED)
        {
            return true;
        }
        return false;
    }

    public String computeKey()
    {
        return KeyFormatter.format(Integer.toString(this.level) + Unscrambler.xorText(""));
    }

    public String buildLabel()
    {
        // An unspecified kind is only reported; the label is still built.
        if (!this.isSpecified())
        {
            try
            {
                throw new Exception(Offset.decodeString(""));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // The label is the kind's prefix plus one more than the context's current count for that
        // kind; a count of 2 yields the prefix followed by 3.
        return PdfResources.getKindPrefix(this.getKind()) + Integer.toString(this.context.getKindCounter().getCount(this.getKind()) + 1);
    }

    public String getName()
    {
        return name;
    }

    public int getLevel()
    {
        return level;
    }

    public NodeKind getKind()
    {
        return NodeKind.UNSPECIFIED;
    }

    public abstract void accept(SequenceWriter visitor);

    public NodeBase(PdfContext2 context)
    {
        this.context = context;
        this.level = context.getLevel();

        // getKind runs from this constructor, before a subclass's own fields are set, so overrides
        // must not rely on them; the base kind is unspecified, leaving name null.
        if (this.isSpecified())
        {
            this.name = buildLabel();
        }
    }
}
