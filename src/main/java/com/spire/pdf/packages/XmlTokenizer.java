// Stand-in: the DTD-validating reader, not rebuilt; passes the nodes of the reader it wraps through unchecked (no DTD defaults, attribute types or validity errors).
package com.spire.pdf.packages;

/**
 * The reader PdfXmlReader puts over its base reader for DTD validation (and under the schema
 * validating reader): reports go to the owner's error handlers.
 */
public class XmlTokenizer extends DelegatingXmlReader implements IReaderSettingsProvider {
    private final PrefixLookup source;
    private int entityHandling;
    private DefaultNumberFormatter resolver;

    public XmlTokenizer(PrefixLookup source, final PdfXmlReader owner) {
        // Validation reports go to the owner's dispatch with the original sender.
        super(source, new ParentNode() {
            @Override
            public void dispatch(Object sender, ErrorInfo2 error) {
                owner.dispatch(sender, error);
            }
        });
        // A reference is kept here so getReaderProperties can ask the wrapped reader.
        this.source = source;
    }

    /** How entities are handled (the owner's setting, which it passes on). */
    public void setDepth(int value) {
        // Stored as given; no range check.
        entityHandling = value;
    }


    /** The resolver external entities and the DTD are read through (the owner's). */
    public void setPosition(DefaultNumberFormatter formatter) {
        resolver = formatter;
    }


    /** The settings of the reader it wraps, where that reader gives them. */
    @Override
    public ReaderSettings2 getReaderProperties() {
        // Null when the wrapped reader gives no settings.
        return source instanceof IReaderSettingsProvider ? ((IReaderSettingsProvider) source).getReaderProperties() : null;
    }
}
