package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

/**
 * Reads the keys of a list of access control rules: its kind (checked against the expected kind
 * when one is given), its entity tag, the token of the next page and the rules themselves.
 */
class ZjClosure3 extends Predicate {
   final AccessControlParser outer;
   final StreamReader reader;
   final String[] expectedKind;
   final String[] token;
   final String[] etag;
   final ArrayList[] rules;

   ZjClosure3(AccessControlParser outer, StreamReader reader, String[] expectedKind, String[] token, String[] etag, ArrayList[] rules) {
      this.outer = outer;
      this.reader = reader;
      this.expectedKind = expectedKind;
      this.token = token;
      this.etag = etag;
      this.rules = rules;
   }

   public boolean handleKey(String key) {
      String[] value = new String[]{null};
      // the key names are hidden: after the keys of a rule and of its scope come those of the list
      switch (AccessControlParser.keyTable.indexOf(key)) {
         case 2:
            this.outer.readString(this.reader, value);
            // An empty expectedKind array skips the check; otherwise a different kind throws
            // GoogleClientException.
            if (this.expectedKind.length > 0 && !StringHelper.areEqual(value[0], this.expectedKind[0])) {
               throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[]{value[0], this.expectedKind[0]}));
            }
            break;
         case 3:
            // etag and token are one-element out arrays of the caller; only element 0 is written.
            this.outer.readString(this.reader, this.etag);
            break;
         case 7:
            this.outer.readString(this.reader, this.token);
            break;
         case 8:
            // This value is read into a local and dropped.
            this.outer.readString(this.reader, value);
            break;
         case 9:
            this.outer.readArray(this.reader, new Action() {
               @Override
               public void invoke(Object index) {
                  AccessControlRule[] rule = new AccessControlRule[]{null};
                  ZjClosure3.this.outer.readRule(ZjClosure3.this.reader, rule);
                  // Rules read as null are left out; rules[0] must already hold a list.
                  if (rule[0] != null) {
                     ZjClosure3.this.rules[0].addItem(rule[0]);
                  }
               }
            });
            break;
         // A key missing from the table gives -1 and lands here, where it is ignored.
         default:
            break;
      }
      // Returns true for every key, known or not.
      return true;
   }

   @Override
   public boolean invoke(Object key) {
      return this.handleKey((String)key);
   }
}
