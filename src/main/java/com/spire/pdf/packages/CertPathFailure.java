/*
 * Exception that can carry a certificate path and the position in it of the certificate that
 * failed. The message-only and message-plus-cause constructors leave the path null and the index
 * at -1. The path-taking constructors need a non-null path and an index from 0 up to the path's
 * certificate count minus one.
 */
package com.spire.pdf.packages;

import java.security.cert.CertPath;

public class CertPathFailure extends PdfException6{

	public CertPathFailure(LocalizedMessage msg, Throwable arg1) {
		super(msg, arg1);
	}

	public CertPath getCertPath() {
		return certPath;
	}

	private CertPath certPath = null;
	/**
	 * -1 marks that no certificate position was recorded.
	 */
	private int index = -1;

	public CertPathFailure(LocalizedMessage msg, Throwable arg1, CertPath certPath, int index) {
		super(msg, arg1);
		if ((certPath == null) || (index == -1))
			throw new IllegalArgumentException();

		// Here certPath is non-null and index is not -1. So this rejects any index below -1, or at
		// or past the certificate count: index 3 fails for a three-certificate path, and index 2
		// passes.
		if ((index < -1) || ((certPath != null) && (index >= certPath.getCertificates().size())))
			throw new IndexOutOfBoundsException();

		this.certPath = certPath;
		this.index = index;
	}

	public CertPathFailure(LocalizedMessage msg, CertPath certPath, int index) {
		super(msg);
		if ((certPath == null) || (index == -1))
			throw new IllegalArgumentException();

		if ((index < -1) || ((certPath != null) && (index >= certPath.getCertificates().size())))
			throw new IndexOutOfBoundsException();

		this.certPath = certPath;
		this.index = index;
	}

	public CertPathFailure(LocalizedMessage msg) {
		super(msg);
	}

	public int getIndex() {
		return index;
	}

}
