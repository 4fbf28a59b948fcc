package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * <p>
 * A contact group of a Google account, as the contact groups feed gives it: its identifier, the
 * time it was last updated, its title and its second text.
 * </p>
 */
public class GoogleContactGroup
{
    private String nodeText;
    /**
     * Starts as a default DateTime, so setDate has an instance to write into and getDate never
     * sees null.
     */
    private DateTime date = new DateTime();
    private String primaryText;
    private String secondaryText;

    /**
     * <p>
     * Gets the identifier of the group.
     * </p>
     */
    public final String getNodeText()
    {
        return this.nodeText;
    }

    final void setNodeText(String value)
    {
        this.nodeText = value;
    }

    /**
     * <p>
     * Gets the time the group was last updated.
     * </p>
     */
    public final java.util.Date getDate()
    {
        return DateTime.toJava(this.date);
    }

    final DateTime getDateTime()
    {
        return this.date;
    }

    final void setDate(DateTime value)
    {
        // Writes the value into the held instance, so the field object is never replaced; a null
        // value throws.
        value.CloneTo(this.date);
    }

    /**
     * <p>
     * Gets the title of the group.
     * </p>
     */
    public final String getPrimaryText()
    {
        return this.primaryText;
    }

    final void setPrimaryText(String value)
    {
        this.primaryText = value;
    }

    /**
     * <p>
     * Gets the second text of the group.
     * </p>
     */
    public final String getSecondaryText()
    {
        return this.secondaryText;
    }

    final void setSecondaryText(String value)
    {
        this.secondaryText = value;
    }

    @Override
    public String toString()
    {
        // Never returns null: a group without a title prints as empty text.
        return this.primaryText == null ? "" : this.primaryText;
    }
}
