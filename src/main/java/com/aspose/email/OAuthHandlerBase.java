package com.aspose.email;

import com.aspose.email.internal.lang.TypeOperators;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.NetworkCredential;

/// <summary>
///     Base handler for OAuth authentication.
/// </summary>
abstract class OAuthHandlerBase extends AuthenticationHandler {
    /// <summary>
    ///     Determines whether the specified network credential is an OAuth credential.
    /// </summary>
    /// <param name="credential">The authentication network credential.</param>
    /// <returns>
    ///     <c>true</c> if the specified credential is an OAuth credential; otherwise, <c>false</c>.
    /// </returns>
    @Override
    public boolean isValid(NetworkCredential credential) {
        return TypeOperators.isInstance(credential, OAuthNetworkCredential.class);
    }

    /// <summary>
    ///     Encodes the user name and token as a base64 string.
    /// </summary>
    /// <param name="userName">User name.</param>
    /// <param name="tokenPayload">Token.</param>
    /// <returns>Encoded value</returns>
    private String encodeToken(String userName, String tokenPayload) {
        String authValue = StringHelper.format("", new Object[]{userName, tokenPayload});
        return Base64Utils.encode(EncodingProvider.getStandardEncoding().getBytes(authValue));
    }

    private String buildTokenFromProvider(String userName, ITokenProvider tokenProvider) {
        return encodeToken(userName, tokenProvider.getAccessToken(true).getToken());
    }

    /// <summary>
    ///     Creates auth result.
    /// </summary>
    /// <param name="payload">Payload.</param>
    /// <param name="credential">Credential.</param>
    /// <param name="authData">Auth data.</param>
    /// <returns>Named value, or null if the credential is not an OAuth credential</returns>
    @Override
    public NamedValue createAuthResult(String payload, NetworkCredential credential, Object authData) {
        OAuthNetworkCredential oAuthCredential = TypeOperators.tryCast(credential, OAuthNetworkCredential.class);
        if (oAuthCredential == null) {
            return null;
        }

        String authValue;
        if (!StringHelper.isNullOrEmpty(oAuthCredential.getAccessToken())) {
            authValue = encodeToken(oAuthCredential.getUserName(), oAuthCredential.getAccessToken());
        } else {
            authValue = buildTokenFromProvider(oAuthCredential.getUserName(), oAuthCredential.getTokenProvider());
        }

        String lastResponse = encodeToken(oAuthCredential.getUserName(), Formatter.DEFAULT_TOKEN);

        return new NamedValue(authValue, true, lastResponse);
    }

    @Override
    public String getMechanismName() {
        return AuthenticationTypes.OAUTH_MECHANISM;
    }
}
