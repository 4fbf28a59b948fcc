package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DateConverter {
    
    public static Date intToDate(int value) throws Exception {
        Date ret = new Date(value);
        return ret;
    }
    
    public static Date doubleToDate(double value) throws Exception {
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
        return value;
    }

    public static Date parseDateWithFormat(String value, String format) throws Exception {
    	Date date = null;
    	SimpleDateFormat dateFormat = new SimpleDateFormat(format);
    	try{
    		date = dateFormat.parse(value);		
    	}catch(Exception ex){
    		throw ex;
    	}
    	return date;
    }

    /** The OIDs of the extensions, in their order; empty when there are none. */
    public static List toList(TaggedSet extensions) {
        if (extensions == null) {
            return Collections.EMPTY_LIST;
        }
        return Collections.unmodifiableList(Arrays.asList(extensions.getExtensionOids()));
    }

    /** The OIDs of the critical extensions; empty when there are none. */
    public static Set toSet(TaggedSet extensions) {
        if (extensions == null) {
            return Collections.EMPTY_SET;
        }
        return Collections.unmodifiableSet(new HashSet(Arrays.asList(extensions.getCriticalOids())));
    }

    /** The OIDs of the extensions that are not critical; empty when there are none. */
    public static Set toIdSet(TaggedSet extensions) {
        if (extensions == null) {
            return Collections.EMPTY_SET;
        }
        return Collections.unmodifiableSet(new HashSet(Arrays.asList(extensions.getNonCriticalOids())));
    }
}
