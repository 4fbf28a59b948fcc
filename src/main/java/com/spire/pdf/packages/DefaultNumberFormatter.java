package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The XML readers' resolver of external resources (the first commit's name for it): resolves a relative
 * URI against a base URI, and opens the resource a URI names (a file or any URL the JDK can open).
 */
public class DefaultNumberFormatter {

    public DefaultNumberFormatter() {
    }

    /** The relative URI resolved against the base URI; with no base, the relative URI itself. */
    public Uri resolve(Uri baseUri, String relativeUri) {
        return new Uri(baseUri, relativeUri);
    }

    /** Opens the resource the absolute URI names; the role and type asked for are not used. */
    public Object resolveSource(Uri absoluteUri, String role, Class<?> type) {
        try {
            // The caller owns the returned stream and must close it. A URI that is not absolute
            // makes toURL throw IllegalArgumentException.
            InputStream stream = Uri.toURI(absoluteUri).toURL().openStream();
            return stream;
        } catch (IOException e) {
            // Only the message carries over; the IOException is not kept as the cause.
            throw new XmlParseException(e.getMessage());
        }
    }
}
