/*
 * Runs an IMAP quota command and collects quota entries from its replies. processResponse clears
 * earlier results, passes each type-1 response line to parseQuota and keeps only the non-null
 * results. getQuotas returns a new array of them. parseQuota is static so that
 * ImapQuotaRootCommand can reuse it on its own lines.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

class ImapQuotaCommand extends ImapCommand {

  /**
   * This list is refilled on every processResponse call.
   */
  protected List<ImapQuota> quotas = new List<ImapQuota>();

  public ImapQuotaCommand(CompletableRequest parent, String command) {

    super(MessageDecoder.decode(new byte[]{}), parent, command);
  }

  public ImapQuotaCommand(String command, CompletableRequest parent) {
    super(command, parent);
  }

  public final ImapQuota[] getQuotas() {
    return quotas.toArray(new ImapQuota[0]);
  }

  @Override
  public void processResponse() {
    super.processResponse();
    quotas.clear();

    for (ImapResponseLine line : getResponseLines()) {
      if (line.getType() != 1) continue;
      ImapQuota quota = parseQuota(line.getPath());
      if (quota != null) quotas.addItem(quota);
    }
  }

  static ImapQuota parseQuota(String line) {
    // Null input becomes empty, which has no '(' and so returns null.
    line = line != null ? line : "";
    line = StringHelper.trim(line);

    int startIndex = StringHelper.indexOf(line, '(');
    if (startIndex == -1) return null;

    // The head ends one character before '(' to drop the separating space. It must then split into
    // exactly three tokens: "*", a keyword compared after upper-casing, and the quota root name.
    String begin = StringHelper.substring(line, 0, startIndex - 1);
    String tokens[] = StringHelper.split(begin, ' ');
    if (!(tokens.length == 3
            && "*".equals(StringHelper.trim(tokens[0]))
            && MessageDecoder.decode(new byte[]{}).equals(StringHelper.toUpper(StringHelper.trim(tokens[1])))))
      return null;

    String quotaRootName = StringHelper.trim(tokens[2]);
    // Everything from '(' onward, with all parentheses removed, must split into exactly three
    // tokens: resource name, usage and limit. For example, "(STORAGE 10 512)" gives usage 10 and
    // limit 512. A line listing two resources has six tokens and returns null.
    String end = StringHelper.substring(line, startIndex);
    end = StringHelper.replace(end, "(", "");
    end = StringHelper.replace(end, ")", "");
    tokens = StringHelper.split(end, ' ');

    if (tokens.length != 3) return null;

    String resourceName = StringHelper.trim(tokens[0]);
    int usage = Base64Utils.parseInt(tokens[1]);
    int limit = Base64Utils.parseInt(tokens[2]);

    return new ImapQuota(quotaRootName, resourceName, usage, limit);
  }
}
