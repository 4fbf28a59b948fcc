/*
 * Serves as the key provider a signer consults, passing each lookup to every KeyProvider attached
 * to a KeyProviderEvent, with the same certificate and password string. The handlers' results are
 * not combined: each one replaces the last.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.Iterator;

// Calls every attached key handler and returns the last result.
public class KeyProviderDispatcher extends KeyProvider
{
	public final KeyProviderEvent event;

	public KeyProviderDispatcher(KeyProviderEvent event_1)
	{
		super();
		this.event = event_1;
	}

	@Override
	public AsymmetricAlgorithm findKeyAlgorithm(X509Certificate certificate,
	                                            String password)
	{
		AsymmetricAlgorithm asymmetricAlgorithm = null;
		// With no handlers attached, the result is null. If the first handler finds a key and the
		// second returns null, the result is null, so the order of attachment decides the outcome.
		Iterator it = KeyProviderEvent.getHandlers(event).iterator();
		while (it.hasNext()) {
			KeyProvider handler = (KeyProvider)it.next();
			asymmetricAlgorithm = handler.findKeyAlgorithm(certificate, password);
		}
		return asymmetricAlgorithm;
	}
}
