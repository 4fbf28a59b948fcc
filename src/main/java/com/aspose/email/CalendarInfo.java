/*
 * Holds one calendar's settings: a duration and an interval as TimeSpan values, a title and a
 * description, an IndexedItem index, and an active and a fallback DateRange. The two TimeSpan
 * setters copy the given value into the instance the field already owns, while the other setters
 * store the reference they are given.
 */
package com.aspose.email;

import com.aspose.email.system.TimeSpan;

final class CalendarInfo {
	private TimeSpan duration = new TimeSpan();
	public final TimeSpan getDuration() {
		return duration;
	}
	final void setDuration(TimeSpan value) {
		value.CloneTo(duration);
	}
	
	private String title;
	public final String getTitle() {
		return title;
	}
	final void setTitle(String value) {
		title = value;
	}
	
	private String description;
	public final String getDescription() {
		return description;
	}
	final void setDescription(String value) {
		description = value;
	}
	
	private TimeSpan interval = new TimeSpan();
	public final TimeSpan getInterval() {
		return interval;
	}
	final void setInterval(TimeSpan value) {
		value.CloneTo(interval);
	}
	
	private IndexedItem index;
	public final IndexedItem getIndex() {
		return index;
	}
	final void setIndex(IndexedItem value) {
		index = value;
	}
	
	private DateRange activeRange;
	final DateRange getActiveRange() {
		return activeRange;
	}
	final void setActiveRange(DateRange value) {
		activeRange = value;
	}
	
	private DateRange fallbackRange;
	final DateRange getFallbackRange() {
		return fallbackRange;
	}
	final void setFallbackRange(DateRange value) {
		fallbackRange = value;
	}
	CalendarInfo() {
		// Both spans start as zero-length values.
		setDuration(TimeSpan.Zero.Clone());
		setInterval(TimeSpan.Zero.Clone());
	}
}
