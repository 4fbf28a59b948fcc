package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * The context a certificate-path check runs in ({@link ContentWriter2}): the critical extensions of
 * the certificate under check, the ones the checks have handled, and whether the certificate is the
 * end entity of the path. The checks' signatures name it OutputTarget, OutputSink and ByteSink,
 * names whose declared or most-used roles are image and drawing output.
 */
public class OutputTargetContext
{
    private final Set<AlgorithmId> criticalExtensions;
    /**
     * A set, so marking an extension twice has no further effect.
     */
    private final Set<AlgorithmId> handledExtensions = new HashSet<AlgorithmId>();
    private final boolean endEntity;

    public OutputTargetContext(Set<AlgorithmId> criticalExtensions, boolean endEntity)
    {
        // The caller's set is held by reference, not copied.
        this.criticalExtensions = criticalExtensions;
        this.endEntity = endEntity;
    }

    /** Marks the extension as handled by a check. */
    public void write(AlgorithmId extension)
    {
        handledExtensions.add(extension);
    }

    /** Marks the extension as handled by a check. */
    public void writeObjectId(AlgorithmId extension)
    {
        // Same effect as write.
        write(extension);
    }

    /** Whether the certificate is the end entity of the path. */
    public boolean isEmpty()
    {
        return endEntity;
    }
}
