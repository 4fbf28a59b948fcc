/*
 * Wraps a certificate-path validation failure with an explicit cause: both constructors store the
 * given throwable in a private field, and getCause returns that field rather than the
 * superclass's.
 */
package com.spire.pdf.packages;

import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;

public class CertPathCauseException extends
		CertPathValidatorException implements CauseProvider
{
	private Throwable cause;

	@Override
	public Throwable getCause()
	{
		return this.cause;
	}

	public CertPathCauseException(String msg, Throwable throwable)
	{
		super(msg);
		this.cause = throwable;
	}

	public CertPathCauseException(String msg, Throwable throwable, CertPath certPath, int index)
	{
		super(msg, throwable, certPath, index);
		this.cause = throwable;
	}
}
