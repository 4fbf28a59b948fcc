/*
 * Finds matches for key material in a collection taken from CollectionCertStoreParameters; visit
 * must run before collectChildren, because set stays null until it does.
 */
package com.spire.pdf.packages;

import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class CollectionResolver extends PdfElementSource {
	private ItemStore set;

	@Override
	public void visit(CertStoreParameters visitor) {
		// Any other parameter type is rejected.
		if (!(visitor instanceof CollectionCertStoreParameters)) {
			throw new IllegalArgumentException(visitor.toString());
		}

		this.set = new ItemStore(
				((CollectionCertStoreParameters) visitor).getCollection());
	}

	@Override
	public Collection collectChildren(KeyMaterial keyMaterial) {
		return this.set.getMatches(keyMaterial);
	}
}
