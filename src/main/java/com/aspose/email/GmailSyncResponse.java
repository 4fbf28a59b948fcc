/*
 * Collects settings from a paged Gmail sync response into one dictionary. addQueryParams sends an
 * item limit and any continuation token; parseStream reads each page with GoogleResponseParser,
 * merges its entries into settings, and calls executeCore again while a token comes back, so later
 * pages are fetched recursively.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

class GmailSyncResponse extends GmailMessageReader
{

    private final Dictionary<String, String> settings = new Dictionary<String, String>();
    private String continuationToken;
    private String pageState;

    /**
     * Sent with every request as a decimal string.
     */
    private final int maxItems = 10000;
    
    public GmailSyncResponse(IBaseGmailClient client)
    {
        super(client);
        this.fallbackUrl = StringDecoder.decode(new byte[] {});
        this.resourceId = StringDecoder.decode(new byte[] {});
    }

    @Override
    protected void addQueryParams(QueryParams query)
    {
        query.add(StringDecoder.decode(new byte[] {}), IntegerHelper.formatInt32(maxItems));
        // Added only once a previous page returned a token, so the first request carries just the
        // item limit.
        if (this.continuationToken != null)
            query.add(StringDecoder.decode(new byte[] {}), this.continuationToken);
        
    }

    @Override
    protected void parseStream(StreamReader reader, TextBuilder textBuilder)
    {
        Dictionary<String, String>[] settings = new Dictionary[] { null };
        String[] st = new String[] { this.continuationToken };
        String[] pst = new String[] { this.pageState };

        GoogleResponseParser parser = new GoogleResponseParser();
        parser.readDictionaries(reader, settings, st, pst);
        this.continuationToken = st[0];
        this.pageState = pst[0];

        // Entries from each page build up in the field, not in the local array, across the
        // recursive calls.
        for (KeyValuePair<String, String> item : settings[0])
            this.settings.addItem(item.getKey(), item.getValue());

        if (this.continuationToken != null)
            executeCore();
    }

    public final Dictionary<String, String> getSettings()
    {
        return this.settings;
    }
}
