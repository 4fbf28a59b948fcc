/*
 * Packs a color into one long, using its low 32 bits: bits 16–23, 8–15 and 0–7 hold three byte
 * components, and bits 24 and up hold a type, of which getType reads only the low three bits. The
 * class has value semantics through Struct, so copy, clone, equals and hashCode all work on that
 * single long. A static block registers a factory with ArrayHelper so that array helpers can
 * create default instances.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.NumberStrings;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.factories.Factory;
import com.aspose.email.system.Struct;

     class ColorValue  extends Struct  {
        private  long value;

        static
        {
            // Lets ArrayHelper create zero-valued instances of this struct. Both factory methods
            // return a new default ColorValue.
            ArrayHelper.registerFactory(ColorValue.class, new Factory() {
                public ColorValue create()
                {
                    return new ColorValue();
                }

                public Object createInstance()
                {
                    return create();
                }
            });
        }

        /**
         * Leaves value at 0, which reads as type 0 with all three components 0.
         */
        public ColorValue()
        {
        }

        /**
         * Stores the packed word unmasked. The getters mask to the low 32 bits, but equals and
         * hashCode see the whole long.
         */
        ColorValue(long basic)
        {
            this.value = basic;
        }

        ColorValue(long r, long g, long b)
        {
            // For example, r=0x12, g=0x34, b=0x56 gives 0x123456. A component wider than 8 bits
            // spills into its neighbour: r=0x1FF becomes 0x01FF0000, which sets bit 24 and reads
            // back as type 1.
            this.value = ((r << 16) & 0xFFFFFFFFL) | ((g << 8) & 0xFFFFFFFFL) | (b & 0xFFFFFFFFL);
        }

        ColorValue(long type, long r, long g, long b)
        {
            // The type lands in bits 24–31, but getType keeps only three bits, so type 9 (binary
            // 1001) reads back as 1.
            this.value = ((r << 16) & 0xFFFFFFFFL) | ((g << 8) & 0xFFFFFFFFL) | (b & 0xFFFFFFFFL) | (type << 24)& 0xFFFFFFFFL;
        }

        final  long getValue()
        {
            return this.value;
        }

        final boolean isTypeSeven()
        {
            // True when the three type bits are all set, for example for value 0x07000000 or
            // 0xFF000000.
            return (this.getType() & 0xFFFFFFFFL) == 7;
        }

        final  long getType()
        {
        	// Masks to 32 bits, shifts down by 24 and keeps three bits. For example, 0x0A123456
        	// gives 0x0A & 7 = 2.
        	return ((this.value & 0xFFFFFFFFL) >> 24) & 0x00000007;
        }

        final  long getFirstByte()
        {
            // For 0x00123456, getFirstByte, getSecondByte and getThirdByte return 0x12, 0x34 and
            // 0x56.
            return (((this.value & 0xFFFFFFFFL) >> 16) & 0x00FF);
        }

        final  long getSecondByte()
        {
            return (((this.value & 0xFFFFFFFFL) >> 8) & 0x00FF);
        }

        final  long getThirdByte()
        {
            return ((this.value & 0xFFFFFFFFL) & 0x00FF);
        }
    	/** 
     
     Converts this value to a human-readable string.
     
     @return A string that represents this value.
    */ 
         @Override 
    public String toString()
        {
            // Type 7 yields one fixed decoded string. Any other type yields a decoded prefix, the
            // three components in decimal separated by ", ", a closing ")", and then the type
            // number only when it is nonzero.
            return isTypeSeven() ? StringDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), NumberStrings.format(getFirstByte()), ", ", NumberStrings.format(getSecondByte()), ", ", NumberStrings.format(getThirdByte()), ")",((getType() & 0xFFFFFFFFL) != 0 ? StringHelper.concat(new String[]{ "",  NumberStrings.format(getType())}) : "")});
        }

        // copies this value into the given instance
        public void copyTo(ColorValue destObj)
        {
            destObj.value = this.value;
        }

        public ColorValue copy()
        {
            ColorValue result = new ColorValue();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

         /** 
          
          Test whether this value equals another specified value.
          
          @param other A value to compare to this instance.
          <return>True if the parameter equals this value; otherwise, false</return>
         */  
        private boolean sameValue(ColorValue other)
        {
        	return other.value == this.value;
        }

        @Override
        public int hashCode()
        {
            int prime = 31;
            // Folds the high 32 bits into the low ones with xor. Because this uses the full long,
            // just as equals does, equal values always hash alike.
            return 31 * 1 + (int) (value ^ value >>> 32);
        }

        @Override
        public boolean equals(Object obj)
        {
            assert obj != null;
            // A null argument compares unequal.
            if (ObjectEquality.referenceEquals(null, obj))
            {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj))
            {
                return true;
            }
            if (!(obj instanceof ColorValue))
            {
                return false;
            }
            return sameValue((ColorValue) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object destObj)
        {
            // Throws ClassCastException when destObj is not a ColorValue.
            copyTo((ColorValue) destObj);
        }
}
