/*
 * Turns a named TextNode tree, read against a byte buffer, into a MapiMessage. Only the kind set
 * by the two-argument constructor is implemented. It builds the message only when the root entry
 * has one specific name, then fills body, subject, creation and modification times from child
 * nodes matched by name.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotImplementedException;

class ItemConverter
{

    /**
     * Selects the conversion: 0 and 1 throw NotImplementedException, 2 builds a message, any other
     * value throws ArgumentOutOfRangeException. The no-argument constructor leaves it at 0.
     */
    protected int type;
    protected TextNode entry = null;
    protected byte[] data = null;

    public ItemConverter() {
    }

    /**
     * Sets kind 2, so toMapiMessage goes to buildMessage.
     */
    public ItemConverter(TextNode entry, byte[] data) {

        this.type = 2;
        this.entry = entry;
        this.data = data;
    }

    MapiMessage toMapiMessage()
    {
        switch (type) {
        case 0:
        case 1:
            throw new NotImplementedException();
        case 2:
            return buildMessage();
        default:
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Returns null when entry or data is null, or when the root name does not match; otherwise a
     * message with a fixed message class is returned.
     */
    private MapiMessage buildMessage()
    {

        if (entry != null && data != null)
        {
            if (MessageDecoder.decode(new byte[]{}).equals(entry.getName()))
            {
                MapiMessage mapiMessage = new MapiMessage(1);
                mapiMessage.setProperty(KnownPropertyList.MESSAGE_CLASS,
                        MessageDecoder.decode(new byte[]{}));

                for (TextNode child : entry.getChildren())
                {
                    // The index of the child's name in propertyNames picks the target: 0 creation
                    // time, 1 last modification time, 2 body, 3 subject; names not in the table
                    // are ignored.
                    switch (ItemConverter.propertyNames.indexOf(child.getName()))
                    {
                        case 2:
                            mapiMessage.setBodyContent(child.readString(data), 1);
                            break;
                        case 3:
                            mapiMessage.setProperty(KnownPropertyList.TAG_SUBJECT, child.readString(data));
                            break;
                        case 0:
                        {
                            DateTime date = child.readDateTime(data).Clone();
                            // DateTime.MinValue means no date was stored, so the property is left
                            // unset instead of holding the minimum date.
                            if (DateTime.op_Inequality(date, DateTime.MinValue))
                            {
                                mapiMessage.setProperty(KnownPropertyList.CREATION_TIME, date.Clone());
                            }
                        }
                        break;
                        case 1:
                        {
                            DateTime date = child.readDateTime(data).Clone();
                            if (DateTime.op_Inequality(date, DateTime.MinValue))
                            {
                                mapiMessage.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, date.Clone());
                            }
                        }
                        break;
                    }
                }

                return mapiMessage;
            }
        }

        return null;
    }

    /**
     * The order of these four names fixes the case numbers used in buildMessage's switch.
     */
    private static final NameTable propertyNames = new NameTable(MessageDecoder.decode(new byte[]{}),
                                                                                                MessageDecoder.decode(new byte[]{}),
                                                                                                MessageDecoder.decode(new byte[]{}),
                                                                                                MessageDecoder.decode(new byte[]{}));
}
