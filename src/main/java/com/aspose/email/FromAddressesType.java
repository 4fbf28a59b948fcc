package com.aspose.email;


/**
 * FromAddressesType.
 */
public class FromAddressesType
{

}
