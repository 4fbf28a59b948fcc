/*
 * Registers four byte tags with EnumBase under names decoded when the class initializes; the
 * private constructor stops instances from being made.
 */
package com.spire.pdf.packages;

@AnnotationMarker
    public final class TypeTagRegistry2 extends EnumBase
    {
        public final static byte TAG_20 = 20;
        public final static byte TAG_23 = 23;
        public final static byte TAG_21 = 22;
        public final static byte TAG_22 = 21;


        static
        {
            // The entries are added in value order 20, 21, 22, 23, each value widened to long.
            EnumBase.register(new EnumRegistration(TypeTagRegistry2.class, Byte.class)
                                {{

                        addEntry(StringTable.decodeString(""), (long)TAG_20);
        addEntry(StringPool.decodeString(""), (long)TAG_22);
        addEntry(StringTable.decodeString(""), (long)TAG_21);
        addEntry(StringPool.decodeString(""), (long)TAG_23);
                    }});
        }

private TypeTagRegistry2()
        {
        }
    }
