/*
 * Converts primitive numbers, strings and dates into java.util.Date values. Numeric inputs are
 * taken as milliseconds from the epoch, while the boolean, byte and char variants always throw.
 * String input is parsed with SimpleDateFormat, either with a supplied pattern or with a fixed
 * one.
 */
package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {
    
    public static Date intToDate(int value) throws Exception {
        // The int is widened to long milliseconds, so a value of 1000 gives one second after the
        // epoch.
        Date ret = new Date(value);
        return ret;
    }
    
    public static Date doubleToDate(double value) throws Exception {
        // The cast truncates toward zero, so 1500.9 becomes 1500 ms, and NaN becomes 0.
        Date ret = new Date((long)value);
        return ret;
    }
    public static Date booleanToDate(boolean value) throws Exception {
        throw new Exception(Namespace.lookup(""));
    }
    public static Date shortToDate(short value) throws Exception {
        Date ret;
        ret = new Date((long)value);
            
        return ret;
    }
    public static Date byteToDate(byte value) throws Exception {
        throw new Exception(EncodedStrings.get(""));
    }
    public static Date floatToDate(float value) throws Exception {
    	Date ret = new Date((long)value);
        return ret;

    }
    public static Date charToDate(char value) throws Exception {
        throw new Exception(Namespace.lookup(""));
    }
    public static Date parseDate(String value) throws Exception {
        return parseDateWithFormat(value, EncodedStrings.get(""));
    }
    
    public static Date copyDate(Date value) throws Exception {
        // The same instance is returned, so the caller and this method share one mutable Date.
        return value;
    }

    public static Date parseDateWithFormat(String value, String format) throws Exception {
    	Date date = null;
    	SimpleDateFormat dateFormat = new SimpleDateFormat(format);
    	try{
    		// The parse reads from the start of the text and throws ParseException if no date can
    		// be read there; the catch rethrows it unchanged.
    		date = dateFormat.parse(value);		
    	}catch(Exception ex){
    		throw ex;
    	}
    	return date;
    }
}
