/*
 * Declares read access to a document's parts, such as root, catalog, info, trailer, encryption,
 * metadata, resources and filters, plus getDouble, which takes a key and a default value.
 */
package com.spire.pdf.packages;

public interface PdfContext {
    int getFlags();

    PageTree getRoot();

    ResourceDict getMetadataResources();

    Context2 getInfo();

    Catalog getCatalog();

    String getName();

    CharMapping[] getFilters();

    GlyphOutlineBase decodeWith(CharMapping mapping);

    FontStreamBase getMetadata();

    ColorTransform2 getTrailer();

    FontDefinition getEncryption();

    String getLanguage();

    ResourceDict getDefaultResources();

    double getDouble(String key, double defaultValue);

    String getTitle();
}
