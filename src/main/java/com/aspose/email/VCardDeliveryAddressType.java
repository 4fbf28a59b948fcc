package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents the supported delivery address types for a vCard Contact.
 */
public final class VCardDeliveryAddressType extends Enum
{
/**
 None type.
 
*/
public static final int None = 0;
/**
 Postal delivery address type.
 
*/
public static final int POSTAL = 1;
/**
 Preferred address type.
 
*/
public static final int PREF = 2;
/**
 Domestic delivery address type.
 
*/
public static final int DOM = 4;
/**
 Parcel delivery address type.
 
*/
public static final int PARCEL = 8;
/**
 Home delivery address type.
 
*/
public static final int HOME = 16;
/**
 Work delivery address type.
 
*/
public static final int WORK = 32;
/**
 International delivery address type.
 
*/
public static final int INTL = 64;

static {
    register(new Enum.FlaggedEnum(VCardDeliveryAddressType.class, Integer.class) {
        {
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 1L);
            addConstant(StringDecoder.decode(new byte[]{}), 2L);
            addConstant(StringDecoder.decode(new byte[]{}), 4L);
            addConstant(StringDecoder.decode(new byte[]{}), 8L);
            addConstant(StringDecoder.decode(new byte[]{}), 16L);
            addConstant(StringDecoder.decode(new byte[]{}), 32L);
            addConstant(StringDecoder.decode(new byte[]{}), 64L);
        }
    });
};}
