/*
 * Converts an EWS distribution list into a MapiMessage. The constructor rejects a null list or one
 * whose item class does not match the expected value. getMessage then builds a fresh message on
 * each call: it starts from ContactMapper.createMessage, then sets the display name, then copies
 * the extended properties.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.EnumExtensions;

class DistributionListMessageBuilder
{
    /// <summary>
    /// Saves message mode.
    /// </summary>
    private final int mode;

    public DistributionListMessageBuilder(com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType distributionList)
    {
        // The only constructor fixes mode at 0, so getMessage always goes to buildMessage; the
        // preset branch and the error branch are not reached in this class.
        this.mode = 0;
        this.presetMessage = null;
		this.revision = 1;
        if (distributionList == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        // The comparison uses comparison type 3. A mismatch throws before any field is kept, so a
        // constructed builder always holds an accepted list.
        if (!StringHelper.equalsWithComparison(distributionList.getItemClass(), MessageDecoder.decode(new byte[] {}), (short) 3))
        {
            throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");
        }            

        this.distributionList = distributionList;
    }

    private final com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType distributionList;
    private final MapiMessage presetMessage;
    private int revision;

    /// <summary>
    /// Gets the message.
    /// </summary>
    /// <value>
    /// The message.
    /// </value>
    public final MapiMessage getMessage()
    {
        switch (this.mode)
        {
            case 0:
                return this.buildMessage();
            case 1:
                return this.presetMessage;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(MessageMode.class, mode));
        }
    }

    /// <summary>
    /// Builds the message.
    /// </summary>
    /// <returns>Created message.</returns>
    private MapiMessage buildMessage()
    {
        // Display name and extended properties are applied after the mapper runs, so their values
        // replace whatever the mapper set for the same properties.
        MapiMessage result = com.aspose.email.ContactMapper.createMessage(this.distributionList);
        if (this.distributionList.getDisplayName() != null)
        {
            result.setProperty(KnownPropertyList.DISPLAY_NAME, this.distributionList.getDisplayName());
        }
        
        if (distributionList.getExtendedProperty() != null)
        {
            EwsMapiHelper.setExtendedProperties(this.distributionList.getExtendedProperty(), result);
        }
        
        return result;
    }
}
