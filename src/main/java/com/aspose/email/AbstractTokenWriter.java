/*
 * Base for writers that fill a TextBuilder with repeated tokens: callers set start, repeat, text
 * and useRepeat, then emitTokens calls the subclass's nextToken once per repetition.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

abstract class AbstractTokenWriter {
    protected int start = 0;
    protected int repeat;
    protected String text;
    protected boolean useRepeat;

    public final void setStart(int value) { start = value; }
    public final void setRepeat(int value) { repeat = value; }
    public final void setText(String value) { text = value; }
    public final void setUseRepeat(boolean value) { useRepeat = value; }
    public abstract String transform(String key);
    protected abstract String nextToken();

    protected final void emitTokens(TextBuilder output) {
        // useRepeat adds one extra token, so repeat 3 gives 4 nextToken calls; without it, a
        // repeat of 0 or below gives none.
        int limit = useRepeat ? repeat + 1 : repeat;
        for (int i = 0; i < limit; i++) {
            output.append(nextToken());
        }
    }
}
