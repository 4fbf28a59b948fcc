/*
 * Compiles an XSLT variable or parameter element into its name plus either a compiled select
 * expression or a compiled body, then evaluates whichever of the two was compiled each time the
 * binding is used.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * The name and value of a variable, parameter or parameter passed (xsl:with-param): the value is the
 * select expression's, else the content's text, else the empty string.
 */
public class ParamBinding
{
    private final QualifiedName name;
    private XPathNavigatorWrapper select;
    private BodyRule content;

    public ParamBinding(CompileContext context)
    {
        context.declareAttributes(context.getNavigator().getLocalName(), "name", "select");
        context.requireAttribute("name");
        this.name = context.getQualifiedName("name");
        String expression = context.getAttribute("select");
        if (expression != null && expression.length() > 0)
        {
            // A non-empty select wins, and child content is then never compiled, even when the
            // element has some.
            this.select = context.compileExpression(expression);
        }
        else if (context.getNavigator().moveToFirstChild())
        {
            this.content = context.compileBody();
            // Returns the navigator to the element so the caller's walk carries on from where it
            // was.
            context.getNavigator().moveToParent();
        }
    }

    public QualifiedName getName()
    {
        return this.name;
    }

    public Object evaluate(XsltContext context)
    {
        if (this.select != null)
        {
            Object value = context.evaluateValue(this.select);
            if (value instanceof XPathNodeIterator)
            {
                // Deep-cloned so that walking the returned iterator leaves the position of the
                // evaluated one untouched.
                return new XPathIterator(((XPathNodeIterator) value).deepClone(), context.walker);
            }
            return value;
        }
        return this.content != null ? this.content.evaluateAsString(context) : "";
    }
}
