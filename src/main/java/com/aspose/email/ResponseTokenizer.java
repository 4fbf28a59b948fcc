package com.aspose.email;

/**
 * Splits a line of a POP3 response into its space-separated tokens, read in order.
 */
class ResponseTokenizer
{
    private final String[] tokens;

    private int position;

    public ResponseTokenizer(String text)
    {
        String trimmed = text == null ? "" : text.trim();
        // Null or blank text gives no tokens; runs of whitespace split, so "+OK  2 320" gives
        // three tokens.
        tokens = trimmed.length() == 0 ? new String[0] : trimmed.split("\\s+");
    }

    /**
     * Moves past the next token.
     *
     * @return true when there was a token
     */
    public final boolean hasNext()
    {
        // This also consumes the token, so calling it twice moves past two.
        if (position < tokens.length)
        {
            position++;
            return true;
        }

        return false;
    }

    /**
     * Reads the next tokens.
     *
     * @param count how many tokens to read at most
     * @param result where the tokens are put, from index 0
     * @return how many tokens were read
     */
    public final int nextTokens(int count, String[] result)
    {
        int read = 0;
        while (read < count && read < result.length && position < tokens.length)
        {
            result[read++] = tokens[position++];
        }

        return read;
    }
}
