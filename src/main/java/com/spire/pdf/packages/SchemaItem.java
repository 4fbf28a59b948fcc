/*
 * Holds the state each schema item carries through compilation and validation: its source
 * position, a parent link used to find the enclosing CompilationContext, namespace declarations,
 * and ids recording which pass last compiled or validated it. Diagnostics go through static warn
 * and error helpers to DiagnosticReporter, with severity 1 for warnings and 0 for errors. Only the
 * instance error overload also increments errorCount, which copyInfo passes on to a Particle.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlNamespaceDeclarationsAttribute;

/**
 * Base class for schema items carrying source position, namespaces and compilation state.
 */
public abstract class SchemaItem
{
    public boolean processed;
    private SchemaItem parent;
    private int linePosition;
    public boolean resolved = false;
    public boolean checked;
    public SchemaItem linkedItem;
    private int lineNumber;
    private String sourceUri;
    public Guid compilationId;
    private NamespaceTable namespaces;
    public Guid validationId;
    public ArrayList children;
    // attributes outside the schema vocabulary, kept as read (see Config.addUnhandledAttribute)
    public ArrayList pendingAttributes;

    // Number of errors reported through error(ParentNode, String)
    public int errorCount = 0;

    public SchemaItem()
    {
        compilationId = new Guid();
        validationId = new Guid();
        namespaces = new NamespaceTable();
        children = null;
        // A new item starts with compilationId holding the value of Guid.EMPTY, the same value
        // setCompilationId refuses.
        Guid.EMPTY.CloneTo(compilationId);
    }

    @XmlIgnoreAttribute
    public SchemaItem getParent()
    {
        return parent;
    }

    @XmlIgnoreAttribute
    public void setParent_Rename_Namesake(SchemaItem parent)
    {
        this.parent = parent;
    }

    public void setParent(SchemaItem parent)
    {
        setParent_Rename_Namesake(parent);
    }

    @XmlIgnoreAttribute
    public int getLineNumber()
    {
        return lineNumber;
    }

    @XmlIgnoreAttribute
    public void setLineNumber(int value)
    {
        lineNumber = value;
    }

    @XmlIgnoreAttribute
    public int getLinePosition()
    {
        return linePosition;
    }

    @XmlIgnoreAttribute
    public void setLinePosition(int value)
    {
        linePosition = value;
    }

    @XmlIgnoreAttribute
    public String getSourceUri()
    {
        return sourceUri;
    }

    @XmlIgnoreAttribute
    public void setSourceUri(String value)
    {
        sourceUri = value;
    }

    @XmlNamespaceDeclarationsAttribute
    public void setNamespaces(NamespaceTable value)
    {
        namespaces = value;
    }

    @XmlNamespaceDeclarationsAttribute
    public NamespaceTable getNamespaces()
    {
        return namespaces;
    }

    /**
     * The walk starts at the parent, not at this item, so an item that is itself a
     * CompilationContext never returns itself.
     */
    public CompilationContext getAncestorSchema()
    {
        SchemaItem current = getParent();
        SchemaItem ancestor = current;

        while (ancestor != null)
        {
            if (ancestor instanceof CompilationContext)
            {
                return (CompilationContext)ancestor;
            }

            ancestor = ancestor.getParent();
        }

        // Reached when no ancestor is a CompilationContext, including when the parent is null; the
        // message carries the item's URI, line and position.
        throw new com.spire.ms.System.Exception(StringFormatter.format(PrintTicketWriter.decode(""), getSourceUri(), getLineNumber(), getLinePosition()));
    }

    public void copyInfo(Particle to)
    {
        to.setLineNumber(getLineNumber());
        to.setLinePosition(getLinePosition());
        to.setSourceUri(getSourceUri());

        // Propogate the error count:
        to.errorCount = errorCount;
    }

    public Guid getCompilationId()
    {
        return compilationId;
    }

    /**
     * True only when validationId has the same value as the given id, so a later pass with a new
     * id sees the item as not yet validated.
     */
    public boolean isValidated(Guid compilationId)
    {
        return Guid.sameValue(validationId, compilationId);
    }

    public void setCompilationId(Guid value)
    {
        // Rejects the empty id, so a compiled item can never carry the initial unset value.
        if (value.equals(Guid.EMPTY.Clone()))
        {
            throw new SchemaArgumentException(Unscrambler.xorText(""));
        }

        // Writes into the existing compilationId object instead of replacing the field, so the
        // field never refers to the caller's Guid.
        value.CloneTo(compilationId);
    }

    /**
     * Does nothing here and reports 0.
     */
    public int compile(ParentNode parentPackage, CompilationContext parentSchema)
    {
        return 0;
    }

    public int validate(ParentNode parentPackage, CompilationContext parentSchema)
    {
        return 0;
    }

    public void warn(ParentNode parentPackage, String warning)
    {
        warn(parentPackage, warning, null, this, null);
    }

    public static void warn(ParentNode parentElement, String warning, com.spire.ms.System.Exception ex, SchemaItem schemaItem, Object context)
    {
        // Severity 1 marks a warning; errors below use 0.
        DiagnosticReporter.report(parentElement, ex, warning, schemaItem, context, null, 1);
    }

    public static void warn(ParentNode parentElement, String warning, com.spire.ms.System.Exception ex)
    {
        // Passes no item or context, so the report carries no source position.
        warn(parentElement, warning, ex, null, null);
    }

    public void error(ParentNode parentPackage, String error)
    {
        // Counted before reporting; the static overloads leave errorCount unchanged.
        errorCount++;
        error(parentPackage, error, null, this, null);
    }

    public static void error(ParentNode parentElement, String error, com.spire.ms.System.Exception exception)
    {
        error(parentElement, error, exception, null, null);
    }

    public static void error(ParentNode parentElement, String error, com.spire.ms.System.Exception ex, SchemaItem schemaItem, Object context)
    {
        DiagnosticReporter.report(parentElement, ex, error, schemaItem, context, null, 0);
    }
}
