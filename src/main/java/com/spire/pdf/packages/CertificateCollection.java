/*
 * Builds an ItemStore from a mixed collection of certificates. Each X509Certificate is wrapped in
 * a CertificateHolder built from its encoded bytes, and every other member is passed through as a
 * holder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CertificateCollection extends ItemStore {
	public CertificateCollection(Collection certificates)
			throws CertificateEncodingException {
		super(wrapCertificates(certificates));
	}

	/**
	 * Output keeps the input order. A member that is neither an X509Certificate nor a
	 * CertificateHolder makes the cast throw ClassCastException, and a null member is added as
	 * null.
	 */
	private static Collection wrapCertificates(Collection certificates)
			throws CertificateEncodingException {
		List wrapped = new ArrayList(certificates.size());

		for (Object member : certificates) {
			if ((member instanceof X509Certificate)) {
				X509Certificate c = (X509Certificate) member;
				try {
					wrapped.add(new CertificateHolder(c.getEncoded()));
				} catch (IOException e) {
					// An IOException from building the holder is rethrown as the checked encoding
					// exception, with its message appended.
					throw new CertificateEncodingException(
							StringPool.decode("")
									+ e.getMessage());
				}
			} else {
				wrapped.add((CertificateHolder) member);
			}
		}
		return wrapped;
	}
}
