/*
 * Registers five named long values with EnumBase when the class is initialized and exposes them as
 * constants. The table refers to the VALUE_ constants directly, so changing a constant also
 * changes its registered value.
 */
package com.spire.pdf.packages;

public final class SecurityFlags extends EnumBase
    {
        static 
        {
            EnumBase.register(new EnumRegistration(SecurityFlags.class, Long.class) {{
                put(PeFileReader.unscramble(""), VALUE_0);
                put(HashingInputStream.decodeString(""), VALUE_1);        
                put(PeFileReader.unscramble(""), VALUE_2);
                put(HashingInputStream.decodeString(""), VALUE_4);
                put(PeFileReader.unscramble(""), VALUE_5);
            }});
        }

        private SecurityFlags() { }

        public static final long VALUE_0 = 0;
        public static final long VALUE_1 = 1;        
        public static final long VALUE_2 = 2;
        public static final long VALUE_4 = 4;
        public static final long VALUE_5 = 5;
    }
