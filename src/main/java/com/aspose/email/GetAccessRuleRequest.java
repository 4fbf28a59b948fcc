/*
 * Request for a single access control rule of a calendar. The constructor sets the URL from the
 * calendar and rule ids, plus the HTTP method. parseStream reads a rule from the given stream
 * through AccessControlParser into the field that getRule returns.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GetAccessRuleRequest extends GmailMessageReader {
   private AccessControlRule rule;

   @Override
   protected void parseStream(StreamReader reader, TextBuilder builder) {
      // The current rule seeds the holder, so whatever readRule leaves in the slot becomes the
      // stored rule.
      AccessControlRule[] rules = new AccessControlRule[]{this.rule};
      (new AccessControlParser()).readRule(reader, rules);
      this.rule = rules[0];
   }

   public final AccessControlRule getRule() {
      return this.rule;
   }

   public GetAccessRuleRequest(IBaseGmailClient client, String calendarId, String ruleId) {
      super(client);
      this.url = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{calendarId, ruleId});
      this.httpMethod = MessageDecoder.decode(new byte[]{});
   }
}
