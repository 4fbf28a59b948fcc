package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;

/**
 * A time zone: its identifier, the zone lines read for it (each a CalendarInfo: the UTC offset,
 * the rules and the name pattern of a period) and the conversion of times between UTC and the
 * local time of the zone. The offsets and the daylight saving transitions come from the time
 * zone rules of the JDK for the zone's identifier; a zone the JDK does not know keeps the UTC
 * offset of its last zone line.
 */
class DateTimeConverter
{
    private String name;
    private String zoneName;
    private int rank;
    private String source;
    private int lineNumber;
    private final List<CalendarInfo> items = new List<CalendarInfo>();
    private ZoneRules rules;

    DateTimeConverter()
    {
    }

    DateTimeConverter(String id)
    {
        this.name = id;
    }

    // ---- identity

    /**
     * The identifier of the zone (such as "Europe/Berlin").
     */
    final String getId()
    {
        return getName();
    }

    String getName()
    {
        return this.name;
    }

    final void setName(String value)
    {
        this.name = value;
        // The cached rules depend on the identifier, so they are looked up again on next use.
        this.rules = null;
    }

    /**
     * The name of the zone in the other naming (the Windows key name where one is known).
     */
    final String getZoneName()
    {
        return this.zoneName;
    }

    final void setZoneName(String value)
    {
        this.zoneName = value;
    }

    final String getKeyName()
    {
        // An empty zone name counts as none, so the identifier is used.
        return this.zoneName != null && this.zoneName.length() > 0 ? this.zoneName : getId();
    }

    int getOrder()
    {
        return this.rank;
    }

    final int getRank()
    {
        return this.rank;
    }

    final void setRank(int value)
    {
        this.rank = value;
    }

    final String getSource()
    {
        return this.source;
    }

    final void setSource(String value)
    {
        this.source = value;
    }

    final int getLineNumber()
    {
        return this.lineNumber;
    }

    final void setLineNumber(int value)
    {
        this.lineNumber = value;
    }

    /**
     * The zone lines of the zone, oldest first.
     */
    final List<CalendarInfo> getItems()
    {
        return this.items;
    }

    final List<CalendarInfo> getEntries()
    {
        return this.items;
    }

    List<CalendarInfo> getCalendars()
    {
        return this.items;
    }

    /**
     * The pattern of the abbreviations of the zone (the name format of its last zone line, such as "CE%sT").
     */
    String getPattern()
    {
        // With no zone lines the identifier stands in for the pattern.
        return this.items.size() == 0 ? getId() : this.items.get_Item(this.items.size() - 1).getTitle();
    }

    /**
     * The local name of the zone: its name in the other naming where one is known, otherwise its identifier.
     */
    String getLocalName()
    {
        return getKeyName();
    }

    /**
     * The display name: the standard UTC offset and the identifier, as "(UTC+01:00) Europe/Berlin".
     */
    final String getDisplayName()
    {
        // Only the standard offset is shown, so daylight saving never changes the name. For
        // example, -330 minutes gives "(UTC-05:30)".
        int minutes = getRules().getStandardOffset(Instant.now()).getTotalSeconds() / 60;
        int abs = Math.abs(minutes);
        return String.format("(UTC%s%02d:%02d) %s", minutes < 0 ? "-" : "+", abs / 60, abs % 60, getId());
    }

    // ---- rules

    private ZoneRules getRules()
    {
        // Resolved once and cached. ZoneId.of throws DateTimeException for an unknown or malformed
        // identifier, which falls through to the zone name, then to a fixed offset.
        if (this.rules == null)
        {
            ZoneRules found = null;
            if (this.name != null)
            {
                try
                {
                    found = ZoneId.of(this.name).getRules();
                }
                catch (java.time.DateTimeException e)
                {
                    found = null;
                }
            }
            if (found == null && this.zoneName != null)
            {
                try
                {
                    found = ZoneId.of(this.zoneName).getRules();
                }
                catch (java.time.DateTimeException e)
                {
                    found = null;
                }
            }
            if (found == null)
            {
                // With no zone lines, or no duration on the last one, the fallback is UTC.
                long seconds = 0;
                if (this.items.size() > 0 && this.items.get_Item(this.items.size() - 1).getDuration() != null)
                {
                    // Ticks are truncated to whole seconds, so 36000000000 ticks gives 3600 s,
                    // which is +01:00. ofTotalSeconds throws beyond ±18 hours.
                    seconds = this.items.get_Item(this.items.size() - 1).getDuration().getTicks() / TimeSpan.TicksPerSecond;
                }
                found = java.time.ZoneOffset.ofTotalSeconds((int) seconds).getRules();
            }
            this.rules = found;
        }
        return this.rules;
    }

