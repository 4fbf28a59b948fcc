/*
 * Registers the integer constants 0 and 1 under names from two codecs, so the enum registry can
 * map between names and values.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class IntegerTypeRegistry7 extends EnumBase {
    public final static int TYPE_FALSE = 0;
    public final static int TYPE_TRUE = 1;
    private IntegerTypeRegistry7()
    {
    }
    static {
        register(new EnumRegistration(IntegerTypeRegistry7.class, Integer.class)
        {
            {
                this.addMapping(EnumNameCodec.decodeString(""), 0L);
                this.addMapping(EnumLabelCodec.decodeString(""), 1L);
            }
        });
    }
}
