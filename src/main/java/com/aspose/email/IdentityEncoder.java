package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

class IdentityEncoder extends MapiMessageConverter
{
    /// <summary>
    /// Creates a converter of this exact type.
    /// </summary>
    /// <returns>Created converter.</returns>
    @Override
    MapiMessageConverter newConverter() 
    {
        return new IdentityEncoder();
    }
    
    /// <summary>
    /// Copies the message properties.
    /// </summary>
    /// <param name="msg">The message.</param>
    /// <param name="message">The mapi message.</param>
    @Override
    protected void copyMessageProperties(MailMessage msg, MapiMessage message) 
    {
        // Load the headers from the raw header data, if present
        byte[] body = getBody(message);
        if (body != null)
        {
            MemoryStream stream = new MemoryStream(body);
            try
            {
                msg.loadHeaders(stream);
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
        }

        // get message subject
        if (message.getSubject() != null)
        {
            msg.setSubject(message.getSubject());
        }

        // get message message identifier.
        if (message.getInternetMessageId() != null)
        {
            msg.setMessageId(message.getInternetMessageId());
        }

        // get message date
        DateTime dateTime = DateTime.MinValue.Clone();
        DateTime[] tempRef_dateTime = {dateTime};
        boolean success = message.tryGetDateTimeProperty(3735616L, tempRef_dateTime);
        tempRef_dateTime[0].CloneTo(dateTime);
        if (success)
        {
            msg.setDateTime(dateTime.Clone());
        }
        
        if (!this.getKeepHeaderRecipients())
        {                    
           this.copySender(msg, message, this.detectEncoding(message), true);
            String name = message.tryGetPropertyString(4456478L);
            String email = message.tryGetPropertyString(7864350L);

            if (name != null)
            {
                msg.getTo().clear();
                if (email == null)
                {
                    email = name;
                }
                
                msg.getTo().addMailAddress(MailAddress.createAddress(email, name, true));
            }
        }
    }

    /// <summary>
    /// Gets the raw header data from mapi message.
    /// </summary>
    /// <param name="message">The message.</param>
    /// <returns>The data in bytes, or null.</returns>
    private byte[] getBody(MapiMessage message)
    {
        // check for the 8-bit string property
        if (message.getProperties() != null && message.getProperties().containsKey(8192030L))
        {
            return message.tryGetPropertyData(8192030L); 
        }
        // else check for the unicode property and convert it.
        else if (message.getProperties() != null && message.getProperties().containsKey(8192031L))
        {
            byte[] rtf = message.tryGetPropertyData(8192031L);
            if (rtf != null)
            {
                return EncodingProvider.convert(EncodingProvider.getUnicode(), EncodingProvider.getASCII(), rtf);
            }
        }            
        
        return null;
    }
}
