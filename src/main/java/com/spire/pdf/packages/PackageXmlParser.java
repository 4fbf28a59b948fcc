/*
 * Builds spec objects from a DOM tree of package template XML: categories, entries, fields,
 * references, records, groups, sections, list items, named items, refs and label names. Each parse
 * method first checks that the element's node name is the one it expects. It then reads attributes
 * and walks the element children with forEachElement, choosing a case from where the child's name
 * falls in a name array. Unknown children, wrong element names and missing required attributes
 * raise PackageFormatException. Children are gathered into LinkedHashSets to keep document order,
 * then copied into arrays on the parent spec, and child specs get a back-reference to their owner.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses package template XML elements into their spec objects.
 */
public final class PackageXmlParser {

  /**
   * Every element child is parsed as a category without any name dispatch, so a child with another
   * name fails the name check inside parseCategory. Results keep document order, and a category
   * equal to one already added is not stored twice.
   */
  public static Set<CategorySpec> parseCategories(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    final Set<CategorySpec> categories = new LinkedHashSet<CategorySpec>();
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        CategorySpec category = parseCategory(child);
        categories.add(category);
      }
    });
    return categories;
  }

  public static CategorySpec parseCategory(Element parent) {
    return parseCategoryBody(parent);
  }

  private static CategorySpec parseCategoryBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final CategorySpec category = new CategorySpec();
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        // findNameIndex returns the first position whose name equals the child's node name, or -1
        // when none does, so -1 falls to the default case and rejects the child.
        switch (findNameIndex(child.getNodeName(), new String[] {
            sprKYb.spr_________________3(""), sprPh.spr_________________8(""),
            sprKYb.spr_________________3("") })) {
        case 0:
          category.section = parseSectionSpec(child);
          break;

        case 1:
          Set<RefSpec> refs = collectRefs(child);
          // The set is copied into an array of exactly its size, so an empty container element
          // yields an empty array rather than null.
          category.refs = refs.toArray(new RefSpec[refs.size()]);
          break;

        case 2:
          Set<EntrySpec> entries = collectEntries(child);
          // Each entry is given a back-reference to the category before the copy, so every entry
          // in the array points at its owner.
          for (EntrySpec entry : entries) {
            entry.category = category;
          }
          category.entries = entries.toArray(new EntrySpec[entries.size()]);
          break;

        default:
          rejectElement(child);
          break;
        }
      }

      private CategorySectionSpec parseSectionSpec(Element parent) {
        verifyElementName(parent, sprPh.spr_________________8(""));
        final CategorySectionSpec section = new CategorySectionSpec();
        // Both attributes are required, and a missing one throws PackageFormatException naming the
        // attribute and the element.
        section.id = getRequiredAttribute(parent, "");
        section.title = getRequiredAttribute(parent, sprKYb.spr_________________3(""));
        // The only accepted child fills parentRef, so a later matching child replaces an earlier
        // one and any other name is rejected.
        forEachChild(parent.getChildNodes(), new ChildElementHandler() {
          @Override
          public void handleChild(Element child) {
            switch (findNameIndex(child.getNodeName(), new String[] { "" })) {
            case 0:
              section.parentRef = parseParentRef(child);
              break;

            default:
              rejectElement(child);
              break;
            }
          }

          private PdfParentRef parseParentRef(Element parent) {
            verifyElementName(parent, "");
            // These values are parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException rather than PackageFormatException.
            int x1 = readIntAttribute(parent, sprIbA.spr_________________21(""));
            int y1 = readIntAttribute(parent, sprBga.spr_________________20(""));
            int x2 = readIntAttribute(parent, sprIbA.spr_________________21(""));
            int y2 = readIntAttribute(parent, sprBga.spr_________________20(""));
            return new PdfParentRef(x1, y1, y2, x2);
          }
        });
        return section;
      }
    });
    return category;
  }

  public static Set<EntrySpec> collectEntries(Element parent) {
    return collectEntrySet(parent);
  }

  private static Set<EntrySpec> collectEntrySet(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    final Set<EntrySpec> entries = new LinkedHashSet<EntrySpec>();
    // Only one child name is accepted, and each matching child becomes an entry kept in document
    // order.
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        switch (findNameIndex(child.getNodeName(),
            new String[] { sprsGa.spr_________________3("") })) {
        case 0:
          EntrySpec entry = parseEntry(child);
          entries.add(entry);
          break;

        default:
          rejectElement(child);
          break;
        }
      }
    });
    return entries;
  }

  public static EntrySpec parseEntry(Element parent) {
    return parseEntryBody(parent);
  }

  private static EntrySpec parseEntryBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final EntrySpec entry = new EntrySpec();
    // Attributes are read before the children are walked, so a missing key or title fails before
    // any child is visited.
    entry.key = readRequiredAttribute(parent, "");
    entry.title = readRequiredAttribute(parent, sprAca.spr_________________8(""));
    forEachElement(parent.getChildNodes(), new EntryChildHandler(entry));
    return entry;
  }

  public static FieldSpec2 parseAltField(Element parent) {
    return parseAltFieldBody(parent);
  }

  /**
   * The five field variants share parseFieldBase and differ only in the element name they require
   * and which boolean flag they set afterwards.
   */
  private static FieldSpec2 parseAltFieldBody(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    FieldSpec2 field = parseFieldBase(parent);
    field.alt = true;
    return field;
  }

  public static FieldSpec2 parseInlineField(Element parent) {
    return parseInlineFieldBody(parent);
  }

  private static FieldSpec2 parseInlineFieldBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    FieldSpec2 field = parseFieldBase(parent);
    field.inline = true;
    return field;
  }

  public static FieldSpec2 parseFlaggedField(Element parent) {
    return parseFlaggedFieldBody(parent);
  }

  private static FieldSpec2 parseFlaggedFieldBody(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    FieldSpec2 field = parseFieldBase(parent);
    field.flagged = true;
    return field;
  }

  public static FieldSpec2 parseExtendedField(Element parent) {
    return parseExtendedFieldBody(parent);
  }

  private static FieldSpec2 parseExtendedFieldBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    FieldSpec2 field = parseFieldBase(parent);
    field.extended = true;
    return field;
  }

  public static FieldSpec2 parseCodaField(Element parent) {
    return parseCodaFieldBody(parent);
  }

  private static FieldSpec2 parseCodaFieldBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    FieldSpec2 field = parseFieldBase(parent);
    field.coda = true;
    return field;
  }

  /**
   * No element name is checked here, so callers must check it first, as each variant does.
   */
  private static FieldSpec2 parseFieldBase(Element parent) {
    final FieldSpec2 field = new FieldSpec2();
    field.name = readRequiredAttribute(parent, "");
    field.index = readIntValue(parent, sprAca.spr_________________8(""));
    // The value is assigned only when the attribute exists; otherwise the field keeps its default
    // from the constructor.
    if (parent.hasAttribute(sprYqA.spr_________________20(""))) {
      field.value = parent.getAttribute(sprAca.spr_________________8(""));
    }
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        switch (findNameIndex(child.getNodeName(), new String[] {
            sprlZa.spr_________________18(""), sproJa.spr_________________3(""),
            sprlZa.spr_________________18(""), sproJa.spr_________________3("") })) {
        case 0:
          // Label names come from collectNamesFor, which checks this child's own element name
          // before reading its children.
          Set<String> labels = collectNamesFor(child);
          field.labels = labels.toArray(new String[labels.size()]);
          break;

        case 1:
          // Accepted but not read.
          break;

        case 2:
          Set<RefSpec> refs = collectRefs(child);
          field.refs = refs.toArray(new RefSpec[refs.size()]);
          break;

        case 3:
          // The field under construction is passed down so that the item collector can link items
          // back to it.
          Set<ItemSpec> items = collectItems(child, field);
          field.items = items.toArray(new ItemSpec[items.size()]);
          break;

        default:
          rejectElement(child);
          break;
        }
      }
    });
    return field;
  }

  public static ReferenceSpec parseReference(Element parent, FieldSpec2 field) {
    return parseReferenceBody(parent, field);
  }

  private static ReferenceSpec parseReferenceBody(Element parent,
      FieldSpec2 field) {
    requireElementName(parent, "");
    ReferenceSpec reference = new ReferenceSpec();
    // Kind, name and index are required, while the value may be absent and then stays null.
    reference.kind = readRequiredAttribute(parent, sprYqA.spr_________________20(""));
    reference.name = readRequiredAttribute(parent, "");
    // readIntValue first requires the attribute, then parses it, so both a missing and a
    // non-numeric value fail.
    reference.index = readIntValue(parent, sprAca.spr_________________8(""));
    reference.value = readOptionalAttribute(parent);
    reference.field = field;
    return reference;
  }

  public static RecordSpec parseRecord(Element parent, FieldSpec2 field) {
    return parseRecordBody(parent, field);
  }

  private static RecordSpec parseRecordBody(Element parent, FieldSpec2 field) {
    requireElementName(parent, sprAca.spr_________________8(""));
    final RecordSpec record = new RecordSpec();
    record.name = readRequiredAttribute(parent, "");
    record.index = readIntValue(parent, sprYqA.spr_________________20(""));
    record.value = readOptionalAttribute(parent);
    record.type = readRequiredAttribute(parent, sprAca.spr_________________8(""));
    record.field = field;
    // Records can carry refs, labels and indexed named items, each replacing the array from any
    // earlier child of the same kind.
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        switch (findNameIndex(child.getNodeName(), new String[] {
            sprHjA.spr_________________18(""), sprVdA.spr_________________8(""),
            sprHjA.spr_________________18("") })) {
        case 0:
          Set<RefSpec> refs = collectRefs(child);
          record.refs = refs.toArray(new RefSpec[refs.size()]);
          break;

        case 1:
          Set<String> labels = collectNamesFor(child);
          record.labels = labels.toArray(new String[labels.size()]);
          break;

        case 2:
          // The record itself is passed as the index source for the named items it owns.
          Set<NamedItemSpec> items = collectIndexedSet(child, record);
          record.namedItems = items.toArray(new NamedItemSpec[items.size()]);
          break;

        default:
          rejectElement(child);
          break;
        }
      }
    });
    return record;
  }

  public static GroupSpec parseGroup(Element parent, FieldSpec2 field) {
    return parseGroupBody(parent, field);
  }

  private static GroupSpec parseGroupBody(Element parent, FieldSpec2 field) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final GroupSpec group = new GroupSpec();
    group.name = readRequiredAttribute(parent, "");
    // The index is parsed only when the attribute is present, so a group without it keeps the
    // default index.
    if (parent.hasAttribute(sprAca.spr_________________8(""))) {
      group.index = readIntValue(parent, sprYqA.spr_________________20(""));
    }
    group.value = readOptionalAttribute(parent);
    group.field = field;
    // GroupChildHandler fills this local set while the children are walked, and the set is copied
    // to group.records only after the walk ends.
    final LinkedHashSet<RecordSpec> records = new LinkedHashSet<RecordSpec>();
    forEachElement(parent.getChildNodes(), new GroupChildHandler(group, field, records));
    group.records = records.toArray(new RecordSpec[records.size()]);
    return group;
  }

  public static SectionSpec parseSection(Element parent, FieldSpec2 field) {
    return parseSectionBody(parent, field);
  }

  private static SectionSpec parseSectionBody(Element parent, FieldSpec2 field) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final SectionSpec section = new SectionSpec();
    section.name = readRequiredAttribute(parent, "");
    if (parent.hasAttribute(sprAca.spr_________________8(""))) {
      section.index = readIntValue(parent, sprYqA.spr_________________20(""));
    }
    section.value = readOptionalAttribute(parent);
    section.field = field;
    final LinkedHashSet<RecordSpec> records = new LinkedHashSet<RecordSpec>();
    // Sections collect their records the same way as groups: the handler fills the local set and
    // the copy follows the walk.
    forEachElement(parent.getChildNodes(), new SectionChildHandler(section, records));
    section.records = records.toArray(new RecordSpec[records.size()]);
    return section;
  }

  public static ListItemSpec parseListItem(Element parent, FieldSpec2 field) {
    return parseListItemBody(parent, field);
  }

  private static ListItemSpec parseListItemBody(Element parent,
      FieldSpec2 field) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final ListItemSpec listItem = new ListItemSpec();
    listItem.name = readRequiredAttribute(parent, "");
    listItem.index = readIntValue(parent, sprAca.spr_________________8(""));
    listItem.value = readOptionalAttribute(parent);
    listItem.field = field;
    // A list item accepts only refs and indexed named items, and any other child name is rejected.
    forEachElement(parent.getChildNodes(), new ChildElementHandler() {
      @Override
      public void handleChild(Element child) {
        switch (findNameIndex(child.getNodeName(), new String[] {
            sprsL.spr_________________3(""), sprYQA.spr_________________3("") })) {
        case 0:
          Set<RefSpec> refs = collectRefs(child);
          listItem.refs = refs.toArray(new RefSpec[refs.size()]);
          break;

        case 1:
          Set<NamedItemSpec> items = collectIndexedSet(child, listItem);
          listItem.namedItems = items.toArray(new NamedItemSpec[items.size()]);
          break;

        default:
          rejectElement(child);
          break;
        }
      }
    });
    return listItem;
  }

  public static NamedItemSpec parseNamedItem(Element parent) {
    return parseNamedItemBody(parent);
  }

  private static NamedItemSpec parseNamedItemBody(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    NamedItemSpec item = new NamedItemSpec();
    // Both id and name are required, while the index is optional and left at its default when
    // absent.
    item.id = readRequiredAttribute(parent, "");
    item.name = readRequiredAttribute(parent, "");
    if (parent.hasAttribute(sprYqA.spr_________________20(""))) {
      item.index = readIntValue(parent, sprAca.spr_________________8(""));
    }
    return item;
  }

  public static RefSpec parseRef(Element parent) {
    return parseRefBody(parent);
  }

  private static RefSpec parseRefBody(Element parent) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    RefSpec ref = new RefSpec();
    // A ref holds only its required target attribute, and it has no children.
    ref.target = readRequiredAttribute(parent, "");
    return ref;
  }

  public static Set<RefSpec> collectRefs(Element parent) {
    return collectRefSet(parent);
  }

  private static Set<RefSpec> collectRefSet(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    final LinkedHashSet<RefSpec> refs = new LinkedHashSet<RefSpec>();
    // RefSetChildHandler adds to this set in document order, and the same set is returned to the
    // caller.
    forEachElement(parent.getChildNodes(), new RefSetChildHandler(refs));
    return refs;
  }

  public static Set<String> collectNamesFor(Element parent) {
    return collectNames(parent);
  }

  private static Set<String> collectNames(Element parent) {
    requireElementName(parent, sprAca.spr_________________8(""));
    final LinkedHashSet<String> names = new LinkedHashSet<String>();
    // Names are plain strings, so a repeated name appears only once in the result while its first
    // position is kept.
    forEachElement(parent.getChildNodes(), new NameSetChildHandler(names));
    return names;
  }

  public static Set<ItemSpec> collectItems(Element parent, FieldSpec2 field) {
    return collectItemSet(parent, field);
  }

  private static Set<ItemSpec> collectItemSet(Element parent, FieldSpec2 field) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    final LinkedHashSet<ItemSpec> items = new LinkedHashSet<ItemSpec>();
    forEachElement(parent.getChildNodes(), new ItemSetChildHandler(field, items));
    return items;
  }

  public static Set<NamedItemSpec> collectIndexedSet(Element parent,
      IndexSource indexSource) {
    return collectIndexedItems(parent, indexSource);
  }

  private static Set<NamedItemSpec> collectIndexedItems(Element parent,
      IndexSource indexSource) {
    requireElementName(parent, sprYqA.spr_________________20(""));
    // The one-element array gives the child handler a counter it can advance, and it starts at 0
    // on every call.
    final LinkedHashSet<NamedItemSpec> items = new LinkedHashSet<NamedItemSpec>();
    // Running position shared with the child handler.
    final int[] index = new int[] { 0 };
    forEachElement(parent.getChildNodes(), new IndexedSetChildHandler(index, indexSource, items));
    return items;
  }

  public static int findNameIndex(String input, String[] names) {
    return findIndex(input, names);
  }

  /**
   * The search is linear and returns the first match. For input "b" and names {"a","b","b"}, the
   * result is 1, and -1 is returned when nothing matches or names is null. A null input throws
   * NullPointerException once there is at least one name to compare.
   */
  private static int findIndex(final String input, final String... names) {
    if (names == null) {
      return -1;
    }
    for (int i = 0, len = names.length; i < len; i++) {
      if (input.equals(names[i])) {
        return i;
      }
    }
    return -1;
  }

  public static void forEachChild(NodeList elements, ChildElementHandler handler) {
    forEachElement(elements, handler);
  }

  /**
   * Only ELEMENT_NODE children reach the visitor, so text, whitespace and comment nodes between
   * elements are skipped.
   */
  private static void forEachElement(NodeList nodes, ChildElementHandler visitor) {
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      if (node.getNodeType() == Node.ELEMENT_NODE) {
        visitor.handleChild((Element) node);
      }
    }
  }

  public static void verifyElementName(Element element, String elementName) {
    requireElementName(element, elementName);
  }

  /**
   * getNodeName returns the qualified name, so an element written with a namespace prefix must
   * match that prefix exactly.
   */
  private static void requireElementName(Element parent, String name) {
    if (!name.equals(parent.getNodeName())) {
      throwUnexpectedElement(parent);
    }
  }

  public static void rejectElement(Element element) {
    throwUnexpectedElement(element);
  }

  /**
   * The message is formatted with the offending node name, and the exception always propagates,
   * ending the whole parse.
   */
  private static void throwUnexpectedElement(Element element) {
    throw new PackageFormatException(TextFormatter.format(
        sprAca.spr_________________8(""), element.getNodeName()));
  }

  /**
   * This message is formatted from both the array of allowed names and the element's node name.
   */
  private static void throwUnexpectedElementAmong(Element parent, String... names) {
    throw new PackageFormatException(TextFormatter.format(
        sprYqA.spr_________________20(""), names, parent.getNodeName()));
  }

  /**
   * The missing attribute name and the element name both go into the message.
   */
  private static void throwMissingAttribute(Element parent, String name) {
    throw new PackageFormatException(TextFormatter.format(
        sprAca.spr_________________8(""), name, parent.getNodeName()));
  }

  public static int readIntAttribute(Element parent, String name) {
    return readIntValue(parent, name);
  }

  /**
   * For an attribute "12" the result is 12. An empty value, "abc" or a value beyond the int range
   * throws NumberFormatException.
   */
  private static int readIntValue(Element parent, String name) {
    return Integer.parseInt(readRequiredAttribute(parent, name));
  }

  public static String getRequiredAttribute(Element parent, String name) {
    return readRequiredAttribute(parent, name);
  }

  private static String readRequiredAttribute(Element parent, String name) {
    // hasAttribute is checked first because DOM getAttribute returns an empty string for an absent
    // attribute, which would otherwise pass silently as a value.
    if (!parent.hasAttribute(name)) {
      throw new PackageFormatException(TextFormatter.format(
          sprYqA.spr_________________20(""), name, parent.getNodeName()));
    }
    return parent.getAttribute(name);
  }

  /**
   * Returns null rather than an empty string when the attribute is absent, so callers can tell
   * "not given" from "given empty".
   */
  private static String readOptionalAttribute(Element parent) {
    if (parent.hasAttribute(sprYqA.spr_________________20(""))) {
      return parent.getAttribute(sprAca.spr_________________8(""));
    }
    return null;
  }
}
