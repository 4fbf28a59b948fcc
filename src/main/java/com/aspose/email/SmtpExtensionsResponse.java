package com.aspose.email;

/** 
 Response listing the extensions supported by the server.
 Every response line after the first one names an extension.
*/
class SmtpExtensionsResponse extends SmtpMultilineCommand
{
    /** 
     Initializes a new instance of the SmtpExtensionsResponse class.
     
     @param request {@link CompletableRequest}.
     @param mailServer Mail server.
    */
    public SmtpExtensionsResponse(CompletableRequest request, String mailServer)
    {
        super(MessageDecoder.decode(new byte[] {}), request, mailServer);
    }

    volatile private String[] privateExtensions;
    public final String[] getExtensions()
    {
        return privateExtensions;
    }

    /** 
     Parses the response and collects the extensions listed by the server.
     
     @throws SmtpException The server returned an unexpected or error status.
    */
    @Override
    public void parseResponse()
    {
        super.parseResponse();
        switch (getStatusCode())
        {
            case 250:
                privateExtensions = new String[super.getResponseLines().length - 1];
                
                for (int i = 1; i < super.getResponseLines().length; i++)
                {
                    privateExtensions[i - 1] = super.getResponseLines()[i].getText();
                }
                
                break;
            default:
                if (getStatusCode() < 400)
                    throw new SmtpException("The server committed a protocol violation.", super.getResponseText());
                else
                    throw new SmtpException(getStatusCode(), getResponseText()  , true);
        }
    }
}
