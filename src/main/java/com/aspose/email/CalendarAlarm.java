/*
 * Typed view of a VALARM calendar component. Each getter fetches one entry from the inherited
 * property store by its PropertyKey and casts it to the expected type. A second set of getters
 * returns the same entries under other names. Every constructor passes the component name to the
 * base, optionally with an existing property collection.
 */
package com.aspose.email;

class CalendarAlarm extends NamedNode2 {
   static final String COMPONENT_NAME = "VALARM";

   /**
    * The cast throws ClassCastException if an entry of another type is stored under this key.
    */
   public StringValue getTimeZoneInfo() {
      return (StringValue)this.getEntry(PropertyKey.TIME_ZONE_INFO);
   }

   public TriggerProperties getDateRange() {
      return (TriggerProperties)this.getEntry(PropertyKey.DATE_RANGE);
   }

   public TextPropertyValue getCalendars() {
      return (TextPropertyValue)this.getEntry(PropertyKey.CALENDARS);
   }

   public RepeatCount getGroups() {
      return (RepeatCount)this.getEntry(PropertyKey.GROUPS);
   }

   public AttachmentValue getOptions() {
      return (AttachmentValue)this.getEntry(PropertyKey.OPTIONS);
   }

   public DescriptionProperty getHeader() {
      return (DescriptionProperty)this.getEntry(PropertyKey.HEADER);
   }

   public TitledOption getMetadata() {
      return (TitledOption)this.getEntry(PropertyKey.METADATA);
   }

   // the alarm's properties under the names its readers use
   public StringValue getAction() {
      return getTimeZoneInfo();
   }

   public TriggerProperties getTrigger() {
      return getDateRange();
   }

   public TextPropertyValue getDurationProperty() {
      return getCalendars();
   }

   public RepeatCount getRepeatCount() {
      return getGroups();
   }

   public AttachmentValue getAttachment() {
      return getOptions();
   }

   public DescriptionProperty getDescription() {
      return getHeader();
   }

   public TitledOption getSummary() {
      return getMetadata();
   }

   public CalendarAlarm() {
      super(COMPONENT_NAME);
   }

   public CalendarAlarm(HeaderFieldCollection properties) {
      super(COMPONENT_NAME, properties);
   }

   public CalendarAlarm(TextValue4 trigger) {
      this();
      // The trigger constructor chains to the no-argument one first, so the trigger is added to a
      // component that already carries its name.
      this.getProperties().add(new TriggerProperties(trigger));
   }
}
