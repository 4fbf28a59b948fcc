/*
 * Lazy holder of helper objects built around one RenderContext2. Each getter creates its object on
 * the first call, passing the shared render context, stores it in its own field and returns that
 * same instance on every later call. Nothing is built in the constructor and no field is reset, so
 * the objects live as long as the factory. Several getters return the same type but keep separate
 * fields, so their results are distinct instances.
 */
package com.spire.pdf.packages;

public class ObjectFactory2
{
    
    private CachedFontResource fontCache;
    
    /**
     * Passed to the constructor of every lazily created helper; it is assigned only in this
     * class's constructor.
     */
    private RenderContext2 renderContext;
    
    private UpBarStyle catalog;
    
    private StandardEncodingTable pageTree;
    
    private MinorGridlineStyle annotations;
    
    /**
     * One of three ContextualProvider fields, with imageCache and resources, and each is created
     * separately by its own getter.
     */
    private ContextualProvider documentInfo;
    
    /**
     * Public and initialized from TypeConverter.toFloat(5.0); no method of this class reads or
     * changes it.
     */
    public float scale = TypeConverter.toFloat(5.0);
    
    private ContextualProvider imageCache;
    
    /**
     * One of six RegisteredTableDecoder fields, with links, outline, colorSpaces, formatter and
     * patterns; each getter fills its own, so getLinks and getFormFields never return the same
     * object.
     */
    private RegisteredTableDecoder formFields;
    
    private ChartStyleDefaults bookmarks;
    
    private RegisteredTableDecoder links;
    
    private PresetStyleElement streamCodec;
    
    private ContextualProvider resources;
    
    private RegisteredTableDecoder colorSpaces;
    
    /**
     * Both defaultFonts and style hold Style objects; they differ only in the boolean their
     * getters pass to the constructor.
     */
    private Style defaultFonts;
    
    private Style style;
    
    private ChartAreaStyle layoutHelper;
    
    private StandardEncodingFont pageLayout;
    
    private RegisteredTableDecoder outline;
    
    private RegisteredTableDecoder formatter;
    
    private DataPointLineStyle textState;
    
    private DataPointMarkerStyle graphicsState;
    
    private RegisteredTableDecoder patterns;
    
    private PresetTable shadings;
    
    /**
     * Only stores the context; each helper is built on demand by its getter.
     */
    public ObjectFactory2(final RenderContext2 renderContext)
    {
        this.renderContext = renderContext;
    }
    
    public ChartAreaStyle getLayoutHelper()
    {
        // A null field means the object has not been created yet; the first call creates it and
        // later calls skip this branch.
        if (layoutHelper == null)
        {
            layoutHelper = new ChartAreaStyle(renderContext);
        }
        
        return layoutHelper;
    }
    
    public StandardEncodingFont getPageLayout()
    {
        if (pageLayout == null)
        {
            pageLayout = new StandardEncodingFont(renderContext);
        }
        
        return pageLayout;
    }
    
    public PresetStyleElement getStreamCodec()
    {
        if (streamCodec == null)
        {
            streamCodec = new PresetStyleElement(renderContext);
        }
        
        return streamCodec;
    }
    
    public ContextualProvider getDocumentInfo()
    {
        if (documentInfo == null)
        {
            // Separate from the imageCache and resources providers, even though all three are
            // built the same way.
            documentInfo = new ContextualProvider(renderContext);
        }
        
        return documentInfo;
    }
    
    public UpBarStyle getCatalog()
    {
        if (catalog == null)
        {
            catalog = new UpBarStyle(renderContext);
        }
        
        return catalog;
    }
    
    public RegisteredTableDecoder getOutline()
    {
        if (outline == null)
        {
            outline = new RegisteredTableDecoder(renderContext);
        }
        
        return outline;
    }
    
    public CachedFontResource getFontCache()
    {
        if (fontCache == null)
        {
            fontCache = new CachedFontResource(renderContext);
        }
        
        return fontCache;
    }
    
    public StandardEncodingTable getPageTree()
    {
        if (pageTree == null)
        {
            pageTree = new StandardEncodingTable(renderContext);
        }
        
        return pageTree;
    }
    
    public MinorGridlineStyle getAnnotations()
    {
        if (annotations == null)
        {
            annotations = new MinorGridlineStyle(renderContext);
        }
        
        return annotations;
    }
    
    public ContextualProvider getImageCache()
    {
        if (imageCache == null)
        {
            imageCache = new ContextualProvider(renderContext);
        }
        
        return imageCache;
    }
    
    public RegisteredTableDecoder getFormFields()
    {
        if (formFields == null)
        {
            formFields = new RegisteredTableDecoder(renderContext);
        }
        
        return formFields;
    }
    
    public Style getStyle()
    {
        if (style == null)
        {
            // The style cache is built with true, while getDefaultFonts builds its separate Style
            // with false.
            style = new Style(renderContext, true);
        }
        
        return style;
    }
    
    public RegisteredTableDecoder getLinks()
    {
        if (links == null)
        {
            links = new RegisteredTableDecoder(renderContext);
        }
        
        return links;
    }
    
    public ChartStyleDefaults getBookmarks()
    {
        if (bookmarks == null)
        {
            bookmarks = new ChartStyleDefaults(renderContext);
        }
        
        return bookmarks;
    }
    
    public ContextualProvider getResources()
    {
        if (resources == null)
        {
            resources = new ContextualProvider(renderContext);
        }
        
        return resources;
    }
    
    public RegisteredTableDecoder getColorSpaces()
    {
        if (colorSpaces == null)
        {
            colorSpaces = new RegisteredTableDecoder(renderContext);
        }
        
        return colorSpaces;
    }
    
    public Style getDefaultFonts()
    {
        if (defaultFonts == null)
        {
            defaultFonts = new Style(renderContext, false);
        }
        
        return defaultFonts;
    }
    
    public RegisteredTableDecoder getFormatter()
    {
        if (formatter == null)
        {
            formatter = new RegisteredTableDecoder(renderContext);
        }
        
        return formatter;
    }
    
    public DataPointMarkerStyle getGraphicsState()
    {
        if (graphicsState == null)
        {
            graphicsState = new DataPointMarkerStyle(renderContext);
        }
        
        return graphicsState;
    }
    
    public DataPointLineStyle getTextState()
    {
        if (textState == null)
        {
            textState = new DataPointLineStyle(renderContext);
        }
        
        return textState;
    }
    
    public RegisteredTableDecoder getPatterns()
    {
        if (patterns == null)
        {
            patterns = new RegisteredTableDecoder(renderContext);
        }
        
        return patterns;
    }
    
    public PresetTable getShadings()
    {
        if (shadings == null)
        {
            // Like the other helpers, the PresetTable is created once on first request and the
            // same instance is returned afterwards.
            shadings = new PresetTable(renderContext);
        }
        
        return shadings;
    }
    
}
