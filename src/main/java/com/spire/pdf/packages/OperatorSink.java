package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The effect list of a drawing shape, a group or a text run (DrawingML a:effectLst): the
 * effects (glow, shadow, reflection, soft edge...) in the order they are read.
 */
public class OperatorSink extends ArrayList<ChunkProcessor> {
}
