/*
 * A form text box field that keeps its text, default value and options in Java fields and mirrors
 * each change into the field dictionary or its flag set. Each flag-backed setter (spell check,
 * scrolling, insert spaces, password, multiline) acts only when the value changes; it then adds or
 * removes one FieldFlags3 entry on a copy of the flags. setText and setMaxLength store the text in
 * the dictionary, cut to maxLength. drawAppearance paints into a template, with password text
 * masked, and draw paints on the page canvas. initialize turns on DO_NOT_SPELL_CHECK, which
 * matches spellCheck starting false.
 */
package com.spire.pdf.fields;

import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.LightRigTypes;
import com.spire.pdf.packages.PdfFormFieldTextAlignment;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.widget.IPdfTextBoxField;

import java.util.EnumSet;

public class PdfTextBoxField extends PdfAppearanceField implements IPdfTextBoxField
{
	
	private boolean password;
	/**
	 * Upper bound on the stored text length; in setText the value 0 means the text is stored
	 * without cutting.
	 */
	private int maxLength;
	private boolean scrollable;
	/**
	 * Backed by the COMB flag: true adds it and false removes it.
	 */
	private boolean insertSpaces;
	private String defaultValue;
	private boolean spellCheck;
	/**
	 * Assigned in the static initializer; drawAppearance repeats it once per text character.
	 */
	private static final String passwordMask;
	private boolean multiline;
	/**
	 * Full text as last set; the dictionary may hold a shortened copy of it.
	 */
	private String text;

	
	@Override
	public void setSpellCheck(boolean value) 
	{
		// Setting the same value again does nothing, so the flags are written only on a real
		// change.
		if(spellCheck != value)
	    {
	      spellCheck = value;
	      if(spellCheck)
	      {
	        // Edits a clone of the flag set and hands the copy to setFlags, so the flags change
	        // only through the setter.
	        EnumSet flags = getFlags().clone();
	        flags.remove(FieldFlags3.DO_NOT_SPELL_CHECK);
	        setFlags(flags);
	      }
	      else
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.add(FieldFlags3.DO_NOT_SPELL_CHECK);
	        setFlags(flags);
	      }
	    }	
	}

	@Override
	public void setScrollable(boolean value) 
	{
		if(scrollable != value)
	    {
	      scrollable = value;
	      // The flag is stored inverted: scrollable true removes DO_NOT_SCROLL and false adds it.
	      if(scrollable)
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.remove(FieldFlags3.DO_NOT_SCROLL);
	        setFlags(flags);
	      }
	      else
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.add(FieldFlags3.DO_NOT_SCROLL);
	        setFlags(flags);
	      }
	    }
		
	}

	public void setTextAlignment(PdfFormFieldTextAlignment pdfFormFieldTextAlignment) {
		// Converts through the numeric value into the PdfTextAlignment kept by the base class;
		// getPdfFormFieldTextAlignment maps it back by code.
		super.setTextAlignment(PdfTextAlignment.toPdfTextAlignment(pdfFormFieldTextAlignment.getValue()));
		
	}

	@Override
	public void setMaxLength(int value) 
	{
		if(maxLength != value)
	    {
	      maxLength = value;
	      // MaxLen is written on every change, including 0.
	      getDictionary().setInt("MaxLen", maxLength);
	      // The stored text is cut again to the new limit; for example, text "abcdef" with value 3
	      // stores "abc", while the text field keeps "abcdef".
	      if(text.equals("") == false)
	      {
	        getDictionary().setString("", text.substring(0, Math.min(value, text.length())));
	      }
	    }
	}
	
	@Override
	public  boolean getMultiline()
	{
		return multiline;
	}

	@Override
	public void setDefaultValue(String value) 
	{
		// Null is rejected, and an equal value skips the dictionary write.
		if(value == null)
	    {
	      throw new NullPointerException(LightRigTypes.unscrambleString(""));
	    }
	    if(!StringHelper.sameOrEqual(defaultValue, value))
	    {
	      defaultValue = value;
	      getDictionary().setString("", defaultValue);
	    }	
	}

	public PdfFormFieldTextAlignment getPdfFormFieldTextAlignment() {
		return PdfFormFieldTextAlignment.fromValue(super.getTextAlignment().getCode());
	}

	
	@Override
	public PdfFontBase getFont() {
		return super.getFont();
	}
	
	@Override
	public void setRequired(boolean value) {
		super.setRequired(value);
	}

	@Override
	public boolean getSpellCheck() {
		return this.spellCheck;
	}

	@Override
	public String getDefaultValue() {
		return this.defaultValue;
	}

	@Override
	public void setFont(PdfFontBase value) {
		super.setFont(value);		
	}

	@Override
	public void drawAppearance(PdfTemplate template) 
	{
		super.drawAppearance(template);
		// The rectangle starts at zero with the field size because the template has its own
		// origin; draw places the template at the field location.
		PaintParams border = new PaintParams(new FloatRect(FloatPoint.getZero(), FloatSize.fromDimension(getSize())),getBackColor(),getBorderColor(),getForeColor(),getBorderStyle(),getBorderWidth(),getBorderDash(),getRotation());
		String drawString = getText();
		if(getPassword())
		{
			// Password fields show one mask character per input character
			drawString = "";
			// One mask per UTF-16 char, e.g. text "abc" draws "***".
			for(int index = 0; index < getText().length(); index++)
			{
				drawString = StringHelper.concatStrings(drawString, passwordMask);
			}
		}
		// Painting errors are printed and swallowed, so the caller gets no exception and the
		// template may stay partly drawn.
		try {
			CheckBoxPainter.paint(template.getGraphics(), border, drawString, getFont(), getStringFormat(), getMultiline(), getScrollable());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getInsertSpaces() {
		return this.insertSpaces;
	}

	@Override
	public void draw() 
	{
		super.draw();
		// With a normal appearance the template is drawn at the field location; without one the
		// text is painted straight onto the canvas inside getBounds.
		if(getWidget().getNormalAppearance() != null)
	    {
			try {
				getPage().getCanvas().drawTemplate(getAppearance().getNormal(),FloatPoint.toPoint2D( FloatPoint.fromPoint2D( getLocation())));
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    else
	    {
	    	PaintParams border = new PaintParams(
	      			FloatRect.fromRectangle2D(getBounds()),
	      			getBackColor(),
	      			getBorderColor(),
	      			getForeColor(),
	      			getBorderStyle(),
	      			getBorderWidth(),
	      			getBorderDash(),
	      			getRotation());
	    	try {
	    		CheckBoxPainter.paint(getPage().getCanvas(), border, getText(), getFont(), getStringFormat(), getMultiline(), getScrollable());
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	}

	@Override
	public void setInsertSpaces(boolean value) {
		if(insertSpaces != value)
	    {
	      insertSpaces = value;
	      if(insertSpaces)
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.add(FieldFlags3.COMB);
	        setFlags(flags);
	      }
	      else
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.remove(FieldFlags3.COMB);
	        setFlags(flags);
	      }
	    }		
	}

	@Override
	public boolean getPassword() {
		return this.password;
	}
	
	@Override
	public String getText() {
		return text;
	}

	/**
	 * Starts with empty text and default value, scrolling on and no length limit; unlike the page
	 * constructor, it sets no font.
	 */
	public PdfTextBoxField()
	{
		  text = "";
		  defaultValue = "";
		  scrollable = true;
		  maxLength = 0;
	}
	
	@Override
	public void setPassword(boolean value) 
	{
		if(password != value)
	    {
	      password = value;
	      if(password)
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.add(FieldFlags3.PASSWORD);
	        setFlags(flags);
	      }
	      else
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.remove(FieldFlags3.PASSWORD);
	        setFlags(flags);
	      }
	    }		
	}

	@Override
	public int getMaxLength() {
		return this.maxLength;
	}

	@Override
	public boolean getScrollable() {
		return this.scrollable;
	}
	
	public PdfTextBoxField(PdfPageBase page, String name) throws Exception
	{
		super(page, name);
		text = "";
		defaultValue = "";
		scrollable = true;
		maxLength = 0;
		// The page constructor also gives the field the document's default font.
		setFont(PdfNewDocument.getDefaultFont());
	}

	@Override
	public boolean getRequired() {
		return super.getRequired();
	}

	@Override
	public void initialize() 
	{
		super.initialize();
		// ORs the DO_NOT_SPELL_CHECK bit into the current bits, so the other flags are kept.
		setFlags(FieldFlags3.fromBits(FieldFlags3.toBits(getFlags()) | FieldFlags3.DO_NOT_SPELL_CHECK.getValue()));
		getDictionary().setItem("", new PdfName2(""));
	}

	@Override
	public void setText(String value) 
	{
		if(value == null)
	    {
	      throw new NullPointerException("Text");
	    }

	    // Null throws, and an unchanged value skips the write.
	    if(!StringHelper.sameOrEqual(text, value))
	    {
	      text = value;
	      // With maxLength 4, "hello" is stored as "hell"; with maxLength 0 the whole text is
	      // stored.
	      getDictionary().setString("", maxLength == 0 ? text : text.substring(0, Math.min(maxLength, text.length())));
	    }	
	}

	@Override
	public void setMultiline(boolean value) {
		if(multiline != value)
	    {
	      multiline = value;
	      // Multiline also moves the text vertically: Top for multiline, Middle for a single line.
	      if(multiline)
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.add(FieldFlags3.MULTILINE);
	        setFlags(flags);
	        getStringFormat().setLineAlignment(PdfVerticalAlignment.Top);
	      }
	      else
	      {
	    	  EnumSet flags = getFlags().clone();
	        flags.remove(FieldFlags3.MULTILINE);
	        setFlags(flags);
	        getStringFormat().setLineAlignment(PdfVerticalAlignment.Middle);
	      }
	    }
	}
	
	static
	{
		passwordMask = "*";
	}
}
