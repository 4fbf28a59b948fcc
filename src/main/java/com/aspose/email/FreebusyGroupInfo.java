package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents the expansion of a group of calendars in a free/busy query: the calendars that are
 * its members and the errors met expanding it.
 */
public class FreebusyGroupInfo
{
    private String groupId;

    /**
     * Created up front and final, so getErrors never returns null; callers add to the list it
     * returns.
     */
    private final List<ErrorDetails> errors = new List<ErrorDetails>();

    /**
     * The same holds for members: the list is empty, not null, when none have been added.
     */
    private final List<String> members = new List<String>();

    /**
     * Gets the identifier of the group.
     */
    public final String getGroupId()
    {
        return this.groupId;
    }

    /**
     * Sets the identifier of the group.
     */
    public final void setGroupId(String value)
    {
        this.groupId = value;
    }

    /**
     * Gets the errors met expanding the group.
     */
    public final List<ErrorDetails> getErrors()
    {
        return this.errors;
    }

    /**
     * Gets the identifiers of the calendars within the group.
     */
    public final List<String> getMembers()
    {
        return this.members;
    }
}
