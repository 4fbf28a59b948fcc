/*
 * Builds a page that belongs to a PdfSection and takes its size, origin and transition from that
 * section. The constructors mark the dictionary as a Page and hook its save events. When saving
 * begins, onSaving adds the section's background and foreground layers, calls the section's
 * updatePage if requested, and writes conformance and transition entries. When saving ends,
 * onBeforeSave takes those layers off again. Removal works by position, index 0 and the last
 * index, so needsLayer must give the same answers both times.
 */
package com.spire.pdf;

import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.InvalidFormException;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringResources;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Dimension2D;

public class PdfNewPage extends PdfPageBase
{
	/**
	 * Set by requestLayerUpdate and cleared by clearLayerUpdate; while true, every save calls the
	 * section's updatePage for this page.
	 */
	private boolean layerUpdateRequested;
	
	/**
	 * Null until getAnnotations is first called, so no Annots entry is written from here before
	 * then.
	 */
	private PdfAnnotationCollection annotations = null;
	
	/**
	 * A null document is ignored. Each layer is added only when the section says it is needed, and
	 * each call adds another one, so calls must alternate with removeLayers.
	 */
	public void applyLayers(PdfNewDocument document)
	{
		if (document == null)
		{
			return;
		}

		boolean manualBackgroundNeeded = getSection().needsLayer(document, this, false);
		
		if (manualBackgroundNeeded)
		{
			PdfPageLayer layer = new PdfPageLayer(this, false);
			// Inserting at index 0 puts the background under any existing layers, and removeLayers
			// relies on it staying at index 0.
			getPageLayers().insertLayerAt(0, layer);
			getSection().applyLayer(this, layer, document, false);
		}
		
		boolean manualForegroundNeeded = getSection().needsLayer(document, this, true);
		
		if (manualForegroundNeeded)
		{
			PdfPageLayer layer = new PdfPageLayer(this, false);
			// Appended last so it is drawn over the page content; removeLayers takes it from the
			// final index.
			getPageLayers().appendLayer(layer);
			getSection().applyLayer(this, layer, document, true);
		}
	}
	
	/**
	 * Static bridge that lets other classes run the private handler.
	 */
	public static void invokeOnBeforeSave(PdfNewPage page, Object sender, SaveEventArgs args)
	{
		page.onBeforeSave(sender, args);
	}
	
	/**
	 * Removes the section layers that were added for saving.
	 */
	private void onBeforeSave(Object sender, SaveEventArgs args)
	{
		// The null check skips layer removal when the writer's document does not come back as a
		// PdfNewDocument.
		PdfNewDocument doc = VariantConverter.castTo(args.getWriter().getDocument(), PdfNewDocument.class);
		
		if (doc != null)
		{
			removeLayers(doc);
		}
	}
	
	public static void invokeOnSaving(PdfNewPage page, Object sender, SaveEventArgs args)
	{
		page.onSaving(sender, args);
	}
	
	/**
	 * Adds the section layers and page entries before the page is written.
	 */
	private void onSaving(Object sender, SaveEventArgs args)
	{
		PdfNewDocument doc = VariantConverter.castTo(args.getWriter().getDocument(), PdfNewDocument.class);

		if (doc != null)
		{
			applyLayers(doc);
			
			if (layerUpdateRequested)
			{
				getSection().updatePage(this);
			}
			
			// For PDF/X-1a:2001 both boxes are the rectangle from (0,0) with the section's page
			// size, so a 595 by 842 page gives 0 0 595 842.
			if (PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_X_1_A_2001)
			{
				getDictionary().setPrimitive("MediaBox", PdfArray.fromRectangle(new FloatRect(FloatPoint.zero(), getPageSize())));
				getDictionary().setPrimitive("TrimBox", PdfArray.fromRectangle(new FloatRect(FloatPoint.zero(), getPageSize())));
			}
			
			if (PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_A)
			{
				// For PDF/A-1a StructParents is this page's position in the document's page list,
				// for example 2 for the third page.
				getDictionary().setPrimitive("StructParents", new PdfNumber(doc.getPages().indexOf(this)));
			}
			
			PdfPageTransition transition = getSection().getTransition();
			
			// Duration and Trans entries are written only when the section has a transition.
			if (transition != null)
			{
				getDictionary().setItem("", new PdfNumber(transition.getPageDuration()));
				getDictionary().setItem("Trans", VariantConverter.castTo(transition, IPdfWrapper.class).getElement());
			}
		}
		
		// Raised on every save, even when no PdfNewDocument was found.
		raiseEvent(new PageEventArgs());
	}
	
