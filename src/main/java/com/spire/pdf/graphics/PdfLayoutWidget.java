package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.AsyncEventHandler;
import com.spire.pdf.packages.EmbeddedFont;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.PageLayoutParameters;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

/**
 * A layout widget incorporates a mechanism for breaking itself on
 * multiple pages, and hence the {@code draw} method is
 * inadequate if the user wants the result of his or her document formatting
 * to remain correct.
 */
public abstract class PdfLayoutWidget extends PdfGraphicsWidget {
	private List<String> embeddedFontNames = new List<String>();
	private Dictionary<String, EmbeddedFont> privateFontCollection = new Dictionary<String, EmbeddedFont>();

	private boolean embedFonts;
	private boolean embedAllFont;

	public Event<BeginPageLayoutEventHandler> beginPageLayout;

	public boolean isEmbedFonts() {
		return embedFonts;
	}

	public boolean isEmbedAllFont() {
		return embedAllFont;
	}

	public PdfLayoutWidget() {
		beginPageLayout = new Event<BeginPageLayoutEventHandler>(){
			{
				setBeginPageHandler(PdfLayoutWidget.this, new BeginPageLayoutEventHandler(){
					@Override
					public void invoke(Object sender,BeginPageLayoutEventArgs e){	
						for (BeginPageLayoutEventHandler handler : handlers)
							handler.invoke(sender,e);
					}
				});
			}
		};
	}

	private BeginPageLayoutEventHandler beginPageLayoutHandler;

	public static BeginPageLayoutEventHandler setBeginPageHandler(PdfLayoutWidget x0,
			BeginPageLayoutEventHandler x1) {
		return x0.beginPageLayoutHandler = x1;
	}
 
	public void onBeginPageLayout(BeginPageLayoutEventArgs e) {
		if (beginPageLayout != null) {
			beginPageLayoutHandler.invoke(this,e);
		}
	}
 
