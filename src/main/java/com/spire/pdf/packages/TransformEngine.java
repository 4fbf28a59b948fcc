package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A compiled style sheet as a transform runs it: the style sheet, its outputs by URI, its global
 * variables and parameters (Declaration by name), its attribute sets by name, its decimal formats,
 * and the output handler it names.
 */
public class TransformEngine
{
    private final Stylesheet template;
    private final Hashtable outputs;
    private final Hashtable globals;
    private final Hashtable attributeSets;
    private final DecimalFormatTable decimalFormats;
    private final OutputHandler outputHandler;

    /**
     * The given tables themselves are held, not copies, so later changes to them show here.
     */
    public TransformEngine(Stylesheet template, Hashtable outputs, Hashtable globals, Hashtable attributeSets,
            DecimalFormatTable decimalFormats, OutputHandler outputHandler)
    {
        this.template = template;
        this.outputs = outputs;
        this.globals = globals;
        this.attributeSets = attributeSets;
        this.decimalFormats = decimalFormats;
        this.outputHandler = outputHandler;
    }

    public Stylesheet getTemplate()
    {
        return this.template;
    }

    /** The outputs (XmlSettingsReader) by the URI they write to, the main output under the empty one. */
    public Hashtable getTemplateTable()
    {
        return this.outputs;
    }

    public Hashtable getGlobals()
    {
        return this.globals;
    }

    public OutputHandler getOutputHandler()
    {
        return this.outputHandler;
    }

    public DecimalFormatTable getDecimalFormats()
    {
        return this.decimalFormats;
    }

    /** The attribute set of the name, which an element's use-attribute-sets runs. */
    public BodyRule findVariable(QualifiedName name)
    {
        // The lookup is by QualifiedName, so the name's namespace counts as well as its local
        // part.
        BodyRule attributeSet = (BodyRule) this.attributeSets.get_Item(name);
        if (attributeSet == null)
        {
            // A missing set raises XsltException naming it, rather than returning null.
            throw new XsltException("Attribute set " + name + " was not found.", null);
        }
        return attributeSet;
    }
}
