package com.spire.pdf.packages;

import java.awt.geom.Area;

/** Makes the transparency group of a form XObject (its Group dictionary) as the form is painted. */
public final class TransparencyGroups {

    /** Presents a group's content within the clip region in force where the form is painted. */
    private static final class ClipPresenter implements ContentPresenter {
        private final Area clip;

        ClipPresenter(Area clip) {
            // The clip is copied, so later changes to the caller's Area don't move the region the
            // group is presented in. A null clip stays null.
            this.clip = clip == null ? null : (Area) clip.clone();
        }
    }

    /**
     * Only the static factory is used; the class is never instantiated.
     */
    private TransparencyGroups() {
    }

    /** A group shown within the clip, knockout and isolated as given, blended in the colour space (null: the page's). */
    public static TransparencyGroupInfo createTransparencyGroup(Area clip, boolean knockout, boolean isolated,
            FloatProcessor colorSpace) {
        return new TransparencyGroupInfo(new ClipPresenter(clip), knockout, isolated, colorSpace);
    }
}
