/*
 * Holds rendering settings behind getters and setters. Two static tables, filled once at class
 * load, map a font style kind or an alignment kind to a StyleDetails value, and the two details
 * getters look those up. setDocument ties the security object to the mode, and setPercent keeps
 * percent within 0 to 100.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class RenderOptions
{
	private String header;
	private int columnCount;
	private int lineSpacing;
	private boolean enabled;
	private com.spire.pdf.packages.FontStyleKind fontStyle;
	private String title;
	/**
	 * Shared by all instances, keyed by FontStyleKind.
	 */
	private static Hashtable fontStyles;
	private String summary;
	private boolean selected;
	private com.spire.pdf.packages.AlignmentKind alignment;
	private String label;
	private com.spire.pdf.packages.RenderMode mode;
	private String subtitle;
	public boolean expanded;
	private com.spire.pdf.security.PdfSecurity document;
	private String footer;
	/**
	 * Shared by all instances, keyed by AlignmentKind.
	 */
	private static Hashtable alignmentStyles;
	public void setFontStyle(com.spire.pdf.packages.FontStyleKind value)
	{
		this.fontStyle = value;
	}
	/**
	 * Static, so the flag is class-wide rather than per instance, and nothing here reads it except
	 * its getter.
	 */
	private static boolean initialized = false;
	public static boolean isInitialized()
	{
		return initialized;
	}
	public com.spire.pdf.packages.FontStyleKind getFontStyle()
	{
		return fontStyle;
	}
	public com.spire.pdf.packages.RenderMode getMode()
	{
		return mode;
	}
	/**
	 * Whether the options ask for no conformance level: the default format, not PDF/A (where
	 * annotations must carry the print flag, which the link annotations write when this is false).
	 */
	public boolean isEmpty()
	{
		return mode != RenderMode.PDF_A;
	}
	public void setSelected(boolean value)
	{
		this.selected = value;
	}
	public void setLabel(String value)
	{
		this.label = value;
	}
	public String getLabel()
	{
		return label;
	}
	public String getHeader()
	{
		return header;
	}
	private boolean wrapText;
	private int percent;
	public void setPercent(int value)
	{
		// Both ends are inclusive: 0 and 100 are accepted, while -1 or 101 throw, with the
		// parameter name as the message.
		if (value < 0 || value > 100)
			throw new IllegalArgumentException("value");
		this.percent = value;
	}
	public AlignmentKind getAlignment()
	{
		return alignment;
	}
	public String getFooter()
	{
		return footer;
	}
	public void setWrapText(boolean value)
	{
		this.wrapText = value;
	}
	public void setTitle( String value )
	{
		this.title = value;
	}
	public void setAlignment(com.spire.pdf.packages.AlignmentKind value)
	{
		this.alignment = value;
	}
	public void setHeader(String value)
	{
		this.header = value;
	}
	static
	{
		fontStyles = new Hashtable();
		alignmentStyles = new Hashtable();
		fontStyles.addItem(FontStyleKind.NORMAL, com.spire.pdf.packages.StyleDetails.PLAIN);
		fontStyles.addItem(FontStyleKind.BOLD, com.spire.pdf.packages.StyleDetails.EMPHASIZED);
		fontStyles.addItem(FontStyleKind.ITALIC, com.spire.pdf.packages.StyleDetails.SLANTED);
		fontStyles.addItem(FontStyleKind.DEFAULT, com.spire.pdf.packages.StyleDetails.DEFAULT);
		// The alignment entries reuse the font style details, so LEFT, CENTER and RIGHT match
		// NORMAL, BOLD and ITALIC. MIDDLE and BOTTOM both map to LOWERED, so their details are the
		// same.
		alignmentStyles.addItem(AlignmentKind.LEFT, com.spire.pdf.packages.StyleDetails.PLAIN);
		alignmentStyles.addItem(AlignmentKind.CENTER, com.spire.pdf.packages.StyleDetails.EMPHASIZED);
		alignmentStyles.addItem(AlignmentKind.RIGHT, com.spire.pdf.packages.StyleDetails.SLANTED);
		alignmentStyles.addItem(AlignmentKind.DEFAULT, com.spire.pdf.packages.StyleDetails.DEFAULT);
		alignmentStyles.addItem(AlignmentKind.TOP, com.spire.pdf.packages.StyleDetails.RAISED);
		alignmentStyles.addItem(AlignmentKind.MIDDLE, com.spire.pdf.packages.StyleDetails.LOWERED);
		alignmentStyles.addItem(AlignmentKind.BOTTOM, com.spire.pdf.packages.StyleDetails.LOWERED);
	}
	public String getSubtitle()
	{
		return subtitle;
	}
	public void setFooter(String value)
	{
		this.footer = value;
	}
	public String getTitle()
	{
		return this.title;
	}
	public com.spire.pdf.security.PdfSecurity getDocument()
	{
		return document;
	}
	/**
	 * Fields not set here keep Java defaults: columnCount and lineSpacing are 0, the strings are
	 * null, and wrapText and selected are false.
	 */
	public RenderOptions()
	{
		this.alignment = AlignmentKind.DEFAULT;
		this.enabled = true;
		this.percent = 50;
		this.expanded = false;
		this.document = null;
		this.mode = RenderMode.DEFAULT;
		this.fontStyle = FontStyleKind.DEFAULT;
	}
	public int getPercent()
	{
		return percent;
	}
	/**
	 * Only the four kinds added in the static block have entries.
	 */
	public com.spire.pdf.packages.StyleDetails getFontStyleDetails()
	{
		return (StyleDetails)fontStyles.get(this.fontStyle);
	}
	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}
	public boolean isWrapText()
	{
		return wrapText;
	}
	public com.spire.pdf.packages.StyleDetails getAlignmentDetails()
	{
		// Only the seven kinds added in the static block have entries.
		return (com.spire.pdf.packages.StyleDetails)alignmentStyles.get(this.alignment);
	}
	public int getColumnCount()
	{
		return columnCount;
	}
	public int getLineSpacing()
	{
		return lineSpacing;
	}
	public String getSummary()
	{
		return summary;
	}
	public void setSubtitle(String value)
	{
		this.subtitle = value;
	}
	public boolean isSelected()
	{
		return selected;
	}
	public boolean isEnabled()
	{
		return enabled;
	}
	public void setDocument( com.spire.pdf.security.PdfSecurity value )
	{
		this.document = value;
		// A non-null document resets mode to DEFAULT, so setMode(PDF_A) followed by setDocument(x)
		// leaves isEmpty true. To combine them, call setMode afterwards. Passing null leaves mode
		// unchanged.
		if (value != null)
			setMode( RenderMode.DEFAULT );
	}
	public boolean isVerticalAlignment()
	{
		// Switching on an enum throws NullPointerException if setAlignment(null) was called. TOP,
		// MIDDLE and BOTTOM give true, and every other kind gives false.
		switch (this.alignment)
		{
			case TOP:
			case MIDDLE:
			case BOTTOM:
				return true;

			case CENTER:
			case LEFT:
			case RIGHT:
			case DEFAULT:
			default:
				return false;
		}
	}
	public void setSummary(String value)
	{
		this.summary = value;
	}
	public static void setInitialized(boolean value)
	{
		initialized = value;
	}
	public void setMode(com.spire.pdf.packages.RenderMode value)
	{
		this.mode = value;
	}
	public void setLineSpacing(int value)
	{
		this.lineSpacing = value;
	}
	public void setColumnCount(int value)
	{
		this.columnCount = value;
	}
	public ElementSink borderStyle;
}
