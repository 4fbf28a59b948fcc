/*
 * Validates a metered account against a remote service and reports the usage collected in
 * UsageTracker back to it. tryActivate calls fetchResults, which sends a signed ApiClient request
 * and parses the XML reply into BatchRequest records; if the first record passes isValidResult,
 * the checker stores the credentials, sets status 256 and publishes itself as the static instance.
 * refreshState drains UsageTracker, checks the account again, resolves the product through
 * fetchCatalog, and posts FilterOptions fragments with reportUsage; if that fails, the usage is
 * added back. A server 500 gets a one-day grace window kept in UsageTracker.lastCountFlush under
 * countFlushLock, while other failures are counted under flushLock and can revoke the license.
 * getPrimaryBalance and getSecondaryBalance read scores returned by fetchItems.
 */
package com.aspose.email;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds the credentials and the licensed status behind the process-wide license state; activation
 * and revocation work by swapping the static instance rather than by editing flags on a shared
 * object.
 */
class LicenseChecker {
    /**
     * Replaced by tryActivate when activation succeeds, and by a freshly constructed, unlicensed
     * checker when refreshState revokes; getLicenseState and isLicensed read only this reference.
     */
    static LicenseChecker instance = new LicenseChecker();
    /**
     * Set only after a successful activation or a grace acceptance; getPrimaryBalance,
     * getSecondaryBalance and refreshState require both this field and accountKey to be non-null.
     */
    private String accountName;
    private String accountKey;

    static LicenseChecker getInstance() {
        return LicenseChecker.instance;
    }

    /**
     * Field initializers run before the constructor body, so the values chosen here by
     * ClientConfig.sandboxMode replace the initializer values below; fallbackHost is replaced only
     * when ClientConfig.verboseLogging is set.
     */
    public LicenseChecker() {
        if (ClientConfig.sandboxMode) {
            this.serverHost = StringDecoder.decode(new byte[]{});
            this.serverPath = StringDecoder.decode(new byte[]{});
            this.serverToken = StringDecoder.decode(new byte[]{});
        } else {
            this.serverHost = StringDecoder.decode(new byte[]{});
            this.serverPath = StringDecoder.decode(new byte[]{});
            this.serverToken = StringDecoder.decode(new byte[]{});
        }
        if (ClientConfig.verboseLogging) {
            this.fallbackHost = StringDecoder.decode(new byte[]{});
        }
    }

    /**
     * Only 256 counts as licensed; every new checker starts at 4096, so replacing the instance
     * with a new LicenseChecker revokes the license.
     */
    private int status = 4096;
    private String serverHost = StringDecoder.decode(new byte[]{});
    private String serverPath = StringDecoder.decode(new byte[]{});
    private String serverToken = StringDecoder.decode(new byte[]{});
    /**
     * Used by fetchResults as the request target when the account id matches none of its prefixes.
     */
    private String fallbackHost = StringDecoder.decode(new byte[]{});
    private final long oneDayMillis = 86400000L;
    private final int maxFailures = 10;
    private final long cacheLifetimeMillis = 86400000L;

    /**
     * Returns true when the credentials validate, or when the server answers 500 inside the grace
     * window; a null or empty id or key returns false without any request, and any non-500 failure
     * is swallowed and also returns false.
     */
    boolean tryActivate(final String accountId, final String accountKey) {
        boolean success = false;
        boolean reachablePath = false;
        try {
            if (accountId != null && accountKey != null && accountId.length() != 0 && accountKey.length() != 0) {
                final List<BatchRequest> results = this.fetchResults(accountId, accountKey);
                if (results != null && results.size() == 0) {}
                // isValidResult treats a null or empty list as invalid, so a null reply from
                // fetchResults simply yields false.
                success = this.isValidResult(results);
                if (success) {
                    this.accountName = accountId;
                    this.accountKey = accountKey;
                    this.status = 256;
                    // Publishing this object makes isLicensed and getLicenseState report licensed
                    // for every caller from now on.
                    LicenseChecker.instance = this;
                }
                // Set once the fetch and the check finish without throwing, whether or not the key
                // was accepted; the grace timestamp is then cleared below.
                reachablePath = true;
            }
        } catch (ApiException ex) {
            // a server error still accepts the key until one day has passed since the first such error
            if (ex.getErrorCode() == 500) {
                // The first 500 stamps the current time; later ones measure against it. Example:
                // first 500 at time T, another at T+23h gives 23h, under 86,400,000 ms, so the key
                // is accepted; at T+25h the window has passed and activation fails.
                boolean graceExpired = false;
                UsageTracker.getInstance().countFlushLock.lock();
                try {
                    if (UsageTracker.getInstance().lastCountFlush == -1L) {
                        UsageTracker.getInstance().lastCountFlush = System.currentTimeMillis();
                    }
                    graceExpired = (System.currentTimeMillis() - UsageTracker.getInstance().lastCountFlush > 86400000L);
                }
                finally {
                    UsageTracker.getInstance().countFlushLock.unlock();
                }
                if (!graceExpired) {
                    this.accountName = accountId;
                    this.accountKey = accountKey;
                    this.status = 256;
                    LicenseChecker.instance = this;
                    success = true;
                }
            }
        } catch (Exception ex2) {}
        // Clearing the timestamp after a completed round trip means the next server error opens a
        // fresh one-day window instead of continuing an old one.
        if (reachablePath) {
            UsageTracker.getInstance().countFlushLock.lock();
            try {
                UsageTracker.getInstance().lastCountFlush = -1L;
            }
            finally {
                UsageTracker.getInstance().countFlushLock.unlock();
            }
        }
        return success;
    }

