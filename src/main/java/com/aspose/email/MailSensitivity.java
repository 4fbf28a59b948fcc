package com.aspose.email;

/**
 * <p>The sensitivity of a message: the value of its Sensitivity header (RFC 2156).</p>
 */
public enum MailSensitivity
{
	/**
	 * No sensitivity is set; the header is not written.
	 */
	None(""),
	/**
	 * Normal.
	 */
	Normal("Normal"),
	/**
	 * Personal.
	 */
	Personal("Personal"),
	/**
	 * Private.
	 */
	Private("Private"),
	/**
	 * Company confidential.
	 */
	CompanyConfidential("Company-Confidential");

	private final String headerValue;

	MailSensitivity(String headerValue)
	{
		this.headerValue = headerValue;
	}

	/**
	 * The text of the header value.
	 */
	@Override
	public String toString()
	{
		// Returns the header text, not the constant name. CompanyConfidential gives
		// "Company-Confidential", so toString and name() differ.
		return this.headerValue;
	}
}
