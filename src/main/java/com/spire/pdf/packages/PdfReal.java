package com.spire.pdf.packages;

/**
 * Real number
 */
public class PdfReal extends ObjectHolder2
{
	/**
	 * Value
	 */
	private float value10;
	/**
	 * Gets the real
	 *
	 * @return the float
	 */
	public float getValue7()
	{
		return this.value10;
	}
	/**
	 * Convert to string
	 */
	@Override
	public String toString()
	{
		return(StringHelper.formatWith(Operand2.DEFAULT_CULTURE,StringLookup.decode(("")),this.value10));
	}
	/**
	 * Instantiates a new pdf real
	 *
	 * @param newReal the new real
	 */
	public PdfReal(float newReal)
	{
		super(TokenType.PDF_REAL);		
		this.value10 = newReal;
	}
}
