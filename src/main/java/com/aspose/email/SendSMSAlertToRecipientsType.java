package com.aspose.email;


/**
 * SendSMSAlertToRecipientsType.
 */
public class SendSMSAlertToRecipientsType
{

}