    /**
     * Looks only at the first record; its lowercased label must contain one of three markers, and
     * a null or empty list or a null label is invalid.
     */
    private boolean isValidResult(final List<BatchRequest> pList) {
        boolean bret = false;
        if (pList != null && pList.size() > 0) {
            String label = pList.get(0).getLabel();
            if (label != null) {
                label = label.toLowerCase();
                if (label.indexOf(StringDecoder.decode(new byte[]{})) != -1 || label.indexOf(StringDecoder.decode(new byte[]{})) != -1 || label.indexOf(StringDecoder.decode(new byte[]{})) != -1) {
                    bret = true;
                }
            }
        }
        return bret;
    }

    /**
     * Builds a client signed with the host and path settings, fills the endpoint template with the
     * target URL, account id and key, and returns null on a null or empty reply; otherwise each
     * child node of the root element, text nodes included, becomes one BatchRequest in document
     * order.
     */
    private List<BatchRequest> fetchResults(final String accountId, final String accountKey) throws Exception {
        final ApiClient client = ApiClient.create(new HmacSigner(this.serverHost, this.serverPath), this.serverToken, false);
        String endpoint = StringDecoder.decode(new byte[]{}).replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}), "");
        final String method = StringDecoder.decode(new byte[]{});
        final HashMap<String, String> headers = new HashMap<String, String>();
        final HashMap<String, String> query = new HashMap<String, String>();
        String requestUrl = this.fallbackHost;
        // The prefixes are tested on the lowercased id in order and the first match wins; an id
        // that matches none keeps fallbackHost.
        final String lowerId = accountId.toLowerCase();
        if (lowerId.startsWith(StringDecoder.decode(new byte[]{}))) {
            requestUrl = StringDecoder.decode(new byte[]{});
        } else if (lowerId.startsWith(StringDecoder.decode(new byte[]{}))) {
            requestUrl = StringDecoder.decode(new byte[]{});
        } else if (lowerId.startsWith(StringDecoder.decode(new byte[]{}))) {
            requestUrl = StringDecoder.decode(new byte[]{});
        } else if (lowerId.startsWith(StringDecoder.decode(new byte[]{}))) {
            requestUrl = StringDecoder.decode(new byte[]{});
        }
        final String response = client.execute(endpoint.replace(StringDecoder.decode(new byte[]{}), ApiClient.orEmpty(requestUrl)).replace(StringDecoder.decode(new byte[]{}), ApiClient.orEmpty(accountId)).replace(StringDecoder.decode(new byte[]{}), ApiClient.orEmpty(accountKey)).replaceAll(StringDecoder.decode(new byte[]{}), ""), method, headers, null, query);
        if (response == null || response.length() == 0) {
            return null;
        }
        try {
            final Reader stringReader = new StringReader(response);
            final InputSource inputSource = new InputSource(stringReader);
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Rejecting any DOCTYPE makes the parser refuse documents that carry a DTD, so entity
            // declarations in a reply cannot be processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            final Document doc = factory.newDocumentBuilder().parse(inputSource);
            final Element root = doc.getDocumentElement();
            final List<BatchRequest> retVal = new ArrayList<BatchRequest>();
            if (root != null) {
                final NodeList codeNL = root.getChildNodes();
                for (int i = 0; i < codeNL.getLength(); ++i) {
                    final BatchRequest entry = this.parseResult(codeNL.item(i));
                    retVal.add(entry);
                }
            }
            return retVal;
        } catch (Exception e) {
            // Any parse failure, including a NumberFormatException from the parse helpers, becomes
            // ApiException 1006 carrying the raw reply; since that is not 500, tryActivate treats
            // it as a plain rejection.
            throw new ApiException(1006, new String[] { response }, StringDecoder.decode(new byte[] {}) + e.getMessage(), e);
        }
    }

    // 1 when a license is active, 0 otherwise
    static int getLicenseState() {
        return (LicenseChecker.instance != null && LicenseChecker.instance.status == 256) ? 1 : 0;
    }

    /**
     * Same test as getLicenseState, returned as a boolean.
     */
    static boolean isLicensed() {
        return LicenseChecker.instance != null && LicenseChecker.instance.status == 256;
    }

    /**
     * Throws when not activated; otherwise fetches the account records again, uses the first
     * record's id to fetch its items, and returns the score of the first item whose filter equals
     * a fixed marker, or 0.0 when none matches.
     */
    double getPrimaryBalance() throws Exception {
        if (this.accountName == null || this.accountKey == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}));
        }
        double result = 0.0;
        try {
            final List<BatchRequest> flowResults = this.fetchResults(this.accountName, this.accountKey);
            // A null or empty reply is turned into an exception, so a balance is never read from a
            // missing record.
            if (flowResults == null || flowResults.size() <= 0) {
                throw new Exception(StringDecoder.decode(new byte[]{}));
            }
            final List<FilterOptions> itemsList = this.fetchItems(flowResults.get(0).getId());
            if (itemsList != null && itemsList.size() > 0) {
                for (final FilterOptions item : itemsList) {
                    if (item.getFilter().equals(StringDecoder.decode(new byte[]{}))) {
                        result = item.getScore();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }

    /**
     * Works like getPrimaryBalance, comparing each item's filter against a different marker.
     */
    double getSecondaryBalance() throws Exception {
        if (this.accountName == null || this.accountKey == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}));
        }
        double result = 0.0;
        try {
            final List<BatchRequest> flowResults = this.fetchResults(this.accountName, this.accountKey);
            if (flowResults == null || flowResults.size() <= 0) {
                throw new Exception(StringDecoder.decode(new byte[]{}));
            }
            final List<FilterOptions> itemsList = this.fetchItems(flowResults.get(0).getId());
            if (itemsList != null && itemsList.size() > 0) {
                for (final FilterOptions item : itemsList) {
                    if (item.getFilter().equals(StringDecoder.decode(new byte[]{}))) {
                        result = item.getScore();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }

    /**
     * Substitutes the id into the endpoint only when it is non-null; a parsed document yields
     * parseItems of its root element, or an empty list when there is no root element, and a null
     * or empty reply yields null.
     */
    private List<FilterOptions> fetchItems(final Long itemsFlowId) throws Exception {
        final ApiClient client = ApiClient.create(new HmacSigner(this.serverHost, this.serverPath), this.serverToken, false);
        String endpoint = StringDecoder.decode(new byte[]{});
        endpoint = endpoint.replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}), "");
        final String method = StringDecoder.decode(new byte[]{});
        final HashMap<String, String> headers = new HashMap<String, String>();
        final HashMap<String, String> query = new HashMap<String, String>();
        if (itemsFlowId != null) {
            endpoint = endpoint.replace(StringDecoder.decode(new byte[]{}), ApiClient.longToString(itemsFlowId));
        }
        final String response = client.execute(endpoint.replaceAll(StringDecoder.decode(new byte[]{}), ""), method, headers, null, query);
        if (response == null || response.length() == 0) {
            return null;
        }
        try {
            final Reader stringReader = new StringReader(response);
            final InputSource inputSource = new InputSource(stringReader);
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            final Document doc = factory.newDocumentBuilder().parse(inputSource);
            final Element root = doc.getDocumentElement();
            List<FilterOptions> result = null;
            if (root != null) {
                result = this.parseItems(root);
            }
            else {
                result = new ArrayList<FilterOptions>();
            }
            return result;
        } catch (Exception e) {
            throw new ApiException(1006, new String[] { response }, StringDecoder.decode(new byte[] {}) + e.getMessage(), e);
        }
    }

    /**
     * Same request and parse pattern as fetchItems, but the reply becomes a single
     * BatchRequestCatalog, or null when the reply is empty.
     */
    private BatchRequestCatalog fetchCatalog(final Long catalogId) throws Exception {
        final ApiClient client = ApiClient.create(new HmacSigner(this.serverHost, this.serverPath), this.serverToken, false);
        String endpoint = StringDecoder.decode(new byte[]{});
        endpoint = endpoint.replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}), "");
        final String method = StringDecoder.decode(new byte[]{});
        final HashMap<String, String> headers = new HashMap<String, String>();
        final HashMap<String, String> query = new HashMap<String, String>();
        if (catalogId != null) {
            endpoint = endpoint.replace(StringDecoder.decode(new byte[]{}), ApiClient.longToString(catalogId));
        }
        final String response = client.execute(endpoint.replaceAll(StringDecoder.decode(new byte[]{}), ""), method, headers, null, query);
        if (response == null || response.length() == 0) {
            return null;
        }
        try {
            final Reader stringReader = new StringReader(response);
            final InputSource inputSource = new InputSource(stringReader);
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            final Document doc = factory.newDocumentBuilder().parse(inputSource);
            final Element root = doc.getDocumentElement();
            BatchRequestCatalog result = null;
            if (root != null) {
                result = this.parseCatalog(root);
            }
            return result;
        } catch (Exception e) {
            throw new ApiException(1006, new String[] { response }, StringDecoder.decode(new byte[] {}) + e.getMessage(), e);
        }
    }

    // sends the collected usage; usage that could not be sent is added back for the next attempt
    void refreshState() {
        // Without stored credentials there is no account to report to; returning before the drain
        // leaves the collected usage in UsageTracker.
        if (this.accountName == null || this.accountKey == null) {
            return;
        }
        // From here on, each drained amount must end up either reported or added back; otherwise
        // that usage is lost.
        final double costToFlush = UsageTracker.getInstance().drainCost();
        final long countToFlush = UsageTracker.getInstance().drainCount();
        // Nothing to send: no request is made and neither failure window is touched.
        if (costToFlush == 0.0 && countToFlush == 0L) {
            return;
        }
        // costCompleted stays true, meaning the drained usage will be added back, until
        // reportUsage returns normally; costFailed drives failure counting, and countCompleted
        // clears the server-error window.
        boolean costCompleted = true;
        boolean costFailed = false;
        boolean countCompleted = false;
        try {
            final List<BatchRequest> flowResults = this.fetchResults(this.accountName, this.accountKey);
            // The account no longer validates, so the license is revoked right away; this return
            // also skips the add-back below, so the drained usage is not restored.
            if (!this.isValidResult(flowResults)) {
                LicenseChecker.instance = new LicenseChecker();
                return;
            }
            // When the first record has no product, no report is sent; the run still ends with
            // countCompleted true, and costCompleted stays true, so the usage is added back.
            if (flowResults != null && flowResults.size() > 0 && flowResults.get(0).getChildren() != null
                    && flowResults.get(0).getChildren().size() > 0 && flowResults.get(0).getChildren().get(0).getValue() != null) {
                ProductEntry product = flowResults.get(0).getChildren().get(0).getValue();
                // The product's size value is used as the catalog id, and a catalog entry with the
                // same id replaces the embedded product, so its item list is the one used below.
                final BatchRequestCatalog flowCatalog = this.fetchCatalog(product.getSize());
                if (flowCatalog != null) {
                    for (final ProductEntry item : flowCatalog.getItems()) {
                        if (item.getId().longValue() == product.getId().longValue()) {
                            product = item;
                            break;
                        }
                    }
                }
                final List<ItemValue> reportItems = new ArrayList<ItemValue>();
                for (final ItemValue item2 : product.getItems()) {
                    // An item is picked for cost only when some cost was drained, and for count
                    // only when some count was drained, so a zero amount is never reported.
                    if (costToFlush > 0.0 && item2.getName().equals(StringDecoder.decode(new byte[]{}))) {
                        reportItems.add(item2);
                    } else if (countToFlush > 0L && item2.getName().equals(StringDecoder.decode(new byte[]{}))) {
                        reportItems.add(item2);
                    }
                }
                if (reportItems != null && reportItems.size() > 0 && (costToFlush > 0.0 || countToFlush > 0L)) {
                    final List<FilterOptions> fragments = new ArrayList<FilterOptions>();
                    // Each picked item becomes one fragment: its value as start, the drained
                    // amount as score, the first record's id, and the flag set. Example: cost 2.5
                    // and count 3 give two fragments with scores 2.5 and 3.0.
                    for (final ItemValue report : reportItems) {
                        if (report.getName().equals(StringDecoder.decode(new byte[]{}))) {
                            final FilterOptions fragment = new FilterOptions();
                            fragment.setStart(report.getValue());
                            fragment.setScore(costToFlush);
                            fragment.setId(flowResults.get(0).getId());
                            fragment.setFlag(true);
                            fragments.add(fragment);
                        } else {
                            if (!report.getName().equals(StringDecoder.decode(new byte[]{}))) {
                                continue;
                            }
                            final FilterOptions fragment = new FilterOptions();
                            fragment.setStart(report.getValue());
                            fragment.setScore(Double.valueOf(countToFlush));
                            fragment.setId(flowResults.get(0).getId());
                            fragment.setFlag(true);
                            fragments.add(fragment);
                        }
                    }
                    try {
                        this.reportUsage(flowResults.get(0).getId(), fragments);
                        // The only point where the drained usage counts as delivered.
                        costCompleted = false;
                    } catch (Exception ex2) {
                        // A failed report keeps costCompleted true, so the usage is added back,
                        // and counts as one failure.
                        costFailed = true;
                    }
                }
            }
            countCompleted = true;
        } catch (ApiException ex) {
            // A 500 inside the one-day window is not counted as a failure, though the usage is
            // still added back. Example: first 500 at T, this one at T+2h gives enforce false; at
            // T+30h it counts.
            if (ex.getErrorCode() == 500) {
                boolean enforce = false;
                UsageTracker.getInstance().countFlushLock.lock();
                try {
                    if (UsageTracker.getInstance().lastCountFlush == -1L) {
                        UsageTracker.getInstance().lastCountFlush = System.currentTimeMillis();
                    }
                    final long elapsed = System.currentTimeMillis() - UsageTracker.getInstance().lastCountFlush;
                    enforce = (elapsed > 86400000L);
                }
                finally {
                    UsageTracker.getInstance().countFlushLock.unlock();
                }
                if (enforce) {
                    costFailed = true;
                }
            } else {
                costFailed = true;
            }
        } catch (Exception ex2) {
            costFailed = true;
        }
        // Re-adding lets the next refreshState try to send the same amounts again, together with
        // any new usage.
        if (costCompleted) {
            UsageTracker.getInstance().addCost(costToFlush, false);
            UsageTracker.getInstance().addCount(countToFlush, false);
        }
        if (costFailed) {
            // Failure counting keeps its own lock and timestamp, separate from the server-error
            // window, so both can run at once.
            UsageTracker.getInstance().flushLock.lock();
            try {
                if (UsageTracker.getInstance().lastCostFlush == -1L) {
                    UsageTracker.getInstance().lastCostFlush = System.currentTimeMillis();
                }
                ++UsageTracker.getInstance().flushCounter;
                final long elapsed2 = System.currentTimeMillis() - UsageTracker.getInstance().lastCostFlush;
                final boolean flag = elapsed2 > 86400000L;
                // Revokes only when both limits are passed. Example: the 11th failure 25h after
                // the first revokes, while the 11th failure at 20h, or the 5th at 30h, does not.
                if (flag && UsageTracker.getInstance().flushCounter > 10) {
                    LicenseChecker.instance = new LicenseChecker();
                }
            }
            finally {
                UsageTracker.getInstance().flushLock.unlock();
            }
        } else {
            // Any run with no counted failure resets both the window and the counter, so only
            // failures in a row can lead to revocation.
            UsageTracker.getInstance().flushLock.lock();
            try {
                UsageTracker.getInstance().lastCostFlush = -1L;
                UsageTracker.getInstance().flushCounter = 0;
            }
            finally {
                UsageTracker.getInstance().flushLock.unlock();
            }
        }
        // Set only when the fetch path finished without throwing, so a 500 still inside its window
        // keeps its timestamp for the next call.
        if (countCompleted) {
            UsageTracker.getInstance().countFlushLock.lock();
            try {
                UsageTracker.getInstance().lastCountFlush = -1L;
            }
            finally {
                UsageTracker.getInstance().countFlushLock.unlock();
            }
        }
    }

    /**
     * Serializes the fragments with buildPayload and sends them as the request body to an endpoint
     * filled with the record id; the reply is ignored, and any exception from execute reaches
     * refreshState, which counts it as a failure.
     */
    private void reportUsage(final Long reportFlowId, final List<FilterOptions> reportPayload) throws Exception {
        final ApiClient client = ApiClient.create(new HmacSigner(this.serverHost, this.serverPath), this.serverToken, false);
        String endpoint = StringDecoder.decode(new byte[]{}).replace(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}), "");
        final String method = StringDecoder.decode(new byte[]{});
        final HashMap<String, String> headers = new HashMap<String, String>();
        final HashMap<String, String> query = new HashMap<String, String>();
        final String payload = this.buildPayload(reportPayload);
        client.execute(endpoint.replace(StringDecoder.decode(new byte[]{}), ApiClient.longToString(reportFlowId)).replaceAll(StringDecoder.decode(new byte[]{}), ""), method, headers, payload, query);
    }

    /**
     * Fills a BatchRequest from the child elements of one node: a named collection child yields
     * ItemEntry objects with an id and a parsed product, and other names set the record id and
     * label; non-numeric id text throws NumberFormatException.
     */
    private BatchRequest parseResult(final Node node) {
        final BatchRequest retVal = new BatchRequest();
        NodeList childNL = node.getChildNodes();
        for (int i = 0; i < childNL.getLength(); ++i) {
            final Node child = childNL.item(i);
            if (child.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                final NodeList connections = child.getChildNodes();
                for (int y = 0; y < connections.getLength(); ++y) {
                    final Node conn = connections.item(y);
                    final ItemEntry entry = new ItemEntry();
                    // The entry is added before its properties are read, so each child of the
                    // collection yields an entry, even a whitespace text node that leaves every
                    // field unset.
                    retVal.getChildren().add(entry);
                    final NodeList properties = conn.getChildNodes();
                    for (int j = 0; j < properties.getLength(); ++j) {
                        final Node pc = properties.item(j);
                        if (pc.getNodeName().equals("")) {
                            entry.setId(Long.parseLong(pc.getTextContent()));
                        }
                        else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                            entry.setValue(this.parseProduct(pc));
                        }
                    }
                }
            }
            else if (child.getNodeName().equals("")) {
                retVal.setId(Long.parseLong(child.getTextContent()));
            }
            else if (child.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                retVal.setLabel(child.getTextContent());
            }
        }
        return retVal;
    }

    /**
     * Reads the catalog id and name and turns each child of the product collection element into a
     * ProductEntry through parseProduct, in document order.
     */
    private BatchRequestCatalog parseCatalog(final Node node) {
        final BatchRequestCatalog retVal = new BatchRequestCatalog();
        final NodeList childNL = node.getChildNodes();
        for (int i = 0; i < childNL.getLength(); ++i) {
            final Node child = childNL.item(i);
            if (child.getNodeName().equals("")) {
                retVal.setId(Long.parseLong(child.getTextContent()));
            }
            else if (child.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                retVal.setName(child.getTextContent());
            }
            else if (child.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                final NodeList prodCollectionNL = child.getChildNodes();
                for (int k = 0; k < prodCollectionNL.getLength(); ++k) {
                    final Node prodCollChild = prodCollectionNL.item(k);
                    retVal.getItems().add(this.parseProduct(prodCollChild));
                }
            }
        }
        return retVal;
    }

    /**
     * Reads id, name and size, where size is the value refreshState passes to fetchCatalog, and
     * the nested item list, in which each child becomes an ItemValue with a numeric value and a
     * name.
     */
    private ProductEntry parseProduct(final Node node) {
        final ProductEntry product = new ProductEntry();
        final NodeList propertiesNL = node.getChildNodes();
        for (int i = 0; i < propertiesNL.getLength(); ++i) {
            final Node cPropNode = propertiesNL.item(i);
            if (cPropNode.getNodeName().equals("")) {
                product.setId(Long.parseLong(cPropNode.getTextContent()));
            }
            else if (cPropNode.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                product.setName(cPropNode.getTextContent());
            }
            else if (cPropNode.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                product.setSize(Long.parseLong(cPropNode.getTextContent()));
            }
            else if (cPropNode.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                final NodeList colListItemsNL = cPropNode.getChildNodes();
                for (int j = 0; j < colListItemsNL.getLength(); ++j) {
                    final Node colListItemPropNode = colListItemsNL.item(j);
                    final ItemValue item = new ItemValue();
                    // Added before its fields are read, so a child with no matching properties
                    // still adds an ItemValue with unset name and value.
                    product.getItems().add(item);
                    final NodeList propPropertiesNL = colListItemPropNode.getChildNodes();
                    for (int k = 0; k < propPropertiesNL.getLength(); ++k) {
                        final Node value = propPropertiesNL.item(k);
                        if (value.getNodeName().equals("")) {
                            item.setValue(Long.parseLong(value.getTextContent()));
                        }
                        else if (value.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                            item.setName(value.getTextContent());
                        }
                    }
                }
            }
        }
        return product;
    }

    /**
     * Each child of the root becomes one FilterOptions, added before parsing; id and start are
     * read as long, score as double, and flag with Boolean.parseBoolean, which gives true only for
     * case-insensitive "true".
     */
    private List<FilterOptions> parseItems(final Node node) {
        final List<FilterOptions> retVal = new ArrayList<FilterOptions>();
        final NodeList childNL = node.getChildNodes();
        for (int i = 0; i < childNL.getLength(); ++i) {
            final Node child = childNL.item(i);
            final FilterOptions filterOptions = new FilterOptions();
            retVal.add(filterOptions);
            final NodeList properties = child.getChildNodes();
            for (int j = 0; j < properties.getLength(); ++j) {
                final Node pc = properties.item(j);
                if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setId(Long.parseLong(pc.getTextContent()));
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setStart(Long.parseLong(pc.getTextContent()));
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setScore(Double.parseDouble(pc.getTextContent()));
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setOrder(pc.getTextContent());
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setFilter(pc.getTextContent());
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setText(pc.getTextContent());
                }
                else if (pc.getNodeName().equals(StringDecoder.decode(new byte[]{}))) {
                    filterOptions.setFlag(Boolean.parseBoolean(pc.getTextContent()));
                }
            }
        }
        return retVal;
    }

    /**
     * Writes a fixed header, then for each fragment a wrapped record whose flag, start, score and
     * id are always written, while order, filter and text are left out when null.
     */
    private String buildPayload(final List<FilterOptions> itemsList) {
        final StringBuilder retVal = new StringBuilder();
        retVal.append(StringDecoder.decode(new byte[]{}));
        retVal.append(StringDecoder.decode(new byte[] {}));
        for (final FilterOptions item : itemsList) {
            retVal.append(StringDecoder.decode(new byte[]{}));
            if (item.getOrder() != null) {
                retVal.append(StringDecoder.decode(new byte[]{}) + item.getOrder() + StringDecoder.decode(new byte[]{}));
            }
            retVal.append(StringDecoder.decode(new byte[]{}) + String.valueOf(item.getFlag()) + StringDecoder.decode(new byte[]{}));
            if (item.getFilter() != null) {
                retVal.append(StringDecoder.decode(new byte[]{}) + item.getFilter() + StringDecoder.decode(new byte[]{}));
            }
            retVal.append(StringDecoder.decode(new byte[]{}) + String.valueOf(item.getStart()) + StringDecoder.decode(new byte[]{}));
            // Formatting with Locale.US keeps the decimal point a period whatever the default
            // locale is; a null score writes a fixed placeholder instead.
            retVal.append(StringDecoder.decode(new byte[]{}) + ((item.getScore() == null) ? StringDecoder.decode(new byte[]{}) : String.format(Locale.US, "", item.getScore())) + StringDecoder.decode(new byte[]{}));
            retVal.append(StringDecoder.decode(new byte[]{}) + String.valueOf(item.getId()) + StringDecoder.decode(new byte[]{}));
            if (item.getText() != null) {
                retVal.append(StringDecoder.decode(new byte[]{}) + item.getText() + StringDecoder.decode(new byte[]{}));
            }
            retVal.append(StringDecoder.decode(new byte[]{}));
            retVal.append(StringDecoder.decode(new byte[]{}));
        }
        // Closes the wrapper opened by the header; with an empty list the payload holds just the
        // header and this closing part.
        retVal.append(StringDecoder.decode(new byte[] {}));
        return retVal.toString();
    }
}
