package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Specifies settings commonly used by administrators and developers.
 
*/
public final class UserSettingName extends com.aspose.email.system.Enum {
    /**
     Account's display name.
     
    */
    public static final int UserDisplayName = 0;
    /**
     Account's domain name.
     
    */
    public static final int UserDN = 1;
    /**
     Account's deployment id.
     
    */
    public static final int UserDeploymentId = 2;
    /**
     Dns/Ip address of internal mailbox server.
     
    */
    public static final int InternalMailboxServer = 3;
    /**
     Server name for internal rpc connectivity.
     
    */
    public static final int InternalRpcClientServer = 4;
    /**
     Active diretory display name of mailbox server.
     
    */
    public static final int InternalMailboxServerDN = 5;
    /**
     Ecp url of internal server.
     
    */
    public static final int InternalEcpUrl = 6;
    /**
     Ecp voicemail url of internal server.
     
    */
    public static final int InternalEcpVoicemailUrl = 7;
    /**
     Ecp email subscriptions url of internal server.
     
    */
    public static final int InternalEcpEmailSubscriptionsUrl = 8;
    /**
     Ecp text messaging url of internal server.
     
    */
    public static final int InternalEcpTextMessagingUrl = 9;
    /**
     Ecp delivery report url of internal server.
     
    */
    public static final int InternalEcpDeliveryReportUrl = 10;
    /**
     Ecp retention policy tags url of internal server.
     
    */
    public static final int InternalEcpRetentionPolicyTagsUrl = 11;
    /**
     Ecp publishing url of internal server.
     
    */
    public static final int InternalEcpPublishingUrl = 12;
    /**
     Ecp photo url of internal server.
     
    */
    public static final int InternalEcpPhotoUrl = 13;
    /**
     Ecp connect url of internal server.
     
    */
    public static final int InternalEcpConnectUrl = 14;
    /**
     Ecp team mailbox url of internal server.
     
    */
    public static final int InternalEcpTeamMailboxUrl = 15;
    /**
     Ecp team mailbox creating url of internal server.
     
    */
    public static final int InternalEcpTeamMailboxCreatingUrl = 16;
    /**
     Ecp team mailbox editing url of internal server.
     
    */
    public static final int InternalEcpTeamMailboxEditingUrl = 17;
    /**
     Ecp team mailbox hiding url of internal server.
     
    */
    public static final int InternalEcpTeamMailboxHidingUrl = 18;
    /**
     Ecp extension installation url of internal server.
     
    */
    public static final int InternalEcpExtensionInstallationUrl = 19;
    /**
     Ews url of internal server.
     
    */
    public static final int InternalEwsUrl = 20;
    /**
     Emws url of internal server.
     
    */
    public static final int InternalEmwsUrl = 21;
    /**
     OAB url of internal server.
     
    */
    public static final int InternalOABUrl = 22;
    /**
     Photos url of internal server.
     
    */
    public static final int InternalPhotosUrl = 23;
    /**
     Um url of internal server.
     
    */
    public static final int InternalUMUrl = 24;
    /**
     Web client urls of internal server.
     
    */
    public static final int InternalWebClientUrls = 25;
    /**
     Account's user distinguished name.
     
    */
    public static final int MailboxDN = 26;
    /**
     Dns/Ip address of public folder's server.
     
    */
    public static final int PublicFolderServer = 27;
    /**
     Active diretory display name.
     
    */
    public static final int ActiveDirectoryServer = 28;
    /**
     Dns/Ip address of external mailbox server.
     
    */
    public static final int ExternalMailboxServer = 29;
    /**
     Determines whether settings requires ssl during communication.
     
    */
    public static final int ExternalMailboxServerRequiresSSL = 30;
    /**
     Authentication method of the external mailbox.
     
    */
    public static final int ExternalMailboxServerAuthenticationMethods = 31;
    /**
     Ecp voicemail url fragment of external server.
     
    */
    public static final int EcpVoicemailUrlFragment = 32;
    /**
     Ecp email subscriptions url fragment of external server.
     
    */
    public static final int EcpEmailSubscriptionsUrlFragment = 33;
    /**
     Ecp text messaging url fragment of external server.
     
    */
    public static final int EcpTextMessagingUrlFragment = 34;
    /**
     Ecp delivery report url fragment of external server.
     
    */
    public static final int EcpDeliveryReportUrlFragment = 35;
    /**
     Ecp retention policy tags url fragment of external server.
     
    */
    public static final int EcpRetentionPolicyTagsUrlFragment = 36;
    /**
     Ecp publishing url fragment of external server.
     
    */
    public static final int EcpPublishingUrlFragment = 37;
    /**
     Ecp photo url fragment of external server.
     
    */
    public static final int EcpPhotoUrlFragment = 38;
    /**
     Ecp connect url fragment of external server.
     
    */
    public static final int EcpConnectUrlFragment = 39;
    /**
     Ecp team mailbox url fragment of external server.
     
    */
    public static final int EcpTeamMailboxUrlFragment = 40;
    /**
     Ecp team mailbox creating url fragment of external server.
     
    */
    public static final int EcpTeamMailboxCreatingUrlFragment = 41;
    /**
     Ecp team mailbox editing url fragment of external server.
     
    */
    public static final int EcpTeamMailboxEditingUrlFragment = 42;
    /**
     Ecp extension installation url fragment of external server.
     
    */
    public static final int EcpExtensionInstallationUrlFragment = 43;
    /**
     Ecp url of external server.
     
    */
    public static final int ExternalEcpUrl = 44;
    /**
     Ecp voicemail url of external server.
     
    */
    public static final int ExternalEcpVoicemailUrl = 45;
    /**
     Ecp email subscriptions url of external server.
     
    */
    public static final int ExternalEcpEmailSubscriptionsUrl = 46;
    /**
     Ecp text messaging url of external server.
     
    */
    public static final int ExternalEcpTextMessagingUrl = 47;
    /**
     Ecp delivery report url of external server.
     
    */
    public static final int ExternalEcpDeliveryReportUrl = 48;
    /**
     Ecp retention policy tags url of external server.
     
    */
    public static final int ExternalEcpRetentionPolicyTagsUrl = 49;
    /**
     Ecp publishing of external server.
     
    */
    public static final int ExternalEcpPublishingUrl = 50;
    /**
     Ecp photo url of external server.
     
    */
    public static final int ExternalEcpPhotoUrl = 51;
    /**
     Ecp connect url of external server.
     
    */
    public static final int ExternalEcpConnectUrl = 52;
    /**
     Ecp team mailbox url of external server.
     
    */
    public static final int ExternalEcpTeamMailboxUrl = 53;
    /**
     Ecp team mailbox creating url of external server.
     
    */
    public static final int ExternalEcpTeamMailboxCreatingUrl = 54;
    /**
     Ecp team mailbox editing url of external server.
     
    */
    public static final int ExternalEcpTeamMailboxEditingUrl = 55;
    /**
     Ecp team mailbox hiding url of external server.
     
    */
    public static final int ExternalEcpTeamMailboxHidingUrl = 56;
    /**
     Ecp extension installation url of external server.
     
    */
    public static final int ExternalEcpExtensionInstallationUrl = 57;
    /**
     Ews url of external server.
     
    */
    public static final int ExternalEwsUrl = 58;
    /**
     Emws url of external server.
     
    */
    public static final int ExternalEmwsUrl = 59;
    /**
     OAB url of external server.
     
    */
    public static final int ExternalOABUrl = 60;
    /**
     Photos url of external server.
     
    */
    public static final int ExternalPhotosUrl = 61;
    /**
     Um url of external server.
     
    */
    public static final int ExternalUMUrl = 62;
    /**
     Web client urls of external server.
     
    */
    public static final int ExternalWebClientUrls = 63;
    /**
     Is cross-organization sharing enabled.
     
    */
    public static final int CrossOrganizationSharingEnabled = 64;
    /**
     Alternate delegated mailboxes.
     
    */
    public static final int AlternateMailboxes = 65;
    /**
     Cas version, values of CasVersions enumeration is convertable to byte array.
     
    */
    public static final int CasVersion = 66;
    /**
     Ews supported schemalocation.
     
    */
    public static final int EwsSupportedSchemas = 67;
    /**
     Internal pop3 connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int InternalPop3Connections = 68;
    /**
     External pop3 connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int ExternalPop3Connections = 69;
    /**
     Internal imap4 connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int InternalImap4Connections = 70;
    /**
     External imap4 connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int ExternalImap4Connections = 71;
    /**
     Internal smtp connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int InternalSmtpConnections = 72;
    /**
     External smtp connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int ExternalSmtpConnections = 73;
    /**
     Store internal connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int InternalServerExclusiveConnect = 74;
    /**
     Ews version of external server, values of EwsVersions enumeration is convertable to byte array.
     
    */
    public static final int ExternalEwsVersion = 75;
    /**
     Name of mobile mailbox policy.
     
    */
    public static final int MobileMailboxPolicy = 76;
    /**
     Document sharing location of the user.
     
    */
    public static final int DocumentSharingLocations = 77;
    /**
     Is online mailbox.
     
    */
    public static final int UserMSOnline = 78;
    /**
     Authentication method of the internal mailbox.
     
    */
    public static final int InternalMailboxServerAuthenticationMethods = 79;
    /**
     Mailbox version.
     
    */
    public static final int MailboxVersion = 80;
    /**
     Document sharing mysite host url.
     
    */
    public static final int SPMySiteHostURL = 81;
    /**
     Site mailbox creation url.
     
    */
    public static final int SiteMailboxCreationURL = 82;
    /**
     Rpc over http server for internal autodiscover.
     
    */
    public static final int InternalRpcHttpServer = 83;
    /**
     States that the internal rpc over http sever requires ssl.
     
    */
    public static final int InternalRpcHttpConnectivityRequiresSsl = 84;
    /**
     Authentication method of the internal rpc over http server.
     
    */
    public static final int InternalRpcHttpAuthenticationMethod = 85;
    /**
     Store internal rpc connections for the user, this setting matches varables in Exchange web service switches.
     
    */
    public static final int ExternalServerExclusiveConnect = 86;
    /**
     Exchange Rpc url.
     
    */
    public static final int ExchangeRpcUrl = 87;
    /**
     Whether the Gal is shown as the default view.
     
    */
    public static final int ShowGalAsDefaultView = 88;
    /**
     Auto discover stmp address.
     
    */
    public static final int AutoDiscoverSMTPAddress = 89;
    /**
     Ews url that could be accessed from inter-organization autodiscovery.
     
    */
    public static final int InteropExternalEwsUrl = 90;
    /**
     Ews version, same as InteropExternalEwsUrl.
     
    */
    public static final int InteropExternalEwsVersion = 91;
    /**
     Public Folder Information.
     
    */
    public static final int PublicFolderInformation = 92;
    /**
     Redirected URL.
     
    */
    public static final int RedirectUrl = 93;
    /**
     Ews partner url.
     
    */
    public static final int EwsPartnerUrl = 94;
    /**
     Cert principal Name.
     
    */
    public static final int CertPrincipalName = 95;
    /**
     Grouping information.
     
    */
    public static final int GroupingInformation = 96;
    /**
     Internal outlook service url.
     
    */
    public static final int InternalOutlookServiceUrl = 98;
    /**
     External outlook service url.
     
    */
    public static final int ExternalOutlookServiceUrl = 99;
    
