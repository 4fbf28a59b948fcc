/*
 * Keeps the embedded files of a PDF in two parallel forms: the inherited list of PdfAttachment
 * objects, and a flat name array of alternating file-name strings and file references. The
 * attachment at list position k sits at array slots 2k and 2k+1. The add, insert, remove and clear
 * methods change both forms together, and add keeps the array sorted by file name. The default
 * constructor starts an empty array inside a new names dictionary. The loading constructor adopts
 * an existing EmbeddedFiles array and builds one attachment per referenced file specification.
 */
package com.spire.pdf.attachments;

import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ArgumentBuilder;
import com.spire.pdf.packages.BytePair;
import com.spire.pdf.packages.FeatureFlag;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Strings;

/**
 * A collection of PdfAttachments objects.
 */
public class PdfAttachmentCollection extends PdfCollection implements IPdfWrapper {

    /**
     * Flat pairs of name string and reference. The loading constructor skips pairs whose second
     * entry is not a reference, so there the list can hold fewer items than half the array size.
     */
    private PdfArray nameEntries = new PdfArray();
    /**
     * Dictionary returned by getElement; the default constructor places nameEntries under Names,
     * and the loading constructor replaces it with the caller's dictionary.
     */
    private PdfDictionary namesDict = new PdfDictionary();

    /**
     * Finds the index of the specified attachment.
     *
     * @param attachment The attachment.
     * @return The index of the attachment.
     */
    public int indexOf(PdfAttachment attachment) {
        if (attachment == null) {
            throw new NullPointerException("attachment");
        }

        return getList().indexOf(attachment);
    }

    /**
     * Copies the MIME type from Subtype, and the creation and modification dates from the Params
     * subdictionary, onto the attachment. Absent keys leave those attachment values untouched. It
     * is called with the decoded embedded stream's dictionary.
     */
    private void readAttachmentDetails(PdfDictionary dic, PdfAttachment attachment) {
        if (dic == null || attachment == null) {
            throw new NullPointerException(BytePair.unscramble(""));
        }

        if (dic.hasKey("Subtype")) {
            String type = VariantConverter.castTo(dic.get("Subtype"), PdfName2.class).getValue();
            // Occurrences of one encoded sequence in the subtype name are replaced with a slash
            // before the name is stored as the MIME type.
            if (type.contains(ArgumentBuilder.xorDecode(""))) {
                type = type.replace(BytePair.unscramble(""), "/");
            }
            attachment.setMimeType(type);
        }

        if (dic.hasKey("Params")) {
            PdfDictionary d = VariantConverter.castTo(dic.get("Params"), PdfDictionary.class);
            // This check skips a Params entry that yields no dictionary.
            if (d != null) {
                if (d.hasKey("CreationDate")) {
                    // The dictionary's parseDate turns the PDF date string into a date, which
                    // DateTime.toJava converts for the attachment.
                    attachment.setCreationDate(DateTime.toJava(d.parseDate(VariantConverter.castTo(d.get("CreationDate"), PdfString.class))));
                }
                if (d.hasKey("ModDate")) {
                    attachment.setModificationDate(DateTime.toJava(d.parseDate(VariantConverter.castTo(d.get("ModDate"), PdfString.class))));
                }
            }
        }
    }

    /**
     * Inserts the specified attachment at the specified index in the collection.
     *
     * @param index      The zero-based index where the attachment should be inserted.
     * @param attachment The attachment to insert.
     */
    public void insert(int index, PdfAttachment attachment) {
        if (attachment == null) {
            throw new NullPointerException("attachment");
        }
        // Unlike add, this places the entry at the caller's index without comparing file names.
        insertEntry(index, attachment);
    }

    private void insertEntry(int index, PdfAttachment attachment) {
        // The pair for list index k goes to slots 2k and 2k+1; for example, index 1 fills slots 2
        // and 3.
        nameEntries.insert(2 * index, new PdfString(attachment.getFileName()));
        nameEntries.insert(2 * index + 1, new PdfReference2(attachment));
        getList().insertItem(index, attachment);
    }

