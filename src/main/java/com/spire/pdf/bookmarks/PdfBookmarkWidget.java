/*
 * Reads a bookmark's properties from its PDF outline dictionary instead of keeping them in fields.
 * Title, colour, style, siblings and children are resolved through the cross-reference table each
 * time they are read. The destination is parsed on first read and stored through the base class,
 * so later reads return that value. The destination comes from an explicit array, or from a name
 * or string that the owning document maps to an array. Colour and style writes go into the
 * dictionary, while the title, destination and sibling setters defer to the base class. Most read
 * failures are printed and swallowed, leaving defaults or null.
 */
package com.spire.pdf.bookmarks;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.general.PdfDestinationMode;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.ModeNameA;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Point2D;

public class PdfBookmarkWidget extends PdfBookmark
{


	/**
	 * Resolves the Title entry, which may be an indirect reference, and returns its string value.
	 * A missing key, a failed resolution or a cast that yields null all give an empty string
	 * rather than null.
	 */
	private String loadTitle()
	{
		String title = "";
		if (getDictionary().hasKey("Title"))
		{
			PdfString titleString = null;
			try
			{
				titleString = (VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("Title")), PdfString.class));
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			title = ((titleString == null) ? "" : titleString.getStringValue());
		}
		return title;
	}

	/**
	 * Storing through the base class also stops later getDestination calls from parsing the
	 * dictionary, because parsing runs only while that stored value is null.
	 */
	@Override
	public void setDestination(PdfDestination value)
	{
		super.setDestination(value);
	}

	@Override
	public PdfDestination getDestination()
	{
		// Every call goes through loadDestination. After the first successful parse that method
		// only returns the value the base class holds.
		return loadDestination();
	}

	/**
	 * Tries the Dest entry first and otherwise a second entry whose dictionary holds the
	 * destination. Both run only while the base class holds no destination, and whatever they
	 * build is stored there and returned.
	 */
	private PdfDestination loadDestination()
	{
		if (getDictionary().hasKey("Dest") && super.getDestination() == null)
		{
			PdfObject2 obj = null;
			try
			{
				obj = getCrossTable().resolveObject(getDictionary().get("Dest"));
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			// The resolved object may be an array, a name or a string, and these three casts tell
			// them apart. A name or string is then replaced by the array the document maps it to.
			PdfArray array = (VariantConverter.castTo(obj, PdfArray.class));
			PdfName2 name = (VariantConverter.castTo(obj, PdfName2.class));
			PdfString str = (VariantConverter.castTo(obj, PdfString.class));
			PdfDocumentWidget pde;
			if ((pde = (VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class))) != null)
			{
				if (name != null)
				{
					try
					{
						array = pde.getDestinationByName(name);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				else if (str != null)
				{
					try
					{
						array = pde.getDestinationByString(str);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
			PdfNumber numZoom;
			PdfNumber numTop;
			PdfNumber numLeft;
			PdfReference2 iRef;
			FloatSize rectStandardOuter;
			float f2;
			float f;
			PdfPageBase page;
			PdfName2 destinationType;
			if (array != null)
			{
				// Element 0 of the array names the target page, either as an indirect reference to
				// a page dictionary or as a number used directly as an index into the document's
				// page collection. The two branches below handle these two forms.
				iRef = (VariantConverter.castTo(array.get(0), PdfReference2.class));
				page = null;
				// the destination names its page by number
				if (iRef == null && array.get(0) instanceof PdfNumber)
				{
					PdfNumber pageIndex = VariantConverter.castTo(array.get(0), PdfNumber.class);
					try
					{
						page = VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class).getPages().get(pageIndex.intValue());
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					// Element 1 is the view type name. For the type matched here, elements 2, 3
					// and 4 are read as left, top and zoom.
					if ((destinationType = (VariantConverter.castTo(array.get(1), PdfName2.class))) != null)
					{
						if ("".equals(destinationType.getText()))
						{
							numLeft = (VariantConverter.castTo(array.get(2), PdfNumber.class));
							numTop = (VariantConverter.castTo(array.get(3), PdfNumber.class));
							numZoom = (VariantConverter.castTo(array.get(4), PdfNumber.class));
							if (numTop == null)
							{
								f2 = 0;
							}
							else
							{
								rectStandardOuter = FloatSize.fromDimension(page.getSize());
								// The array's top value is measured up from the page bottom, so it
								// is subtracted from the page height. For a 792-point-high page
								// and a top of 700, the stored point's y is 92.
								f2 = rectStandardOuter.getHeight() - numTop.floatValue();
							}
							if (numLeft == null)
							{
								f = 0;
							}
							else
							{
								f = numLeft.floatValue();
							}
							try
							{
								super.setDestination(new PdfDestination(page, new Point2D.Float(f, f2)));
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							if (numZoom != null)
							{
								try
								{
									super.getDestination().setZoom(numZoom.floatValue());
								}
								catch (Exception ex)
								{
									ex.printStackTrace();
								}
							}
							// Validation is switched off when any of left, top or zoom is missing,
							// so the destination records that it came from a partial array.
							if (numLeft == null || numTop == null || numZoom == null)
							{
								super.getDestination().setValidation(false);
							}

						}
					}
					else if (page != null)
					{
						try
						{
							// When element 1 is not a name, only the page is kept and it is shown
							// as a whole page.
							super.setDestination(new PdfDestination(page));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						try
						{
							super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
				// the destination names its page by reference
				if (iRef != null)
				{
					PdfDictionary pageDictionary = null;
					try
					{
						// The reference is resolved to the page dictionary, and the document's
						// page collection then maps that dictionary back to its page object.
						pageDictionary = (VariantConverter.castTo(getCrossTable().resolveObject(iRef), PdfDictionary.class));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					if (pageDictionary != null)
					{
						try
						{
							page = (VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class).getPages()).getPageFor(pageDictionary);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
					if ((destinationType = (VariantConverter.castTo(array.get(1), PdfName2.class))) != null)
					{
						if ("".equals(destinationType.getText()))
						{
							numLeft = (VariantConverter.castTo(array.get(2), PdfNumber.class));
							numTop = (VariantConverter.castTo(array.get(3), PdfNumber.class));
							// Unlike the page-number branch, zoom is read only when the array has
							// a fifth element.
							if (array.size() > 4)
							{
								numZoom = (VariantConverter.castTo(array.get(4), PdfNumber.class));
							}
							else
							{
								numZoom = null;
							}
							if (numTop == null)
							{
								f2 = 0;
							}
							else if (page == null)
							{
								// When no page was found there is no height to subtract from, so
								// the top value is used unconverted.
								f2 = numTop.floatValue();
							}
							else
							{
								rectStandardOuter = FloatSize.fromDimension(page.getSize());
								f2 = rectStandardOuter.getHeight() - numTop.floatValue();
							}
							if (numLeft == null)
							{
								f = 0;
							}
							else
							{
								f = numLeft.floatValue();
							}
							try
							{
								super.setDestination(new PdfDestination(page, new Point2D.Float(f, f2)));
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							if (numZoom != null)
							{
								try
								{
									super.getDestination().setZoom(numZoom.floatValue());
								}
								catch (Exception ex)
								{
									ex.printStackTrace();
								}
							}
							if (numLeft == null || numTop == null || numZoom == null)
							{
								super.getDestination().setValidation(false);
							}

						}
						else if (StringDecoder.decodeString("").equals(destinationType.getText()))
						{
							try
							{
								// For this other type name only the page is kept, and the mode is
								// set to fit the page width.
								super.setDestination(new PdfDestination(page));
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							try
							{
								super.getDestination().setMode(PdfDestinationMode.Fit_H);
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
						}
					}
					else if (page != null)
					{
						try
						{
							super.setDestination(new PdfDestination(page));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						try
						{
							super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
			}
		}
		else if (getDictionary().hasKey("") && super.getDestination() == null)
		{
			// Used when there is no Dest entry. The resolved dictionary holds the destination
			// under its own entry, which may sit behind one more reference that is dereferenced
			// below.
			PdfObject2 obj = null;
			try
			{
				obj = getCrossTable().resolveObject(getDictionary().get(""));
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			PdfDictionary docDic = (VariantConverter.castTo(obj, PdfDictionary.class));
			obj = docDic.get("");
			if (obj instanceof PdfReference2)
			{
				try
				{
					obj = (VariantConverter.castTo(obj, PdfReference2.class)).getReferencedObject();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			PdfArray array = (VariantConverter.castTo(obj, PdfArray.class));
			PdfName2 name = (VariantConverter.castTo(obj, PdfName2.class));
			PdfString str = (VariantConverter.castTo(obj, PdfString.class));
			PdfDocumentWidget pdfdocument;
			if ((pdfdocument = (VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class))) != null)
			{
				if (name != null)
				{
					try
					{
						array = pdfdocument.getDestinationByName(name);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				else if (str != null)
				{
					try
					{
						array = pdfdocument.getDestinationByString(str);
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
			PdfNumber numZoom;
			PdfNumber numTop;
			PdfNumber numLeft;
			float fLeft;
			FloatSize rectStandardOuter;
			float fTop;
			if (array != null)
			{
				// In this branch the page is looked up only by reference. A number in element 0
				// leaves the page null.
				PdfReference2 iref = (VariantConverter.castTo(array.get(0), PdfReference2.class));
				PdfPageBase page = null;
				if (iref != null)
				{
					PdfDictionary pageDictionary = null;
					try
					{
						pageDictionary = (VariantConverter.castTo(getCrossTable().resolveObject(iref), PdfDictionary.class));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					if (pageDictionary != null)
					{
						try
						{
							page = (VariantConverter.castTo(getCrossTable().getDocument(), PdfDocumentWidget.class).getPages()).getPageFor(pageDictionary);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
				float f2;
				PdfName2 name2;
				if ((name2 = (VariantConverter.castTo(array.get(1), PdfName2.class))) != null)
				{
					// This type name carries just a top value in element 2, so the left coordinate
					// is fixed at 0.
					if (ModeNameA.xorDecode("").equals(name2.getText()))
					{
						numTop = (VariantConverter.castTo(array.get(2), PdfNumber.class));
						if (numTop == null)
						{
							f2 = 0;
						}
						else
						{
							rectStandardOuter = FloatSize.fromDimension(page.getSize());
							f2 = rectStandardOuter.getHeight() - numTop.floatValue();
						}
						try
						{
							super.setDestination(new PdfDestination(page, new Point2D.Float(0, f2)));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						if (numTop == null)
						{
							super.getDestination().setValidation(false);
						}
					}
					else if ("".equals(name2.getText()))
					{
						numLeft = (VariantConverter.castTo(array.get(2), PdfNumber.class));
						numTop = (VariantConverter.castTo(array.get(3), PdfNumber.class));
						// Zoom is read only when the array has exactly five elements. With any
						// other length a PdfNumber of 0 is used instead.
						if (array.size() == 5)
						{
							numZoom = (VariantConverter.castTo(array.get(4), PdfNumber.class));
						}
						else
						{
							numZoom = new PdfNumber(0);
						}
						// When no page was found, nothing is stored and the method returns
						// whatever the base class already held.
						if (page != null)
						{
							if (numTop == null)
							{
								fTop = 0;
							}
							else
							{
								rectStandardOuter = FloatSize.fromDimension(page.getSize());
								fTop = rectStandardOuter.getHeight() - numTop.floatValue();
							}
							if (numLeft == null)
							{
								fLeft = 0;
							}
							else
							{
								fLeft = numLeft.floatValue();
							}
							try
							{
								super.setDestination(new PdfDestination(page, new Point2D.Float(fLeft, fTop)));
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							if (numZoom != null)
							{
								try
								{
									super.getDestination().setZoom(numZoom.floatValue());
								}
								catch (Exception ex)
								{
									ex.printStackTrace();
								}
							}
							if (numLeft == null || numTop == null || numZoom == null)
							{
								super.getDestination().setValidation(false);
							}

						}
					}
					else if (page != null)
					{
						try
						{
							super.setDestination(new PdfDestination(page));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						try
						{
							super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
			}
		}
		// Stays null when neither entry could be parsed into a destination.
		return super.getDestination();
	}

	@Override
	public PdfBookmarkCollection getParent()
	{
		return super.getParent();
	}

	/**
	 * Writes red, green and blue as a three-number array, replacing any earlier value under that
	 * key. loadColor reads the same key and order back.
	 */
	public void storeColor(PdfRGBColor color)
	{
		float[] ff = new float[]{color.getRed(), color.getGreen(), color.getBlue()};
		PdfArray array = new PdfArray(ff);
		getDictionary().setItem("", array);
	}

	private PdfRGBColor loadColor()
	{
		// Black is returned when the key is absent.
		PdfRGBColor rgb = new PdfRGBColor((byte)0, (byte)0, (byte)0);
		if (getDictionary().hasKey(""))
		{
			PdfArray array = null;
			try
			{
				array = VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("")), PdfArray.class);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			// Elements 0, 1 and 2 are read as red, green and blue, the order storeColor writes
			// them in.
			float red = VariantConverter.castTo(array.get(0), PdfNumber.class).floatValue();
			float green = VariantConverter.castTo(array.get(1), PdfNumber.class).floatValue();
			float blue = VariantConverter.castTo(array.get(2), PdfNumber.class).floatValue();
			rgb = new PdfRGBColor(red, green, blue);
		}
		return rgb;
	}

	@Override
	public PdfRGBColor getColor()
	{
		return loadColor();
	}

	/**
	 * The stored integer holds style flag bits, which are ORed onto the Regular value and
	 * converted back to a style. With no entry the result is Regular.
	 */
	private PdfTextStyle loadDisplayStyle() throws Exception
	{
		PdfTextStyle style = PdfTextStyle.Regular;
		if (getDictionary().hasKey(""))
		{
			int flag = (VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("")), PdfNumber.class)).intValue();
			style = PdfTextStyle.fromValue(style.getValue() | flag);
		}
		return style;
	}

	private void storeDisplayStyle(PdfTextStyle style) throws Exception
	{
		// Merges the new style's bits with those already stored. For example, stored bits 1 and a
		// new style of 2 write 3.
		int value = loadDisplayStyle().getValue();
		value |= value | style.getValue();
		getDictionary().setInt("", value);
	}

	@Override
	public String getTitle()
	{
		return loadTitle();
	}


	@Override
	public PdfBookmark getNext()
	{
		return findNext();
	}

	@Override
	public void setNext(PdfBookmark value)
	{
		super.setNext(value);
	}

	/**
	 * Looks first in the parent's child list, one place after this bookmark. Past the end of that
	 * list it follows the Next reference and wraps that dictionary in a new widget, so each such
	 * call builds a fresh object. Returns null when neither source gives a bookmark.
	 */
	private PdfBookmark findNext()
	{
		PdfBookmark bookmark = null;
		int index = getParent().getChildren().indexOf(this);
		index++;
		if (index < getParent().getChildren().size())
		{
			bookmark = VariantConverter.castTo(getParent().getChildren().get_Item(index), PdfBookmark.class);
		}
		else if (getDictionary().hasKey("Next"))
		{
			PdfDictionary bookmarkDictionary = null;
			try
			{
				bookmarkDictionary = VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("Next")), PdfDictionary.class);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			bookmark = new PdfBookmarkWidget(bookmarkDictionary, getCrossTable());
		}
		return bookmark;
	}

	@Override
	public PdfBookmark getPrevious()
	{
		return findPrevious();
	}

	@Override
	public void setPrevious(PdfBookmark value)
	{
		super.setPrevious(value);
	}

	/**
	 * Looks one place back in this bookmark's own child list. When the index falls below 0 it
	 * follows the Prev reference and wraps that dictionary in a new widget. Returns null when
	 * neither source gives a bookmark.
	 */
	private PdfBookmark findPrevious()
	{
		PdfBookmark bookmark = null;
		int index = getChildren().indexOf(this);
		index--;
		if (index >= 0)
		{
			bookmark = VariantConverter.castTo(getChildren().get_Item(index), PdfBookmark.class);
		}
		else if (getDictionary().hasKey("Prev"))
		{
			PdfDictionary bookmarkDictionary = null;

			try
			{
				bookmarkDictionary = VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("Prev")), PdfDictionary.class);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			bookmark = new PdfBookmarkWidget(bookmarkDictionary, getCrossTable());
		}
		return bookmark;
	}

	@Override
	public List<PdfBookmarkCollection> getChildren()
	{
		List<PdfBookmarkCollection> children;
		children = super.getChildren();
		// children are read from the document on first access
		if (children.size() == 0)
		{
			try
			{
				// The list reference taken before loading is the one returned, so loaded entries
				// reach the caller only through that same list.
				loadChildren();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return children;
	}

	@Override
	public void setColor(PdfRGBColor value)
	{
		storeColor(value);
	}

	@Override
	public void setDisplayStyle(PdfTextStyle value)
	{
		try
		{
			storeDisplayStyle(value);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public PdfTextStyle getDisplayStyle()
	{
		try
		{
			return loadDisplayStyle();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// A failure while reading the style gives null rather than Regular, so callers must
			// allow for a null style.
			return null;
		}
	}

	@Override
	public void setTitle(String value)
	{
		super.setTitle(value);
	}

	/**
	 * Wraps an existing outline dictionary together with the cross table that every getter uses to
	 * resolve its indirect references.
	 */
	public PdfBookmarkWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary, crossTable);
	}
}
