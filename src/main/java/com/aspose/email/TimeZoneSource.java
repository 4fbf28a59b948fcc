package com.aspose.email;

/**
 * The time zones the platform gives: the zone of the machine, and the one used where that is unknown.
 */
final class TimeZoneSource {
    private TimeZoneSource() {
    }

    /**
     * The time zone of the machine.
     */
    static java.util.TimeZone getSystemZone() {
        // The zone is read on each call, so a later TimeZone.setDefault is seen.
        return java.util.TimeZone.getDefault();
    }

    /**
     * The zone used where the machine's zone is not in the zone data: UTC.
     */
    static java.util.TimeZone getFallbackZone() {
        // UTC is a known zone id, so this does not fall back to GMT the way getTimeZone does for
        // an unknown id.
        return java.util.TimeZone.getTimeZone("UTC");
    }
}