	/**
	 * Reverses applyLayers, but throws on a null document. It asks needsLayer again, so the
	 * section's answers must not change between the two calls.
	 */
	private void removeLayers(PdfNewDocument document)
	{
		if (document == null)
		{
			throw new NullPointerException("document");
		}
		
		boolean manualBackgroundNeeded = getSection().needsLayer(document, this, false);
		boolean manualForegroundNeeded = getSection().needsLayer(document, this, true);
		
		if (manualBackgroundNeeded)
		{
			// Removing index 0 first shifts the other layers down, and the last index is read
			// again afterwards, so the foreground layer is still the one removed.
			getPageLayers().removeLayerAt(0);
		}
		
		if (manualForegroundNeeded)
		{
			getPageLayers().removeLayerAt(getPageLayers().getCount() - 1);
		}
	}

	public void requestLayerUpdate()
	{
		layerUpdateRequested = true;
	}

	public void clearLayerUpdate()
	{
		layerUpdateRequested = false;
	}


	/**
	 * Builds the collection on first use and stores its array as the page's Annots entry; later
	 * calls return the same collection.
	 */
	public PdfAnnotationCollection getAnnotations() {
		if (annotations == null) {
			annotations = new PdfAnnotationCollection(this);
			getDictionary().setPrimitive("Annots", annotations.getArray());
		}
		return annotations;
	}
	
	private void registerHandlers() {
		getDictionary().setPrimitive("Type", new PdfName2("Page"));
		// A begin-save runs onSaving and an end-save runs onBeforeSave, so layers added for the
		// save are removed afterwards and the page's layer list is the same as before.
		getDictionary().beginSaveEvent.add(new EventHandler2() {

			@Override
			public void invoke(Object sender, SaveEventArgs ars) {
				PdfNewPage.this.onSaving(sender,ars);
			}	
		});
		
		getDictionary().endSaveEvent.add(new EventHandler2(){
			@Override
			public void invoke(Object sender, SaveEventArgs ars) {
				PdfNewPage.this.onBeforeSave(sender, ars);
			}		
		});
	}
	
	/**
	 * Size of the page
	 */
	@Override
	public Dimension2D getSize() {
		return FloatSize.toDimension2D(this.getPageSize());
	}

	/**
	 * Read from the section's page settings each time, so the size and origin follow later changes
	 * to those settings and need a section to be set.
	 */
	private FloatSize getPageSize(){
	   	return FloatSize.fromDimension(this.getSection().getPageSettings().getSize());
	}
	   
	/**
	 * Origin point of the page
	 */
	@Override
	public FloatPoint getOrigin() {
		return FloatPoint.fromPoint2D(this.getSection().getPageSettings().getOriginPoint());
	}
	
	/**
	 * Initializes a new instance of the PdfNewPage class.
	 */
	public PdfNewPage()
	{
		super(new PdfDictionary());
		registerHandlers();
	}
	
	/**
	 * Initializes a new instance of the PdfNewPage class.
	 */
	public PdfNewPage(PdfObjectUtil crossTable)
	{
		super(new PdfDictionary(), crossTable);
		registerHandlers();
	}

	@Override
	public void setSection(PdfSection section)
	{
		if (this.section != null)
		{
			try {
				throw new InvalidFormException(StringResources.get(""));
			} catch (InvalidFormException e) {
				e.printStackTrace();
			}
		}
		
		this.section = section;
		// Parent refers to the section object, linking the page into its section.
		getDictionary().setPrimitive("Parent", new PdfReference2(section));
	}
}
