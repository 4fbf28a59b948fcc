package com.spire.pdf.actions;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObject2;

/**
 * The JavaScript actions of a form field, kept in the additional-actions dictionary (AA) of the
 * field's widget (ISO 32000-1, 12.6.3, Table 196): K when a key is pressed, F before the value is
 * formatted, V when the value changes (validation), C to recalculate the value.
 */
public class PdfFieldActions implements IPdfWrapper
{
	/**
	 * The dictionary is the widget's own AA entry (shared or newly attached), so entries put here
	 * land in the widget.
	 */
	private final PdfDictionary actions;
	/**
	 * The action fields start null and are filled only by the setters, not from actions already in
	 * an existing AA.
	 */
	private PdfJavaScriptAction keyPressed;
	private PdfJavaScriptAction format;
	private PdfJavaScriptAction validate;
	private PdfJavaScriptAction calculate;

	/**
	 * @param widget the dictionary of the field's widget, which gets the AA entry
	 */
	public PdfFieldActions(PdfDictionary widget)
	{
		if (widget == null)
			throw new NullPointerException("widget");
		// Only a PdfDictionary is reused; an AA entry of any other kind is replaced by a new,
		// empty dictionary.
		PdfDictionary existing = widget.get("AA") instanceof PdfDictionary ? (PdfDictionary)widget.get("AA") : null;
		this.actions = existing != null ? existing : new PdfDictionary();
		if (existing == null)
			widget.setPrimitive("AA", this.actions);
	}

	public PdfJavaScriptAction getKeyPressed()
	{
		return keyPressed;
	}

	public void setKeyPressed(PdfJavaScriptAction value)
	{
		keyPressed = value;
		// The field and the K entry are set together so the getter matches what the widget holds.
		actions.putWrapper("K", value);
	}

	public PdfJavaScriptAction getFormat()
	{
		return format;
	}

	public void setFormat(PdfJavaScriptAction value)
	{
		format = value;
		actions.putWrapper("F", value);
	}

	public PdfJavaScriptAction getValidate()
	{
		return validate;
	}

	public void setValidate(PdfJavaScriptAction value)
	{
		validate = value;
		actions.putWrapper("V", value);
	}

	public PdfJavaScriptAction getCalculate()
	{
		return calculate;
	}

	public void setCalculate(PdfJavaScriptAction value)
	{
		calculate = value;
		actions.putWrapper("C", value);
	}

	@Override
	public PdfObject2 getElement()
	{
		return actions;
	}
}
