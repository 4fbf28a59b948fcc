/*
 * Holds a list of VoiceFamily entries. It renders them as one string by appending each entry
 * formatted with a message pattern, then cutting the last two characters from the result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class VoiceFamilyList extends TokenBase {

    private IGenericList<VoiceFamily> families;

    public IGenericList<VoiceFamily> getFamilies() {
        return this.families;
    }

    public static VoiceFamilyList createEmpty() {
        // An empty array gives an empty list, so getDisplayText returns "".
        return new VoiceFamilyList(Token.createEmpty(), ArrayUtil.asList(new VoiceFamily[]{}));
    }

    public VoiceFamilyList(Token start, IGenericList<VoiceFamily> families) {
        super(start);
        this.families = (new List<VoiceFamily>(families));
    }

	@Override
    public String getDisplayText() {
        // Returning early also keeps substring from getting a negative end index when the builder
        // is empty.
        if (families.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (VoiceFamily family : this.getFamilies()) {
            ArgumentBuilder.appendFormatted(sb, ErrorTexts.getMessage("") , family);
        }
        // drop the trailing separator
        return sb.substring(0, 0 + (sb.length() - 2));
    }
}
