package com.spire.pdf.packages;

/**
 * One entry of a voice-family list: the name of a voice, as read from its token. Its text is the
 * name, which {@link VoiceFamilyList} joins with the separators of the list.
 */
public class VoiceFamily extends TokenBase {

    private final String name;

    public VoiceFamily(Token token, String name) {
        super(token);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String getDisplayText() {
        // The display text is exactly the constructor's name, with nothing added or escaped.
        return this.name;
    }
}
