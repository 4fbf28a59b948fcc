package com.aspose.email;

/**
 * <p>The settings of a DKIM signature (RFC 6376): the signing domain and selector, the algorithms and
 * the headers it covers.</p>
 */
public class DKIMSignatureInfo
{
	private final String selector;
	private final String domain;
	/**
	 * Defaults to rsa with SHA-256 and simple canonicalization for both header and body.
	 */
	private String algorithm = "rsa";
	private int hashAlgorithm = DKIMHashAlgorithm.RSASha256;
	/**
	 * Simple is also what RFC 6376 assumes when the c= tag is missing.
	 */
	private int headerCanonicalization = CanonicalizationType.Simple;
	private int bodyCanonicalization = CanonicalizationType.Simple;
	/**
	 * Final and returned live: headers to sign are added through getHeaders().
	 */
	private final HeaderList headers = new HeaderList();

	/**
	 * Initializes a new instance of the {@link DKIMSignatureInfo} class.
	 *
	 * @param selector The selector (s=) naming the public key record of the domain.
	 * @param domain The signing domain (d=).
	 */
	public DKIMSignatureInfo(String selector, String domain)
	{
		// Neither value is checked here, and null is kept.
		this.selector = selector;
		this.domain = domain;
	}

	/**
	 * Gets the selector (s=).
	 */
	public final String getSelector()
	{
		return this.selector;
	}

	/**
	 * Gets the signing domain (d=).
	 */
	public final String getDomain()
	{
		return this.domain;
	}

	/**
	 * Gets the signing algorithm (the part of a= before the hash).
	 */
	public final String getAlgorithm()
	{
		return this.algorithm;
	}

	/**
	 * Sets the signing algorithm.
	 */
	public final void setAlgorithm(String value)
	{
		this.algorithm = value;
	}

	/**
	 * Gets the hash algorithm ({@link DKIMHashAlgorithm}).
	 */
	public final int getHashAlgorithm()
	{
		return this.hashAlgorithm;
	}

	/**
	 * Sets the hash algorithm ({@link DKIMHashAlgorithm}).
	 */
	public final void setHashAlgorithm(int value)
	{
		this.hashAlgorithm = value;
	}

	/**
	 * Gets the header canonicalization ({@link CanonicalizationType}).
	 */
	public final int getHeaderCanonicalization()
	{
		return this.headerCanonicalization;
	}

	/**
	 * Sets the header canonicalization ({@link CanonicalizationType}).
	 */
	public final void setHeaderCanonicalization(int value)
	{
		this.headerCanonicalization = value;
	}

	/**
	 * Gets the body canonicalization ({@link CanonicalizationType}).
	 */
	public final int getBodyCanonicalization()
	{
		return this.bodyCanonicalization;
	}

	/**
	 * Sets the body canonicalization ({@link CanonicalizationType}).
	 */
	public final void setBodyCanonicalization(int value)
	{
		this.bodyCanonicalization = value;
	}

	/**
	 * Gets the names of the headers to sign (h=); where empty, the From header is signed.
	 */
	public final HeaderList getHeaders()
	{
		return this.headers;
	}
}
