package com.spire.pdf.annotations;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.LeftPad;
import com.spire.pdf.packages.NameChangeListener;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.TextKeys;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XrefEntry2;

/**
 * Base class for annotation widgets
 *
 */
public abstract class PdfAnnotationWidget extends PdfAnnotation
{
	/** The page the widget belongs to. */
	private PdfPageBase pageWidget = null;
	
	@Override
	public void setContents(String text)
	{
		setText(text);
	}

	private String text2;
	
	/** Whether the widget's dictionary was changed. */
	private boolean changed;

	/**
	 * Gets a value indicating whether this {@link PdfAnnotationWidget} is changed.
	 * @return <b>true</b> if changed; otherwise, <b>false</b>.
	 */
	public boolean getChanged()
	{
		return changed;
	}
	/**
	 * Sets a value indicating whether this {@link PdfAnnotationWidget} is changed.
	 * @param value <b>true</b> if changed; otherwise, <b>false</b>.
	 */
	public void setChanged(boolean value)
	{
		changed = value;
	}

	/** The cross table. */
	private PdfObjectUtil crossTable;

	/**
	 * Gets the cross table.
	 *
	 */
	public PdfObjectUtil getCrossTable()
	{
		return crossTable;
	}
	/**
	 * Sets the cross table.
	 *
	 */
	public void setCrossTable(PdfObjectUtil value)
	{
		if(value == null)
			throw new NullPointerException(LeftPad.unscramble(""));
		if (crossTable != value)
		{
			crossTable = value;
		}
	}

	public static NameChangeListener changeListener;
	
	/**
	 * Subscribe to this event to track name changes.
	 */
	public static Event<NameChangeListener> changeEvent = new Event<NameChangeListener>()
	{
		// Forwards a name change to every subscribed listener
		{
			changeListener = new NameChangeListener()
			{
				// Execute each listener
				@Override
				public void onExecute(String name)
				{
					// Call the listener
					for (Object aListener : handlers)
					{
						((NameChangeListener) aListener).onExecute(name);
					}
				}
			};
		}
		
	};
		
	/**
	 * The number of the current widget object in xref collection.
	 */
	public int objectNumber;
		
	/**
	 * An overridable hook; empty by default.
	 */
	public void onUpdate(){}

