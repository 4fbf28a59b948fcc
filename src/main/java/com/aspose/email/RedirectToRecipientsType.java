package com.aspose.email;


/**
 * RedirectToRecipientsType.
 */
public class RedirectToRecipientsType
{

}
