package com.aspose.email;

/**
 * The reminder settings of a calendar event: whether the calendar's default reminders apply.
 */
class Reminders
{
    /**
     * False until set, so a new instance does not apply the calendar's defaults.
     */
    private boolean useDefault;

    final boolean getUseDefault()
    {
        return this.useDefault;
    }

    final void setUseDefault(boolean value)
    {
        this.useDefault = value;
    }
}
