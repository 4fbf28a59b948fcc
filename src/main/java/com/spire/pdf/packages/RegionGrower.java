/*
 * Builds regions by walking a list of sources in order, each wrapped as a Material whose used
 * flags track which elements are already claimed. At each step, working regions are matched to
 * overlapping unused elements. A single match is later added to its region; several matches retire
 * the region to pending and start new regions from the matches; unclaimed elements start regions
 * of their own. Matched pairs whose combined bounds are empty or lie apart from other regions are
 * broken up, with their cells moved to pending. Pending regions that need splitting are divided
 * into segments that feed result, and the constructor runs the whole process, so getResult is
 * ready at once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class RegionGrower {
    // Two-element segments whose ratio is below this value are split back into their elements.
    private static double segmentThreshold = 0.2f;
    /**
     * Maps a working-set element to the single material element it overlaps in the current step;
     * matchWorkingSet rebuilds it and growRegions empties it.
     */
    private Hashtable elementMap;
    /**
     * Index of the current source; it starts at -1 so that the first nextMaterial reads entry 0.
     */
    private int index;
    private ElementList2 source;
    /**
     * Regions carried from step to step and matched against each new material.
     */
    private ElementList2 workingSet;
    /**
     * Cells set aside during a step; splitPending turns some into result entries and then empties
     * it.
     */
    private ElementList2 pending;
    /**
     * New regions made during a step; mergeGrown moves them into workingSet.
     */
    private ElementList2 grown;
    private ElementList2 result;

    /**
     * Collects elements to break up from the current mapping. A pair whose union of bounds is
     * empty contributes both elements. Otherwise the mapped key is added when another seed
     * element, not yet collected, lies apart from the union; with appendSeed that seed element is
     * added too. Returns an empty set before any mapping exists.
     */
    private VisitedElements collectSeeds(Iterable seed, boolean appendSeed) {
        VisitedElements seedCandidates = new VisitedElements();
        if (elementMap == null) {
            return seedCandidates;
        }
        Iterator elementPointerIterator = elementMap.keySet().iterator();
        while (elementPointerIterator.hasNext()) {
            ElementPointer el = (ElementPointer) elementPointerIterator.next();
            if (seedCandidates.contains(el)) {
                continue;
            }
            ElementPointer el1 = (ElementPointer) elementMap.get(el);
            FloatRect union = FloatRect.union(el.getCell().getBounds(), el1.getCell().getBounds());
            if (union.isEmpty()) {
                seedCandidates.addElement(el);
                seedCandidates.addElement(el1);
                continue;
            }
            Iterator seedIter = seed.iterator();
            while (seedIter.hasNext()) {
                ElementPointer seedEl = (ElementPointer) seedIter.next();
                if (ElementPointer.equalsRef(seedEl, el)) {
                    continue;
                }
                if (seedCandidates.contains(seedEl)) {
                    continue;
                }
                if (isApart(union, seedEl.getCell())) {
                    if (appendSeed) {
                        seedCandidates.addElement(seedEl);
                    }
                    seedCandidates.addElement(el);
                }
            }
        }
        return seedCandidates;
    }

    /**
     * For each pending region that needsSplit accepts, its member cells are gathered into one
     * segment, the members' pointers are cleared, and SegmentSplitter divides the segment. A
     * two-element piece whose scale is under segmentThreshold goes to result as its two separate
     * cells; any other piece goes to result whole.
     */
    private void splitPending() {
        Iterator i = pending.iterator();
        while (i.hasNext()) {
            ElementPointer artifactEl = (ElementPointer) i.next();
            RegionElement artifact = VariantConverter.castTo(artifactEl.getCell(), RegionElement.class);
            if (artifact != null && shouldSplit(artifact)) {
                ElementSegment textElements = new ElementSegment();
                Iterator it = artifact.iterator();
                while (it.hasNext()) {
                    ElementPointer artifactTextEl = (ElementPointer) it.next();
                    textElements.add(artifactTextEl.getCell());
                }
                it = artifact.iterator();
                while (it.hasNext()) {
                    ElementPointer artifactTextEl = (ElementPointer) it.next();
                    artifactTextEl.clear();
                }
                ArrayList segments = SegmentSplitter.split(textElements);
                Iterator segIter = segments.iterator();
                while (segIter.hasNext()) {
                    ElementSegment segEl = (ElementSegment) segIter.next();
                    if (segEl.count() == 2 && segEl.getScale() < segmentThreshold) {
                        Iterator segVertexEnum = segEl.iterator();
                        while (segVertexEnum.hasNext()) {
                            ElementPointer segVertexEl = (ElementPointer) segVertexEnum.next();
                            result.add(segVertexEl.getCell());
                        }
                    } else {
                        result.add(segEl);
                    }
                }
            }
        }
        // pending is emptied at every step, whether or not anything was split.
        pending.clear();
    }

    private boolean shouldSplit(RegionElement artifact) {
        return TextElementComparer.needsSplit(artifact);
    }

    /**
     * Returns true unless each box precedes the other under TextElementComparer.precedes;
     * testedElPtr is the union rectangle from collectSeeds.
     */
    private static boolean isApart(FloatRect testedElPtr, LayoutElement el) {
        boolean isLeft = !TextElementComparer.precedes(el.getBounds(), testedElPtr);
        isLeft |= !TextElementComparer.precedes(testedElPtr, el.getBounds());
        return isLeft;
    }

    /**
     * Each element of the material that no region claimed starts a new one-element region in
     * grown.
     */
    private void seedUnused(Material flatSource) {
        for (int i = 0; i < flatSource.getElements().getCount(); i++) {
            if (!flatSource.isUsed(i)) {
                ElementPointer sourceEl = flatSource.getElements().get(i);
                RegionElement newArtifact = new RegionElement(sourceEl);
                grown.add(newArtifact);
            }
        }
    }

    /**
     * Flags each candidate as used by its column index, so later scans in findOverlapping and
     * seedUnused skip it.
     */
    private static void markUsed(Material elements, VisitedElements candidates) {
        Iterator i = candidates.iterator();
        while (i.hasNext()) {
            ElementPointer candidate = (ElementPointer) i.next();
            elements.markUsed(candidate.getColIndex());
        }
    }

    private void mergeGrown() {
        workingSet.addAll(grown);
        grown.clear();
    }

    /**
     * For each collected element that keys the mapping, its matched material element starts a new
     * region in grown and the pair leaves the mapping, so growRegions will not extend it. Every
     * collected element's cell goes to pending and its pointer is cleared.
     */
    private void absorbOverlaps(VisitedElements overlaps) {
        ElementList2 newRegions = new ElementList2();
        ElementList2 released = new ElementList2();
        Iterator i = overlaps.iterator();
        while (i.hasNext()) {
            ElementPointer seedEl = (ElementPointer) i.next();
            if (elementMap.containsKey(seedEl)) {
                ElementPointer el = (ElementPointer) elementMap.get(seedEl);
                RegionElement dbItem = new RegionElement(el);
                newRegions.add(dbItem);
                elementMap.remove(seedEl);
            }
            released.add(seedEl.getCell());
            seedEl.clear();
        }
        grown.addAll(newRegions);
        pending.addAll(released);
    }

    /**
     * Breaks up this step's new regions against the current mapping, collecting both sides.
     */
    private void absorbGrown() {
        absorbOverlaps(collectSeeds(grown, true));
    }

    /**
     * Overlap is tested in both directions, since overlapsWith is called with the arguments each
     * way round; used elements are skipped.
     */
    private static VisitedElements findOverlapping(ElementPointer elPtr, Material elements) {
        VisitedElements overlapping = new VisitedElements();
        for (int i = 0; i < elements.getElements().getCount(); i++) {
            if (!elements.isUsed(i)) {
                ElementPointer candidate = elements.getElements().get(i);
                if (TextElementComparer.overlapsWith(elPtr.getCell(), candidate.getCell())
                        || TextElementComparer.overlapsWith(candidate.getCell(), elPtr.getCell())) {
                    overlapping.addElement(candidate);
                }
            }
        }
        return overlapping;
    }

    private void matchWorkingSet(Material prevSource) {
        elementMap = new Hashtable();
        Iterator i = workingSet.iterator();
        while (i.hasNext()) {
            ElementPointer el = (ElementPointer) i.next();
            VisitedElements se = findOverlapping(el, prevSource);
            if (!se.isEmpty()) {
                // One overlap records a match for growRegions; several retire the region to
                // pending, and each overlapped element starts its own region.
                if (se.size() == 1) {
                    elementMap.addItem(el, se.get(0));
                } else {
                    pending.add(el.getCell());
                    el.clear();
                    Iterator it = se.iterator();
                    while (it.hasNext()) {
                        ElementPointer se1 = (ElementPointer) it.next();
                        grown.add(new RegionElement(se1));
                    }
                }
                // Overlapped elements are claimed in both cases, so seedUnused does not seed them
                // again.
                markUsed(prevSource, se);
            }
        }
        resolveConflicts();
    }

    /**
     * Working regions are checked with both sides collected, and pending cells with only the
     * mapped key. When a next source exists and areAdjacent holds for it and the current one, the
     * mapping is also checked against the next source's elements.
     */
    private void resolveConflicts() {
        VisitedElements seeds = collectSeeds(workingSet, true);
        seeds.addAll(collectSeeds(pending, false));
        absorbOverlaps(seeds);
        if (index + 1 < source.getCount() && TextElementComparer.areAdjacent(source.get(index), source.get(index + 1))) {
            absorbOverlaps(collectSeeds(source.get(index + 1), false));
        }
    }

    /**
     * Advances index and returns null once the list is exhausted, which ends grow.
     */
    private Material nextMaterial() {
        Material material = null;
        index++;
        if (index < source.getCount()) {
            material = new Material(source.get(index));
        }
        return material;
    }

    /**
     * Each matched material element is added to its region. A region whose bounds changed is
     * detached from its slot through clear and appended again after workingSet is compacted.
     */
    private void growRegions() {
        if (!(elementMap == null)) {
            ElementList2 deferredInsert = new ElementList2();
            Iterator adrs = elementMap.keySet().iterator();
            while (adrs.hasNext()) {
                ElementPointer el = (ElementPointer) adrs.next();
                RegionElement regionArea = (RegionElement) el.getCell();
                FloatRect boundsBeforeGrowth = regionArea.getBounds();
                regionArea.addElement((ElementPointer) elementMap.get(el));
                if (FloatRect.differs(boundsBeforeGrowth, regionArea.getBounds())) {
                    deferredInsert.add(regionArea);
                    el.clear();
                }
            }
            elementMap.clear();
            workingSet.compact();
            if (deferredInsert.size() != 0) {
                workingSet.addAll(deferredInsert);
            }
        }
    }

    /**
     * Each step runs in a fixed order: match and seed, break up new regions, extend matched
     * regions, merge new regions into the working set, then split pending. After the last source,
     * the whole working set is moved to pending before that order runs once more, so every
     * remaining region reaches splitPending.
     */
    private void grow() {
        boolean isMore = true;
        while (true) {
            Material material = nextMaterial();
            if (material == null) {
                pending.addAll(workingSet);
                workingSet.clear();
                isMore = false;
            } else {
                matchWorkingSet(material);
                seedUnused(material);
            }
            absorbGrown();
            growRegions();
            mergeGrown();
            splitPending();
            if (!isMore) {
                source.compact();
                result.compact();
                return;
            }
        }
    }

    public ElementList2 getResult() {
        return result;
    }

    /**
     * All work happens here, and compact is called on the list passed in once it is done.
     */
    public RegionGrower(ElementList2 source) {
        workingSet = new ElementList2();
        grown = new ElementList2();
        pending = new ElementList2();
        this.source = source;
        result = new ElementList2();
        index = -1;
        grow();
    }
}
