package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A page rule (@page) of a style sheet, as SprmParser reads it: a sink holder (SECOND_MODE, the
 * other kind beside the media rule's) whose rule is the page selector with its declarations, and
 * the margin box rules inside it.
 */
public class RuleSet extends SinkHolder
{
    /**
     * getRanges returns this list itself, so callers adding to it change this rule.
     */
    private final List<StyleRule> ranges = new List<StyleRule>();

    public RuleSet()
    {
        // SECOND_MODE sets this holder apart from the media rule's kind.
        super(SinkMode.SECOND_MODE);
    }

    /** The holder of the page rule's rules: the page rule itself. */
    public RuleSet getSinkHolder()
    {
        return this;
    }

    /** Makes the page selector's rule the only rule, as RunStyle.setSelectorHolder does for a margin box. */
    public void setSink(SelectorHolder holder)
    {
        // A new RunStyle is made on each call, so earlier selectors are not carried over; the
        // margin box rules are left as they are.
        RunStyle rules = new RunStyle();
        rules.setSelectorHolder(holder);
        setSink(rules);
    }

    /** The margin box rules. */
    public List<StyleRule> getRanges()
    {
        return ranges;
    }
}