    /**
     * Scans the names at even slots for the first one that the comparison ranks at or after the
     * new file name, and inserts the new pair before it; otherwise it appends the pair. Returns
     * the new list position. For example, with names a.txt at slot 0 and c.txt at slot 2, adding
     * b.txt stops at i = 2 if the comparison ranks b.txt after a.txt but not after c.txt. The pair
     * then fills slots 2 and 3, and the method returns list index 1.
     */
    private int findInsertIndex(PdfAttachment attachment) {
        int index = nameEntries.size();
        for (int i = 0; i < nameEntries.size(); i += 2) {
            String attachmentFileName = VariantConverter.castTo(nameEntries.get(i), PdfString.class).getStringValue();
            if (Strings.compareWithMode(attachment.getFileName(), attachmentFileName, (short) 4) <= 0) {
                index = i;
                break;
            }
        }
        if (index >= nameEntries.size()) {
            nameEntries.add(new PdfString(attachment.getFileName()));
            nameEntries.add(new PdfReference2(attachment));
            getList().addItem(attachment);
            return getList().size() - 1;
        } else {
            // The reference is inserted first and the name second at the same slot, so the name
            // ends up in front of its reference.
            nameEntries.insert(index, new PdfReference2(attachment));
            nameEntries.insert(index, new PdfString(attachment.getFileName()));
            // The index is always even here, so halving it gives the matching list position.
            getList().insertItem(index / 2, attachment);
            return index / 2;
        }
    }

    /**
     * Adds the specified attachment to the collection.
     *
     * @param attachment The attachment to add.
     * @return The index of the added attachment.
     */
    public int add(PdfAttachment attachment) {
        if (attachment == null) {
            throw new NullPointerException("attachment");
        }
        int index = findInsertIndex(attachment);
        // The names dictionary is flagged as modified on every add.
        namesDict.markModified();
        // With the default constructor namesDict already holds Names, so this only wraps the array
        // under EmbeddedFiles for a caller's dictionary that has neither key.
        if (!namesDict.hasKey("EmbeddedFiles") && !namesDict.hasKey("Names")) {
            PdfDictionary dic = new PdfDictionary();
            dic.setItem("Names", nameEntries);
            namesDict.setItem("EmbeddedFiles", dic);
        }
        return index;
    }

    // Removes the attachment at the specified index from the collection.
    public void removeAt(int index) {
        removeEntryAt(index);
    }

    /**
     * Removes the first occurrence of the specified attachment from the collection.
     *
     * @param attachment The attachment to remove.
     */
    public void remove(PdfAttachment attachment) {
        if (attachment == null) {
            throw new NullPointerException("attachment");
        }
        removeEntry(attachment);
    }

    private void removeEntry(PdfAttachment attachment) {
        // The attachment's list position locates its pair in the array.
        int index = getList().indexOf(attachment);
        // Two removals at the same slot are needed: after the name goes, its reference shifts down
        // into that slot.
        nameEntries.removeAt(2 * index);
        nameEntries.removeAt(2 * index);
        getList().removeItem(attachment);
    }

    private void removeEntryAt(int index) {
        // Same double removal at slot 2k as in removeEntry, followed by the list removal.
        nameEntries.removeAt(2 * index);
        nameEntries.removeAt(2 * index);
        getList().removeAt(index);
    }

    /**
     * Determines whether the specified attachment exists in the collection.
     *
     * @param attachment The attachment.
     * @return True if the attachment exists in the collection; otherwise, false.
     */
    public boolean contains(PdfAttachment attachment) {
        if (attachment == null) {
            throw new NullPointerException("attachment");
        }
        return getList().contains(attachment);
    }

    /**
     * Gets the attachment at the specified index.
     *
     * @param index The zero-based index of the attachment to get.
     * @return The attachment at the specified index.
     */
    public PdfAttachment get(int index) {
        return (PdfAttachment) getList().get_Item(index);
    }

    /**
     * Initialize a new instance for PdfAttachmentCollection class.
     */
    public PdfAttachmentCollection() {
        // The array object itself is stored, so later changes to nameEntries show in the
        // dictionary without resetting it.
        namesDict.setItem("Names", nameEntries);
    }

