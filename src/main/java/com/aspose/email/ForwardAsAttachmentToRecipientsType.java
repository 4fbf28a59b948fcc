package com.aspose.email;


/**
 * ForwardAsAttachmentToRecipientsType.
 */
public class ForwardAsAttachmentToRecipientsType
{

}
