/*
 * Runs an IMAP quota-root command and groups its replies. Each type-1 line is parsed first as a
 * root line, which opens an empty quota list under that root name. Otherwise it is parsed as a
 * quota line, which joins the list of its root. A type-2 line with nonzero size raises
 * ImapException. After the scan, each root becomes an ImapQuotaRoot, and getQuotaRoots returns
 * them as an array.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

class ImapQuotaRootCommand extends ImapCommand {

  /**
   * This list is cleared and rebuilt on every processResponse call.
   */
  final List<ImapQuotaRoot> quotaRoots;

  public ImapQuotaRootCommand(CompletableRequest parent, String command) {

    super(MessageDecoder.decode(new byte[]{}), parent, command);
    quotaRoots = new List<ImapQuotaRoot>();
  }

  @Override
  public void processResponse() {

    super.processResponse();
    quotaRoots.clear();

    Dictionary<String, List<ImapQuota>> dictionary = new Dictionary<String, List<ImapQuota>>();

    for (ImapResponseLine line : getResponseLines()) {
      if (line.getType() == 1) {
        ImapQuotaRoot quotaRoot = parseQuotaRoot(line.getPath());

        if (quotaRoot != null) {
          // Quota lines are filed under roots opened by earlier lines of the same response, so a
          // root line must come before its quota lines.
          dictionary.addItem(quotaRoot.getQuotaRootName(), new List<ImapQuota>());

        } else {
          ImapQuota quota = ImapQuotaCommand.parseQuota(line.getPath());
          if (quota != null)
            dictionary.get_Item(quota.getQuotaRootName()).addItem(quota);
        }

      }
      else if (line.getType() == 2 && line.getSize() != 0) {
        throw new ImapException(line.getPath());
      }
    }
    for (KeyValuePair<String, List<ImapQuota>> keyValuePair : dictionary) {
      // The mailbox name comes from the command argument, not from the name parsed on the root
      // line.
      ImapQuotaRoot root = new ImapQuotaRoot(getCommandArgument(), keyValuePair.getKey(), (IGenericEnumerable) keyValuePair.getValue());
      if (root != null) quotaRoots.addItem(root);
    }
  }

  public final ImapQuotaRoot[] getQuotaRoots() {
    return quotaRoots.toArray(new ImapQuotaRoot[0]);
  }

  protected ImapQuotaRoot parseQuotaRoot(String line) {

    line = line != null ? line : "";

    // A root line must have exactly four tokens: "*", a keyword compared after upper-casing, the
    // mailbox name and a single root name. A line naming several roots has more tokens and returns
    // null.
    String tokens[] = StringHelper.split(StringHelper.trim(line), ' ');

    if (tokens.length == 4
            && "*".equals(StringHelper.trim(tokens[0]))
            && MessageDecoder.decode(new byte[]{}).equals(StringHelper.toUpper(StringHelper.trim(tokens[1])))) {

      String mailboxName = StringHelper.trim(tokens[2]);
      String quotaRootName = StringHelper.trim(tokens[3]);

      return new ImapQuotaRoot(mailboxName, quotaRootName);
    }

    return null;
  }

}