    // Removes all items from the collection.
    public void clear() {
        clearEntries();
    }

    private void clearEntries() {
        // Both forms are emptied so the pair layout stays aligned.
        getList().clear();
        nameEntries.clear();
    }

    /**
     * Reads the EmbeddedFiles reference of the given names dictionary and adopts its Names array,
     * so later add and remove calls edit that same array. Without such a reference, the collection
     * stays empty.
     */
    public PdfAttachmentCollection(PdfDictionary dic, PdfObjectUtil util) {
        namesDict = dic;
        PdfReference2 r = VariantConverter.castTo(namesDict.get("EmbeddedFiles"), PdfReference2.class);
        if (r != null) {
            PdfDictionary names = VariantConverter.castTo(r.getTarget(), PdfDictionary.class);
            nameEntries = VariantConverter.castTo(names.get("Names"), PdfArray.class);
            // An empty names array ends loading early.
            if (nameEntries.size() == 0) {
                return;
            }
            PdfStream fs;
            // i counts pairs and j is the value slot 2i+1; six entries give i = 0, 1, 2 and j = 1,
            // 3, 5. Integer division ignores an odd trailing entry.
            for (int i = 0, j = 1; i < nameEntries.size() / 2; ++i, j += 2) {
                if (nameEntries.get(j) instanceof PdfReference2) {
                    PdfDictionary fileSpec = VariantConverter.castTo(VariantConverter.castTo(nameEntries.get(j), PdfReference2.class).getTarget(), PdfDictionary.class);
                    // fs starts as an empty stream and is replaced only when the file
                    // specification leads to a referenced embedded stream.
                    fs = new PdfStream();
                    if (fileSpec.hasKey("")) {
                        PdfDictionary embeddedFiles = VariantConverter.castTo(fileSpec.get(""), PdfDictionary.class);
                        PdfReference2 fileContent = VariantConverter.castTo(embeddedFiles.get(""), PdfReference2.class);
                        if (fileContent != null) {
                            fs = VariantConverter.castTo(fileContent.getTarget(), PdfStream.class);
                        }
                    }
                    PdfAttachment attachment;
                    if (fs != null) {
                        // Filters are decoded first, so getBytes hands the attachment the decoded
                        // file content.
                        fs.decodeFilters();
                        if (fileSpec.hasKey("")) {
                            attachment = new PdfAttachment(VariantConverter.castTo(fileSpec.get(""), PdfString.class).getStringValue(),
                                    fs.getBytes());
                            if (fileSpec.hasKey("Desc")) {
                                attachment.setDescription(VariantConverter.castTo(fileSpec.get("Desc"), PdfString.class).getStringValue());
                            }
                        } else {
                            attachment = new PdfAttachment(VariantConverter.castTo(fileSpec.get(""), PdfString.class).getStringValue(), fs.getBytes());
                            if (fileSpec.hasKey("Desc")) {
                                attachment.setDescription(VariantConverter.castTo(fileSpec.get("Desc"), PdfString.class).getStringValue());
                            }
                        }
                        // The stream's own dictionary supplies the Subtype and Params entries read
                        // by readAttachmentDetails.
                        readAttachmentDetails(VariantConverter.castTo(fs, PdfDictionary.class), attachment);
                    } else {
                        // With no stream, the attachment is created without content, named from
                        // Desc when that key is present.
                        if (fileSpec.hasKey("Desc")) {
                            attachment = new PdfAttachment(VariantConverter.castTo(fileSpec.get("Desc"), PdfString.class).getStringValue());
                        } else {
                            attachment = new PdfAttachment(VariantConverter.castTo(fileSpec.get(""), PdfString.class).getStringValue());
                        }
                    }
                    // Only the list is filled; the array already holds this pair.
                    getList().addItem(attachment);
                }
            }
        }
    }

    /**
     * Gets the PDF element.
     *
     * @return PDF element.
     */
    @FeatureFlag
    @Deprecated
    @Override
    public PdfObject2 getElement() {
        return namesDict;
    }
}
