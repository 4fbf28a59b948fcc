/*
 * Wraps either a CatalogSpec or a RawValue, and each constructor sets exactly one of them.
 * fromObject picks the wrapper from the runtime type of its argument. toPrimitive and toString use
 * dateValue first, fall back to rawValue, and yield null when neither is set.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class SignatureHandler extends Asn1Encodable implements Convertible {
    private CatalogSpec dateValue;
    private RawValue rawValue;
    private Date javaDate;

    /**
     * Returns an existing handler unchanged, wraps a CatalogSpec directly, maps null to null, and
     * hands any other object to RawValue.fromObject.
     */
    public static SignatureHandler fromObject(Object o) {
        if(o instanceof SignatureHandler) {
            return (SignatureHandler)o;
        } else if(o instanceof CatalogSpec) {
            return new SignatureHandler(CatalogSpec.fromObject(o));
        } else {
            return o != null?new SignatureHandler(RawValue.fromObject(o)):null;
        }
    }

    @Override
    public AsnPrimitive toPrimitive() {
        return(AsnPrimitive)(this.dateValue != null?this.dateValue:(this.rawValue != null?this.rawValue.toPrimitive():null));
    }

    public CatalogSpec getDateValue() {
        return this.dateValue;
    }

    /**
     * The explicit flag is ignored; only the resolved object is converted.
     */
    public static SignatureHandler fromTagged(PdfValueBase obj, boolean explicit) {
        return fromObject(obj.getResolved());
    }

    @Override
    public String toString() {
        return this.dateValue != null?this.dateValue.toString():(this.rawValue != null?this.rawValue.toString():null);
    }

    public SignatureHandler(Date date) {
        this(new CatalogSpec(date));
    }

    public SignatureHandler(CatalogSpec dateValue) {
        this.dateValue = dateValue;
    }

    public RawValue getRawValue() {
        return this.rawValue;
    }

    public SignatureHandler(RawValue rawValue) {
        this.rawValue = rawValue;
    }
}
