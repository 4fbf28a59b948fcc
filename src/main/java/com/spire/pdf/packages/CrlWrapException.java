package com.spire.pdf.packages;

import java.security.cert.CRLException;

/**
 * CRL exception that carries a cause
 */
public class CrlWrapException extends CRLException {
	/**
	 * Cause for the caught exception
	 */
	public Throwable cause;

	/**
	 *  returns the cause for the caught exception
	 */
	@Override
	public Throwable getCause() {
		return cause;
	}

	/**
	 *  create an exception wrapper
	 * @param msg message
	 * @param cause cause
	 */
	public CrlWrapException(String msg, Throwable cause) {
		super(msg);
		this.cause = cause;
	}
}
