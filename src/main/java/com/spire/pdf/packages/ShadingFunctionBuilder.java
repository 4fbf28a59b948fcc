package com.spire.pdf.packages;

/**
 * A stitching function (ISO 32000-1, 7.10.4, type 3) over the domain [0 1]: the subdomains
 * between the bounds (stops) are each mapped through the encode pairs to one of the functions.
 */
public class ShadingFunctionBuilder extends PdfFunction {
    private final PdfArray functions = new PdfArray();

    public ShadingFunctionBuilder() {
        super(new PdfDictionary());
        getDictionary().setItem("FunctionType", new PdfNumber(3));
        setDomain(new PdfArray(new float[]{0, 1}));
        // The same array object is stored, so functions added later through getFunctions appear in
        // the dictionary.
        getDictionary().setItem("Functions", functions);
    }

    /** The functions stitched together, one for each subdomain. */
    public PdfArray getFunctions() {
        return functions;
    }

    /** The bounds between the subdomains. */
    public void setStops(float[] value) {
        // For k functions the standard wants k - 1 bounds, ascending within the domain; nothing
        // here checks them.
        getDictionary().setItem("Bounds", new PdfArray(value));
    }

    /** The pairs that map each subdomain onto its function's domain. */
    public void setEncode(float[] value) {
        // Two numbers per function, 2k in all; the count is not checked here.
        getDictionary().setItem("Encode", new PdfArray(value));
    }
}
