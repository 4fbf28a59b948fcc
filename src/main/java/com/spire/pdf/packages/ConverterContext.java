/*
 * Holds a document model, a render factory and a cache built from the model's cache options, and
 * hands them out to rendering code. Each create method, and convert, asks the factory for a fresh
 * layout, paint renderer or glyph renderer configured by that same document model.
 */
package com.spire.pdf.packages;

public class ConverterContext implements RenderingContext2
{	
    public DataLabel convert(PdfTextFragment fragment)
    {
        return new GlyphRenderer(settings.getGlyphSettings(), settings.getTextSettings(),
                settings.getLayoutSettings(), factory).render(fragment);
    }	
	@Override
	public PageLayout createLayout() {
		
		return factory.getLayoutFactory().create(settings);
	}

	public ConverterContext(DocumentModel documnent, RenderFactory factory)
	{
		settings = documnent;
		this.factory = factory;
        cache = new DefaultObjectCache(documnent.getCacheOptions().getSource());
	}

	@Override
	public FillPaintRenderer createRenderer()
	{		
		return factory.getPaintFactory().create(settings);
	}
	
	@Override
	public ObjectCache getCache() {

		return cache;
	}

    public DocumentModel getSettings()
    {
        return settings;
    }	
    private DocumentModel settings;
    private RenderFactory factory;	
    private ObjectCache cache;
	@Override
	public FillPaintRenderer createCanvasRenderer() {
		
		return factory.getPaintFactory().createForCanvas(settings);
	}
}
