/*
 * Filters XML elements by display: containsCandidate converts an element's user data to
 * DocumentModel2 and checks whether its settings' display is one of those given to the
 * constructor, while matches accepts nothing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class DisplayListFilter extends CandidateFilter {
    private List<Display> displays = new List<>();

    @Override // com.spire.pdf.packages.CandidateFilter
    public boolean matches(Object obj) {
        return false;
    }

    public DisplayListFilter(Display... display) {
        List list = new List<>();
        for (int i = 0; i < display.length; i++) {
            list.addItem(display[i]);
        }
        this.displays = list;
    }

    public boolean containsCandidate(XmlElement xmlElement) {
        return this.displays.contains(VariantConverter.convert(xmlElement.getUserData(), DocumentModel2.class).getSettings().getDisplay());
    }
}