	public boolean hasBeginPageLayoutHandlers() {
		if (!beginPageLayout.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Lays out this widget on the given page within the rectangle and
	 * returns the resulting page and the area that was used.
	 */
	public PdfLayoutResult draw(PdfPageBase page, Rectangle2D layoutRectangle) {
		return drawInRectangle(page, FloatRect.fromRectangle2D(layoutRectangle));
	}

	/**
	 * Lays out this widget on the given page within the rectangle using the
	 * given format and returns the resulting page and the area that was used.
	 */
	public PdfLayoutResult draw(PdfPageBase page, Rectangle2D layoutRectangle,
			PdfTextLayout format) {
		return layoutWithFormat(page, FloatRect.fromRectangle2D(layoutRectangle),
				format);
	}

	/**
	 * Lays out this widget on the given page starting at the specified point
	 * and returns the resulting page and the area that was used.
	 */
	public PdfLayoutResult draw(PdfPageBase page, Point2D location) {
		return drawAtLocation(page, FloatPoint.fromPoint2D(location));
	}

	/**
	 * Lays out this widget on the given page starting at the specified point
	 * and returns the resulting page and the area that was used.
	 */
	public PdfLayoutResult draw(PdfPageBase page, Point2D location,
			PdfTextLayout format) {
		return drawAtLocation(page, FloatPoint.fromPoint2D(location), format);
	}

	/**
	 * Lays out this widget on the given page starting at the specified point
	 * and returns the resulting page and the area that was used.
	 */
	public PdfLayoutResult draw(PdfPageBase page, float x, float y) {
		return drawAtPoint(page, x, y, null);
	}

	public PdfLayoutResult draw(PdfPageBase page, double x, double y) {
		return draw(page, (float) x, (float) y);
	}

	public PdfLayoutResult layoutNewPage(PdfNewPage page, Rectangle2D bounds,
			float[] pageOffsets, PdfTextLayout format) {
		return layoutNewPageInternal(page, FloatRect.fromRectangle2D(bounds),
				pageOffsets, format);
	}

	/**
	 * Lays out this widget on the given page within the rectangle with the
	 * given font embedding options.
	 */
	public PdfLayoutResult layoutWithFonts(PdfPageBase page,
			Rectangle2D layoutRectangle, boolean embedFonts,
			List<String> embeddedFontNames, boolean embedAllFont) {
		return layoutWithDefaultFonts(page,
				FloatRect.fromRectangle2D(layoutRectangle), embedFonts,
				embeddedFontNames, embedAllFont);
	}

	/**
	 * Lays out this widget on the given page within the rectangle with the
	 * given font embedding options.
	 */
	public PdfLayoutResult layoutWithFontNames(PdfPageBase page,
			Rectangle2D layoutRectangle, boolean embedFonts,
			List<String> embeddedFontNames) {
		return layoutWithNames(page, FloatRect.fromRectangle2D(layoutRectangle),
				embedFonts, embeddedFontNames);
	}

	public PdfLayoutResult layoutEmbedFonts(PdfPageBase page,
			Rectangle2D layoutRectangle, boolean embedFonts) {
		return layoutEmbedFontsInternal(page,
				FloatRect.fromRectangle2D(layoutRectangle), embedFonts);
	}

	public PdfLayoutResult layoutWithFontMap(PdfPageBase page,
			Rectangle2D layoutRectangle, boolean embedFonts,
			List<String> embeddedFontNames, boolean embedAllFont,
			HashMap<String, EmbeddedFont> privateFonts) {
		return layoutWithFontCollection(page,
				FloatRect.fromRectangle2D(layoutRectangle), embedFonts,
				embeddedFontNames, embedAllFont,
				Dictionary.fromJava(privateFonts));
	}

	/**
	 * Lays out this widget on the given page starting at the specified point.
	 */
	private PdfLayoutResult drawAtLocation(PdfPageBase page, FloatPoint location) {
		return draw(page, location.getX(), location.getY());
	}

	/**
	 * Lays out this widget on the given page starting at the specified point
	 * using the given format.
	 */
	private PdfLayoutResult drawAtLocation(PdfPageBase page,
			FloatPoint location, PdfTextLayout format) {
		return drawAtPoint(page, location.getX(), location.getY(), format);
	}

	/**
	 * Lays out this widget on the given page within the rectangle.
	 */
	private PdfLayoutResult drawInRectangle(PdfPageBase page,
			FloatRect layoutRectangle) {
		return layoutWithFormat(page, layoutRectangle, null);
	}

	public PdfLayoutResult layoutPage(PageLayoutParameters param) {
		return null;
	}

	/**
	 * Lays out this widget on the given page starting at the specified point
	 * using the given format.
	 */
	public PdfLayoutResult drawAtPoint(PdfPageBase page, float x, float y,
			PdfTextLayout format) {
		FloatRect rectangle = new FloatRect(x, y, 0.0f, 0.0f);
		return layoutWithFormat(page, rectangle, format);
	}

	public abstract PdfLayoutResult layoutCore(LayoutParameters params);

	private PdfLayoutResult layoutNewPageInternal(PdfNewPage page,
			FloatRect bounds, float[] pageOffsets, PdfTextLayout format) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		PageLayoutParameters pageLayoutParams = new PageLayoutParameters();

		// Set page offsets
		pageLayoutParams.setPageOffsets(pageOffsets);
		pageLayoutParams.setPage(page);
		pageLayoutParams.setBounds(FloatRect.toRectangle2D(bounds));
		pageLayoutParams.setFormat(format != null ? format
				: new PdfTextLayout());
		return layoutPage(pageLayoutParams);
	}

	private PdfLayoutResult layoutWithDefaultFonts(PdfPageBase page,
			FloatRect layoutRectangle, boolean embedFonts,
			List<String> embeddedFontNames, boolean embedAllFont) {
		Dictionary<String, EmbeddedFont> privateFonts = new Dictionary<String, EmbeddedFont>();
		return layoutWithFontCollection(page, layoutRectangle, embedFonts,
				embeddedFontNames, embedAllFont, privateFonts);
	}

	private PdfLayoutResult layoutWithFontCollection(PdfPageBase base,
			FloatRect ac, boolean embedFonts, List<String> embeddedFontNameList,
			boolean embedAllFont, Dictionary<String, EmbeddedFont> privateFontCol) {
		this.embedAllFont = embedAllFont;
		this.privateFontCollection = privateFontCol;
		return layoutWithNames(base, ac, embedFonts, embeddedFontNameList);
	}

	private PdfLayoutResult layoutWithNames(PdfPageBase base, FloatRect ac,
			boolean embedFonts2, List<String> embeddedFontNameList) {
		embeddedFontNames = embeddedFontNameList;
		return layoutEmbedFontsInternal(base, ac, embedFonts2);
	}

	private PdfLayoutResult layoutEmbedFontsInternal(PdfPageBase base,
			FloatRect ac, boolean embedFonts) {
		this.embedFonts = embedFonts;
		return layoutWithFormat(base, ac, null);
	}

	public List<String> getEmbeddedFontNames() {
		return embeddedFontNames;
	}

	public Dictionary<String, EmbeddedFont> getPrivateFontCollection() {
		return privateFontCollection;
	}

	private PdfLayoutResult layoutWithFormat(PdfPageBase page,
			FloatRect layoutRectangle, PdfTextLayout format) {
		if (page == null) {
			throw new NullPointerException("page");
		}

		LayoutParameters pageLayoutParams = new LayoutParameters();
		pageLayoutParams.setPage(page);
		pageLayoutParams.setBounds(FloatRect.toRectangle2D(layoutRectangle));
		pageLayoutParams.setFormat(format != null ? format
				: new PdfTextLayout());
		return layoutCore(pageLayoutParams);
	}

	public boolean hasEndPageLayoutHandlers() {
		if (!endPageLayout.isEmpty()) {
			return true;
		}
		return false;
	}

	public Event<AsyncEventHandler> endPageLayout = new Event<AsyncEventHandler>() {
		{
			setEndPageHandler(PdfLayoutWidget.this, new AsyncEventHandler() {
				@Override
				public void invoke(Object sender, EventArgs e) {
					for (AsyncEventHandler handler : handlers) {
						handler.invoke(sender, e);
					}
				}
			});
		}
	};

	private AsyncEventHandler endPageLayoutHandler;

	public static AsyncEventHandler setEndPageHandler(PdfLayoutWidget x0,
			AsyncEventHandler x1) {
		return x0.endPageLayoutHandler = x1;
	}

	public void onEndPageLayout(EventArgs e) {
		if (endPageLayout != null) {
			endPageLayoutHandler.invoke(this, e);
		}
	}

}
