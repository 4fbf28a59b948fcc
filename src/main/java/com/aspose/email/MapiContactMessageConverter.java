package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.specialized.StringDictionary;
import com.aspose.email.system.io.MemoryStream;

class MapiContactMessageConverter extends MhtBodyBuilder
{
    /** 
     Initializes instance.
     
    */
    public MapiContactMessageConverter()
    {
        super();
        headerValues = new StringDictionary();
    }

    /** 
     Creates builder instance.
     
     @return New MapiContactMessageConverter instance
    */
    @Override
    MapiMessageConverter newConverter()
    {
        return new MapiContactMessageConverter();
    }

    /** 
     Generates MailMessage.
     
     @param message The message to convert.
     @return Result MailMessage with the contact added as an alternate view.
    */
    @Override
    MailMessage convert(MapiMessage message)
    {
        ArgumentGuard.requireNonNull(message, MessageDecoder.decode(new byte[]{}));

        MailMessage msg = super.convert(message);

        // -- write the contact to a stream
        MapiContact contact = (MapiContact)message.toMapiMessageItem();
        if (contact != null) {
            MemoryStream ms = new MemoryStream();
            try {
                contact.writeFormatted(ms, 0);
                ms.seek(0L, 0);

                // -- attach to message
                AlternateView view = AlternateView.fromString(EncodingProvider.getEncoding().getString(ms.toArray()), EncodingProvider.getEncoding(), MessageDecoder.decode(new byte[]{}));
                msg.getAlternateViews().addItem(view);

                ms.close();
            }
            finally {
                if (ms != null) ms.dispose();
            }
        }

        return msg;
    }
}
