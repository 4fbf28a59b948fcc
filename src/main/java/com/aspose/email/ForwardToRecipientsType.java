package com.aspose.email;


/**
 * ForwardToRecipientsType.
 */
public class ForwardToRecipientsType
{

}
