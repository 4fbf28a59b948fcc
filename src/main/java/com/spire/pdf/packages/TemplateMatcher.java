package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The templates of a style sheet: the template rules of each mode (TemplateRuleSet by mode name) and
 * the named templates.
 */
public class TemplateMatcher
{
    private final Hashtable modes;
    private final Hashtable named;

    public TemplateMatcher(Hashtable modes, Hashtable named)
    {
        this.modes = modes;
        this.named = named;
    }

    /** The template of the highest priority in the mode that matches the node, or null. */
    public NodeHandler findHandler(XPathNavigator node, QualifiedName mode, XsltContext context)
    {
        // A mode with no rules gives null, the same as a mode where no template matches.
        TemplateRuleSet rules = (TemplateRuleSet) this.modes.get_Item(mode);
        return rules == null ? null : rules.findMatch(node, context);
    }

    public NodeHandler findByName(QualifiedName name)
    {
        // Looks only among named templates; the mode rules are not searched.
        return (NodeHandler) this.named.get_Item(name);
    }
}