    private static LocalDateTime toLocal(DateTime value)
    {
        // The kind and any ticks below a millisecond are dropped. Milliseconds times 1000000 give
        // nanoseconds.
        return LocalDateTime.of(value.getYear(), value.getMonth(), value.getDay(), value.getHour(), value.getMinute(),
                value.getSecond(), value.getMillisecond() * 1000000);
    }

    private static DateTime fromLocal(LocalDateTime value, long kind)
    {
        // Nanoseconds are truncated to whole milliseconds.
        return new DateTime(value.getYear(), value.getMonthValue(), value.getDayOfMonth(), value.getHour(), value.getMinute(),
                value.getSecond(), value.getNano() / 1000000, kind);
    }

    private static TimeSpan toTimeSpan(long seconds)
    {
        return new TimeSpan(seconds * TimeSpan.TicksPerSecond);
    }

    /**
     * Converts a local time of the zone to UTC. A time that is already UTC is returned as it is.
     */
    final DateTime toUtc(DateTime local)
    {
        // Only the UTC kind is returned unchanged. Every other kind, Local included, is read as
        // wall time of this zone.
        if (local.getKind() == DateTime.KindUtc)
        {
            return local.Clone();
        }
        LocalDateTime time = toLocal(local);
        // An empty list means the time falls in a gap. The offset an hour earlier is the one
        // before the gap, so Berlin 02:30 on the spring change uses +01:00. In an overlap, the
        // first valid offset is the one before the transition, which is the earlier instant.
        java.time.ZoneOffset offset = getRules().getValidOffsets(time).isEmpty()
                ? getRules().getOffset(time.minusHours(1))
                : getRules().getValidOffsets(time).get(0);
        // Local minus offset: 12:00 at +02:00 gives 10:00 UTC.
        return fromLocal(time.minusSeconds(offset.getTotalSeconds()), DateTime.KindUtc);
    }

    final DateTime toUniversal(DateTime local)
    {
        return toUtc(local);
    }

    /**
     * Converts a UTC time to the local time of the zone.
     */
    final DateTime fromUtc(DateTime utc)
    {
        // The kind of the argument is ignored, and the value is always read as UTC.
        LocalDateTime time = toLocal(utc);
        java.time.ZoneOffset offset = getRules().getOffset(time.toInstant(java.time.ZoneOffset.UTC));
        return fromLocal(time.plusSeconds(offset.getTotalSeconds()), DateTime.KindUnspecified);
    }

    final DateTime fromUniversal(DateTime utc)
    {
        return fromUtc(utc);
    }

    /**
     * Whether a local time of the zone falls in its daylight saving period.
     */
    final boolean isDaylightTime(DateTime local)
    {
        // Goes through toUtc, so a time in a gap or an overlap gets the same offset choice as
        // there.
        Instant instant = toLocal(toUtc(local)).toInstant(java.time.ZoneOffset.UTC);
        return getRules().isDaylightSavings(instant);
    }

    /**
     * The bias of the zone now, in minutes: UTC = local time + bias.
     */
    final int getBias()
    {
        // The sign is opposite to the offset and daylight saving is left out. +01:00 gives -60,
        // and UTC-05:30 gives 330.
        return -getRules().getStandardOffset(Instant.now()).getTotalSeconds() / 60;
    }

    /**
     * The bias added in standard time, in minutes (0).
     */
    final int getStandardBias()
    {
        // The standard offset is already carried in getBias.
        return 0;
    }