    private UserSettingName() {}
    
    static {

        Enum.register(new Enum.SimpleEnum(UserSettingName.class, Integer.class) {{
                addConstant(StringDecoder.decode(new byte []{}), 0L);
                addConstant(StringDecoder.decode(new byte []{}), 1L);
                addConstant(StringDecoder.decode(new byte []{}), 2L);
                addConstant(StringDecoder.decode(new byte []{}), 3L);
                addConstant(StringDecoder.decode(new byte []{}), 4L);
                addConstant(StringDecoder.decode(new byte []{}), 5L);
                addConstant(StringDecoder.decode(new byte []{}), 6L);
                addConstant(StringDecoder.decode(new byte []{}), 7L);
                addConstant(StringDecoder.decode(new byte []{}), 8L);
                addConstant(StringDecoder.decode(new byte []{}), 9L);
                addConstant(StringDecoder.decode(new byte []{}), 10L);
                addConstant(StringDecoder.decode(new byte []{}), 11L);
                addConstant(StringDecoder.decode(new byte []{}), 12L);
                addConstant(StringDecoder.decode(new byte []{}), 13L);
                addConstant(StringDecoder.decode(new byte []{}), 14L);
                addConstant(StringDecoder.decode(new byte []{}), 15L);
                addConstant(StringDecoder.decode(new byte []{}), 16L);
                addConstant(StringDecoder.decode(new byte []{}), 17L);
                addConstant(StringDecoder.decode(new byte []{}), 18L);
                addConstant(StringDecoder.decode(new byte []{}), 19L);
                addConstant(StringDecoder.decode(new byte []{}), 20L);
                addConstant(StringDecoder.decode(new byte []{}), 21L);
                addConstant(StringDecoder.decode(new byte []{}), 22L);
                addConstant(StringDecoder.decode(new byte []{}), 23L);
                addConstant(StringDecoder.decode(new byte []{}), 24L);
                addConstant(StringDecoder.decode(new byte []{}), 25L);
                addConstant(StringDecoder.decode(new byte []{}), 26L);
                addConstant(StringDecoder.decode(new byte []{}), 27L);
                addConstant(StringDecoder.decode(new byte []{}), 28L);
                addConstant(StringDecoder.decode(new byte []{}), 29L);
                addConstant(StringDecoder.decode(new byte []{}), 30L);
                addConstant(StringDecoder.decode(new byte []{}), 31L);
                addConstant(StringDecoder.decode(new byte []{}), 32L);
                addConstant(StringDecoder.decode(new byte []{}), 33L);
                addConstant(StringDecoder.decode(new byte []{}), 34L);
                addConstant(StringDecoder.decode(new byte []{}), 35L);
                addConstant(StringDecoder.decode(new byte []{}), 36L);
                addConstant(StringDecoder.decode(new byte []{}), 37L);
                addConstant(StringDecoder.decode(new byte []{}), 38L);
                addConstant(StringDecoder.decode(new byte []{}), 39L);
                addConstant(StringDecoder.decode(new byte []{}), 40L);
                addConstant(StringDecoder.decode(new byte []{}), 41L);
                addConstant(StringDecoder.decode(new byte []{}), 42L);
                addConstant(StringDecoder.decode(new byte []{}), 43L);
                addConstant(StringDecoder.decode(new byte []{}), 44L);
                addConstant(StringDecoder.decode(new byte []{}), 45L);
                addConstant(StringDecoder.decode(new byte []{}), 46L);
                addConstant(StringDecoder.decode(new byte []{}), 47L);
                addConstant(StringDecoder.decode(new byte []{}), 48L);
                addConstant(StringDecoder.decode(new byte []{}), 49L);
                addConstant(StringDecoder.decode(new byte []{}), 50L);
                addConstant(StringDecoder.decode(new byte []{}), 51L);
                addConstant(StringDecoder.decode(new byte []{}), 52L);
                addConstant(StringDecoder.decode(new byte []{}), 53L);
                addConstant(StringDecoder.decode(new byte []{}), 54L);
                addConstant(StringDecoder.decode(new byte []{}), 55L);
                addConstant(StringDecoder.decode(new byte []{}), 56L);
                addConstant(StringDecoder.decode(new byte []{}), 57L);
                addConstant(StringDecoder.decode(new byte []{}), 58L);
                addConstant(StringDecoder.decode(new byte []{}), 59L);
                addConstant(StringDecoder.decode(new byte []{}), 60L);
                addConstant(StringDecoder.decode(new byte []{}), 61L);
                addConstant(StringDecoder.decode(new byte []{}), 62L);
                addConstant(StringDecoder.decode(new byte []{}), 63L);
                addConstant(StringDecoder.decode(new byte []{}), 64L);
                addConstant(StringDecoder.decode(new byte []{}), 65L);
                addConstant(StringDecoder.decode(new byte []{}), 66L);
                addConstant(StringDecoder.decode(new byte []{}), 67L);
                addConstant(StringDecoder.decode(new byte []{}), 68L);
                addConstant(StringDecoder.decode(new byte []{}), 69L);
                addConstant(StringDecoder.decode(new byte []{}), 70L);
                addConstant(StringDecoder.decode(new byte []{}), 71L);
                addConstant(StringDecoder.decode(new byte []{}), 72L);
                addConstant(StringDecoder.decode(new byte []{}), 73L);
                addConstant(StringDecoder.decode(new byte []{}), 74L);
                addConstant(StringDecoder.decode(new byte []{}), 75L);
                addConstant(StringDecoder.decode(new byte []{}), 76L);
                addConstant(StringDecoder.decode(new byte []{}), 77L);
                addConstant(StringDecoder.decode(new byte []{}), 78L);
                addConstant(StringDecoder.decode(new byte []{}), 79L);
                addConstant(StringDecoder.decode(new byte []{}), 80L);
                addConstant(StringDecoder.decode(new byte []{}), 81L);
                addConstant(StringDecoder.decode(new byte []{}), 82L);
                addConstant(StringDecoder.decode(new byte []{}), 83L);
                addConstant(StringDecoder.decode(new byte []{}), 84L);
                addConstant(StringDecoder.decode(new byte []{}), 85L);
                addConstant(StringDecoder.decode(new byte []{}), 86L);
                addConstant(StringDecoder.decode(new byte []{}), 87L);
                addConstant(StringDecoder.decode(new byte []{}), 88L);
                addConstant(StringDecoder.decode(new byte []{}), 89L);
                addConstant(StringDecoder.decode(new byte []{}), 90L);
                addConstant(StringDecoder.decode(new byte []{}), 91L);
                addConstant(StringDecoder.decode(new byte []{}), 92L);
                addConstant(StringDecoder.decode(new byte []{}), 93L);
                addConstant(StringDecoder.decode(new byte []{}), 94L);
                addConstant(StringDecoder.decode(new byte []{}), 95L);
                addConstant(StringDecoder.decode(new byte []{}), 96L);
                addConstant(StringDecoder.decode(new byte []{}), 98L);
                addConstant(StringDecoder.decode(new byte []{}), 99L);
            }
        });
    }
}
