/*
 * Collects RuleEntry objects for the templates of one stylesheet name and finds the template whose
 * pattern matches a node. Rules are added through addRuleFromItem or addRule. On the first
 * findMatch the list is sorted and reversed once, so lookups try the highest priority first and,
 * among equal priorities, the highest position first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;

public class TemplateRuleSet {
    private ArrayList rules = new ArrayList();
    private QualifiedName stylesheet;
    private boolean sorted = false;
    /**
     * A UnionPattern is split into its two branches, recursively, so each branch becomes its own
     * entry with its own default priority.
     */
    public void addRule(XslTemplate template, Pattern2 pattern) {
        if (pattern instanceof UnionPattern) {
            addRule(template, ((UnionPattern)pattern).first);
            addRule(template, ((UnionPattern)pattern).second);
        } else {
            rules.addItem(new RuleEntry(template, pattern));
        }
    }

    public QualifiedName getStylesheet() {
        return stylesheet;
    }
    /**
     * The sorted flag is set only once, so all rules should be added before the first lookup. The
     * first matching entry wins, and null means no rule matched.
     */
    public XslTemplate findMatch(final XPathNavigator navigator, final XsltContext xsltContext) {
        if(!sorted){
            rules.sort();
            rules.reverse();
            sorted = true;
        }
        for(int i = 0; i < rules.size(); i++){
            final RuleEntry entry = (RuleEntry)rules.get_Item(i);
            if(entry.matches(navigator, xsltContext)){
                return entry.template;
            }
        }
        return null;
    }

    /**
     * A NaN priority means the template gives no priority, so the match is split and ranked by
     * default priorities. An explicit priority keeps the whole match as one entry.
     */
    public void addRuleFromItem(XslTemplate template) {
        final double priority = template.getPriority();
        if (!Double.isNaN(priority)) {
            rules.addItem(new RuleEntry(template, priority));
        }
        else {
            addRule(template, template.getMatch());
        }
    }

    public TemplateRuleSet(final QualifiedName stylesheet) {
        if (stylesheet == null) {
            throw new NullArgumentException();
        }
        this.stylesheet = stylesheet;
    }
}