    /**
     * The bias added in daylight saving time, in minutes (-60 for a zone that saves one hour, 0 for one that saves none).
     */
    final int getDaylightBias()
    {
        ZoneRules zoneRules = getRules();
        Instant now = Instant.now();
        ZoneOffsetTransition next = zoneRules.nextTransition(now);
        Duration saving = zoneRules.getDaylightSavings(now);
        // Outside the daylight period, the saving after the next transition is used. In a Berlin
        // winter that gives 60 minutes, so -60. A zone without transitions gives 0.
        if (saving.isZero() && next != null)
        {
            saving = zoneRules.getDaylightSavings(next.getInstant());
        }
        return (int) -saving.toMinutes();
    }

    // ---- offsets and transitions, as a time zone component is written

    /**
     * The standard offset of a period.
     */
    static final class StandardOffset
    {
        private final TimeSpan utcOffset;

        StandardOffset(TimeSpan utcOffset)
        {
            this.utcOffset = utcOffset;
        }

        TimeSpan getUtcOffset()
        {
            return this.utcOffset;
        }
    }

    /**
     * The offsets in force at a time: the standard offset, the daylight saving added to it in the
     * daylight period of the year, and the UTC time from which they hold.
     */
    static final class ZoneOffset
    {
        final StandardOffset offset;
        final TimeSpan dstOffset;
        private final DateTime transition;

        ZoneOffset(StandardOffset offset, TimeSpan dstOffset, DateTime transition)
        {
            this.offset = offset;
            this.dstOffset = dstOffset;
            this.transition = transition;
        }

        DateTime getTransition()
        {
            return this.transition;
        }
    }

    static final class OffsetLookup
    {
        private final ZoneOffset offset;

        OffsetLookup(ZoneOffset offset)
        {
            this.offset = offset;
        }

        ZoneOffset getOffset()
        {
            return this.offset;
        }
    }

    /**
     * The local times of the two transitions of a year: standardDate, where the standard period
     * ends and daylight saving begins; daylightDate, where daylight saving ends. Both are
     * DateTime.MinValue for a zone without daylight saving.
     */
    static final class TransitionTimes
    {
        final DateTime standardDate;
        final DateTime daylightDate;

        TransitionTimes(DateTime standardDate, DateTime daylightDate)
        {
            this.standardDate = standardDate;
            this.daylightDate = daylightDate;
        }
    }

    static final class TransitionLookup
    {
        private final TransitionTimes times;

        TransitionLookup(TransitionTimes times)
        {
            this.times = times;
        }

        TransitionTimes getTransitionTimes()
        {
            return this.times;
        }
    }

    /**
     * The offsets in force at a UTC time.
     */
    final OffsetLookup findOffset(DateTime utc)
    {
        ZoneRules zoneRules = getRules();
        Instant instant = toLocal(utc).toInstant(java.time.ZoneOffset.UTC);
        java.time.ZoneOffset standard = zoneRules.getStandardOffset(instant);
        Duration saving = zoneRules.getDaylightSavings(instant);
        // The saving is looked ahead only within 366 days, so a zone with no daylight period
        // coming up reports 0.
        if (saving.isZero())
        {
            ZoneOffsetTransition next = zoneRules.nextTransition(instant);
            if (next != null && next.getInstant().isBefore(instant.plus(Duration.ofDays(366))))
            {
                saving = zoneRules.getDaylightSavings(next.getInstant());
            }
        }
        ZoneOffsetTransition previous = zoneRules.previousTransition(instant);
        // The offsets hold from the previous transition, in UTC. It is MinValue when there is
        // none, as for a fixed offset.
        DateTime from = previous == null ? DateTime.MinValue.Clone()
                : fromLocal(LocalDateTime.ofInstant(previous.getInstant(), java.time.ZoneOffset.UTC), DateTime.KindUtc);
        return new OffsetLookup(new ZoneOffset(new StandardOffset(toTimeSpan(standard.getTotalSeconds())), toTimeSpan(saving.getSeconds()), from));
    }

