/*
 * Keeps one laid-out text line and moves its glyph positions to follow layout settings read from a
 * frozen attribute map. It can add character spacing, kerning and word spacing, scale along the
 * advance axis, and shift everything when the bounds change. Character indices map to glyph
 * indices through charMap, which is walked in step with each glyph's character count from the text
 * line. Derived results (glyphWidths, layoutSize) are cached behind widthsValid and layoutValid.
 * setScale clears them, and getGlyphWidths and getComputedSize rebuild them through updateLayout.
 * When horizontal is set, the code treats y as the advance axis and x as the cross axis.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class TextLayoutEngine implements com.spire.pdf.packages.GlyphSource
{
    /**
     * Shared attribute keys, each built once in the static block below; only some of them are also
     * put into the two registries.
     */
    public static com.spire.pdf.packages.TextAttributeKey fillKey;
    private static com.spire.pdf.packages.TextAttributeKey strokeKey;
    public static com.spire.pdf.packages.TextAttributeKey shadowKey;
    public static com.spire.pdf.packages.TextAttributeKey colorKey;
    private static com.spire.pdf.packages.TextAttributeKey fontKey;
    public static com.spire.pdf.packages.TextAttributeKey paddingKey;
    private static com.spire.pdf.packages.TextAttributeKey emptyKey;
    public static com.spire.pdf.packages.TextAttributeKey rotationKey;
    public static com.spire.pdf.packages.TextAttributeKey spacingKey;
    public static com.spire.pdf.packages.TextAttributeKey alignKey;
    public static com.spire.pdf.packages.TextAttributeKey wordSpaceKey;
    private static com.spire.pdf.packages.TextAttributeKey hiddenKey;
    private static com.spire.pdf.packages.TextAttributeKey lineKey;
    private static com.spire.pdf.packages.TextAttributeKey outlineKey;
    private static com.spire.pdf.packages.TextAttributeKey ascentKey;
    private static com.spire.pdf.packages.TextAttributeKey descentKey;
    private static com.spire.pdf.packages.TextAttributeKey heightKey;
    /**
     * The constructor replaces this with null, so every method that reads the line checks it for
     * null first.
     */
    public com.spire.pdf.packages.TextLine textLine = new com.spire.pdf.packages.TextLine( null, new com.spire.pdf.packages.GlyphInfo2[0], new com.spire.pdf.packages.StreamContext() );
    public boolean horizontal = true;
    public boolean spacingEnabled = true;
    /**
     * Character indices in glyph order; glyph g uses the next countInRange(g, g) entries, so a
     * glyph with several characters owns several slots.
     */
    public int[] charMap;
    public com.spire.pdf.packages.AttributeMap2 attributes;
    public com.spire.pdf.packages.FloatPoint anchor = new com.spire.pdf.packages.FloatPoint();
    public com.spire.pdf.packages.FloatSize size;
    /**
     * Keyed by insertion position (0, 1, 2, ...), because each add uses the current size as its
     * key.
     */
    public static Hashtable keyRegistry = new Hashtable();
    /**
     * Together with widthsValid, this decides whether setBounds moves the existing points; spacing
     * and scaling both clear it.
     */
    private boolean clipKey = false;
    public com.spire.pdf.packages.FloatPoint bounds;
    public com.spire.pdf.packages.FloatPoint layoutSize;
    public static Hashtable reverseRegistry = new Hashtable();
    /**
     * Cached offsets from getGlyphWidths; setScale sets it back to null so the next read
     * recomputes it.
     */
    public float[] glyphWidths;
    private boolean widthsValid = false;
    private boolean layoutValid = false;
    /**
     * The same tolerance that nearlyEqual writes as a literal.
     */
    public static final float EPSILON = 1.0E-005f;
    /**
     * Current scale factors; setScale always resets the cross-axis factor to 1, so only one of
     * these can differ from 1.
     */
    public float xScale = 1.0f;
    public float yScale = 1.0f;

    /**
     * The map is frozen before any lookup, and later methods freeze it again before reading.
     */
    public TextLayoutEngine(com.spire.pdf.packages.AttributeMap2 iterator, int[] map, com.spire.pdf.packages.FloatPoint space, com.spire.pdf.packages.StreamContext context)
    {
        attributes = iterator;
        bounds = space;
        charMap = map;
        textLine = null;
        if ( attributes != null )
        {
            attributes.freeze();
        }
        // This is a reference comparison: horizontal is true only when the stored attribute is the
        // very descentKey instance.
        horizontal = ( iterator.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) == descentKey );
        // If the attribute is present it supplies the size; otherwise a fresh FloatSize is built
        // around an empty path.
        if ( iterator.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) != null )
        {
            size = ( (com.spire.pdf.packages.FloatSize)( iterator.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) ) );
        }
        else
        {
            size = new com.spire.pdf.packages.FloatSize( new com.spire.pdf.packages.PdfPath2() );
        }
    }

    /**
     * Runs once when the class loads, so every instance shares these key objects and registry
     * entries.
     */
    static
    {
        emptyKey = new com.spire.pdf.packages.TextAttributeKey( "" );
        lineKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        strokeKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        fontKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        paddingKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        rotationKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        fillKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        wordSpaceKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        hiddenKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        outlineKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        ascentKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        shadowKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        colorKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        alignKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        spacingKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        heightKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) );
        descentKey = new com.spire.pdf.packages.TextAttributeKey( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) );
        // keyRegistry ends up with six entries: fontKey 0, hiddenKey 1, outlineKey 2, emptyKey 3,
        // lineKey 4, strokeKey 5. The numbering carries on across the reverseRegistry lines
        // because the two tables are separate.
        keyRegistry.addItem( keyRegistry.size(), fontKey );
        keyRegistry.addItem( keyRegistry.size(), hiddenKey );
        keyRegistry.addItem( keyRegistry.size(), outlineKey );
        // reverseRegistry gets shadowKey at 0 and spacingKey at 1.
        reverseRegistry.addItem( reverseRegistry.size(), shadowKey );
        reverseRegistry.addItem( reverseRegistry.size(), spacingKey );
        keyRegistry.addItem( keyRegistry.size(), emptyKey );
        keyRegistry.addItem( keyRegistry.size(), lineKey );
        keyRegistry.addItem( keyRegistry.size(), strokeKey );
    }

    // Merges the shapes pairwise, halving the list each pass, and appends the last one left to the result.
    public static void combineShapes(com.spire.pdf.packages.PdfPath2 result, com.spire.pdf.packages.PdfPath2[] shapes, int length)
    {
        // Trace for length 5. In the first pass, 0 takes in 1 and 2 takes in 3; the merged paths
        // move to slots 0 and 1, and slot 1 also takes in the leftover 4. In the second pass, 0
        // takes in 1 and length becomes 1. If length is 0, nothing is appended to result.
        for ( ; length > 1; length /= 2 )
        {
            int target = 0;
            for ( int i = 1; i < length; i += 2 )
            {
                shapes[ i - 1 ].appendPath( shapes[ i ], false );
                // Moving each merged path to the front means the next pass finds its inputs in
                // slots 0 through length/2 - 1.
                shapes[ target++ ] = shapes[ i - 1 ];
                shapes[ i ] = null;
            }
            // Without this step an odd last path would be dropped, because integer halving (5/2 =
            // 2) leaves its slot out of the next pass.
            if ( ( length & 1 ) == 1 )
            {
                shapes[ target - 1 ].appendPath( shapes[ length - 1 ], false );
            }
        }
        if ( length == 1 )
        {
            result.appendPath( shapes[ 0 ], false );
        }
    }

    public com.spire.pdf.packages.TextAttributes createAttributes()
    {
        return new TextAttributes();
    }

    @Override
    public boolean containsChar(int index)
    {
        // This is a linear scan, so it tests membership only and does not depend on glyph order.
        for ( int i = 0; i < charMap.length; i++ )
        {
            if ( index == charMap[ i ] )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int findGlyphIndex(int index)
    {
        // Each glyph in turn uses its share of charMap, and the first glyph whose share holds
        // index wins. For example, with counts [1,2,1], charMap [0,1,2,3] and index 2, the match
        // is found at the second entry of glyph 1, so the result is 1.
        int count = getPointCount();
        int mapIndex = 0;
        for ( int glyph = 0; glyph < count; glyph++ )
        {
            int charCount = countInRange( glyph, glyph );
            for ( int j = 0; j < charCount; j++ )
            {
                int charIndex = charMap[ mapIndex ];
                mapIndex++;
                if ( index == charIndex )
                {
                    return glyph;
                }
                // The check comes after the comparison, so the last charMap entry is still tested
                // before the walk stops at -1.
                if ( mapIndex >= charMap.length )
                {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * This mirrors findGlyphIndex but walks from the last glyph and the last charMap entry
     * backward, so a duplicated character index resolves to its last glyph. With counts [1,2,1]
     * and charMap [0,1,2,3], glyph 2 uses entry 3 and glyph 1 then reaches 2, so index 2 gives 1.
     */
    public int findLineIndex(int index)
    {
        int count = getPointCount();
        int mapIndex = charMap.length - 1;
        for ( int glyph = count - 1; glyph >= 0; glyph-- )
        {
            int charCount = countInRange( glyph, glyph );
            for ( int j = 0; j < charCount; j++ )
            {
                int charIndex = charMap[ mapIndex ];
                mapIndex--;
                if ( index == charIndex )
                {
                    return glyph;
                }
                if ( mapIndex < 0 )
                {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Override
    public void setScale(float scaleX, float scaleY, boolean spacing)
    {
        // Only the scale along the text direction is kept
        if ( horizontal )
        {
            scaleX = 1.0f;
        }
        else
        {
            scaleY = 1.0f;
        }
        // Caches are cleared only when something really changes, so calling again with the same
        // values keeps the computed widths.
        if ( scaleX != xScale || scaleY != yScale || spacing != spacingEnabled )
        {
            widthsValid = false;
            glyphWidths = null;
            layoutValid = false;
            xScale = scaleX;
            yScale = scaleY;
            spacingEnabled = spacing;
        }
    }

    public void applyScale(boolean stretchGlyphs)
    {
        // At unit scale there is nothing to do, and glyph matrices are left alone.
        if ( xScale == 1.0f && yScale == 1.0f )
        {
            return;
        }
        com.spire.pdf.packages.AffineMatrix2 matrix = new com.spire.pdf.packages.AffineMatrix2();
        matrix.setScale( xScale, yScale );
        // Each of the count + 1 points keeps its offset from point 0, scaled, so the first point
        // stays fixed. For example, origin x 10 and point x 30 with xScale 2 gives x 50.
        if ( textLine != null )
        {
            int count = textLine.getPointCount();
            float[] coords = textLine.getCoords( 0, count + 1, null );
            float originX = coords[ 0 ];
            float originY = coords[ 1 ];
            com.spire.pdf.packages.FloatPoint point = new com.spire.pdf.packages.FloatPoint();
            for ( int i = 0; i <= count; i++ )
            {
                float dx = coords[ 2 * i ] - originX;
                float dy = coords[ 2 * i + 1 ] - originY;
                point.setX( originX + dx * xScale );
                point.setY( originY + dy * yScale );
                textLine.setPoint( i, point );
                // Only the count glyphs get a matrix; the extra last point marks the end position
                // and has no glyph.
                if ( stretchGlyphs && i != count )
                {
                    // An existing glyph matrix gets its scale set in place; glyphs without one
                    // share the single scale matrix built above.
                    com.spire.pdf.packages.AffineMatrix2 glyphMatrix = textLine.getMatrix( i );
                    if ( glyphMatrix != null )
                    {
                        glyphMatrix.setScale( xScale, yScale );
                        textLine.setMatrix( i, glyphMatrix );
                    }
                    else
                    {
                        textLine.setMatrix( i, matrix );
                    }
                }
            }
            clipKey = false;
            // layoutSize must already be set here, and it is scaled by the same factors so it
            // stays in step with the points.
            layoutSize = new com.spire.pdf.packages.FloatPoint( layoutSize.getX() * xScale, layoutSize.getY() * yScale );
        }
    }

    @Override
    public com.spire.pdf.packages.TextLine getTextLine()
    {
        return textLine;
    }

    @Override
    public com.spire.pdf.packages.FloatPoint getBounds()
    {
        return bounds;
    }

    @Override
    public com.spire.pdf.packages.FloatRect getTextRect()
    {
        if ( textLine != null )
        {
            // The layout bounds are widened by the width and height of decoration 1's bounds,
            // which getDecoration here builds from a new empty path.
            com.spire.pdf.packages.FloatRect rect = textLine.getLayoutBounds();
            com.spire.pdf.packages.FloatRect decorationBounds = getDecoration( 1 ).getBounds();
            rect.inflate( decorationBounds.getWidth(), decorationBounds.getHeight() );
            return rect;
        }
        return new com.spire.pdf.packages.FloatRect();
    }

    public void updateLayout()
    {
        // The layout runs once until setScale clears widthsValid.
        if ( widthsValid )
        {
            return;
        }
        attributes.freeze();
        // A missing flag attribute counts as false, so spacing is skipped.
        boolean applySpacing = attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) != null ? ( (java.lang.Boolean)( attributes.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) ) ).booleanValue() : false;
        if ( applySpacing )
        {
            // The three float attributes are passed to layoutWithSpacing in order as kerning,
            // character spacing and word spacing, and its result becomes layoutSize.
            layoutSize = layoutWithSpacing( ( (java.lang.Float)( attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) ) ).floatValue(), ( (java.lang.Float)( attributes.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) ) ).floatValue(), ( (java.lang.Float)( attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) ) ).floatValue() );
            clipKey = false;
        }
        // When spacing is disabled the glyph matrices are stretched too; when it is enabled only
        // the positions move.
        applyScale( !spacingEnabled );
        widthsValid = true;
        layoutValid = false;
    }

    @Override
    public com.spire.pdf.packages.PdfPath2 getOutline()
    {
        // Like the three accessors after it, this falls back to an empty value when there is no
        // text line.
        if ( textLine != null )
        {
            return com.spire.pdf.packages.PdfPath2.fromShape( textLine.getShape() );
        }
        return new com.spire.pdf.packages.PdfPath2();
    }

    @Override
    public com.spire.pdf.packages.FloatRect getBoundingRect()
    {
        if ( textLine != null )
        {
            return textLine.getBoundsFor( attributes );
        }
        return new com.spire.pdf.packages.FloatRect();
    }

    @Override
    public com.spire.pdf.packages.GlyphInfo3 getGlyphInfo(int index)
    {
        if ( textLine != null )
        {
            return textLine.getGlyph( index );
        }
        return new com.spire.pdf.packages.GlyphInfo3();
    }

    @Override
    public int countInRange(int start, int end)
    {
        if ( textLine != null )
        {
            return textLine.countInRange( start, end );
        }
        return 0;
    }

    @Override
    public com.spire.pdf.packages.PdfPath2 extractRange(int start, int end)
    {
        // The bounds are put in order, so callers may pass them either way round; the range is
        // inclusive at both ends.
        if ( start > end )
        {
            int swap = start;
            start = end;
            end = swap;
        }
        com.spire.pdf.packages.PdfPath2 result = null;
        int count = getPointCount();
        com.spire.pdf.packages.FloatPoint[] startPoints = new com.spire.pdf.packages.FloatPoint[ 2 * count ];
        com.spire.pdf.packages.FloatPoint[] endPoints = new com.spire.pdf.packages.FloatPoint[ 2 * count ];
        int mapIndex = 0;
        for ( int glyph = 0; glyph < count; glyph++ )
        {
            // Each glyph is tested by the first character index it owns in charMap.
            int charIndex = charMap[ mapIndex ];
            if ( charIndex >= start && charIndex <= end && textLine.isSelected( glyph ) && textLine.getSegment( glyph ) != null )
            {
                if ( result == null )
                {
                    result = new com.spire.pdf.packages.PdfPath2();
                }
                float[] segmentCoords = new float[ 6 ];
            }
            mapIndex += countInRange( glyph, glyph );
            // The position is clamped to the last entry so the read at the top of the next step
            // stays in range.
            if ( mapIndex >= charMap.length )
            {
                mapIndex = charMap.length - 1;
            }
        }
        return result;
    }

    @Override
    public float getRotationAt(int index)
    {
        // The index is ignored, so every position reports the same quarter-turn rotation.
        return getRotation();
    }

    @Override
    public com.spire.pdf.packages.PdfPath2 getDecoration(int decoration)
    {
        // Any decoration kind gives a new empty path.
        return new com.spire.pdf.packages.PdfPath2();
    }

    public boolean isFlagClear()
    {
        attributes.freeze();
        int flags = 0;
        // If the integer attribute is absent the flags count as 0, which makes the result true.
        if ( attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) != null )
        {
            flags = ( (java.lang.Integer)( attributes.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) ) ).intValue();
        }
        // Only bit 0 matters: flags 6 returns true and flags 5 returns false.
        if ( ( flags & 1 ) == 0 )
        {
            return true;
        }
        return false;
    }

    @Override
    public float[] getGlyphWidths()
    {
        // The cached array is returned as is until setScale clears it.
        if ( this.glyphWidths != null )
        {
            return this.glyphWidths;
        }
        if ( !widthsValid )
        {
            updateLayout();
        }
        int count = 0;
        // With no text line the result is an empty array, and that array is cached as well.
        this.glyphWidths = new float[ 0 ];
        if ( textLine != null )
        {
            count = textLine.getPointCount();
            float[] coords = textLine.getCoords( 0, count + 1, null );
            this.glyphWidths = new float[ count + 1 ];
            int axis = 0;
            if ( horizontal )
            {
                axis = 1;
            }
            // The values are running offsets from point 0 along the advance axis, not per-glyph
            // widths. For example, horizontal y coordinates 0, 5, 12 give [0, 5, 12], with count +
            // 1 entries.
            float origin = coords[ axis ];
            for ( int i = 0; i < count + 1; i++ )
            {
                this.glyphWidths[ i ] = coords[ 2 * i + axis ] - origin;
            }
        }
        return this.glyphWidths;
    }

    @Override
    public com.spire.pdf.packages.FloatPoint getAnchor()
    {
        // The anchor field is used whenever a size exists; otherwise this falls back to the
        // computed layout size.
        if ( size != null )
        {
            return anchor;
        }
        return getComputedSize();
    }

    public static boolean nearlyEqual(float first, float second)
    {
        // Both bounds are strict, so the values must differ by less than the tolerance on either
        // side.
        if ( first + 1.0E-005f > second && first - 1.0E-005f < second )
        {
            return true;
        }
        return false;
    }

    public int getRotation()
    {
        int angle = 0;
        attributes.freeze();
        float value = 0f;
        // The integer attribute is read only when it is present; if it is absent or 0, angle stays
        // 0.
        if ( attributes.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) != null && horizontal )
        {
            value = ( (java.lang.Integer)( attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) ) ).intValue();
        }
        else
        {
            if ( attributes.getAttribute( com.spire.pdf.packages.EncodedBlock.unscramble( "" ) ) != null )
            {
                value = ( (java.lang.Integer)( attributes.getAttribute( com.spire.pdf.packages.CameraTypeAltNames.lookupName( "" ) ) ) ).intValue();
            }
        }
        if ( value != 0f )
        {
            angle = (int)( value );
        }
        if ( layoutValid )
        {
        }
        // Snaps the angle to the nearest quarter turn
        if ( angle != 0 || angle != 90 || angle != 180 || angle != 270 )
        {
            // The angle is first brought into the range 0 to 359 by adding or subtracting 360.
            while ( angle < 0 )
            {
                angle += 360;
            }
            while ( angle >= 360 )
            {
                angle -= 360;
            }
            // The buckets are: 0 to 45 or above 315 gives 0, 46 to 135 gives 90, 136 to 225 gives
            // 180, and anything else gives 270. For example, -100 becomes 260 and then 270, and
            // 405 becomes 45 and then 0.
            if ( angle <= 45 || angle > 315 )
            {
                angle = 0;
                return 0;
            }
            if ( angle > 45 && angle <= 135 )
            {
                angle = 90;
                return 90;
            }
            if ( angle > 135 && angle <= 225 )
            {
                angle = 180;
                return 180;
            }
            angle = 270;
        }
        return angle;
    }

    @Override
    public com.spire.pdf.packages.FloatPoint getComputedSize()
    {
        // This may run the whole layout the first time; after that updateLayout returns at once
        // until the caches are cleared.
        updateLayout();
        return layoutSize;
    }

    @Override
    public int getPointCount()
    {
        if ( textLine != null )
        {
            return textLine.getPointCount();
        }
        return 0;
    }

    @Override
    public void setBounds(com.spire.pdf.packages.FloatPoint value)
    {
        // Points are compared by coordinates, so an equal but distinct point changes nothing.
        if ( value.getX() != bounds.getX() || value.getY() != bounds.getY() )
        {
            // Points are moved only once a layout has placed them. Before that, only the stored
            // bounds change.
            if ( clipKey || widthsValid )
            {
                // Every one of the count + 1 points moves by the same delta. For example, bounds
                // going from (0,0) to (5,2) moves a point at (10,3) to (15,5).
                float dx = value.getX() - bounds.getX();
                float dy = value.getY() - bounds.getY();
                int count = textLine.getPointCount();
                float[] coords = textLine.getCoords( 0, count + 1, null );
                com.spire.pdf.packages.FloatPoint point = new com.spire.pdf.packages.FloatPoint();
                for ( int i = 0; i <= count; i++ )
                {
                    point.setX( coords[ 2 * i ] + dx );
                    point.setY( coords[ 2 * i + 1 ] + dy );
                    textLine.setPoint( i, point );
                }
            }
            // The given object itself is stored, so the caller keeps a reference to the new
            // bounds.
            bounds = value;
            layoutValid = false;
        }
    }

    public com.spire.pdf.packages.FloatPoint layoutWithSpacing(float kerning, float charSpace, float wordSpace)
    {
        boolean noKerning = true;
        boolean hasWordSpace = false;
        boolean hasCharSpace = false;
        float kerningValue = 0f;
        float charSpaceValue = 0f;
        // A value of zero turns that kind of spacing off.
        if ( kerning != 0 )
        {
            kerningValue = kerning;
            noKerning = false;
        }
        if ( charSpace != 0 )
        {
            charSpaceValue = charSpace;
            hasCharSpace = true;
        }
        if ( wordSpace != 0 )
        {
            hasWordSpace = true;
        }
        int count = 0;
        if ( textLine == null )
        {
            return new com.spire.pdf.packages.FloatPoint();
        }
        count = textLine.getPointCount();
        float dx = 0.0f;
        float dy = 0.0f;
        com.spire.pdf.packages.FloatPoint[] points = new com.spire.pdf.packages.FloatPoint[ count + 1 ];
        com.spire.pdf.packages.FloatPoint previous = textLine.getPoint( 0 );
        int previousFlag = textLine.getFlag( 0 );
        float x = previous.getX();
        float y = previous.getY();
        // extent is the part of layoutSize beyond the span from point 0 to point count - 1, such
        // as the advance of the last glyph. It needs layoutSize set and at least one point.
        com.spire.pdf.packages.FloatPoint extent = new com.spire.pdf.packages.FloatPoint( layoutSize.getX() - ( textLine.getPoint( count - 1 ).getX() - x ), layoutSize.getY() - ( textLine.getPoint( count - 1 ).getY() - y ) );
        try
        {
            // The first pass widens each step between neighbouring points, including the step to
            // the end point, along the advance axis by the character spacing, plus the kerning
            // when kerning is set. For example, horizontal y values 0, 10, 20 with character
            // spacing 2 become 0, 12, 24.
            if ( count > 1 && ( hasCharSpace || !noKerning ) )
            {
                for ( int i = 1; i <= count; i++ )
                {
                    com.spire.pdf.packages.FloatPoint current = textLine.getPoint( i );
                    int flag = ( i == count ) ? -1 : textLine.getFlag( i );
                    dx = current.getX() - previous.getX();
                    dy = current.getY() - previous.getY();
                    if ( noKerning )
                    {
                        if ( horizontal )
                        {
                            dy += charSpaceValue;
                        }
                        else
                        {
                            dx += charSpaceValue;
                        }
                    }
                    else if ( horizontal )
                    {
                        float adjustment = 0.0f;
                        dy += kerningValue - adjustment + charSpaceValue;
                    }
                    else
                    {
                        float adjustment = 0.0f;
                        dx += kerningValue - adjustment + charSpaceValue;
                    }
                    x += dx;
                    y += dy;
                    points[ i ] = new com.spire.pdf.packages.FloatPoint( x, y );
                    // Each step is measured between original points, because the new positions are
                    // only written back after the loop.
                    previous = current;
                    previousFlag = flag;
                }
                for ( int i = 1; i <= count; i++ )
                {
                    if ( points[ i ] != null )
                    {
                        textLine.setPoint( i, points[ i ] );
                    }
                }
            }
            // The trailing extent grows by the same per-step amount, so the end of the text moves
            // with the last glyph.
            if ( horizontal )
            {
                extent.setY( extent.getY() + kerningValue + charSpaceValue );
            }
            else
            {
                extent.setX( extent.getX() + kerningValue + charSpaceValue );
            }
            // The second pass starts again at point 0 and reads the positions the first pass just
            // wrote.
            dx = 0.0f;
            dy = 0.0f;
            com.spire.pdf.packages.FloatPoint first = textLine.getPoint( 0 );
            previous = first;
            x = first.getX();
            y = first.getY();
            // Word spacing is spread over runs of glyphs narrower than 0.01 or ending a line. The
            // run's steps take equal shares of both the gap and wordSpace.
            if ( count > 1 && hasWordSpace )
            {
                for ( int i = 1; i < count; i++ )
                {
                    com.spire.pdf.packages.FloatPoint current = textLine.getPoint( i );
                    dx = current.getX() - previous.getX();
                    dy = current.getY() - previous.getY();
                    boolean inRun = false;
                    int runStart = i;
                    int runEnd = i;
                    com.spire.pdf.packages.GlyphInfo3 glyph = textLine.getGlyph( i );
                    // Collects the run of blank or line-ending glyphs the word space is spread over
                    while ( glyph.getBounds().getWidth() < 0.01 || glyph.isEndOfLine() )
                    {
                        inRun = true;
                        // A run stops at glyph count - 1, so the end point at count is left for
                        // the step after the loop.
                        if ( i == count - 1 )
                        {
                            break;
                        }
                        i++;
                        runEnd++;
                        current = textLine.getPoint( i );
                        glyph = textLine.getGlyph( i );
                    }
                    if ( inRun )
                    {
                        int runLength = runEnd - runStart;
                        float startX = previous.getX();
                        float startY = previous.getY();
                        // The run's last index is the first glyph that is not blank, so there are
                        // runLength + 1 steps. For example, a blank at 2 ends at 3; with p1.y 10,
                        // p3.y 20 and wordSpace 4, each step is 7, giving y 17 and 24.
                        dx = ( current.getX() - startX ) / ( runLength + 1 );
                        dy = ( current.getY() - startY ) / ( runLength + 1 );
                        if ( horizontal )
                        {
                            dy += wordSpace / ( runLength + 1 );
                        }
                        else
                        {
                            dx += wordSpace / ( runLength + 1 );
                        }
                        for ( int j = runStart; j <= runEnd; j++ )
                        {
                            x += dx;
                            y += dy;
                            points[ j ] = new com.spire.pdf.packages.FloatPoint( x, y );
                        }
                    }
                    else
                    {
                        dx = current.getX() - previous.getX();
                        dy = current.getY() - previous.getY();
                        x += dx;
                        y += dy;
                        points[ i ] = new com.spire.pdf.packages.FloatPoint( x, y );
                    }
                    previous = current;
                }
                // The end point moves forward by its original gap from the last point handled, so
                // the trailing advance is kept.
                com.spire.pdf.packages.FloatPoint last = textLine.getPoint( count );
                x += last.getX() - previous.getX();
                y += last.getY() - previous.getY();
                points[ count ] = new com.spire.pdf.packages.FloatPoint( x, y );
                for ( int i = 1; i <= count; i++ )
                {
                    if ( points[ i ] != null )
                    {
                        textLine.setPoint( i, points[ i ] );
                    }
                }
            }
        }
        catch ( java.lang.Exception e )
        {
            e.getMessage();
        }
        // The result is the spaced span from point 0 to point count - 1 plus the trailing extent
        // on each axis.
        float width = textLine.getPoint( count - 1 ).getX() - textLine.getPoint( 0 ).getX();
        float height = textLine.getPoint( count - 1 ).getY() - textLine.getPoint( 0 ).getY();
        com.spire.pdf.packages.FloatPoint result = new com.spire.pdf.packages.FloatPoint( width + extent.getX(), height + extent.getY() );
        return result;
    }
}
