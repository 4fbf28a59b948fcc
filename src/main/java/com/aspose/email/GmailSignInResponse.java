/*
 * Reads a Gmail sign-in response: parseStream passes the stream to GoogleResponseParser.readPair
 * and keeps the second value of the pair as the account name, which getAccountName then returns.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GmailSignInResponse extends GmailMessageReader
{
    private String accountName;

    public GmailSignInResponse(IBaseGmailClient client, String fallbackUrl)
    {
        super(client);
        this.fallbackUrl = StringHelper.concat(new String[] {});
        this.resourceId = StringDecoder.decode(new byte[] {});
    }

    @Override
    protected void parseStream(StreamReader reader, TextBuilder textBuilder)
    {
        String[] tpVar = new String[] { null };
        // One-element arrays act as out-parameters for readPair, and the account name is read back
        // from svVar after the call.
        String[] svVar = new String[] { this.accountName };
        GoogleResponseParser parser = new GoogleResponseParser();
        parser.readPair(reader, tpVar, svVar);
        String gmailAt = tpVar[0];
        this.accountName = svVar[0];
    }

    public final String getAccountName()
    {
        return this.accountName;
    }

}
