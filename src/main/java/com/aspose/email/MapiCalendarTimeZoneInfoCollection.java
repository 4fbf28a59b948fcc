package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The transition rules of a {@link MapiCalendarTimeZone}, one a year they start in.
 */
public class MapiCalendarTimeZoneInfoCollection extends List<MapiCalendarTimeZoneInfo>
{
    /**
     * Starts empty; rules are added through the inherited List methods.
     */
    public MapiCalendarTimeZoneInfoCollection()
    {
    }
}
