package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents the a collection of AutodiscoverResponse object.
 * 
 * @param <TResponse>  The type of responses stored in the collection.
*/
public abstract class AutodiscoverResponseCollection<TResponse extends AutodiscoverResponse> extends AutodiscoverResponse implements IGenericEnumerable<TResponse>
{
    private final List<TResponse> items;

    protected AutodiscoverResponseCollection()
    {
        items = new List<TResponse>();
    }

    /**
     * Gets the count.
     * 
     * @totallink IList`1.Count
    */
    public final int getCount()
    {
        return getItems().size();
    }

    /**
     * Gets the item at the specified index.
     * 
     * @param index The index.
     * @return TResponse The response at the specified index.
    */
    public final TResponse get_Item(int index)
    {
        return getItems().get_Item(index);
    }

    final List<TResponse> getItems()
    {
        return items;
    }

    @Override
    void parseResponse(XmlElementReader reader, String xmlns)
    {
        XmlReaderHelper.readStartElement(reader, StringDecoder.decode(new byte[] {}));
         // Walk through all Autodiscover XML elements.
        do
        {
            reader.advance();
            if (reader.getNodeType() == 1)
            {
                String localName = reader.getLocalName();

                // If we've reached the responses element, parse the responses
                // collection.
                if (StringHelper.areEqual(localName, getResponseElementName()))
                {
                    parseResponses(reader);
                }
                else
                {
                    super.parseResponse(reader, xmlns);
                }
            }
        }
        // Continue to walk through the XML elements until we reach the end of
        // the response element we're parsing.
        while (!reader.isEndElementOfType(10, xmlns));
    }

    private void parseResponses(XmlElementReader reader)
    {
        if (reader.hasMoreNodes()) return;
        do
        {
            reader.advance();
            if (reader.getNodeType() == 1)
            {
                // Only care about elements.
                String localName = reader.getLocalName();

                if (StringHelper.areEqual(localName, getItemElementName()))
                {
                    // Create a new response - will be a subclass of AutodiscoverResponse.
                    AutodiscoverResponse response = createResponse();

                    // Parse the response.
                    response.parseResponse(reader, getItemElementName());

                    // Add it to the response's collection.
                    ((List) getItems()).addItem(response);
                }
            }
        }
        // Continue to walk through the elements until we've reached the end of
        // the collection.
        while (!reader.isEndElementOfType(10, getResponseElementName()));
    }

    abstract String getResponseElementName();

    abstract String getItemElementName();

    abstract TResponse createResponse();

    @Override
    public final IGenericEnumerator<TResponse> iterator()
    {
        return getItems().iterator();
    }

    public final IEnumerator iterator_()
    {
        return ArrayHelper.cast(getItems(), IEnumerable.class).iterator();
    }
}
