/*
 * Pairs an AlgorithmIdentifier with an AlgorithmId2 parameters object and converts the pair to and
 * from a two-element encoded sequence. getInstance returns an existing instance unchanged, parses
 * any other non-null object through PdfArray7.cast, and returns null for null. The parsing
 * constructor reads the first element, cast to PropertyHolder2, and takes an inner sequence from
 * its getResources. toASN1Primitive writes algorithm first and parameters second, the same order
 * the parser reads them.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmWithParams extends ASN1Object implements AlgorithmIds {
	private AlgorithmIdentifier algorithm;
	private AlgorithmId2 parameters;

	public static AlgorithmWithParams getInstance(Object obj) {
		if (obj instanceof AlgorithmWithParams) {
			return (AlgorithmWithParams) obj;
		}
		if (obj != null) {
			return new AlgorithmWithParams(PdfArray7.cast(obj));
		}

		return null;
	}

	private AlgorithmWithParams(PdfArray7 seq) {
		Enumeration e = seq.getEnumeration();

		PdfArray7 prime = PdfArray7.cast(((PropertyHolder2) e
				.nextElement()).getResources());
		// For ID_PBKDF2, the second item of the inner sequence is parsed as SaltParams; any other
		// identifier passes the whole inner sequence to AlgorithmIdentifier.getInstance.
		if (prime.get(0).equals(
				ID_PBKDF2)) {
			algorithm = new AlgorithmIdentifier(
					ID_PBKDF2,
					SaltParams.getInstance(prime.get(1)));
		} else {
			algorithm = AlgorithmIdentifier.getInstance(prime);
		}

		parameters = AlgorithmId2.fromObject(e.nextElement());

	}

	public AlgorithmWithParams(AlgorithmIdentifier algorithm,
			AlgorithmId2 parameters) {
		this.algorithm = algorithm;
		this.parameters = parameters;
	}

	public AlgorithmIdentifier getAlgorithm() {
		return algorithm;
	}

	public AlgorithmId2 getParameters() {
		return parameters;
	}

	/**
	 * Encodes the algorithm and its parameters as a sequence.
	 */
	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList v = new ElementList();

		v.add(algorithm);
		v.add(parameters);

		return new EncodedArray(v);
	}
}
