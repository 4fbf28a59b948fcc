/*
 * Ranks one template rule by priority and position, and tests the rule's pattern through the
 * XsltContext. With an explicit priority, the pattern is the template's whole match. Without one,
 * a single match pattern is given and its default priority is used.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class RuleEntry implements Comparable {
    public XslTemplate template;
    public Pattern2 pattern;
    public double priority;
    public int position;

    /**
     * Orders by priority first and uses position only when the priorities are equal, both
     * ascending. For example, priority 0.5 sorts after 0.0 whatever the positions, and two rules
     * at 0.5 are ordered by position. Double.compare gives NaN a fixed place, so the sort stays
     * consistent.
     */
    public int compareTo(final Object obj) {
        final RuleEntry that = this;
        final RuleEntry other = (RuleEntry)obj;
        final int c = Double.compare(that.priority, other.priority);
        if (c != 0) {
            return c;
        }
        return IntegerHelper.compare(that.position, other.position);
    }
    public boolean matches(final XPathNavigator navigator, final XsltContext xsltContext) {
        return xsltContext.matchesPattern(this.pattern, navigator);
    }

    
    public RuleEntry(final XslTemplate template, final double priority) {
        this.template = template;
        this.pattern = template.getMatch();
        this.priority = priority;
        this.position = template.position;
    }

    public RuleEntry(final XslTemplate template, final Pattern2 match) {
        this.template = template;
        this.pattern = match;
        this.priority = match.getDefaultPriority();
        this.position = template.position;
    }
}