	/**
	 * Initialize a new instance of the <see cref="PdfAnnotationWidget"/> class with
	 * annotation dictionary and PdfCrossTable. (used internally).
	 * @param dictionary The dictionary, representing an annotation.
	 * @param crossTable Cross table of the document.
	 */
	public PdfAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		if(dictionary == null)
		{
			throw new NullPointerException(TextKeys.unscramble(""));
		}
		else if(crossTable == null)
		{
			throw new NullPointerException(LeftPad.unscramble(""));
		}
		else
		{
			setDictionary(dictionary);
            this.crossTable = crossTable;
		}
	}

	public static boolean isNullOrEmpty(String text1)
	{
		if(text1 != null)
		{
			if(text1.length() == 0)
				return true;
			else
				return false;
		}
		else
			return true;
	}
  
	/**
	 * Gets or sets the value indicates that index of current kid annotation
	 */
	private int kidIndex;
	
	/**
	 * Gets the The page the widget belongs to. 
	 */
	public PdfPageBase getPageWidget()
	{
		return pageWidget;
	}
	
    /**
     * Sets the page the widget belongs to. 
     */
	public void setPageWidget(PdfPageBase value)
	{
		pageWidget = value;
	}

	public static PdfObject2 getInheritedObject(PdfDictionary dictionary, PdfObjectUtil crossTable, String value, boolean inheritable)
	{
		PdfObject2 primitive = null;
		if(dictionary.hasKey(value))
		{
			primitive = crossTable.resolveObject(dictionary.get(value));
		}
		else if(inheritable)
		{
			primitive = searchInParents(dictionary, crossTable, value);
		}
        return primitive;
	}

	/**
	 * Search the entry in parens.
	 * @param dictionary The dictionary in which we will search for the entry.
	 * @param crossTable Cros table of the document.
	 * @param value The name of searching entry.
	 * @return The aim entry.
	 */
	public static PdfObject2 searchInParents(PdfDictionary dictionary, PdfObjectUtil crossTable, String value)
	{
		PdfObject2 primitive = null;
		PdfDictionary parent = dictionary;
		while (primitive == null && parent != null)
		{
			if(parent.hasKey(value))
			{
				primitive = crossTable.resolveObject(parent.get(value));
			}
			else if(parent.hasKey("Parent"))
			{
				parent = VariantConverter.castTo(crossTable.resolveObject(parent.get("Parent")), PdfDictionary.class);
			}
			else
				parent = null;
		}
		return primitive;
	}
	
	/**
	 * Finds the widget dictionary.
	 * @return The dictionary to manipulate.
	 */
	public PdfDictionary findWidgetDictionary(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		PdfDictionary widgetDictionary = null;
        //If the annotation has kids, take the dictionary of the current kid.
		if(dictionary.hasKey("Kids"))
		{
			PdfArray children = VariantConverter.castTo(crossTable.resolveObject(dictionary.get("Kids")), PdfArray.class);
            XrefEntry2 reference = VariantConverter.castTo(crossTable.getReference(children.get(kidIndex)), XrefEntry2.class);
            widgetDictionary = VariantConverter.castTo(crossTable.resolveObject(reference), PdfDictionary.class);
		}
		//Check if the annotation is widget.
		if(dictionary.hasKey("Subtype"))
		{
            PdfName2 subtype = VariantConverter.castTo(getCrossTable().resolveObject(dictionary.get("Subtype")), PdfName2.class);
			if("Widget".equals(subtype.getValue()))
			{
                widgetDictionary = dictionary;
			}
		}
		return widgetDictionary;
	}
	
	/**
	 * The method writes the widget as indirect object.
	 * @param stream The stream to write to.
	 * @param objectid Holds the next object number; incremented for each written object.
	 */
	private void writeObject(StreamBase stream, int[] objectid)
	{
		boolean isKids = false;
		PdfArray kids = null;
		if (getDictionary().hasKey("Kids"))
		{
            kids = VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("Kids")), PdfArray.class);
            if (kids != null)
			{
				for(int i = 0; i < kids.size(); i++)
				{
					if ((!isKids) && !(kids.get(i) instanceof PdfAnnotationWidget))
						isKids = false;
					else
						isKids = true;
				}
			}
		}
	  
        String value = "";
        PdfString contents = VariantConverter.castTo(getInheritedObject(getDictionary(), getCrossTable(), "Contents", true), PdfString.class);
		if (contents != null)
			value = contents.getStringValue();
	  
		if (!isNullOrEmpty(value) || isKids)
		{
            //write only the widget fiels
			if (isKids)
			{
				//write all kids
				for(int i = 0; i < kids.size(); i++)
				{
					//check if the kid is PdfAnnotationWidget
					PdfAnnotationWidget widget = VariantConverter.castTo(kids.get(i), PdfAnnotationWidget.class);
					if (widget != null)
					{
						//write the kid
						widget.writeObject(stream, objectid);
					}
				}
				objectNumber = objectid[0];
				objectid[0] += 1;
				StringBuilder sBuilder = new StringBuilder();
				PdfString contentsPdfString = new PdfString(value);
				contentsPdfString.setStringType(StringType.UnicodeUnmarked);
				byte[] nameEntry = CodePage2.forName(TextKeys.unscramble("")).encode(contentsPdfString.getStringValue());
				String nameValue = PdfString.toHexString(nameEntry);
				ArgumentBuilder.appendFormatted(sBuilder, LeftPad.unscramble(""), objectNumber, nameValue);
		
				for (int i = 0; i < kids.size(); i++)
				{
					PdfAnnotationWidget widget = VariantConverter.castTo(kids.get(i), PdfAnnotationWidget.class);
						if (widget != null)
						{
							if (widget.objectNumber != 0)
								ArgumentBuilder.appendFormatted(sBuilder, TextKeys.unscramble(""), widget.objectNumber);
						}
				}
				ArgumentBuilder.appendNullSafe(sBuilder, LeftPad.unscramble(""));

				//convert the string to unicode string
				PdfString convertString = new PdfString(sBuilder.toString());
				convertString.setStringType(StringType.UnicodeUnmarked);
				byte[] convertedValue = CodePage2.forName(TextKeys.unscramble("")).encode(convertString.getStringValue());
				
				stream.write(convertedValue, 0, convertedValue.length);
			}
			else
			{
				objectNumber = objectid[0];
				objectid[0] += 1;//increment position after object
				if (LeftPad.unscramble("").equals(this.getClass().getName()) 
						|| TextKeys.unscramble("").equals(this.getClass().getName()))
				{
					value = "" + value;
				}
				else
				{
					PdfString pdfString = new PdfString(value);
					pdfString.setStringType(StringType.UnicodeUnmarked);
					byte[] convertedParentValue = CodePage2.forName(LeftPad.unscramble("")).encode(pdfString.getStringValue());
					String convertedParentValueString = PdfString.toHexString(convertedParentValue);
					value = "" + convertedParentValueString + "";
				}
				StringBuilder sBuilder = new StringBuilder();
				
				PdfString nameEntry = new PdfString(getText());
				nameEntry.setStringType(StringType.UnicodeUnmarked);
				byte[] resultValue = CodePage2.forName(TextKeys.unscramble("")).encode(nameEntry.getStringValue());
				
				ArgumentBuilder.appendFormatted(sBuilder, LeftPad.unscramble(""), objectNumber, PdfString.toHexString(resultValue), value);
				PdfString convertedValue = new PdfString(sBuilder.toString());
				convertedValue.setStringType(StringType.UnicodeUnmarked);
				byte[] resultedValue = CodePage2.forName(TextKeys.unscramble("")).encode(convertedValue.getStringValue());
				stream.write(resultedValue, 0, resultedValue.length);
			}
		}
	}
}
