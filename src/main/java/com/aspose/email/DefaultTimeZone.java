/*
 * Loads time-zone data once, when the class initializes, from an archive resource into static
 * maps: rule sets by name, zones by id, two alias maps and a list of named zone groups. loadData
 * sends each archive entry to a parser chosen by the entry's name, and resolveZones then gives
 * each zone its name and rank and gives each of its entries an active and a fallback range.
 * Lookups check zonesById first and then the alias maps, falling back to case-insensitive and
 * hyphen-to-underscore matching. All state is static and shared, and in the shown code only
 * missingZones is written after initialization.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.internal.io.SyncTextReader;
import com.aspose.email.internal.numerics.ComparerFactory;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class DefaultTimeZone {
	/**
	 * Three names for the first token of a rule-file line: index 0 marks a rule line, 1 an alias
	 * line and 2 a zone line. Any other first token matches no case in parseRuleSets, so that line
	 * is ignored.
	 */
	private static final NameTable defaultZoneSet = new NameTable(MessageDecoder.decode(new byte[]{
	}), MessageDecoder.decode(new byte[]{
	}), MessageDecoder.decode(new byte[]{
	}));

	/**
	 * Records ids that findZoneByKey could not match even with its scan, so a repeated miss skips
	 * the linear search; only true is ever stored.
	 */
	private static final LruCache<String, Boolean> missingZones = new LruCache<String, Boolean>();

	private static final String resourcePath = MessageDecoder.decode(new byte[]{
	});

	private static final String windowsPath = MessageDecoder.decode(new byte[]{
	});

	private static final String ianaPath = MessageDecoder.decode(new byte[]{
	});

	/**
	 * Map of zone data sets keyed on name.
	 * 
	 */
	static SortedList<String, List<ServerEntry>> getRuleSets() {
		// Returns the shared map itself, so a caller that changes it also changes what
		// resolveZones and later rule lookups see.
		return ruleSets;
	}

	/**
	 * Retrieves the date time converter for the local
	 * time zone.
	 * 
	 * @return The local time zone.
	 * 
	 */
	public static DateTimeConverter getLocalZone() {
		// Tries the system zone's id first and then the fallback zone's id; if neither resolves,
		// it throws.
		java.util.TimeZone system = TimeZoneSource.getSystemZone();
		DateTimeConverter local = findZone(system.getID());
		if (local == null) {
			system = TimeZoneSource.getFallbackZone();
			local = findZone(system.getID());
		}
		if (local == null) {
			// By this point system holds the fallback zone, so the message reports the fallback's
			// raw offset; for example, 3600000 ms becomes a one-hour span.
			TimeSpan bias = TimeSpan.fromMilliseconds(system.getRawOffset());
			throw new ArgumentException(StringHelper.format(MessageDecoder.decode(new byte[]{
			}), new Object[]{bias.toString(),java.util.TimeZone.getDefault().getID()}));
		}
		return local;
	}

	private static void loadData() {
		{
			// The stream stays open until every entry has been parsed, and each entry gets its own
			// reader that is disposed right after it is used.
			Stream stream = ZoneResources.openStream(ZoneResources.resourceName);
			try {
				for (ArchiveReader.ArchiveEntry entry : ZoneResources.readEntries(stream)) {
					StreamReader reader = new StreamReader(entry.getStream());
					try {
						final String entryName = entry.getName();
						// An entry whose windowsName part is empty is treated as a rule file and
						// keeps its entry name as the zone source. Any other entry is matched
						// case-insensitively by its ianaName against four fixed names, and an
						// entry matching none of them is skipped.
						if (StringHelper.isNullOrEmpty(PathUtils.windowsName(entryName))) {
							parseRuleSets(reader, entryName);
						} else if (StringHelper.compare(PathUtils.ianaName(entryName), MessageDecoder.decode(new byte[]{
						}), true) == 0) {
							parseZoneNames(reader);
						} else if (StringHelper.compare(PathUtils.ianaName(entryName), MessageDecoder.decode(new byte[]{
						}), true) == 0) {
							parseZoneRules(reader);
						} else if (StringHelper.compare(PathUtils.ianaName(entryName), MessageDecoder.decode(new byte[]{
						}), true) == 0) {
							parseWindowsAliases(reader);
						} else if (StringHelper.compare(PathUtils.ianaName(entryName), MessageDecoder.decode(new byte[]{
						}), true) == 0) {
							parseLegacyAliases(reader);
						}
					} finally {
						if (reader != null) {
							reader.dispose();
						}
					}
				}
			} finally {
				if (stream != null) {
					stream.dispose();
				}
			}
		}
	}

	/**
	 * Reads the file line by line as a small state machine: while zone is true, each non-empty
	 * line continues the zone in local. The value that addZoneLine returns decides whether the
	 * next line continues that zone again.
	 */
	private static void parseRuleSets(SyncTextReader reader, String name) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		boolean zone = false;
		int lineNo = 0;
		DateTimeConverter local = null;
		String line;
		while ((line = reader.readLine()) != null) {
			// Counted before the empty-line skip, so the stored line numbers match the file even
			// across blank lines.
			lineNo++;
			if (StringHelper.equals(line, StringHelper.EMPTY)) {
				continue;
			}
			List<String> items = DateRuleParser.splitTokens(line, -1);
			if (items == null || items.size() == 0) {
				continue;
			}
			if (zone) {
				// The one-element array works as an out parameter, so addZoneLine can replace the
				// converter and local picks up the result.
				DateTimeConverter[] sourceZone = new DateTimeConverter[1];
				sourceZone[0] = local;
				zone = DateRuleParser.addZoneLine(items, sourceZone, true);
				local = sourceZone[0];
				continue;
			}
			switch (defaultZoneSet.indexOf(items.get_Item(0))) {
				case 0:
				{
					Verifier.verify(items.size() == 10);
					ServerEntry record = DateRuleParser.parseRule(items);
					// The record stores the source entry name as its description and the line
					// number as its port.
					record.setDescription(name);
					record.setPort(lineNo);
					// Rules are grouped under their name, with the list created on the first rule
					// of that name; within a list, rules keep their file order.
					if (!ruleSets.containsKey(record.getName())) {
						ruleSets.addItem(record.getName(), new List<ServerEntry>());
					}
					ruleSets.get_Item(record.getName()).addItem(record);
					break;
				}
				case 1:
				{
					Verifier.verify(items.size() == 3);
					// Maps the third token to the second; findZone uses this map when a direct id
					// lookup fails.
					aliasMap.addItem(items.get_Item(2), items.get_Item(1));
					break;
				}
				case 2:
				{
					DateTimeConverter[] sourceZone = new DateTimeConverter[1];
					// Each zone line starts a new converter, tagged with its source and line
					// number. It is registered under the id it has after addZoneLine, and later
					// continuation lines change that same registered object.
					sourceZone[0] = new DateTimeConverter();
					sourceZone[0].setSource(name);
					sourceZone[0].setLineNumber(lineNo);
					zone = DateRuleParser.addZoneLine(items, sourceZone, false);
					local = sourceZone[0];
					zonesById.addItem(local.getId(), local);
					break;
				}
			}
		}
	}

	/**
	 * Expects two tokens per line, a group name and its header. The linear search reuses a group
	 * that parseZoneRules may already have created, so the two files can be read in either order,
	 * and a repeated name overwrites the header.
	 */
	private static void parseZoneNames(SyncTextReader reader) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		String line;
		while ((line = reader.readLine()) != null) {
			if (StringHelper.equals(line, StringHelper.EMPTY)) {
				continue;
			}
			List<String> items = DateRuleParser.splitTokens(line, 2);
			if (items != null && items.size() == 2) {
				NamedItemGroup links = null;
				for (NamedItemGroup l : zoneList) {
					if (StringHelper.equals(l.getName(), items.get_Item(0))) {
						links = l;
						break;
					}
				}
				if (links == null) {
					links = new NamedItemGroup(items.get_Item(0));
					links.setHeader(items.get_Item(1));
					zoneList.addItem(links);
				} else {
					links.setHeader(items.get_Item(1));
				}
			}
		}
	}

	private static void parseZoneRules(SyncTextReader reader) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		String line;
		while ((line = reader.readLine()) != null) {
			if (StringHelper.equals(line, StringHelper.EMPTY)) {
				continue;
			}
			// Lines with fewer than three tokens are skipped; a missing fourth token becomes an
			// empty string in the entry.
			List<String> items = DateRuleParser.splitTokens(line, 4);
			if (items != null && items.size() >= 3) {
				NamedItemGroup links = null;
				for (NamedItemGroup l : zoneList) {
					if (StringHelper.equals(l.getName(), items.get_Item(0))) {
						links = l;
						break;
					}
				}
				if (links == null) {
					links = new NamedItemGroup(items.get_Item(0));
					zoneList.addItem(links);
				}
				links.addEntry(items.get_Item(2), items.get_Item(1), items.size() > 3 ? items.get_Item(3) : StringHelper.EMPTY);
			}
		}
	}

	private static void parseWindowsAliases(SyncTextReader reader) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		String line;
		while ((line = reader.readLine()) != null) {
			if (StringHelper.equals(line, StringHelper.EMPTY)) {
				continue;
			}
			List<String> items = DateRuleParser.splitTokens(line, 2);
			// Keyed on the second token; the first line for a key wins, because later duplicates
			// are skipped rather than added.
			if (items != null && items.size() >= 2 && !windowsAliases.containsKey(items.get_Item(1))) {
				windowsAliases.addItem(items.get_Item(1), items.get_Item(0));
			}
		}
	}

	private static void parseLegacyAliases(SyncTextReader reader) {
		if (reader == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		String line;
		while ((line = reader.readLine()) != null) {
			if (StringHelper.equals(line, StringHelper.EMPTY)) {
				continue;
			}
			List<String> items = DateRuleParser.splitTokens(line, 2);
			// Same layout and first-wins rule as the Windows aliases, but stored in a separate map
			// that is tried after it.
			if (items != null && items.size() >= 2 && !legacyAliases.containsKey(items.get_Item(1))) {
				legacyAliases.addItem(items.get_Item(1), items.get_Item(0));
			}
		}
	}

	private static void resolveZones() {
		for (DateTimeConverter zone : zonesById.getValues()) {
			// last carries the previous entry's fallback range into the next entry's active range,
			// starting from minRange. standard holds the standard offset in force so far.
			DateRange last = DateRange.minRange;
			TimeSpan standard = TimeSpan.Zero.Clone();
			// Stops at the first group holding an entry with this id; the inner break only leaves
			// the current group. Integer.parseInt throws NumberFormatException when the rank text
			// is not numeric.
			for (int i = 0; i < zoneList.size() && StringHelper.isNullOrEmpty(zone.getZoneName()); i++) {
				for (NamedItem info : zoneList.get_Item(i).getEntries()) {
					if (StringHelper.equals(info.id, zone.getId())) {
						zone.setZoneName(info.name);
						zone.setRank(Integer.parseInt(info.email));
						break;
					}
				}
			}
			for (CalendarInfo entry : zone.getEntries()) {
				// A description that is neither "-" nor a rule-set name is taken as a fixed time
				// span. A title containing "%" is then rejected with the zone id, source and rank
				// in the message.
				if (!"-".equals(entry.getDescription()) && !ruleSets.containsKey(entry.getDescription())) {
					entry.setInterval(DateRuleParser.parseTimeSpan(entry.getDescription()).Clone());
					if (StringHelper.contains(entry.getTitle(), "%")) {
						throw new ArgumentException(StringHelper.concat(new String[]{
							MessageDecoder.decode(new byte[]{}),
							zone.getId(),
							"(",
							zone.getSource(),
							",",
							IntegerHelper.formatInt32(zone.getRank()),
							")"
						}));
					}
				}
				// A copy is used so that no two entries share one range object.
				entry.setActiveRange(last.copy());
				// Cases: with no index the range is open-ended; "-" resets standard to zero; a
				// fixed span computes the range with its own interval and then becomes standard; a
				// rule set updates standard from the matching rule's timeout, if there is one,
				// before computing the range.
				if (entry.getIndex() == null) {
					entry.setFallbackRange(DateRange.maxRange.copy());
				} else if ("-".equals(entry.getDescription())) {
					TimeSpan.Zero.CloneTo(standard);
					entry.setFallbackRange(new DateRange(DateRuleParser.convertToKind(entry.getIndex(), entry.getIndex().getYear(), entry.getDuration().Clone(), standard.Clone(), 1L).Clone(), entry.getDuration().Clone(), standard.Clone()));
				} else if (!ruleSets.containsKey(entry.getDescription())) {
					entry.setFallbackRange(new DateRange(DateRuleParser.convertToKind(entry.getIndex(), entry.getIndex().getYear(), entry.getDuration().Clone(), entry.getInterval().Clone(), 1L).Clone(), entry.getDuration().Clone(), entry.getInterval().Clone()));
					entry.getInterval().CloneTo(standard);
				} else {
					ServerEntry zoneRecord = DateTimeConverter.findRule(ruleSets.get_Item(entry.getDescription()), entry.getIndex(), entry.getActiveRange(), entry.getDuration().Clone());
					if (zoneRecord != null) {
						zoneRecord.getTimeout().CloneTo(standard);
					}
					entry.setFallbackRange(new DateRange(DateRuleParser.convertToKind(entry.getIndex(), entry.getIndex().getYear(), entry.getDuration().Clone(), standard.Clone(), 1L).Clone(), entry.getDuration().Clone(), standard.Clone()));
				}
				last = entry.getFallbackRange();
			}
		}
	}

	/**
	 * Exact lookup first, then case-insensitive matching, then the alias map from the rule files;
	 * a null or empty id throws ArgumentNullException.
	 */
	public static DateTimeConverter findZone(String id) {
		if (StringHelper.isNullOrEmpty(id)) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{
			}));
		}
		DateTimeConverter zone = findZoneByKey(id);
		if (zone == null) {
			String alias = lookupAlias(id, aliasMap);
			if (!StringHelper.isNullOrEmpty(alias)) {
				zone = findZoneByKey(alias);
			}
		}
		return zone;
	}

	/**
	 * Finds the zone whose display name is the one given, as a calendar may name its time zone.
	 *
	 * @return The matching zone; otherwise null.
	 */
	public static DateTimeConverter findByDisplayName(String displayName) {
		if (StringHelper.isNullOrEmpty(displayName)) {
			return null;
		}
		// Linear scan with exact comparison that returns the first zone found.
		for (DateTimeConverter zone : zonesById.getValues()) {
			if (StringHelper.equals(zone.getDisplayName(), displayName)) {
				return zone;
			}
		}
		return null;
	}

	/**
	 * Finds the zone of a key name (the name of the zone in the other naming, or its identifier).
	 *
	 * @return The matching zone; otherwise null.
	 */
	public static DateTimeConverter getByKeyName(String keyName) {
		if (StringHelper.isNullOrEmpty(keyName)) {
			return null;
		}
		for (DateTimeConverter zone : zonesById.getValues()) {
			if (StringHelper.equals(zone.getKeyName(), keyName)) {
				return zone;
			}
		}
		// When no key name matches exactly, falls back to an alias search with autoMap on.
		return findZoneWithAliases(keyName, true);
	}

	public static DateTimeConverter getZone(String zoneId) {
		return findZoneWithAliases(zoneId, true);
	}

	/**
	 * Retrieves the time zone matching a given name.
	 * 
	 * @param zoneId The case insensitive time zone name.
	 * @param autoMap Specifies whether a zone found through an alias is returned under the requested name.
	 * @return The matching zone DateTimeConverter; otherwise null.
	 * 
	 */
	public static DateTimeConverter findZoneWithAliases(String zoneId, boolean autoMap) {
		// Search order: findZone, which includes the rule-file aliases, then the Windows aliases,
		// then the legacy aliases. Only a zone reached through the last two maps is wrapped in
		// RenamedTag. For example, a Windows alias "A" that resolves to zone id "B" is returned as
		// a RenamedTag named "A".
		if (StringHelper.isNullOrEmpty(zoneId)) {
			throw new ArgumentException("");
		}
		DateTimeConverter zone = findZone(zoneId);
		if (zone == null) {
			String alias = lookupAlias(zoneId, windowsAliases);
			if (!StringHelper.isNullOrEmpty(alias)) {
				zone = findZone(alias);
			}
			if (zone == null) {
				alias = lookupAlias(zoneId, legacyAliases);
				if (!StringHelper.isNullOrEmpty(alias)) {
					zone = findZone(alias);
				}
			}
			if (autoMap && zone != null && !StringHelper.equals(zone.getId(), zoneId)) {
				zone = new RenamedTag(zone, zoneId);
			}
		}
		return zone;
	}

	/**
	 * Tries an exact key lookup first. If that fails, it scans every pair, comparing both the key
	 * and the value case-insensitively with the id, a substituted variant of it and a
	 * hyphens-to-underscores variant, so "Foo-Bar" also matches "foo_bar". A match on the value
	 * returns that value itself.
	 */
	private static String lookupAlias(String zoneId, SortedList<String, String> map) {
		String[] name = {null};
		boolean found = map.tryGetValue(zoneId, name);
		if (found) {
			return name[0];
		}
		String zonePrefix = StringHelper.replace(zoneId, MessageDecoder.decode(new byte[]{
		}), MessageDecoder.decode(new byte[]{
		}));
		String zoneUnder = StringHelper.replace(zoneId, "-", "_");
		for (KeyValuePair<String, String> item : map) {
			if (StringComparer.equalsIgnoreCase(item.getKey(), zoneId) || StringComparer.equalsIgnoreCase(item.getKey(), zonePrefix) || StringComparer.equalsIgnoreCase(item.getKey(), zoneUnder) || StringComparer.equalsIgnoreCase(item.getValue(), zoneId) || StringComparer.equalsIgnoreCase(item.getValue(), zonePrefix) || StringComparer.equalsIgnoreCase(item.getValue(), zoneUnder)) {
				return item.getValue();
			}
		}
		return null;
	}

	/**
	 * The miss cache is consulted only after the exact lookup fails. Because zonesById is filled
	 * only during initialization, a cached miss stays valid.
	 */
	private static DateTimeConverter findZoneByKey(String zoneId) {
		DateTimeConverter[] zone = {null};
		boolean found = zonesById.tryGetValue(zoneId, zone);
		if (found) {
			return zone[0];
		}
		Boolean missing = missingZones.get(zoneId);
		if (missing != null && missing) {
			return null;
		}
		String zoneUnder = StringHelper.replace(zoneId, "-", "_");
		for (String item : zonesById.getKeys()) {
			if (StringComparer.equalsIgnoreCase(item, zoneId) || StringComparer.equalsIgnoreCase(item, zoneUnder)) {
				return zonesById.get_Item(item);
			}
		}
		missingZones.put(zoneId, true);
		return null;
	}

	/**
	 * Filled from the alias lines of the rule files. Its ordinal comparer makes tryGetValue
	 * case-sensitive, and lookupAlias covers case-insensitive matches.
	 */
	private static final SortedList<String, String> aliasMap = new SortedList<String, String>(ComparerFactory.ordinalComparer());

	/**
	 * Named zone groups, built by both parseZoneNames and parseZoneRules and read by resolveZones
	 * for zone names and ranks.
	 */
	private static final List<NamedItemGroup> zoneList = new List<NamedItemGroup>();

	/**
	 * Keyed on rule name with exact, case-sensitive matching; entry descriptions must match a key
	 * exactly to be treated as a rule reference.
	 */
	private static final SortedList<String, List<ServerEntry>> ruleSets = new SortedList<String, List<ServerEntry>>(ComparerFactory.ordinalComparer());

	/**
	 * Case-sensitive keys; findZoneByKey adds case-insensitive matching by scanning these keys.
	 */
	private static final SortedList<String, DateTimeConverter> zonesById = new SortedList<String, DateTimeConverter>(ComparerFactory.ordinalComparer());

	private static final SortedList<String, String> windowsAliases = new SortedList<String, String>(ComparerFactory.ordinalComparer());

	private static final SortedList<String, String> legacyAliases = new SortedList<String, String>(ComparerFactory.ordinalComparer());
	static {
		// This block must stay below the map declarations, because static members initialize in
		// textual order and the maps would otherwise still be null. resolveZones must run after
		// loadData, because it needs every rule set and group.
		loadData();
		resolveZones();
	}
}
