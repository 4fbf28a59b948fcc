/*
 * Pull parser for a free/busy response, built from nested readObject calls. Each level supplies a
 * Predicate that receives one key at a time, reads that key's value from the shared StreamReader,
 * and stores it into an object created on the first key. Results come back through one-element
 * arrays, which stay null when an object has no keys. readResponse is the top level and descends
 * into the calendar and group maps; their entries are filled by CalendarInfoPredicate and
 * GroupInfoPredicate. Every handler returns true, so reading continues to the end of each object.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class FreebusyResponseReader extends JsonStreamParser {
   /**
    * Every key's value is read as a string before dispatch, so values of unrecognized keys are
    * consumed too. Position 0 sets the start time and position 1 the end time, each parsed by
    * DateTime.parse.
    */
   public final void readRange(final StreamReader reader, Range[] ranges) {
      final Range[] result = new Range[]{null};
      this.readObject(reader, new Predicate() {
         public boolean handleKey(String key) {
            String[] value = new String[]{null};
            if (result[0] == null) {
               result[0] = new Range();
            }

            FreebusyResponseReader.this.readString(reader, value);
            // The key is matched as given, with no case folding.
            switch (FreebusyResponseReader.keyIndex.indexOf(key)) {
               case 0:
                  result[0].setStartTime(DateTime.parse(value[0]).Clone());
                  break;
               case 1:
                  result[0].setEndTime(DateTime.parse(value[0]).Clone());
               default:
                  return true;
            }

            return true;
         }

         @Override
         public boolean invoke(Object key) {
            return this.handleKey((String)key);
         }
      });
      ranges[0] = result[0];
   }

   /**
    * GroupInfoPredicate fills result[0]. infos[0] receives null when the object had no keys.
    */
   public final void readGroupInfo(final StreamReader reader, FreebusyGroupInfo[] infos) {
      FreebusyGroupInfo[] result = new FreebusyGroupInfo[]{null};
      this.readObject(reader, new GroupInfoPredicate(this, result, reader));
      infos[0] = result[0];
   }

   /**
    * Keys of this map object are group ids. Each value is parsed as a group info, given its key as
    * group id and added to groupInfos; a null result is skipped.
    */
   public final void readGroupInfos(final StreamReader reader, final Dictionary<String, FreebusyGroupInfo> groupInfos) {
      this.readObject(reader, new Predicate() {
         public boolean handleKey(String key) {
            FreebusyGroupInfo[] infos = new FreebusyGroupInfo[]{null};
            FreebusyResponseReader.this.readGroupInfo(reader, infos);
            if (infos[0] != null) {
               infos[0].setGroupId(key);
               groupInfos.addItem(key, infos[0]);
            }

            return true;
         }

         @Override
         public boolean invoke(Object key) {
            return this.handleKey((String)key);
         }
      });
   }

   /**
    * CalendarInfoPredicate fills result[0]. infos[0] is null for an object with no keys.
    */
   public final void readCalendarInfo(final StreamReader reader, FreebusyCalendarInfo[] infos) {
      FreebusyCalendarInfo[] result = new FreebusyCalendarInfo[]{null};
      this.readObject(reader, new CalendarInfoPredicate(this, result, reader));
      infos[0] = result[0];
   }

   /**
    * Keys are calendar ids. Each parsed info gets its key as calendar id before being added; a
    * null result is skipped.
    */
   public final void readCalendarInfos(final StreamReader reader, final Dictionary<String, FreebusyCalendarInfo> calendarInfos) {
      this.readObject(reader, new Predicate() {
         public boolean handleKey(String key) {
            FreebusyCalendarInfo[] infos = new FreebusyCalendarInfo[]{null};
            FreebusyResponseReader.this.readCalendarInfo(reader, infos);
            if (infos[0] != null) {
               infos[0].setCalendarId(key);
               calendarInfos.addItem(key, infos[0]);
            }

            return true;
         }

         @Override
         public boolean invoke(Object key) {
            return this.handleKey((String)key);
         }
      });
   }

   /**
    * Position 5 is the kind check. Positions 6 and 7 set the time window, and positions 3 and 8
    * fill the calendar and group maps that the response itself holds.
    */
   public final void readResponse(final StreamReader reader, FreebusyResponse[] responses) {
      final FreebusyResponse[] result = new FreebusyResponse[]{null};
      this.readObject(reader, new Predicate() {
         public boolean handleKey(String key) {
            String[] value = new String[]{null};
            if (result[0] == null) {
               result[0] = new FreebusyResponse();
            }

            switch (FreebusyResponseReader.keyIndex.indexOf(key)) {
               case 3:
                  FreebusyResponseReader.this.readCalendarInfos(reader, result[0].getCalendars());
                  break;
               case 5:
                  FreebusyResponseReader.this.readString(reader, value);
                  // KIND.equals(value[0]) returns false for a null read value, so a missing string
                  // also fails the check and throws.
                  if (!FreebusyResponse.KIND.equals(value[0])) {
                     throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{value[0], FreebusyResponse.KIND}));
                  }
                  break;
               case 6:
                  FreebusyResponseReader.this.readString(reader, value);
                  result[0].setTimeMinDateTime(DateTime.parse(value[0]).Clone());
                  break;
               case 7:
                  FreebusyResponseReader.this.readString(reader, value);
                  result[0].setTimeMaxDateTime(DateTime.parse(value[0]).Clone());
                  break;
               case 8:
                  FreebusyResponseReader.this.readGroupInfos(reader, result[0].getGroups());
               default:
                  return true;
            }

            return true;
         }

         @Override
         public boolean invoke(Object key) {
            return this.handleKey((String)key);
         }
      });
      responses[0] = result[0];
   }

   /**
    * Shared key table. The handlers here and in both info predicates map a key to its position in
    * this table, and their switch cases name those positions.
    */
   static final NameTable keyIndex;

   static {
      // Nine entries, so positions 0 through 8 cover every case used.
      keyIndex = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
   }
}
