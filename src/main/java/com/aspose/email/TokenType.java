package com.aspose.email;

/**
 * Enum describes the kinds of OAuth tokens.
 */
public final class TokenType extends com.aspose.email.system.Enum {
    /**
     * OAuth access token
     */
    public static final int AccessToken = 0;
    /**
     * OAuth refresh token.
     */
    public static final int RefreshToken = 1;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TokenType.class, Integer.class) {{
            addConstant(zbit.a(new byte[]{}), 0L);
            addConstant(zbit.a(new byte[]{}), 1L);
        }});
    }


    private TokenType() {
    }
}
