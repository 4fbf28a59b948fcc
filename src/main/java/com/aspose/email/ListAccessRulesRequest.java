/*
 * Collects all access control rules of one calendar across result pages. addQueryParams asks for
 * 10000 rules per page and adds the page token once one exists. Each parseStream appends a page's
 * rules, and while a page token remains it runs the request again. getRules converts the
 * accumulated list to a typed array.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class ListAccessRulesRequest extends GmailMessageReader {
   private final ArrayList rules = new ArrayList();
   private String pageToken;
   private String nextPageToken;
   private final int PAGE_SIZE = 10000;

   @Override
   protected void addQueryParams(QueryParams urlBuilder) {
      // 10000 is the same value as PAGE_SIZE.
      urlBuilder.addParameter(MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(10000));
      // The first request sends no token, since pageToken is still null.
      if (this.pageToken != null) {
         urlBuilder.addParameter(MessageDecoder.decode(new byte[]{}), this.pageToken);
      }

   }

   @Override
   protected void parseStream(StreamReader reader, TextBuilder builder) {
      AccessControlRule[][] pageRules = new AccessControlRule[][]{null};
      // Both token slots start with the current values, so anything readRules leaves unchanged is
      // kept.
      String[] pageTokens = new String[]{this.pageToken};
      String[] nextPageTokens = new String[]{this.nextPageToken};
      (new AccessControlParser()).readRules(reader, pageRules, pageTokens, nextPageTokens);
      AccessControlRule[] readRules = pageRules[0];
      this.pageToken = pageTokens[0];
      this.nextPageToken = nextPageTokens[0];
      // Rules are appended, not replaced, so pages accumulate in the order they arrive.
      this.rules.addRange(Array.boxing(readRules));
      // Each further page returns through parseStream, so paging ends only when a page leaves
      // pageToken null.
      if (this.pageToken != null) {
         this.fetchNextPage();
      }

   }

   // Requests the next page of rules; its answer is parsed into this request as the first page was.
   private void fetchNextPage() {
      this.executeCore();
   }

   public final AccessControlRule[] getRules() {
      return (AccessControlRule[])ArrayHelper.cast(this.rules.toArray(ArrayHelper.newArrayOf(AccessControlRule.class)), AccessControlRule[].class);
   }

   public ListAccessRulesRequest(IBaseGmailClient client, String calendarId) {
      super(client);
      this.url = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{calendarId});
      this.httpMethod = MessageDecoder.decode(new byte[]{});
   }
}
