package com.spire.pdf.packages;

public class ObjectFactory2
{
    
    private CachedFontResource fontCache;
    
    private RenderContext2 renderContext;
    
    private Catalog catalog;
    
    private PageTree pageTree;
    
    private Annotations annotations;
    
    private DocumentInfo documentInfo;
    
    public float scale = TypeConverter.toFloat(5.0);
    
    private ImageCache imageCache;
    
    private FormFields formFields;
    
    private ChartStyleDefaults bookmarks;
    
    private SignatureHandler2 links;
    
    private StreamCodec streamCodec;
    
    private Resources resources;
    
    private ColorSpaces colorSpaces;
    
    private Style defaultFonts;
    
    private Style style;
    
    private LayoutHelper layoutHelper;
    
    private PageLayout pageLayout;
    
    private Outline outline;
    
    private Formatter formatter;
    
    private TextState textState;
    
    private GraphicsState graphicsState;
    
    private Patterns patterns;
    
    private PresetTable shadings;
    
    public ObjectFactory2(final RenderContext2 renderContext)
    {
        this.renderContext = renderContext;
    }
    
    public LayoutHelper getLayoutHelper()
    {
        if (layoutHelper == null)
        {
            layoutHelper = new LayoutHelper(renderContext);
        }
        
        return layoutHelper;
    }
    
    public PageLayout getPageLayout()
    {
        if (pageLayout == null)
        {
            pageLayout = new PageLayout(renderContext);
        }
        
        return pageLayout;
    }
    
    public StreamCodec getStreamCodec()
    {
        if (streamCodec == null)
        {
            streamCodec = new StreamCodec(renderContext);
        }
        
        return streamCodec;
    }
    
    public DocumentInfo getDocumentInfo()
    {
        if (documentInfo == null)
        {
            documentInfo = new DocumentInfo(renderContext);
        }
        
        return documentInfo;
    }
    
    public Catalog getCatalog()
    {
        if (catalog == null)
        {
            catalog = new Catalog(renderContext);
        }
        
        return catalog;
    }
    
    public Outline getOutline()
    {
        if (outline == null)
        {
            outline = new Outline(renderContext);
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
    
    public PageTree getPageTree()
    {
        if (pageTree == null)
        {
            pageTree = new PageTree(renderContext);
        }
        
        return pageTree;
    }
    
    public Annotations getAnnotations()
    {
        if (annotations == null)
        {
            annotations = new Annotations(renderContext);
        }
        
        return annotations;
    }
    
    public ImageCache getImageCache()
    {
        if (imageCache == null)
        {
            imageCache = new ImageCache(renderContext);
        }
        
        return imageCache;
    }
    
    public FormFields getFormFields()
    {
        if (formFields == null)
        {
            formFields = new FormFields(renderContext);
        }
        
        return formFields;
    }
    
    public Style getStyle()
    {
        if (style == null)
        {
            style = new Style(renderContext, true);
        }
        
        return style;
    }
    
    public SignatureHandler2 getLinks()
    {
        if (links == null)
        {
            links = new SignatureHandler2(renderContext);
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
    
    public Resources getResources()
    {
        if (resources == null)
        {
            resources = new Resources(renderContext);
        }
        
        return resources;
    }
    
    public ColorSpaces getColorSpaces()
    {
        if (colorSpaces == null)
        {
            colorSpaces = new ColorSpaces(renderContext);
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
    
    public Formatter getFormatter()
    {
        if (formatter == null)
        {
            formatter = new Formatter(renderContext);
        }
        
        return formatter;
    }
    
    public GraphicsState getGraphicsState()
    {
        if (graphicsState == null)
        {
            graphicsState = new GraphicsState(renderContext);
        }
        
        return graphicsState;
    }
    
    public TextState getTextState()
    {
        if (textState == null)
        {
            textState = new TextState(renderContext);
        }
        
        return textState;
    }
    
    public Patterns getPatterns()
    {
        if (patterns == null)
        {
            patterns = new Patterns(renderContext);
        }
        
        return patterns;
    }
    
    public PresetTable getShadings()
    {
        if (shadings == null)
        {
            shadings = new PresetTable(renderContext);
        }
        
        return shadings;
    }
    
}
