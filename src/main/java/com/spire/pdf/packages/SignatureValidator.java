/*
 * Matches IdentityRule entries from an EntryGroup against the current path and depth, relative to
 * the document's baseIndex. findSignature returns an element rule as soon as all its steps match.
 * An attribute rule is only remembered; it then triggers reportError, which calls initialize to
 * record the subject, level, parent settings and line position in the public fields. hasErrors and
 * valid carry state between these calls: once reportError succeeds, any later call to it throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class SignatureValidator
{
    private SchemaDocument document;
    private EntryGroup context;
    public boolean initialized;
    public boolean hasErrors;
    public Object subject;
    public boolean valid;
    public boolean lenient;
    public int minLevel;
    public SharedSettings parentSignature;
    public IdentityRule currentField;
    public boolean hasLineInfo;
    public int lineNumber;
    public int linePosition;

    public SignatureValidator(SchemaDocument document, EntryGroup context)
    {
        this.document = document;
        this.context = context;
    }

    public EntryGroup getContext()
    {
        return context;
    }

    private void reportError(Object reader, AbstractTextCodec r, String localName, Object documentInfo, INamespaceResolver manager, Object innerException, LineInfo2 positionAdapter, int depth)
    {
        // Once hasErrors is true, any further report throws. This happens after an earlier
        // successful report or after initialize was called with valid set to true. The message
        // includes the line and position when these were recorded.
        if (hasErrors)
        {
            throw new PdfDataException(StringHelper.formatObjects(ParseErrorMessages.getMessage(""), 
                subject, 
                hasLineInfo ? StringHelper.formatWith(ContextHolder.getCachedInvariant(), 
                MessageDecoder.decode(""), 
                lineNumber, 
                linePosition) : ""), 
                reader, 
                localName, 
                document .schema.getTarget(), 
                null);
        }
        // documentInfo is used directly if it is a SettingsBase, or through its holder if it is a
        // SchemaSimpleType. In any other case errorSource stays null, and parentSignature is null
        // unless errorSource is a SharedSettings.
        SettingsBase errorSource = (documentInfo instanceof SettingsBase ? (SettingsBase) documentInfo : null);
        SchemaSimpleType wrapper = (documentInfo instanceof SchemaSimpleType ? (SchemaSimpleType) documentInfo : null);
        if (errorSource == null && wrapper != null)
        {
            errorSource = wrapper.getHolder();
        }
        try
        {
            // Passing false for valid means initialize neither sets lenient nor turns hasErrors
            // on; the value given as innerException becomes the new subject.
            if (!initialize(
                innerException, 
                false, 
                (((errorSource instanceof SharedSettings)) ? (SharedSettings) errorSource : null), 
                depth, 
                positionAdapter))
            {
                throw new PdfDataException(ParseErrorMessages.getMessage(""), reader, localName, document .schema.getTarget(), null);
            }
        }
        catch (com.spire.ms.System.Exception ex)
        {
            // A com.spire.ms.System.Exception raised inside the try is rethrown as
            // PdfDataException, with the original kept as the cause.
            throw new PdfDataException(MessageDecoder.decode(""), reader, localName, document .schema.getTarget(), ex);
        }
        // These are set after initialize, which had cleared valid; setting hasErrors makes the
        // next reportError throw.
        valid = true;
        hasErrors = true;
    }

    public IdentityRule findSignature(boolean isAttribute, Object reader, AbstractTextCodec r, ArrayList path, String localName, Object documentInfo, INamespaceResolver manager, LineInfo2 positionAdapter, int depth, String objectNamespace, String parentObjectName, Object value)
    {
        IdentityRule bestMatch = null;
        for (int i = 0; i < context.getEntries().length; i++)
        {
            IdentityRule item = context.getEntries()[i];
            if (isAttribute != item.isAttribute())
            {
                continue;
            }
            if (item.isAttribute())
            {
                // an open rule is only considered when its last step matches one level above the current depth
                RuleStep s = (item.ruleSteps[item.ruleSteps.length - 1]);
                // A last step with anyName or a namespace is matched only on the namespace against
                // parentObjectName. Otherwise its localName must equal objectNamespace and its
                // qualifiedUri must equal parentObjectName.
                boolean matches =
                    (((s.anyName || s.namespaceUri != null)) ? ((s.anyName || StringHelper.sameOrEqual(parentObjectName, s.namespaceUri))) : ((StringHelper.sameOrEqual(s.localName, objectNamespace) && StringHelper.sameOrEqual(s.qualifiedUri, parentObjectName))));
                // For example, with baseIndex 2 and a three-step rule, only depth 5 passes.
                if (!matches || (document .baseIndex + (item.ruleSteps.length - 1)) != (depth - 1))
                {
                    continue;
                }
                // A later matching attribute entry overwrites an earlier one, so the last
                // qualifying entry wins.
                bestMatch = item;
            }
            // After errors have been reported, the entry held in currentField is skipped at any
            // depth deeper than minLevel.
            if (hasErrors && depth > minLevel && currentField == item)
            {
                continue;
            }
            // A rule with no steps matches only at baseIndex itself.
            if (item.ruleSteps.length == 0)
            {
                if (depth == document .baseIndex)
                {
                    return item;
                }
            }
            else if ((depth - document .baseIndex) >= (item.ruleSteps.length - 1))
            {
                int limit = item.ruleSteps.length;
                if (item.isAttribute())
                {
                    limit--;
                }
                // A descendantOrSelf rule needs depth of at least baseIndex plus limit; any other
                // rule needs exactly that depth. For example, with baseIndex 2 and limit 3, the
                // first case accepts 5 or more and the second accepts only 5.
                if ((item.descendantOrSelf && depth < (document .baseIndex + limit)) || ((!item.descendantOrSelf) && depth != (document .baseIndex + limit)))
                {
                    continue;
                }
                // The steps are checked from last to first. A mismatch breaks out and the entry is
                // abandoned, while self and anyName steps always pass.
                for (int j = limit - 1; j >= 0; j--)
                {
                    RuleStep step = item.ruleSteps[j];
                    if (!(step.isSelf || step.anyName))
                    {
                        // For elements, step j is compared with path entry baseIndex+j+1. With
                        // baseIndex 2, limit 3 and depth 5, entries 5, 4 and 3 are checked, so the
                        // last step meets the element at the current depth.
                        QualifiedName qname = (QualifiedName) path .get_Item(document .baseIndex + j + (item.isAttribute() ? (0) : (1)));
                        if (((step .namespaceUri != null && StringHelper.sameOrEqual(qname .getNamespaceUri(), step.namespaceUri)) || (("".equals(step.localName) || StringHelper.sameOrEqual(step.localName, qname
                            .getLocalPart())) && StringHelper.sameOrEqual(step.qualifiedUri, qname .getNamespaceUri()))) == false)
                        {
                            break;
                        }
                    }
                    // Reaching j == 0 without a break means every step matched. Attribute rules
                    // never return here and can surface only through bestMatch.
                    if (j == 0 && !isAttribute)
                    {
                        return item;
                    }
                }
            }
        }
        // reportError passes value on as the subject to initialize, so bestMatch is returned only
        // when value was non-null; otherwise the result is null.
        if (bestMatch != null)
        {
            reportError(reader, r, localName, documentInfo, manager, value, positionAdapter, depth);
            if (subject != null)
            {
                return bestMatch;
            }
        }
        return null;
    }

    public boolean initialize(Object subject, boolean valid, SharedSettings parentSignature, int selectedGroup, LineInfo2 positionAdapter)
    {
        // These fields are written before the blocked check, so they stay updated even when false
        // is returned.
        this.minLevel = selectedGroup;
        this.subject = subject;
        this.lenient = valid;
        // The OR means that a true valid sets hasErrors, and a false one leaves its earlier value
        // unchanged.
        this.hasErrors |= valid;
        this.parentSignature = parentSignature;
        this.valid = false;
        this.initialized = true;
        // Without line info from the adapter, hasLineInfo, lineNumber and linePosition keep their
        // earlier values.
        if (positionAdapter != null && positionAdapter .hasLineInfo())
        {
            this.hasLineInfo = true;
            this.lineNumber = positionAdapter .getLineNumber();
            this.linePosition = positionAdapter .getLinePosition();
        }
        // For a keyref target the blocked check is skipped, so initialize always returns true.
        if (document .schema.getTarget() instanceof XmlSchemaKeyref)
        {
            return true;
        }
        for (int i = 0; i < document .schema.items.size(); i++)
        {
            SchemaDocument ps = document .schema.items.get_Item(i);
            if (document .isBlocked(ps))
            {
                // The first blocked schema item stops the scan with false, which makes reportError
                // throw.
                return false;
            }
        }
        return true;
    }
}
