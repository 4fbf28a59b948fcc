/*
 * Uses DNS to find the host that serves a domain on port 443. findEndpointUrl sends one query for
 * endpointPath joined with the domain and hands the response to findHttpsUrl, which picks a target
 * from the SRV answers.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

import java.util.Iterator;

class AutodiscoverUrlResolver {
    private final AutodiscoverService service;

    AutodiscoverUrlResolver(AutodiscoverService service) {
        this.service = service;
    }

    private static final String endpointPath = StringDecoder
        .decode(new byte[] {});

    private static RandomSource cache = new RandomSource();

    final String findEndpointUrl(String recipientDomain) {
        DnsResolverBase dnsTypeBits = new DnsResolverBase();
        // Record type 0x21 is 33, the DNS SRV type. A failed query gives null.
        if (!dnsTypeBits.query(new TnefMessage(StringHelper.concat(new String[] {endpointPath, recipientDomain}), 0x00000021)))
        {
            return null;
        }

        return findHttpsUrl(dnsTypeBits.getResponse());
    }

    private String findHttpsUrl(TnefMessage response) {
        RecordList records = response.getAnswers();
        if (records.size() <= 0) {
            return null;
        }

        // Answers are checked in response order. Records that are not an SrvRecord, or that have
        // an empty target, are skipped, and the first one on port 443 wins; if none qualifies, the
        // result is null.
        for (Iterator<BinaryRecord> record = records.iterator(); record.hasNext();) {
            SrvRecord srvRecord = ArrayHelper
                .castAs(record.next(), SrvRecord.class);
            if ((srvRecord == null) || StringHelper.isNullOrEmpty(srvRecord.getTarget())) {
                continue;
            }

            if (srvRecord.getPort() == 443) {
                return srvRecord.getTarget();
            }
        }

        return null;
    }
}
