package com.aspose.email.internal.xml;

/**
 * Resolves external XML resources (entities, DTDs) named by URI.
 */
public abstract class XmlResolver {
    /**
     * Opens the resource at the URI; role and type as the reader asks.
     */
    public abstract Object getEntity(java.net.URI absoluteUri, String role, Class<?> ofObjectToReturn);

    /**
     * With a null base, the relative string must already be a valid URI; URI.create throws
     * IllegalArgumentException otherwise.
     */
    public java.net.URI resolveUri(java.net.URI baseUri, String relativeUri) {
        return baseUri == null ? java.net.URI.create(relativeUri) : baseUri.resolve(relativeUri);
    }
}
