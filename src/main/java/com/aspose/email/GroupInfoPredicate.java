/*
 * Key handler for one group object in a free/busy response. Each key first creates the
 * FreebusyGroupInfo in the shared slot if it is still empty, then dispatches on the key's position
 * in FreebusyResponseReader.keyIndex.
 */
package com.aspose.email;

import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class GroupInfoPredicate extends Predicate {
   final FreebusyGroupInfo[] infos;
   final StreamReader reader;
   final FreebusyResponseReader outer;

   GroupInfoPredicate(FreebusyResponseReader outer, FreebusyGroupInfo[] infos, StreamReader reader) {
      this.outer = outer;
      this.infos = infos;
      this.reader = reader;
   }

   /**
    * Position 2 reads an array of errors and position 3 an array of member strings. Other keys
    * read nothing here, and true is always returned.
    */
   public boolean handleGroupKey(String key) {
      // One holder per key is handed to GroupMemberAction, which reuses it for every member string
      // in the array.
      String[] holder = new String[]{null};
      if (this.infos[0] == null) {
         this.infos[0] = new FreebusyGroupInfo();
      }

      switch (FreebusyResponseReader.keyIndex.indexOf(key)) {
         case 2:
            this.outer.readArray(this.reader, new GroupErrorAction(this));
            break;
         case 3:
            this.outer.readArray(this.reader, new GroupMemberAction(this, holder));
         default:
            return true;
      }

      return true;
   }

   @Override
   public boolean invoke(Object key) {
      return this.handleGroupKey((String)key);
   }
}
