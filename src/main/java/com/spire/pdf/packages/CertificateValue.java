/*
 * Wraps an X.509 certificate by passing its DER-encoded bytes through TriadValue.from to the
 * holder base at construction.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateValue extends CertificateHolder {

	public CertificateValue(X509Certificate cert) throws CertificateEncodingException {
		super(TriadValue.from(cert.getEncoded()));
	}

}
