package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

import java.util.ArrayDeque;

/**
 * The XPath context of a running transform: the transform it belongs to (getNodeSet) and its compiled
 * style sheet (getDocument), a scope for each result element being written (begin and reset open and
 * close one) holding the element's prefix and namespace, whether its text goes out as CDATA and
 * whether whitespace is kept, and a navigator kept for each match pattern. Expressions compiled from
 * a style sheet have their prefixes resolved already, so the context binds none.
 */
public class ContextNode implements MatchContext
{
    private final XsltContext processor;
    private final ArrayDeque<Scope> scopes = new ArrayDeque<Scope>();
    private final Hashtable navigators = new Hashtable();

    public ContextNode(XsltContext processor)
    {
        this.processor = processor;
        // The root scope lets peek find a scope before the first begin; each reset must match a
        // begin, or the scope methods get null and fail.
        this.scopes.push(new Scope());
    }

    public XsltContext getNodeSet()
    {
        return this.processor;
    }

    public TransformEngine getDocument()
    {
        return this.processor.getEngine();
    }

    public void begin()
    {
        // A new scope does not inherit: it starts with cdata off, whitespace on, and an empty
        // prefix and namespace.
        this.scopes.push(new Scope());
    }

    public void reset()
    {
        this.scopes.pop();
    }

    /** Whether the text of the element being written goes out as CDATA. */
    public boolean advance()
    {
        return this.scopes.peek().cdata;
    }

    public void setFlag(boolean cdata)
    {
        this.scopes.peek().cdata = cdata;
    }

    /** Whether whitespace text is written. */
    public boolean hasPending()
    {
        return this.scopes.peek().whitespace;
    }

    public void setActive(boolean whitespace)
    {
        this.scopes.peek().whitespace = whitespace;
    }

    /** The prefix of the element being written. */
    public String getOwnerName()
    {
        return this.scopes.peek().prefix;
    }

    public void setMode(String prefix)
    {
        this.scopes.peek().prefix = prefix;
    }

    /** The namespace of the element being written. */
    public String getBaseName()
    {
        return this.scopes.peek().namespace;
    }

    /**
     * Same value as getBaseName.
     */
    public String getTextValue()
    {
        return getBaseName();
    }

    public void setNamespace(String namespaceUri)
    {
        this.scopes.peek().namespace = namespaceUri;
    }

    /**
     * Whether whitespace text of the source is kept. The style sheets the transform is given carry no
     * xsl:strip-space list, so all of it is.
     */
    public boolean isAccepted(XPathNavigator node)
    {
        return true;
    }

    /** A navigator kept for the pattern, moved to the node (a copy of it the first time). */
    public XPathNavigator createNavigator(Pattern2 pattern, XPathNavigator node)
    {
        XPathNavigator kept = (XPathNavigator) this.navigators.get_Item(pattern);
        // When no navigator is kept yet or moveTo fails, a fresh clone replaces the kept one.
        if (kept == null || !kept.moveTo(node))
        {
            kept = node.deepClone();
            this.navigators.set_Item(pattern, kept);
        }
        // Each call returns the same object for a pattern, so a caller holding an earlier result
        // sees it move.
        return kept;
    }

    @Override
    public String lookupNamespace(String prefix)
    {
        return null;
    }

    @Override
    public String lookupPrefix(String namespaceUri)
    {
        return null;
    }

    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scope)
    {
        // A new empty dictionary on each call.
        return new Dictionary<String, String>();
    }

    private static final class Scope
    {
        private boolean cdata;
        private boolean whitespace = true;
        private String prefix = "";
        private String namespace = "";
    }
}
