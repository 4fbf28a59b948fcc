package com.spire.pdf.packages;

/**
 * The loader an SVG converter hands its renderer for the images, fonts and style sheets a document
 * names by URI: a subclass loads one resource, and the renderer and its CssParser read it through
 * the Resolver this is, with the encoding the resource's MIME type names.
 */
public abstract class FontLoader implements Resolver {

    /**
     * A subclass returns null when it cannot load the resource; resolve turns that into an empty
     * source.
     */
    public abstract ResourceResult loadResource(Object sender, NamedString e);

    @Override
    public ResolvedSource resolve(Object sender, NamedString e) {
        ResourceResult result = loadResource(sender, e);
        // A missing resource gives a source with no data and no encoding rather than an exception.
        if (result == null) {
            return new ResolvedSource(null, null);
        }
        String encodingName = null;
        String mimeType = result.getMimeType();
        if (mimeType != null) {
            // Finds the parameter in any case; for "text/css; Charset=\"utf-8\"; x=y" the encoding
            // is utf-8.
            int at = mimeType.toLowerCase().indexOf("charset=");
            if (at >= 0) {
                encodingName = mimeType.substring(at + 8).split(";")[0].trim().replace("\"", "");
            }
        }
        return new ResolvedSource(result.getData(), encodingName);
    }
}
