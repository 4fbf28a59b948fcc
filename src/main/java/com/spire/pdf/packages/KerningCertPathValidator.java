/*
 * Validates a certificate path through the Java CertPathValidatorSpi hook, using a path store
 * carried in extended PKIX parameters. engineValidate first rejects parameters of any other type
 * and key material that is not a PathStoreKeyMaterial. It then builds a path from the store,
 * computes the result from the given certPath, and runs the CertPathSupport checks in a fixed
 * order on the first certificate and the store. That result is returned after the date-based
 * validity check.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertPathValidatorSpi;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.x509.X509AttributeCertificate;

public class KerningCertPathValidator extends CertPathValidatorSpi {
	@Override
	public CertPathValidatorResult engineValidate(CertPath certPath, CertPathParameters parameters) throws CertPathValidatorException, InvalidAlgorithmParameterException {
		if (!(parameters instanceof ExtendedPkixParameters2)) {
			throw new InvalidAlgorithmParameterException(SignatureException2.decodeMessage("") + ExtendedPkixParameters2.class.getName()
					+ ResourceHolder.decryptString(""));
		}

		ExtendedPkixParameters2 pkixParams = (ExtendedPkixParameters2) parameters;
		KeyMaterial mat = pkixParams.getKeyMaterial();

		if (!(mat instanceof PathStoreKeyMaterial)) {
			throw new InvalidAlgorithmParameterException(SignatureException2.decodeMessage("") + PathStoreKeyMaterial.class.getName()
					+ ResourceHolder.decryptString("") + this.getClass().getName() + SignatureException2.decodeMessage(""));
		}

		X509AttributeCertificate pathStore = ((PathStoreKeyMaterial) mat).getPathStore();

		CertPath path = CertPathSupport.buildPath(pathStore, pkixParams);

		CertPathValidatorResult result = CertPathSupport.validateResult(certPath, pkixParams);

		// Only the first certificate of certPath is checked directly; an empty path makes get(0)
		// throw IndexOutOfBoundsException.
		X509Certificate cert = (X509Certificate) certPath.getCertificates().get(0);

		CertPathSupport.checkCertificate(cert, pkixParams);

		CertPathSupport.checkSignature(cert, pkixParams);

		CertPathSupport.checkPolicy(pathStore, pkixParams);

		CertPathSupport.checkChain(pathStore, certPath, path, pkixParams);

		CertPathSupport.checkConstraints(pathStore, pkixParams);

		Date validityDate = null;
		try {
			// A ValidationException while resolving the date is rethrown as
			// CertPathCauseException, with the original exception as its cause.
			validityDate = ValidationDate.resolveDate(pkixParams, null, -1);
		} catch (ValidationException e) {
			throw new CertPathCauseException(ResourceHolder.decryptString(""), e);
		}

		CertPathSupport.checkValidity(pathStore, pkixParams, cert, validityDate, certPath.getCertificates());

		return result;
	}
}
