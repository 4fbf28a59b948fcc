/*
 * Serves as the signer's validator, running every handler attached to a ValidatorEvent on the same
 * certificate. Only the last handler's verdict is returned, so a later handler can override an
 * earlier rejection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.Iterator;

// Calls every attached validation handler and returns the last result.
public class ValidatorDispatcher extends CertificateValidator3
{
	public final ValidatorEvent event;

	@Override
	public boolean validateCertificate(X509Certificate certificate,
	                                   int[] validationFlags)
	{
		// This starting value is returned unchanged when no handler is attached.
		boolean action = VariantConverter.castNonNull(VariantConverter.defaultValue(boolean.class), boolean.class);
		Iterator it = ValidatorEvent.getHandlers(this.event).iterator();
		while (it.hasNext()) {
			CertificateValidator3 handler = (CertificateValidator3)it.next();
			// Every handler receives the same flag array instance, so any element one handler
			// writes is visible to the handlers after it.
			action = handler.validateCertificate(certificate, validationFlags);
		}
		return action;
	}

	public ValidatorDispatcher(ValidatorEvent event_1)
	{
		super();
		this.event = event_1;
	}
}
