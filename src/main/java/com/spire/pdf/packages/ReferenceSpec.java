package com.spire.pdf.packages;

/**
 * A reference item of a package template: the kind of spec it refers to.
 */
public class ReferenceSpec extends ItemSpec {
    /**
     * Public and unchecked; it is null until assigned.
     */
    public String kind;
}
