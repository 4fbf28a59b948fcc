package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;

/**
 * Class for building forwarded messages.
 */
public class ForwardMessageBuilder extends ResponseMessageBuilder
{
    /**
     * Returns the forwarded version of the given <c>MailMessage</c> which optionally includes the
     * body and attachments of the given message.
     *
     * @param msg The message to create a forwarded message from.
     */
    public MailMessage buildResponse(MailMessage msg)
    {
        ArgumentGuard.notNull(msg, StringDecoder.decode(new byte[]{}));

        MailMessage rspMessage = new MailMessage(false);

        String subject = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{msg.getSubject()});

        rspMessage.setSubject(subject);

        if (this.getSender() != null)
        {
            rspMessage.setFrom(this.getSender());
        }

        this.copyBody(msg, rspMessage);

  		if (this.getAdditionMode() == 2)
  		{
  			for (Attachment additionalAttachment : msg.getAttachments())
  			{	        	
  				if (!rspMessage.getAttachments().containsContentId(additionalAttachment.getContentId()))
  	        	{
  					
  					rspMessage.getAttachments().addItem(additionalAttachment.copy());
  	        	}
  			}
  		}

        return rspMessage;
    }

    /**
     * Returns the forwarded version of the given <c>MapiMessage</c> (fill address, subject, attachment and body fields)
     * which optionally includes the body and attachments of the given message.
     *
     * @param msg The message to create a forwarded message from.
     */
    public MapiMessage buildResponse(MapiMessage msg)
    {
        ArgumentGuard.notNull(msg, StringDecoder.decode(new byte[]{}));
        boolean isMapiUnicodeMessage = msg.isStoreUnicodeOk();
        MapiMessage rspMessage = new MapiMessage(StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, (isMapiUnicodeMessage
            == true) ? 1 : 0, false);

        String subject = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{msg.getSubject()});

        rspMessage.setSubject(subject);

        // 0x0070001E is the conversation topic tag; +1 selects the Unicode string type
        int unicodeOffset = rspMessage.isStoreUnicodeOk() ? 1 : 0;
        String topic = msg.getSubject();
        if (topic == null)
        {
            topic = "";
        }
        rspMessage.setProperty(new MapiProperty(7340062L + unicodeOffset, rspMessage.getStringEncoder().encode(topic)));

        if (this.getSender() != null)
        {
            String senderAddress = this.getSender().getAddress();
            rspMessage.setSenderEmailAddress(senderAddress);
            String senderName = this.getSender().getDisplayName();
            rspMessage.setSenderName(senderName);
        }

        this.copyBody(msg, rspMessage);

        if (this.getAdditionMode() == 2)
        {
            for (MapiAttachment att : msg.getAttachments())
            {
                String fileName = att.getLongFileName();
                if (fileName == null)
                {
                    fileName = att.getFileName();
                }
                
                if (fileName == null)
                {
                    fileName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TypeHelper.box(msg.getAttachments().indexOfItem(att) + 1)});
                }
  
				if (!rspMessage.getAttachments().hasAttachmentNamed(fileName))
	        	{
					
					rspMessage.getAttachments().addItem(att.copy());
	        	}                
            }
        }

        return rspMessage;
    }
}
