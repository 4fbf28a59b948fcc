/*
 * Integer constants 0, 1 and 2, registered with EnumBase under names so they can be handled as an
 * enumeration of Integer values.
 */
package com.spire.pdf.packages;

public final class IntegerModes extends EnumBase
    {
        public static final int MODE_ZERO = 0;
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        private IntegerModes()
        {
        }

        /**
         * Runs once when the class loads, pairing each registered name with the same number as the
         * matching constant.
         */
        static
         {
                        EnumBase.register(new EnumRegistration(IntegerModes.class, Integer.class)
                        {
                            {
                                addValue(ResourceStrings.decode(""), 0L);
                                addValue(TickMarks.xorDecode(""), 1L);
                                addValue(ResourceStrings.decode(""), 2L);

                            }
                        });
                }
    }
