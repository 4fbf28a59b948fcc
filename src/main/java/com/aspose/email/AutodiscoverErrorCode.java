package com.aspose.email;

/**
 * Specifies the set of possible errors for the AutodiscoverService class.
 * 
*/
public final class AutodiscoverErrorCode extends com.aspose.email.system.Enum
{
    /**
     * There is no error.
     * 
    */
    public static final int NoError = 0;
    /**
     * A redirection address was returned to the client.
     * 
    */
    public static final int RedirectAddress = 1;
    /**
     * A redirection URL was returned to the client.
     * 
    */
    public static final int RedirectUrl = 2;
    /**
     * An invalid user was passed in the request.
     * 
    */
    public static final int InvalidUser = 3;
    /**
     * The request schema was not valid.
     * 
    */
    public static final int InvalidRequest = 4;
    /**
     * User settings cannot be modified by the user.
     * 
    */
    public static final int InvalidSetting = 5;
    /**
     * The server was able to successfully connect to the mailbox server, but the requested setting is not available.
     * 
    */
    public static final int SettingIsNotAvailable = 6;
    /**
     * The server is currently busy.
     * 
    */
    public static final int ServerBusy = 7;
    /**
     * The email domain provided in the request was not valid or was not found in Active Directory.
     * 
    */
    public static final int InvalidDomain = 8;
    /**
     * The organization is not federated with Microsoft Federation Gateway.
     * 
    */
    public static final int NotFederated = 9;
    /**
     * The server encountered an unhandled error while processing the response.
     * 
    */
    public static final int InternalServerError = 10;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AutodiscoverErrorCode.class, Integer.class) {{
        addConstant(StringDecoder.decode(new byte[] {}), (long)(0));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(1));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(2));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(3));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(4));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(5));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(6));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(7));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(8));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(9));
        addConstant(StringDecoder.decode(new byte[] {}), (long)(10));
        }});
    }

    /**
     * Represents the error code for the AutodiscoverResponse.
     * 
    */
    private AutodiscoverErrorCode()
    {
        super();
    }
}
