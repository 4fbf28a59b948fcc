/*
 * Holds the shared state of one parse: the owner, position (source URI, line and column), mode
 * flags, named items and the load errors collected so far. Several helpers are created in the
 * constructor and given this context, while the error log, extensions, source resolver and
 * expression factory are built on first request and reused. Name lookups all go through the
 * functions collection but differ on a miss: getVariableValue records an error and yields a single
 * space, getVariableText yields null, and resolveReference yields null or builds a reader from the
 * item's path or value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class ParseContext
{

    public NamedObjectCollection getFunctions()
    {
        return functions;
    }

    /**
     * Named items searched by getVariableValue, getVariableText and resolveReference.
     */
    private NamedObjectCollection functions;
    /**
     * Errors appended by addError and read back as an array by getErrors.
     */
    private ArrayList items;
    private boolean trace;
    private String baseUri;
    private ContextList contextList;
    private String contextName;
    private boolean strictMode;
    private RootPathNode extensions;
    private String sourceText;
    private NumberFormatter scriptNode;
    private int linePosition;
    private int lineNumber;
    private String sourceUri;
    private ScriptSettings settings;
    private String language;
    private AbstractTextCodec owner;
    private ResourceTable3 resources;
    private ErrorLog errorLog;
    private ErrorHandler errorHandler;
    private DefaultSourceResolver sourceResolver;
    private ExpressionFactory expressionFactory;
    private TwoKeyCache cache;
    private Hashtable variables;
    public static final int BUFFER_SIZE = 256;

    /**
     * Each helper receives this context while construction is still under way, so items and
     * variables, assigned afterwards, are still null when those helpers are built.
     */
    public ParseContext(AbstractTextCodec contextOwner)
    {
        owner = contextOwner;
        contextList = new ContextList(this);
        settings = new ScriptSettings(this);
        functions = new NamedObjectCollection(this);
        resources = new ResourceTable3(this);
        errorHandler = new ErrorHandler(this);
        cache = new TwoKeyCache(this);
        items = new ArrayList();
        variables = new Hashtable();
    }

    public ContextList getContextList()
    {
        return contextList;
    }

    public void addError(XmlLoadException error)
    {
        items.addItem(error);
    }

    /**
     * Snapshots the current source URI, line and column, then converts each context list entry to
     * a PDF object in the result's items; every entry must be a PdfAnnotationEntry or the cast
     * fails.
     */
    public CompilationContext createErrorInfo()
    {
        CompilationContext errorInfo = new CompilationContext();
        errorInfo.setSourceUri(getSourceUri());
        errorInfo.setLineNumber(getLineNumber());
        errorInfo.setLinePosition(getLinePosition());
        Iterator iterator;
        for (iterator = getContextList().getEntries().iterator(); iterator.hasNext();)
        {
            LineInfoBase error = (LineInfoBase)iterator.next();
            errorInfo.getItems().add(((PdfAnnotationEntry)error)
                .toPdfObject());
        }

        return errorInfo;
    }

    /**
     * Built on first request and reused afterwards.
     */
    public ErrorLog getErrorLog()
    {
        if (errorLog == null)
        {
            errorLog = new ErrorLog(this);
        }
        return errorLog;
    }

    public ErrorHandler getErrorHandler()
    {
        return errorHandler;
    }

    /**
     * Looks up the context entry by whatever source text was last set, which may be null.
     */
    public PdfAnnotationEntry getContextEntry()
    {
        return getContextList().findEntry(getSourceText());
    }

    public NumberFormatter getScriptNode()
    {
        return scriptNode;
    }

    public ScriptSettings getSettings()
    {
        return settings;
    }

    public ResourceTable3 getResources()
    {
        return resources;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public boolean isStrictMode()
    {
        return strictMode;
    }

    public AbstractTextCodec getOwner()
    {
        return owner;
    }

    public void setLanguage(String value)
    {
        language = value;
    }

    public void setBaseUri(String value)
    {
        baseUri = value;
    }

    public String getBaseUri()
    {
        return baseUri;
    }

    public void setSourceText(String value)
    {
        sourceText = value;
    }

    public void setStrictMode(boolean isStrict)
    {
        strictMode = isStrict;
    }

    /**
     * On a miss it records an XmlLoadException carrying the current line, column and source URI
     * and returns a single space rather than throwing.
     */
    public String getVariableValue(String name)
    {
        NamedItem2 item = getFunctions().findItem(name);
        if (item == null)
        {
            addError(new XmlLoadException(GdiImageTypes.xorString(
                ""), getLineNumber(),
                getLinePosition(), null, getSourceUri(), null));
            return " ";
        }
        else
        {
            return item.getValue();
        }
    }

    public int getLinePosition()
    {
        return linePosition;
    }

    public void setLineNumber(int value)
    {
        lineNumber = value;
    }

    public void setSourceUri(String value)
    {
        sourceUri = value;
    }

    public Hashtable getVariables()
    {
        return variables;
    }

    /**
     * Returns null for an unknown name. An item with a path is resolved through scriptNode, so
     * setScriptNode must have been called first; an item without a path is read from its value
     * text.
     */
    public FileReader resolveReference(String name,
        ReaderSettings2 readerSettings)
    {
        NamedItem2 item = getFunctions().findItem(name);
        if (item == null)
        {
            return null;
        }
        if (item.getPath() != null)
        {
            PdfDocument2 pdfDocument = null;
            // A PdfDocument2 is built only when the item's URI differs from
            // StringUtils.EMPTY_STRING; otherwise null is passed to resolveSource.
            if (!StringHelper.sameOrEqual(item.getUri(),
                StringUtils.EMPTY_STRING))
            {
                pdfDocument = new PdfDocument2(item.getUri());
            }
            Object obj;
            // If the converted object is not a SourceInput, null is handed to FileReader.
            SourceInput sourceInput = (SourceInput)((obj = scriptNode
                .convert(scriptNode.resolveSource(pdfDocument,
                item.getPath()), null,
                VariantConverter.describeType(SourceInput.class))) instanceof SourceInput
                ? (SourceInput)obj : null);
            return new FileReader(sourceInput, 1, readerSettings);
        }
        else
        {
            return new FileReader(item.getValue(), 1, readerSettings);
        }
    }

    /**
     * Unlike getVariableValue, a miss returns null and records no error.
     */
    public String getVariableText(String name)
    {
        NamedItem2 item = getFunctions().findItem(name);
        if (item == null)
        {
            return null;
        }
        else
        {
            return item.getValue();
        }
    }

    public void setLinePosition(int value)
    {
        linePosition = value;
    }

    public void setContextName(String name)
    {
        contextName = name;
    }

    public TwoKeyCache getCache2()
    {
        return cache;
    }

    /**
     * Converts the recorded errors to an XmlLoadException array; null comes back only if the
     * conversion yields another type.
     */
    public XmlLoadException[] getErrors()
    {
        Object obj;
        return ((obj = ArrayUtil
            .toObject(items
                .toArray(
                    VariantConverter.describeType(XmlLoadException.class)))) instanceof XmlLoadException[])
            ? (XmlLoadException[])(XmlLoadException[])obj
            : null;
    }

    public void setTrace(boolean value)
    {
        trace = value;
    }

    /**
     * Built on first request and reused afterwards.
     */
    public RootPathNode getExtensions()
    {
        if (extensions == null)
        {
            extensions = new RootPathNode(this);
        }
        return extensions;
    }

    public boolean isTrace()
    {
        return trace;
    }

    public String getSourceText()
    {
        return sourceText;
    }

    public void setScriptNode(NumberFormatter value)
    {
        scriptNode = value;
    }

    /**
     * Built on first call with the source text current at that moment, then reused.
     */
    public SourceResolver getSourceResolver()
    {
        if (sourceResolver == null)
        {
            sourceResolver = new DefaultSourceResolver(this,
                getSourceText());
        }
        return sourceResolver;
    }

    /**
     * Built on first request and reused afterwards.
     */
    public ExpressionFactory getExpressionFactory()
    {
        if (expressionFactory == null)
        {
            expressionFactory = new ExpressionFactory(this);
        }
        return expressionFactory;
    }

    public String getContextName()
    {
        return contextName;
    }

    public String getSourceUri()
    {
        return sourceUri;
    }

    public String getLanguage()
    {
        return language;
    }
}
