package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.BaseResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;

import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Reads the response messages of an EWS response.
 */
final class ResponseMessageHelper
{
    private ResponseMessageHelper()
    {
    }

    /**
     * The response message at the index, whether the response holds it as it is or in its element.
     */
    static ResponseMessageType getResponseMessage(BaseResponseMessageType response, int index)
    {
        if (response == null)
            throw new AsposeArgumentNullException("response");
        if (response.getResponseMessages() == null)
            throw new ExchangeException("Empty response was received");
        List<?> items = response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
        // An index outside the list is reported like an empty response, not as an index error.
        if (index < 0 || index >= items.size())
            throw new ExchangeException("Empty response was received");
        Object item = items.get(index);
        // JAXB may hold the entry wrapped in a JAXBElement, so its value is unwrapped before the
        // cast.
        if (item instanceof JAXBElement)
            item = ((JAXBElement<?>) item).getValue();
        // An entry that is not a ResponseMessageType throws a ClassCastException here.
        return (ResponseMessageType) item;
    }
}
