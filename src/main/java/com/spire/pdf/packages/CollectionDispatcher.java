/*
 * Passes a certificate collection selection on to every CertificateCollectionSelector attached to
 * a CollectionEvent, so one signer-side handler can fan out to many. Handlers run in list order on
 * the same collection, and each result overwrites the one before it.
 */
package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.util.Iterator;

// Calls every attached collection handler and returns the last result.
public class CollectionDispatcher extends CertificateCollectionSelector
{
	public final CollectionEvent event;

	@Override
	public CertificateResult selectCollection(
		         X509CertificateCollection certs)
	{
		CertificateResult collectionResult = null;
		// The list is fetched from the event on each call. With no handlers attached, null is
		// returned; if handlers return A and then B, the result is B.
		Iterator it = CollectionEvent.getHandlers(this.event).iterator();
		while (it.hasNext()) {
			CertificateCollectionSelector handler = (CertificateCollectionSelector)it.next();
			collectionResult = handler.selectCollection(certs);
		}
		return collectionResult;
	}

	public CollectionDispatcher(CollectionEvent event_1)
	{
		super();
		this.event = event_1;
	}
}
