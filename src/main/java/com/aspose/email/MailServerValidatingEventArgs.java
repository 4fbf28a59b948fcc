package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * <p>The data of the event raised before the mail server validation of an email address; a handler may skip the check and
 * give its own result.</p>
 */
public class MailServerValidatingEventArgs extends EventArgs
{
	private final String address;
	private final MailAddress mailAddress;
	private String[] mailExchangeServers;
	private boolean skip;
	/**
	 * A fresh result built from 0 stands until a handler calls setResult. Setting skip alone
	 * leaves this default in place.
	 */
	private ValidationResult result = new ValidationResult(0);

	/**
	 * Initializes a new instance of the {@link MailServerValidatingEventArgs} class.
	 *
	 * @param address The email address.
	 * @param mailAddress The parsed email address.
	 * @param mailExchangeServers The mail exchange servers of the address domain.
	 */
	public MailServerValidatingEventArgs(String address, MailAddress mailAddress, String[] mailExchangeServers)
	{
		this.address = address;
		this.mailAddress = mailAddress;
		// The array is stored as passed, so later changes to it by the caller show through
		// getMailExchangeServers.
		this.mailExchangeServers = mailExchangeServers;
	}

	/**
	 * Gets the email address being validated.
	 */
	public final String getAddress()
	{
		return this.address;
	}

	/**
	 * Gets the parsed email address, or null before the syntax is validated.
	 */
	public final MailAddress getMailAddress()
	{
		return this.mailAddress;
	}

	/**
	 * Gets the mail exchange servers of the address domain.
	 */
	public final String[] getMailExchangeServers()
	{
		return this.mailExchangeServers;
	}

	/**
	 * Sets the mail exchange servers of the address domain.
	 */
	public final void setMailExchangeServers(String[] value)
	{
		this.mailExchangeServers = value;
	}

	/**
	 * Gets whether the check is skipped and {@link #getResult} is used instead.
	 */
	public final boolean getSkip()
	{
		return this.skip;
	}

	/**
	 * Sets whether the check is skipped and {@link #getResult} is used instead.
	 */
	public final void setSkip(boolean value)
	{
		// Meant to be read together with getResult; this setter changes nothing else.
		this.skip = value;
	}

	/**
	 * Gets the result used when the check is skipped.
	 */
	public final ValidationResult getResult()
	{
		return this.result;
	}

	/**
	 * Sets the result used when the check is skipped.
	 */
	public final void setResult(ValidationResult value)
	{
		// No null check here, so a handler can replace the default with null.
		this.result = value;
	}
}
