package com.spire.pdf.packages;

import java.util.ArrayList;

// The layers of a page being laid out, bottom first; the last one is the layer content goes into.
public class ContentStack extends ArrayList<ElementGroup2> {
}
