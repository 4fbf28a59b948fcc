/*
 * A single shared instance that lazily builds the CFF charset and encoding tables. Each getter
 * creates its table on the first call, caches it in a field, and returns that same object on every
 * later call, so callers share one table per kind.
 */
package com.spire.pdf.packages;

public class ServiceRegistry2 {
    private CffCharsetTable standardCharset;
    private CffCharsetTable expertSubsetCharset;
    private CffEncodingTable standardEncoding;
    private CffEncodingTable expertEncoding;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ServiceRegistry2 INSTANCE = new ServiceRegistry2();
    private CffCharsetTable expertCharset;

    public CffCharsetTable getStandardCharset() {
        // The null check makes this field the cache; once set, isoAdobe is not called again.
        if (this.standardCharset == null)
            this.standardCharset = CffCharsetTable.isoAdobe();
        return this.standardCharset;
    }

    public CffEncodingTable getExpertEncoding() {
        if (this.expertEncoding == null)
            this.expertEncoding = new CffEncodingTable(EncodingTables.EXPERT_ENCODING);
        return this.expertEncoding;
    }

    public static ServiceRegistry2 getInstance() {
        return INSTANCE;
    }

    public CffEncodingTable getStandardEncoding() {
        if (this.standardEncoding == null)
            this.standardEncoding = new CffEncodingTable(EncodingTables.STANDARD_ENCODING);
        return this.standardEncoding;
    }

    public CffCharsetTable getExpertCharset() {
        if (this.expertCharset == null)
            this.expertCharset = new CffCharsetTable(EncodingTables.STANDARD_GLYPH_IDS);
        return this.expertCharset;
    }

    public CffCharsetTable getExpertSubsetCharset() {
        if (this.expertSubsetCharset == null)
            this.expertSubsetCharset = new CffCharsetTable(EncodingTables.EXPERT_GLYPH_IDS);
        return this.expertSubsetCharset;
    }
}
