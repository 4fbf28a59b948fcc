/*
 * Creates ObjectReader instances that share the source, stream and cache given at construction and
 * one ObjectParser built from the resolver; each create method parses its argument, a certificate
 * or a context, for a new reader.
 */
package com.spire.pdf.packages;

public class ObjectReaderFactory {
	private SignatureProvider2 objectCache;

	private ResourceLookup3 stream;

	private DocumentContext source;

	private ObjectParser parser;

	public ObjectReaderFactory(DocumentContext source,
			ResourceLookup3 stream, ObjectResolver2 resolver,
			SignatureProvider2 objectCache) {
		this.source = source;
		this.stream = stream;
		this.parser = new ObjectParser(resolver);
		this.objectCache = objectCache;
	}

	public ObjectReader createObjectReader(CertificateHolder certificate)
			throws CryptoException2 {
		return new ObjectReader(source, stream, parser
				.parse(certificate), objectCache);
	}

	public ObjectReader createStreamReader(ContextBase context)
			throws CryptoException2 {
		return new ObjectReader(source, stream, parser
				.parse(context), objectCache);
	}
}
