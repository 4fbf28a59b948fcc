package com.spire.pdf.packages;

/**
 * The arguments of a page's content-changed event: where the change took place.
 */
public class ContentChangeArgs extends PdfEventArgs {
    private final AnnotOrFieldPlace place;

    public ContentChangeArgs(AnnotOrFieldPlace place) {
        this.place = place;
    }

    public AnnotOrFieldPlace getPlace() {
        return place;
    }
}
