/*
 * Names HTTP status codes as int constants equal to the numbers sent on the wire, and registers
 * them with the base Enum registry on class load. Several names share one number, and only one
 * name of each such pair is registered. Codes from 400 up are the ones that
 * HttpRequest.getResponse turns into a WebException.
 */
package com.aspose.email.internal.net;

/**
 * HTTP status codes, by their names.
 */
public final class HttpStatusCode extends com.aspose.email.system.Enum {
    /**
     * Constants only; never instantiated.
     */
    private HttpStatusCode() {
    }

    /**
     * Each constant is the status number itself, so a response code compares directly; e.g. 200
     * equals OK.
     */
    public static final int Continue = 100;
    public static final int SwitchingProtocols = 101;
    public static final int OK = 200;
    public static final int Created = 201;
    public static final int Accepted = 202;
    public static final int NonAuthoritativeInformation = 203;
    public static final int NoContent = 204;
    public static final int ResetContent = 205;
    public static final int PartialContent = 206;
    /**
     * Ambiguous and MultipleChoices are the same code, 300. The same pairing repeats for 301
     * (Moved), 302 (Redirect), 303 (RedirectMethod) and 307 (RedirectKeepVerb), so a switch over
     * these fields cannot list both names of a pair as case labels.
     */
    public static final int MultipleChoices = 300;
    public static final int Ambiguous = 300;
    public static final int MovedPermanently = 301;
    public static final int Moved = 301;
    public static final int Found = 302;
    public static final int Redirect = 302;
    public static final int SeeOther = 303;
    public static final int RedirectMethod = 303;
    public static final int NotModified = 304;
    public static final int UseProxy = 305;
    public static final int Unused = 306;
    public static final int TemporaryRedirect = 307;
    public static final int RedirectKeepVerb = 307;
    /**
     * Client errors (4xx): for these and the 5xx codes below, HttpRequest.getResponse throws a
     * WebException carrying the response instead of returning it.
     */
    public static final int BadRequest = 400;
    public static final int Unauthorized = 401;
    public static final int PaymentRequired = 402;
    public static final int Forbidden = 403;
    public static final int NotFound = 404;
    public static final int MethodNotAllowed = 405;
    public static final int NotAcceptable = 406;
    public static final int ProxyAuthenticationRequired = 407;
    public static final int RequestTimeout = 408;
    public static final int Conflict = 409;
    public static final int Gone = 410;
    public static final int LengthRequired = 411;
    public static final int PreconditionFailed = 412;
    public static final int RequestEntityTooLarge = 413;
    public static final int RequestUriTooLong = 414;
    public static final int UnsupportedMediaType = 415;
    public static final int RequestedRangeNotSatisfiable = 416;
    public static final int ExpectationFailed = 417;
    /**
     * Follows 417 directly; no constants exist for 418 to 425.
     */
    public static final int UpgradeRequired = 426;
    /**
     * Server errors (5xx), ending at 505.
     */
    public static final int InternalServerError = 500;
    public static final int NotImplemented = 501;
    public static final int BadGateway = 502;
    public static final int ServiceUnavailable = 503;
    public static final int GatewayTimeout = 504;
    public static final int HttpVersionNotSupported = 505;

    static {
        // Registers each distinct number once, under its primary name, and leaves out Ambiguous,
        // Moved, Redirect, RedirectMethod and RedirectKeepVerb. As a result, 302 is known to the
        // registry only as Found. A new constant needs a matching line here, or the registry will
        // not have it.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(HttpStatusCode.class, Integer.class) {
            {
                addConstant("Continue", 100L);
                addConstant("SwitchingProtocols", 101L);
                addConstant("OK", 200L);
                addConstant("Created", 201L);
                addConstant("Accepted", 202L);
                addConstant("NonAuthoritativeInformation", 203L);
                addConstant("NoContent", 204L);
                addConstant("ResetContent", 205L);
                addConstant("PartialContent", 206L);
                addConstant("MultipleChoices", 300L);
                addConstant("MovedPermanently", 301L);
                addConstant("Found", 302L);
                addConstant("SeeOther", 303L);
                addConstant("NotModified", 304L);
                addConstant("UseProxy", 305L);
                addConstant("Unused", 306L);
                addConstant("TemporaryRedirect", 307L);
                addConstant("BadRequest", 400L);
                addConstant("Unauthorized", 401L);
                addConstant("PaymentRequired", 402L);
                addConstant("Forbidden", 403L);
                addConstant("NotFound", 404L);
                addConstant("MethodNotAllowed", 405L);
                addConstant("NotAcceptable", 406L);
                addConstant("ProxyAuthenticationRequired", 407L);
                addConstant("RequestTimeout", 408L);
                addConstant("Conflict", 409L);
                addConstant("Gone", 410L);
                addConstant("LengthRequired", 411L);
                addConstant("PreconditionFailed", 412L);
                addConstant("RequestEntityTooLarge", 413L);
                addConstant("RequestUriTooLong", 414L);
                addConstant("UnsupportedMediaType", 415L);
                addConstant("RequestedRangeNotSatisfiable", 416L);
                addConstant("ExpectationFailed", 417L);
                addConstant("UpgradeRequired", 426L);
                addConstant("InternalServerError", 500L);
                addConstant("NotImplemented", 501L);
                addConstant("BadGateway", 502L);
                addConstant("ServiceUnavailable", 503L);
                addConstant("GatewayTimeout", 504L);
                addConstant("HttpVersionNotSupported", 505L);
            }
        });
    }
}
