package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETMAPPERFLAGS (type 16): the font mapper flags. The Java fonts the
 * player draws with are not matched by aspect ratio, so the value is only kept.
 */
public final class EmfMapperFlags extends IntegerValue2 {
    @Override
    public int getKind() {
        return 16;
    }
}
