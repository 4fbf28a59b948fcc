/*
 * Models an XML Schema union: readUnion builds one from a reader, filling the member-type
 * references from an attribute and the inline simple types from child elements. compile checks
 * those parts and registers the union under its id. validate then resolves every member to a
 * simple type and stores the result in compiledMembers and simpleTypeArray, which getMembers and
 * getSimpleTypeArray return; both stay null until validate runs. compile and validate each record
 * the id of their last run and return early when called again with the same id.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

import java.util.Iterator;

public class SchemaUnion extends SchemaComponent
{
    private static final String UNION_ELEMENT = "union";
    private XmlSchemaObjectCollection simpleTypeItems = new XmlSchemaObjectCollection();
    /**
     * Qualified names from the member-type attribute, in source order; compile may overwrite
     * unresolvable entries with QualifiedName.EMPTY.
     */
    private QualifiedName[] memberTypeRefs;
    private SchemaSimpleType[] simpleTypeArray;
    /**
     * Resolved members in order, member-type references first and then inline simple types;
     * entries are a SchemaSimpleType, a SettingsBase built-in, or null when a reference could not
     * be resolved.
     */
    private Object[] compiledMembers;

    /**
     * Returns the member types attribute value.
     */
    @XmlAttributeAttribute(attributeName = "memberTypes")
    public QualifiedName[] getMemberTypes()
    {
        return this.memberTypeRefs;
    }

    @XmlIgnoreAttribute
    public SchemaSimpleType[] getSimpleTypeArray()
    {
        return simpleTypeArray;
    }

    /**
     * Sets the parent item of the schema component.
     *
     * @param value The SchemaItem.
     */
    @Override
    public void setParent(SchemaItem value)
    {
        super.setParent(value);

        // Inline simple types are re-parented to this union, not to the given value, so their
        // parent chain passes through it.
        for (Iterator iterator = this.getSimpleTypeCollection().iterator(); iterator.hasNext();) {
            SchemaItem schemaItem = (SchemaItem)iterator.next();
            schemaItem.setParent(this);
        }
    }

    public Object[] getMembers()
    {
        return compiledMembers;
    }

    @XmlElementAttribute(elementName = "simpleType", type = SchemaSimpleType.class)
    public XmlSchemaObjectCollection getSimpleTypeCollection()
    {
        return this.simpleTypeItems;
    }

    /**
     * Sets the member types attribute value.
     */
    @XmlAttributeAttribute(attributeName = "memberTypes")
    public void setMemberTypes(QualifiedName[] value)
    {
        memberTypeRefs = value;
    }

    /**
     * Compiles the inline simple types and member types of the union.
     *
     * @param parentDescriptor The parent DescriptorBase.
     * @param context The CompilationContext.
     * @return The number of errors.
     */
    @Override
    public int compile(ParentNode parentDescriptor, CompilationContext context)
    {
        // Already compiled for this compilation run, so it returns 0 without repeating the checks
        // or the registration.
        if (Guid.sameValue(getCompilationId(), context.getCompilationId()))
        {
            return 0;
        }

        this.errorCount = 0;
        // cnt starts with the inline type count and only needs to end nonzero; a union with
        // neither inline types nor resolvable member references is reported after the loops.
        int cnt = this.getSimpleTypeCollection().size();

        for (Iterator iterator = this.simpleTypeItems.iterator(); iterator.hasNext();) {
            SchemaItem item = (SchemaItem)iterator.next();
            if (item != null && item instanceof SchemaSimpleType)
            {
                SchemaSimpleType simpleType = (SchemaSimpleType)item;
                errorCount += simpleType.compile(parentDescriptor, context);
            }
            else
            {
                // Null entries or entries that are not simple types in the inline collection are
                // reported rather than compiled.
                error(parentDescriptor, BrushConverter.xorString(""));
            }
        }

        if (memberTypeRefs != null)
        {
            for (int i = 0; i < memberTypeRefs.length; i++)
            {
                if (memberTypeRefs[i] != null && Config.isResolvable(this.getMemberTypes()[i]))
                {
                    cnt += this.getMemberTypes().length;
                }
                else
                {
                    error(parentDescriptor, ColorMatrix.unscramble(""));
                    // Replacing the bad reference keeps the array length and positions unchanged,
                    // so validate still sees one slot per original reference.
                    memberTypeRefs[i] = QualifiedName.EMPTY;
                }
            }
        }

        if (cnt == 0)
        {
            error(parentDescriptor, BrushConverter.xorString(""));
        }

        Config.register(this.getId(), this, context.getRegistry(), parentDescriptor);
        // Recording the run id makes the check at the top short-circuit repeated calls in the same
        // run.
        this.setCompilationId(context.getCompilationId().Clone());
        return this.errorCount;
    }

    /**
     * Validates the member types and inline simple types of the union.
     *
     * @param parentDescriptor The parent DescriptorBase.
     * @param context The CompilationContext.
     * @return The number of errors.
     */
    @Override
    public int validate(ParentNode parentDescriptor, CompilationContext context)
    {
        Object compiledMember=null;
        SchemaSimpleType xsdSimpleType=null;

        // Returns the count kept from the earlier validation of the same run.
        if (this.isValidated(context.validationId.Clone()))
        {
            return errorCount;
        }

        ArrayList memberList = new ArrayList();
        if (this.getMemberTypes() != null)
        {
            QualifiedName[] memberTypes = this.getMemberTypes();
            int length = memberTypes.length;

            // Each reference resolves in this order: a schema-defined simple type (validated, its
            // errors added), anyType mapped to anySimpleType, a name outside the two built-in
            // namespaces (null member, error only if the context does not know the namespace),
            // otherwise a built-in looked up by name.
            for (int i = 0; i < length; ++i)
            {
                QualifiedName qualifiedName = memberTypes[i];
                SchemaType resolvedType = context.lookupType(qualifiedName);
                xsdSimpleType = resolvedType instanceof SchemaSimpleType ? (SchemaSimpleType)resolvedType : null;
                if (xsdSimpleType != null)
                {
                    errorCount += xsdSimpleType.validate(parentDescriptor, context);
                    compiledMember = xsdSimpleType;
                }
                else if (QualifiedName.equalsQualified(qualifiedName, SchemaTypes.ANY_TYPE))
                {
                    compiledMember = SchemaSimpleType.anySimpleType();
                }
                else if (!"http://www.w3.org/2001/XMLSchema".equals(qualifiedName.getNamespaceUri()) && !"http://www.w3.org/2003/11/xpath-datatypes".equals(qualifiedName.getNamespaceUri()))
                {
                    compiledMember = null;
                    if (!context.isKnownNamespace(qualifiedName.getNamespaceUri()))
                    {
                        this.error(parentDescriptor, StringHelper.joinObjects(BrushConverter.xorString(""), qualifiedName, ColorMatrix.unscramble("")));
                    }
                }
                else
                {
                    compiledMember = SettingsBase.fromSource(qualifiedName);
                    if (compiledMember == null)
                    {
                        this.error(parentDescriptor, ColorMatrix.unscramble("") + qualifiedName);
                    }
                }

                // Added even when null so member positions match the order of the memberTypes
                // array.
                memberList.addItem(compiledMember);
            }
        }

        if (this.getSimpleTypeCollection() != null)
        {
            Iterator iterator = this.getSimpleTypeCollection().iterator();

            while (iterator.hasNext())
            {
                xsdSimpleType = (SchemaSimpleType)iterator.next();
                // Inline types are appended after all references, so their positions follow every
                // member-type slot.
                xsdSimpleType.validate(parentDescriptor, context);
                memberList.addItem(xsdSimpleType);
            }
        }

        compiledMembers = memberList.toArray();
        if (compiledMembers != null)
        {
            simpleTypeArray = new SchemaSimpleType[compiledMembers.length];

            for (int i = 0; i < compiledMembers.length; i++)
            {
                compiledMember = compiledMembers[i];

                // Built-in members are SettingsBase values, converted here to a simple type
                // through their code; null members stay null in simpleTypeArray.
                SchemaSimpleType simpleType = compiledMember instanceof SchemaSimpleType ? (SchemaSimpleType)compiledMember : null;

                if (simpleType == null && compiledMember != null)
                {
                    simpleType = SchemaType.forType(((SettingsBase)compiledMember).getCode());
                }

                simpleTypeArray[i] = simpleType;
            }
        }

        // Done last, after all members are resolved, so the recorded id marks a completed pass.
        context.validationId.CloneTo(validationId);
        return errorCount;

    }

    /**
     * Reads a union element from the reader.
     */
    public static SchemaUnion readUnion(DelegatingXmlReader reader, ParentNode parentNode)
    {
        // Returns a union only when the reader is on a union element in the XML Schema namespace;
        // anything else is reported, skipped and yields null.
        SchemaUnion ret = new SchemaUnion();
        reader.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) && "union".equals(reader.getLocalName()))
        {
            ret.setLineNumber(reader.getLineNumber());
            ret.setLinePosition(reader.getLinePosition());
            ret.setSourceUri(reader.getBaseURI());

            // Attributes not matched by the first two branches are either reported or, when the
            // third condition fails, kept as unhandled attributes on the union.
            while (reader.moveToNextAttribute())
            {
                if ("".equals(reader.getName()))
                {
                    ret.setId(reader.getValue());
                }
                else if (ColorMatrix.unscramble("").equals(reader.getName()))
                {
                    com.spire.ms.System.Exception exception = null;
                    // The attribute value is split into tokens, each resolved to a qualified name
                    // against the reader; a failed resolution is reported with its token, and the
                    // loop goes on to the remaining tokens.
                    String[] s = Config.splitTokens(reader.getValue());
                    ret.memberTypeRefs = new QualifiedName[s.length];

                    for (int i = 0; i < s.length; ++i)
                    {
                        // One-element array carries back any exception from resolveMemberType,
                        // since Java has no out parameters.
                        com.spire.ms.System.Exception[] ax = new com.spire.ms.System.Exception[]{exception};
                        ret.memberTypeRefs[i] = Config.resolveMemberType(reader, s[i], ax);
                        if ((exception = ax[0]) != null)
                        {
                            error(parentNode, StringHelper.concatAll("", s[i], BrushConverter.xorString("")), exception);
                        }
                    }
                }
                else if ("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName())
                        || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
                {
                    error(parentNode, StringHelper.concatAll(reader.getName(), ColorMatrix.unscramble("")), null);
                }
                else
                {
                    Config.addUnhandledAttribute(reader, ret);
                }
            }

            reader.moveToElement();
            // A self-closing union has no children, so the content loop is skipped.
            if (reader.isEmptyElement())
            {
                return ret;
            }

            // state enforces the content order: an annotation is allowed only first (state 1),
            // after which state 2 admits only simpleType children; a second or late annotation
            // falls through to reportError.
            int state = 1;

            while (reader.atEmptyNamespace())
            {
                // a closing tag ends the union; only the union's own end tag is expected
                if (reader.getNodeType() == 15)
                {
                    if (!"union".equals(reader.getLocalName()))
                    {
                        error(parentNode, StringHelper.concatAll(BrushConverter.xorString(""), reader.getName()), null);
                    }
                    return ret;
                }

                if (state <= 1 && "annotation".equals(reader.getLocalName()))
                {
                    state = 2;
                    SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parentNode);

                    if (annotation != null)
                    {
                        ret.setAnnotation(annotation);
                    }
                    continue;
                }

                if (state <= 2 && "simpleType".equals(reader.getLocalName()))
                {
                    state = 2;
                    SchemaSimpleType restriction = SchemaSimpleType.parseSimpleType(reader, parentNode);
                    if (restriction != null)
                    {
                        ret.simpleTypeItems.add(restriction);
                    }
                    continue;
                }

                // Any child that is neither an allowed annotation nor a simpleType is reported
                // through the reader.
                reader.reportError();
            }
            return ret;
        }

        error(parentNode, StringHelper.concatAll(BrushConverter.xorString(""), reader.getName()), null);
        reader.skipElement();
        return null;
    }
}
