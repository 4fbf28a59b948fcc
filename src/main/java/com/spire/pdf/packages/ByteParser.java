/*
 * Parses text into byte values, either through IntParser with a style and format provider followed
 * by a range check, or through its own digit loop in ParseByteInto. The try methods signal failure
 * with false and a one-element result array, while the other public methods throw. ParseByteInto
 * writes into caller-allocated one-element arrays for both the value and the pending exception.
 */
package com.spire.pdf.packages;

public final class ByteParser
{
    @MethodAttribute(enabled = false)
    public static boolean tryParseByte(String s, byte[] result){
        RuntimeException[] err = new RuntimeException[1];boolean success;
        success = ByteParser.ParseByteInto(s, true, result, err);
        if(success == false)
        result[0] = 0;
        return success;
    }

    public static byte parseByte(String s, int style){
        return  ByteParser.parseByteWithFormat(s, style, null);

    }

    @MethodAttribute(enabled = false)
    public static boolean tryParseByteWithFormat(String s, int style,
        FormatProvider provider, byte[] result){
        result[0] = 0;
        int[] i = {0};
        if(!IntParser.tryParseInt(s, style, provider, i)){
            return false;
        }
        // Only the signed range -128..127 is accepted, so "200" parses as an int but yields false
        // here.
        if(i[0] > Byte.MAX_VALUE || i[0] < Byte.MIN_VALUE){
            return false;
        }

        result[0] = (byte)i[0];
        return true;
    }


    public static byte parseByteWithFormat(String s, int style,
        FormatProvider provider){

        int result = IntParser.parseInt(s, style, provider);

        // hex specifier style: unsigned range
        if((style & 0x200) != 0){
            // With the hex bit set, 128 to 255 are accepted and wrapped, so 200 returns (byte)200,
            // which is -56.
            if(result < 0 || result > 255){
                throw new MathOverflowException(ErrorStrings.decode(""));
            }
            else {
                return (byte)result;
            }

        }
        if(result > Byte.MAX_VALUE || result < Byte.MIN_VALUE){
            throw new MathOverflowException(ErrorStrings.decode(""));
        }

        return (byte)result;

    }

    /**
     * Accepts only leading whitespace, an optional sign, decimal digits and trailing whitespace;
     * null or an empty digit run fails. With throwException false, failures go into err[0], except
     * digit overflow, which throws directly; with it true, err stays null.
     */
    public static boolean ParseByteInto(String v, boolean throwException, byte[] result,
        RuntimeException err[])
    {
        result[0] = 0;
        err[0] = null;
        if(v == null){
            if (!throwException) {
                err[0]= new NullArgumentException("");
            }

            return false;
        }
        int len = v.length();
        int i = 0;

        //step1 : Eat all leading space
        int index = 0;
        while (index < len)
        {
            if (!CharacterUtils.isWhitespace(v.charAt(index)))
            {
                break;
            }
            index++;
        }
        i = index;

        //if begin space to end is all whitespace
        if (index == len)
        {
            if (!throwException) {
                err[0]=IntParser.createFormatException();
            }
            return false;
        }

        boolean isNegative = false;
        // "-" alone passes the sign and then fails at the numIsParsed check because no digit
        // follows.
        char cat = v.charAt(i);
        if(cat == '+'){
            i++;
        }else if(cat == '-') {
            i = i +1;
            isNegative = true;
        }

        byte num = 0;
        boolean numIsParsed = false;
        while (i < len){
            cat = v.charAt(i);
            if(cat >= '0' && cat <= '9'){
                if(throwException){
                    // Digits accumulate as a negative number so that -128 fits: for "-128", num
                    // goes 0, -1, -12, -128, and only the lower bound can be crossed.
                    int newnum = num*10 - (cat - '0');
                    if(newnum < Byte.MIN_VALUE){
                        return false;
                    }else{
                        num = (byte)newnum;
                        // Still not overflow any type. Just continue
                    }
                }
                else{
                    long newnum = num*10 - ((long)(cat - '0'));
                    if(newnum > Byte.MAX_VALUE || newnum < Byte.MIN_VALUE){
                        throw new MathOverflowException();
                    }
                    else{
                        num = (byte)newnum;
                    }
                }
                numIsParsed = true;
                i++;
            }
            else if(CharacterUtils.isWhitespace(cat)){
                // Whitespace ends the number, so "12 3" fails while "12  " parses as 12.
                i++;
                while (i < len)
                {
                    if(!CharacterUtils.isWhitespace(v.charAt(i))){
                        if (!throwException) {
                            err[0]=IntParser.createFormatException();
                        }
                        return false;
                    }
                    i++;
                }
                break;
            }
            else{
                if (!throwException) {
                    err[0]=IntParser.createFormatException();
                }
                return false;
            }
        }

        if(!numIsParsed){
            if (!throwException) {
                err[0]=IntParser.createFormatException();
            }
            return false;
        }

        // digits are accumulated as a negative value, so a positive 128 does not fit
        if(!isNegative && num == Byte.MIN_VALUE){
            if(!throwException){
                err[0]=new MathOverflowException();
            }
            return false;
        }

        // For "127", num is -127 and negation gives 127, while for "-5" num is already -5.
        result[0] = (byte)(isNegative ? num : -num);
        return true;
    }
    
	@MethodAttribute(enabled = false)
    public static byte parseByteStrict(String value) {
    	byte result;
    	RuntimeException[] err = new RuntimeException[1];boolean success;
    	byte[] output = new byte[1];
        // With false, every false return leaves an exception in err[0], so the rethrow below
        // always has one to throw.
        success = ParseByteInto(value, false/*not throwException*/, output, err);
        result = output[0];        
        if(!success){           
            throw err[0];            
        }        
        return result;
    }
    public static byte parseByteDefault(String s, FormatProvider provider){
    	// 7 & 0x200 is zero, so the signed range check applies.
    	return parseByteWithFormat(s, 7,provider);
    	}
}
