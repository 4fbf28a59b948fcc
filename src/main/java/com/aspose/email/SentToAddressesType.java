package com.aspose.email;


/**
 * SentToAddressesType.
 */
public class SentToAddressesType
{

}