    /**
     * The transitions of the year of a UTC time, as local times of the period they end.
     */
    final TransitionLookup findTransitions(DateTime transition, DateTime utc)
    {
        ZoneRules zoneRules = getRules();
        int year = utc.getYear();
        // The year bounds are in UTC, so a transition near New Year in local time may fall in the
        // adjacent year.
        Instant start = LocalDateTime.of(year, 1, 1, 0, 0).toInstant(java.time.ZoneOffset.UTC);
        Instant end = LocalDateTime.of(year + 1, 1, 1, 0, 0).toInstant(java.time.ZoneOffset.UTC);
        DateTime toDaylight = DateTime.MinValue.Clone();
        DateTime toStandard = DateTime.MinValue.Clone();
        // nextTransition finds only transitions strictly after its argument. One second earlier
        // keeps a transition at 00:00 UTC on 1 January.
        ZoneOffsetTransition next = zoneRules.nextTransition(start.minusSeconds(1));
        while (next != null && next.getInstant().isBefore(end))
        {
            // This is the wall time under the offset in force before the transition. For Berlin
            // that is 02:00 in spring and 03:00 in autumn.
            DateTime local = fromLocal(next.getDateTimeBefore(), DateTime.KindUnspecified);
            // Daylight saving at the transition instant means the transition starts it. With
            // several of a kind in one year, the last one wins.
            if (zoneRules.isDaylightSavings(next.getInstant()))
            {
                toDaylight = local;
            }
            else
            {
                toStandard = local;
            }
            next = zoneRules.nextTransition(next.getInstant());
        }
        // The start of daylight saving goes to standardDate and its end to daylightDate, as
        // TransitionTimes names them.
        return new TransitionLookup(new TransitionTimes(toDaylight, toStandard));
    }

    /**
     * The rule of a rule set last in force when a zone line ends (its until time): the rule whose latest
     * transition before that time is the last one; null when no rule has taken effect by then. Wall clock
     * times are taken with the daylight saving in force at the start of the line's active range.
     */
    static ServerEntry findRule(List<ServerEntry> rules, IndexedItem until, DateRange activeRange, TimeSpan utcOffset)
    {
        if (rules == null || until == null)
        {
            return null;
        }
        // The save in force at the start of the active range is used for every wall time compared
        // here.
        TimeSpan save = activeRange != null ? activeRange.getStartOffset().Clone() : TimeSpan.Zero;
        DateTime end = DateRuleParser.convertToKind(until, until.getYear(), utcOffset.Clone(), save.Clone(), 1L);
        ServerEntry found = null;
        DateTime foundTime = null;
        for (ServerEntry rule : rules)
        {
            // Per rule, at most two years are tried: the smaller of getPriority and the until
            // year, then one year earlier. None is below getRetries.
            int last = Math.min(rule.getPriority(), until.getYear());
            for (int year = last; year >= Math.max(rule.getRetries(), last - 1); year--)
            {
                DateTime time = DateRuleParser.convertToKind(rule, year, utcOffset.Clone(), save.Clone(), 1L);
                // Strictly before: a transition exactly at the until time does not count.
                if (DateTime.op_LessThan(time, end))
                {
                    // The latest time wins. On a tie the rule met first in the list is kept.
                    if (foundTime == null || DateTime.op_GreaterThan(time, foundTime))
                    {
                        found = rule;
                        foundTime = time;
                    }
                    // Years run downward, so the first year before the end is the rule's latest
                    // transition.
                    break;
                }
            }
        }
        return found;
    }

    /**
     * The zone of a time zone component of a calendar, by its identifier; null when it has none.
     */
    static DateTimeConverter fromEntry(TimeZoneEntry entry)
    {
        if (entry == null || entry.getIdProperty() == null)
        {
            return null;
        }
        String id = entry.getIdProperty().getValue();
        // An empty TZID is treated like a missing one.
        if (id == null || id.length() == 0)
        {
            return null;
        }
        DateTimeConverter known = DefaultTimeZone.findZone(id);
        // An unknown identifier still gives a converter, whose rules come from the JDK or fall
        // back to UTC.
        return known != null ? known : new DateTimeConverter(id);
    }
}
