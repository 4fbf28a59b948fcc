package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.widget.PdfPageCollection;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A section of a new document: pages sharing page settings, a page label and templates. It is an
 * intermediate node of the page tree (ISO 32000-1, 7.7.3.2), a Pages dictionary whose kids are its
 * pages.
 */
public class PdfSection implements IPdfWrapper
{
	/** The settings of the section's pages. */
	public PdfPageSettings pageSettings;

	private final PdfDocumentBase document;
	private PdfSectionCollection parent;
	private final List<PdfPageBase> pages = new List<PdfPageBase>();
	private final PdfDictionary section = new PdfDictionary();
	private final PdfArray kids = new PdfArray();
	private PdfDocumentTemplate template;
	private PdfPageNumber pageNumber;

	public PdfSection(PdfDocumentBase document, PdfPageSettings settings)
	{
		if (document == null)
			throw new NullPointerException("document");
		this.document = document;
		// The section keeps settings.copy() rather than the caller's object. A null gives fresh
		// default settings.
		this.pageSettings = settings == null ? new PdfPageSettings() : (PdfPageSettings)settings.copy();
		this.section.setPrimitive("Type", new PdfName2("Pages"));
		this.section.setPrimitive("Kids", this.kids);
		this.section.setPrimitive("Count", new PdfNumber(0));
		this.section.beginSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs e)
			{
				// Count is recomputed at save from the kids, since pages may leave the kids after
				// they were attached.
				section.setPrimitive("Count", new PdfNumber(getCount()));
				// the section's pages inherit their box and rotation from its node
				writePageSettings(section);
			}
		});
	}

	/** Gets the document the section belongs to. */
	public PdfDocumentBase getDocument()
	{
		return this.document;
	}

	/** Gets the collection the section belongs to. */
	public PdfSectionCollection getParent()
	{
		// Falls back to the document's section collection when no parent was set.
		return this.parent != null ? this.parent : this.document.getSections();
	}

	public void setParent(PdfSectionCollection value)
	{
		this.parent = value;
	}

	public PdfPageSettings getPageSettings()
	{
		return this.pageSettings;
	}

	public void setPageSettings(PdfPageSettings value)
	{
		if (value == null)
			throw new NullPointerException("value");
		this.pageSettings = value;
	}

	/** Gets the section's own templates (headers, footers and side bars). */
	public PdfDocumentTemplate getTemplate()
	{
		// Created on first read. indent and templateElements read the field directly, so a
		// template never requested counts as empty.
		if (this.template == null)
			this.template = new PdfDocumentTemplate();
		return this.template;
	}

	public void setTemplate(PdfDocumentTemplate value)
	{
		this.template = value;
	}

	/** Gets the page label of the section, or null for the default. */
	public PdfPageNumber getPageNumber()
	{
		return this.pageNumber;
	}

	public void setPageNumber(PdfPageNumber value)
	{
		this.pageNumber = value;
	}

	/** Gets the transition of the section's pages. */
	public PdfPageTransition getTransition()
	{
		return this.pageSettings.getRawTransition();
	}

	// ---------------------------------------------------------------- pages

	/** The pages in the section's node: the page collection removes a page from the kids alone. */
	public int getCount()
	{
		return this.kids.size();
	}

	public PdfPageBase getPageAt(int index)
	{
		return this.pages.get_Item(index);
	}

	public PdfPageBase getLastPage()
	{
		return this.pages.size() == 0 ? null : this.pages.get_Item(this.pages.size() - 1);
	}

	/** Gets the pages of the section. */
	public List<PdfPageBase> getNewPages()
	{
		return this.pages;
	}

	public int indexOf(PdfPageBase page)
	{
		return this.pages.indexOf(page);
	}

	/**
	 * Creates a page with the section's settings and adds it at the end of the document's pages,
	 * through the page collection (which counts it in the page tree and knows it by its dictionary).
	 */
	public PdfNewPage appendPage()
	{
		PdfPageCollection collection = this.document.getPages();
		PdfNewPage page = new PdfNewPage();
		// The page needs the collection's cross-reference table before it is attached.
		page.crossTable = collection.getCrossTable();
		attachPage(page, false);
		// collection.getCount() is read before insertion, so the page goes at the end of the
		// document's pages.
		collection.insertPageInSection(this, collection.getCount(), page);
		return page;
	}

	/** Adds the page to the section and to its page tree node. */
	public void addPage(PdfNewPage page)
	{
		attachPage(page, true);
	}

	/**
	 * Makes the page one of the section's: its dictionary joins the section's kids, under the
	 * section as its parent, and the section's count follows. The page collection, which passes
	 * false, places the section itself in the page tree; the page always joins the section's node,
	 * as the tree is read through it.
	 */
	public void attachPage(PdfNewPage page, boolean addToTree)
	{
		if (page == null)
			throw new NullPointerException("page");
		// A page already in the section is ignored, so its dictionary is never referenced twice in
		// Kids.
		if (this.pages.contains(page))
			return;
		this.pages.add(page);
		page.setSection(this);
		page.setRotation(this.pageSettings.getRotate());
		// Parent points at the section's own node, from which the page inherits MediaBox and
		// Rotate at save.
		page.getPageDictionary().setPrimitive("Parent", new PdfReference2(this));
		this.kids.add(new PdfReference2(page.getPageDictionary()));
		// Count is kept current as each page is attached, not only at save.
		this.section.setPrimitive("Count", new PdfNumber(getCount()));
	}

	/** Empties the section of its pages. */
	public void resetSections()
	{
		// Count is left as is; the save handler rewrites it from the now empty kids.
		this.pages.clear();
		this.kids.clear();
	}

	/** Writes the section's page settings into the page's dictionary. */
	public void updatePage(PdfNewPage page)
	{
		if (page == null)
			throw new NullPointerException("page");
		writePageSettings(page.getPageDictionary());
	}

	/** Writes the section's page size, origin and rotation as the dictionary's MediaBox and Rotate. */
	private void writePageSettings(PdfDictionary dictionary)
	{
		Dimension2D size = this.pageSettings.getSize();
		Point2D origin = this.pageSettings.getOriginPoint();
		float x = origin == null ? 0 : (float)origin.getX();
		float y = origin == null ? 0 : (float)origin.getY();
		// Worked example: size 595 by 842 at origin (10, 20) gives MediaBox [10 20 605 862]. A
		// null origin counts as (0, 0).
		dictionary.setPrimitive("MediaBox", new PdfArray(new float[] { x, y, x + (float)size.getWidth(), y + (float)size.getHeight() }));
		PdfPageRotateAngle rotate = this.pageSettings.getRotate();
		// With no rotation set, any Rotate already in the dictionary is kept.
		if (rotate != null)
			dictionary.setPrimitive("Rotate", new PdfNumber(rotate.ordinal() * 90));
	}

	// ---------------------------------------------------------------- bounds

	/** Gets the area of the page that content may use: the page less the margins and the templates. */
	public Rectangle2D getBounds(PdfNewDocument document, PdfNewPage page, boolean includeMargins)
	{
		return getActualBounds(document, page, includeMargins);
	}

	/** As {@link #getBounds(PdfNewDocument, PdfNewPage, boolean)}, with the page's own document. */
	public Rectangle2D getBounds(PdfPageBase page, boolean includeMargins)
	{
		PdfDocumentBase owner = page == null ? null : page.getDocument();
		return getActualBounds(owner == null ? this.document : owner, page, includeMargins);
	}

	private Rectangle2D getActualBounds(PdfDocumentBase document, PdfPageBase page, boolean includeMargins)
	{
		Dimension2D size = this.pageSettings.getSize();
		PdfMargins margins = this.pageSettings.getMargins();
		float width = (float)size.getWidth();
		float height = (float)size.getHeight();
		// Both branches give the same content width; only the origin differs. Take width 612,
		// margins 36, and a 50-wide left template. Included, x is 86 and width is 612 - (86 + 36)
		// = 490. Excluded, the width is 540, x is 50, and width is 540 - 50 = 490.
		if (!includeMargins && margins != null)
		{
			width -= margins.getLeft() + margins.getRight();
			height -= margins.getTop() + margins.getBottom();
		}
		float left = indent(document, page, includeMargins, Side.LEFT, null, null);
		float top = indent(document, page, includeMargins, Side.TOP, null, null);
		float right = indent(document, page, includeMargins, Side.RIGHT, null, null);
		float bottom = indent(document, page, includeMargins, Side.BOTTOM, null, null);
		return new Rectangle2D.Float(left, top, width - (left + right), height - (top + bottom));
	}

	/**
	 * Gets the width the right margin and right templates take from the page. The flags say whether
	 * the page takes the even-page templates of the section and of the document (callers pass
	 * the template's isEvenPage where it has even/odd elements, else false).
	 */
	public float getContentWidth(PdfNewDocument document, PdfNewPage page, boolean includeMargins, boolean sectionEven, boolean documentEven)
	{
		return indent(document, page, includeMargins, Side.RIGHT, sectionEven, documentEven);
	}

	/** Gets the height the bottom margin and bottom templates take from the page; flags as for getContentWidth. */
	public float getContentHeight(PdfNewDocument document, PdfNewPage page, boolean includeMargins, boolean sectionEven, boolean documentEven)
	{
		return indent(document, page, includeMargins, Side.BOTTOM, sectionEven, documentEven);
	}

	private enum Side { LEFT, TOP, RIGHT, BOTTOM }

	/**
	 * The margin on one side (where asked) plus the wider of the section's and the document's template
	 * there, the even-page ones where the flag says so (null: as the page's number says).
	 */
	private float indent(PdfDocumentBase document, PdfPageBase page, boolean includeMargins, Side side, Boolean sectionEven, Boolean documentEven)
	{
		PdfMargins margins = this.pageSettings.getMargins();
		float value = 0;
		if (includeMargins && margins != null)
		{
			switch (side)
			{
				case LEFT: value = margins.getLeft(); break;
				case TOP: value = margins.getTop(); break;
				case RIGHT: value = margins.getRight(); break;
				default: value = margins.getBottom(); break;
			}
		}
		float own = templateExtent(this.template, page, side, sectionEven);
		float shared = document != null ? templateExtent(document.getTemplate(), page, side, documentEven) : 0;
		// The section's and the document's templates on one side overlap rather than add up, so
		// only the wider counts.
		return value + Math.max(own, shared);
	}

	private static float templateExtent(PdfDocumentTemplate template, PdfPageBase page, Side side, Boolean isEven)
	{
		if (template == null || page == null)
			return 0;
		// Explicit flags override the page-number test, so callers can ask for the even or the odd
		// layout of any page.
		boolean even = isEven != null ? isEven : template.isEvenPage(page);
		PdfPageTemplateElement element;
		switch (side)
		{
			case LEFT: element = template.getLeftElement(page, even); break;
			case TOP: element = template.getTopElement(page, even); break;
			case RIGHT: element = template.getRightElement(page, even); break;
			default: element = template.getBottomElement(page, even); break;
		}
		if (element == null)
			return 0;
		// Left and right elements take width from the page; top and bottom take height.
		return side == Side.LEFT || side == Side.RIGHT ? element.getWidth() : element.getHeight();
	}

	/** Turns a point of the page's client area into default PDF user space (origin bottom-left). */
	public Point2D toPdfCoordinates(PdfPageBase page, Point2D point)
	{
		Rectangle2D bounds = getBounds(page, true);
		float x = (float)(point.getX() + bounds.getX());
		// Flips the y axis against the full page height. With height 792, bounds top 86 and point
		// y 10, the result is y = 696.
		float y = (float)(this.pageSettings.getSize().getHeight() - (bounds.getY() + point.getY()));
		return new Point2D.Float(x, y);
	}

	// ---------------------------------------------------------------- templates

	/** Whether the section or the document has templates to draw in the page's foreground or background. */
	public boolean needsLayer(PdfNewDocument document, PdfNewPage page, boolean foreground)
	{
		// Returns at the first element on the requested layer.
		for (PdfPageTemplateElement element : templateElements(document, page))
		{
			if (element.getForeground() == foreground)
				return true;
		}
		return false;
	}

	/** Draws the templates of the foreground or the background into the layer. */
	public void applyLayer(PdfNewPage page, PdfPageLayer layer, PdfNewDocument document, boolean foreground)
	{
		for (PdfPageTemplateElement element : templateElements(document, page))
		{
			if (element.getForeground() == foreground)
				element.draw(layer, document);
		}
	}

	private java.util.List<PdfPageTemplateElement> templateElements(PdfDocumentBase document, PdfPageBase page)
	{
		java.util.List<PdfPageTemplateElement> result = new java.util.ArrayList<PdfPageTemplateElement>();
		// The document's elements come first, so in applyLayer they are drawn beneath the
		// section's own.
		addElements(result, document == null ? null : document.getTemplate(), page);
		addElements(result, this.template, page);
		return result;
	}

	private static void addElements(java.util.List<PdfPageTemplateElement> result, PdfDocumentTemplate template, PdfPageBase page)
	{
		if (template == null || page == null)
			return;
		// Even or odd is taken from the page for each template, since the document's and the
		// section's templates may differ.
		boolean even = template.isEvenPage(page);
		PdfPageTemplateElement[] elements = { template.getLeftElement(page, even), template.getTopElement(page, even),
				template.getRightElement(page, even), template.getBottomElement(page, even) };
		for (PdfPageTemplateElement element : elements)
		{
			if (element != null)
				result.add(element);
		}
		// the template's stamps, drawn where they are placed on every page (nothing else reads them)
		for (int i = 0; i < template.getStamps().getCount(); i++)
			result.add(template.getStamps().get(i));
	}

	@Override
	public PdfObject2 getElement()
	{
		return this.section;
	}
}
