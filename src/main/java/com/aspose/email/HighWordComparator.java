package com.aspose.email;

import java.util.Comparator;

/**
 * Compares high words of two longs
 * 
 */
class HighWordComparator
    implements Comparator
{

    /**
     * Initialize the HighWordComparator object.
     */
    public HighWordComparator()
    {
    }

    public static Comparator<Long> comparator()
    {
        return new HighWordComparator();
    }

    /**
     * Compare two Longs by higher 2 bytes
     *
     * @param longNumber1 The long.
     * @param longNumber2 The long.
     * @return 0 if number1 high word == number2 high word, 1 - if number 1 high word > number 2 high word, -1 if number1 high word < number2 high word
     *
     */
    public final int compareHighWords(Long longNumber1, Long longNumber2){
        if((longNumber1.longValue() & 0x0FFFF0000L) >> 16 > (longNumber2.longValue()& 0x0FFFF0000L) >> 16){
            return 1 ;
        } else if ((longNumber1.longValue() & 0x0FFFF0000L) >> 16 < (longNumber2.longValue()& 0x0FFFF0000L) >> 16 ){
            return -1;
        } else {
            return 0;
        }
    }

    /* (non-Javadoc)
    * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
    */
    @Override
    public int compare(Object objectA, Object objectB){
        return compareHighWords( (Long) objectA , (Long) objectB );
    }
}
