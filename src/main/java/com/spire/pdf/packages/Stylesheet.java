package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

/**
 * A style sheet as a transform reads it: its template rules (getMatcher), the namespaces it excludes
 * from the result, its namespace declarations by prefix, the style sheets it imports (getItems, in
 * import order) and its version (getText).
 */
public class Stylesheet
{
    private final TemplateMatcher matcher;
    private final QualifiedName[] excludedNamespaces;
    private final Hashtable namespaceMap;
    private final ArrayList imports;
    private final String version;

    public Stylesheet(TemplateMatcher matcher, QualifiedName[] excludedNamespaces, Hashtable namespaceMap,
            ArrayList imports, String version)
    {
        // The arrays and tables are kept as passed, not copied, so callers share them with this
        // object.
        this.matcher = matcher;
        this.excludedNamespaces = excludedNamespaces;
        this.namespaceMap = namespaceMap;
        this.imports = imports;
        this.version = version;
    }

    public TemplateMatcher getMatcher()
    {
        return this.matcher;
    }

    public QualifiedName[] getExcludedNamespaces()
    {
        return this.excludedNamespaces;
    }

    public Hashtable getNamespaceMap()
    {
        return this.namespaceMap;
    }

    /**
     * The imported style sheets, in import order.
     */
    public ArrayList getItems()
    {
        return this.imports;
    }

    /**
     * Returns the version string given to the constructor.
     */
    public String getText()
    {
        return this.version;
    }
}
