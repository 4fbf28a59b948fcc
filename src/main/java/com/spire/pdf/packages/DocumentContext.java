package com.spire.pdf.packages;

/**
 * What a new document shares with the objects made for it: the catalog it is bound to, and the
 * listeners that take the events its objects raise.
 */
public class DocumentContext implements EventDispatcher
{
	private PdfCatalog catalog;
	/**
	 * Copy-on-write, so a listener may add or remove listeners while handle runs; that pass still
	 * sees the list as it was when it began.
	 */
	private final java.util.List<EventDispatcher> listeners = new java.util.concurrent.CopyOnWriteArrayList<EventDispatcher>();

	/** Adds a listener to the events the document's objects raise. */
	public void addListener(EventDispatcher listener)
	{
		// Null listeners are ignored, so handle never meets one.
		if (listener != null)
		{
			listeners.add(listener);
		}
	}

	public void removeListener(EventDispatcher listener)
	{
		// Removes only the first matching entry; a listener added twice stays once.
		listeners.remove(listener);
	}

	/** Passes an event of one of the document's objects on to each listener, in the order they were added. */
	@Override
	public void handle(Object sender, EventArgs e)
	{
		for (EventDispatcher listener : listeners)
		{
			listener.handle(sender, e);
		}
	}

	public void bindCatalog(PdfCatalog value)
	{
		if (value == null)
		{
			throw new NullPointerException("value");
		}
		catalog = value;
	}

	/** The font families installed on the system (FontName.getAllFonts). */
	public FontName[] getInstalledFonts()
	{
		return FontName.getAllFonts();
	}

	public PdfCatalog getCatalog()
	{
		return catalog;
	}

	public void clear()
	{
		// Only unbinds the catalog; the listeners are kept.
		catalog = null;
	}
}
