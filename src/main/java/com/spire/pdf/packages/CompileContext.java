// Partly a stand-in: the XSLT compiler's context as its instructions see it; the compiler itself (the XPath parser and the template-content compiler) is not in the tree, and the members that need it refuse.
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * What an instruction of a style sheet is compiled against: the navigator standing on its element,
 * the style sheet it belongs to, and the debugger the compile reports to (none unless given). The
 * attribute readers take the element's attributes outside any namespace. compileExpression and
 * compileBody, which would parse XPath or compile template content, need the compiler that the tree
 * does not hold: they refuse.
 */
public class CompileContext
{
    private final XPathNavigator navigator;
    private final Stylesheet stylesheet;
    private final GlobalParameters debugger;

    public CompileContext(XPathNavigator navigator, Stylesheet stylesheet, GlobalParameters debugger)
    {
        this.navigator = navigator;
        this.stylesheet = stylesheet;
        this.debugger = debugger;
    }

    /** The navigator on the element being compiled. */
    public XPathNavigator getNavigator()
    {
        return this.navigator;
    }

    /** The style sheet being compiled (its version is getText). */
    public Stylesheet getContext()
    {
        return this.stylesheet;
    }

    /** The debugger told of each instruction compiled, or null. */
    public GlobalParameters getDebugger()
    {
        return this.debugger;
    }

    /** Refuses an attribute outside any namespace that the element does not take. */
    public void declareAttributes(String element, String... names)
    {
        // With no attributes the navigator never left the element, so there is nothing to move
        // back.
        if (!this.navigator.moveToFirstAttribute())
        {
            return;
        }
        do
        {
            // Attributes in a namespace are not checked; only unprefixed ones must be among the
            // names.
            if (this.navigator.getNamespaceURI().length() > 0)
            {
                continue;
            }
            boolean known = false;
            for (String name : names)
            {
                // Matched by local name, case-sensitively. An empty names list refuses every
                // unprefixed attribute.
                known |= name.equals(this.navigator.getLocalName());
            }
            if (!known)
            {
                String attribute = this.navigator.getName();
                // Back on the element before throwing, so the error points at the element and
                // callers find the navigator where they expect it.
                this.navigator.moveToParent();
                throw new XmlFormatException("Unrecognized attribute '" + attribute + "' in XSLT " + element + " element.", null, this.navigator);
            }
        }
        while (this.navigator.moveToNextAttribute());
        // Every way out leaves the navigator on the element. The other readers depend on this, as
        // they all share one navigator.
        this.navigator.moveToParent();
    }

    /** The value of the element's attribute outside any namespace, or null when it has none. */
    public String getAttribute(String localName)
    {
        // The empty namespace URI limits the lookup to unprefixed attributes.
        if (!this.navigator.moveToAttribute(localName, ""))
        {
            return null;
        }
        String value = this.navigator.getValue();
        // Back on the element so that the next reader starts from it.
        this.navigator.moveToParent();
        return value;
    }

    public void requireAttribute(String localName)
    {
        // An empty value counts as present.
        if (getAttribute(localName) == null)
        {
            throw new XmlFormatException("Was expecting the " + localName + " attribute.", null, this.navigator);
        }
    }

    /** The attribute's value as a name, its prefix resolved where the element stands; null when absent. */
    public QualifiedName getQualifiedName(String localName)
    {
        String value = getAttribute(localName);
        return value == null ? null : toQualifiedName(value);
    }

    /** The attribute's value as a list of names separated by whitespace; null when absent. */
    public QualifiedName[] collectAttributes(String localName)
    {
        String value = getAttribute(localName);
        if (value == null)
        {
            return null;
        }
        ArrayList names = new ArrayList();
        // Runs of whitespace separate the names. An empty or blank value gives an empty array, not
        // null.
        for (String name : value.trim().split("\\s+"))
        {
            if (name.length() > 0)
            {
                names.addItem(toQualifiedName(name));
            }
        }
        return (QualifiedName[]) names.toArray(QualifiedName.class);
    }

    private QualifiedName toQualifiedName(String name)
    {
        int colon = name.indexOf(':');
        if (colon < 0)
        {
            // An unprefixed name is in no namespace; the default namespace is not applied.
            return new QualifiedName(name, "");
        }
        // The prefix resolves against the declarations in scope on the element.
        String uri = this.navigator.lookupNamespace(name.substring(0, colon));
        if (uri == null)
        {
            throw new XmlFormatException("Undeclared prefix " + name.substring(0, colon) + ".", null, this.navigator);
        }
        return new QualifiedName(name.substring(colon + 1), uri);
    }

    /** The attribute's value as an attribute value template; null when absent. */
    public DescriptionFormat resolveRef(String localName)
    {
        String value = getAttribute(localName);
        // The template is parsed against this context, so its prefixes resolve where the element
        // stands.
        return value == null ? null : new DescriptionFormat(value, this);
    }

    /** The attribute's value, "yes" or "no", as a flag; the default when absent. */
    public boolean addFlag(String localName, boolean defaultValue)
    {
        String value = getAttribute(localName);
        if (value == null)
        {
            return defaultValue;
        }
        // Only lower-case yes and no are taken; any other value, empty included, is refused.
        if ("yes".equals(value) || "no".equals(value))
        {
            return "yes".equals(value);
        }
        throw new XmlFormatException("Invalid value for " + localName + ": " + value + ".", null, this.navigator);
    }

    /** The namespaces in scope on the element, by prefix, but the XSLT namespace. */
    public Hashtable getNamespaces()
    {
        Hashtable namespaces = new Hashtable();
        // A clone walks the namespaces so that this navigator stays on the element.
        XPathNavigator copy = this.navigator.deepClone();
        if (copy.moveToFirstNamespace(1))
        {
            do
            {
                // Every prefix bound to the XSLT namespace is left out, not only xsl.
                if (!"http://www.w3.org/1999/XSL/Transform".equals(copy.getValue()))
                {
                    // A later namespace node with the same prefix replaces an earlier one.
                    namespaces.set_Item(copy.getName(), copy.getValue());
                }
            }
            while (copy.moveToNextNamespace(1));
        }
        return namespaces;
    }

    /** An XPath expression compiled: the tree holds no XPath parser, so this refuses. */
    public XPathNavigatorWrapper compileExpression(String expression)
    {
        throw new NotSupportedException2("The XSLT compiler's XPath parser is not available: " + expression);
    }

    /** The template content under the element compiled: the tree holds no template compiler, so this refuses. */
    public BodyRule compileBody()
    {
        throw new NotSupportedException2("The XSLT template-content compiler is not available.");
    }

    /**
     * The node type is not used.
     */
    public BodyRule compileBody(int nodeType)
    {
        return compileBody();
    }
}
