/*
 * Sends one access control rule for a calendar and keeps the rule that the response describes.
 * AclRuleWriter writes newRule as the body in the default encoding. AccessControlParser reads the
 * reply into the rule field, which getRule then returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.io.StreamReader;

class AccessControlRuleRequest extends GmailMessageReader {
    AccessControlRuleRequest(IBaseGmailClient oauth) {
        super(oauth);
    }

    public AccessControlRuleRequest(IBaseGmailClient oauth, String calendarID, AccessControlRule accessControlRule) {
        super(oauth);
        // calendarID is formatted into the request URL, so each request targets the calendar given
        // here.
        this.url = StringHelper.format(zbit.a(new byte[]{}), new Object[]{calendarID});
        this.httpMethod = zbit.a(new byte[]{});
        this.newRule = accessControlRule;
    }

    @Override
    protected byte[] getRequestBody() {
        String ruleString = new AclRuleWriter().toRuleString(this.newRule);
        return EncodingProvider.getDefault().getBytes(ruleString);
    }

    @Override
    protected void parseStream(StreamReader reader, TextBuilder errorString) {
        // The one-element array acts as an out parameter: readRule may replace ref[0], and
        // whatever it leaves there, including null, becomes rule.
        AccessControlRule[] ref = new AccessControlRule[]{this.rule};
        AccessControlParser reader1 = new AccessControlParser();
        reader1.readRule(reader, ref);
        this.rule = ref[0];
    }

    protected AccessControlRule rule;
    protected AccessControlRule newRule;

    public final AccessControlRule getRule() {
        return rule;
    }
}
