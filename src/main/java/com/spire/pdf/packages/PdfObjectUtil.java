/*
 * Writes a PDF document and resolves the objects of a loaded one. While loading, resolveObject
 * turns cross-reference entries into objects through a PdfObjectTable, swaps page dictionaries for
 * page objects and passes each resolved object to the encryptor, keyed by the object number on top
 * of resolvingStack. Saving goes through writeDocument in a fixed order: header, body objects
 * (each numbered by getObjectReference and recorded in xrefEntries with its offset), pending
 * object streams, then either a classic table with trailer or an xref stream, and finally
 * startxref. Object numbers come from the xrefSize counter through allocateObjectNumber, and
 * forceRewrite renumbers every object through referenceMap.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfCrossReferenceType;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.annotations.StringType;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.security.PdfSecurity;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

public class PdfObjectUtil {
   private PdfDocumentBase document;
   private SeekableStream stream;
   private PdfObjectTable crossRefTable;
   /**
    * Object stream that is still taking compressed objects; it is cleared after 100 objects, or
    * when it is itself written as an indirect object.
    */
   private ArchiveFile pendingStream;
   /**
    * One past the highest object number handed out so far. Zero means not yet known, and
    * getXrefSize then derives it from the trailer's Size.
    */
   private int xrefSize;
   private PdfObjectCollection objectCollection;
   private Dictionary<PdfObject2, Object> savedObjects;
   private boolean encryptionLoading;
   private PdfDictionary encryptDict;
   /**
    * Set by prepareIncrementalUpdate and by the count/dictionary constructor. It makes the body
    * loop write every object, renumbers them through referenceMap and drops Prev from the new
    * xref.
    */
   private boolean forceRewrite;
   /**
    * Next number used for an unregistered object while forceRewrite is on; zero falls back to the
    * collection's count.
    */
   private int nextObjectNumber;
   /**
    * Maps each reference seen during a forced rewrite to its new number, so a reference met twice
    * gets the same new number.
    */
   private Dictionary<XrefEntry2, XrefEntry2> referenceMap;
   /**
    * Largest generation or archive object count recorded; it sets the byte width of the third
    * field in an xref stream.
    */
   private long maxGenNumber;
   private boolean disposed = false;
   private PdfDictionary trailer;
   private PdfObject2 trailerObject; // Stream or Dictionary
   /**
    * Entries for the xref section being built, keyed by object number. Adding a second entry for
    * the same number replaces the first one.
    */
   private Dictionary<Long, XrefObject> xrefEntries = new Dictionary<Long, XrefObject>();
   /**
    * References being resolved, innermost on top; encryptObject uses the top one's object number
    * and does nothing when the stack is empty.
    */
   private Stack<XrefEntry2> resolvingStack = new Stack<XrefEntry2>();
   /**
    * Object streams waiting for writePendingObjects, each paired with the reference it gets once
    * asked for; created on first use.
    */
   private List<PendingArchive> pendingEntries;

   /**
    * Finds the pending entry of an archive by identity with a linear search. Its object number is
    * allocated only the first time it is asked for, then cached on the entry so
    * writePendingObjects writes the archive under that same number.
    */
   private XrefEntry2 getArchiveReference(ArchiveFile archive) {
       int i = 0;
       PendingArchive entry = null;
       int count = pendingEntries.size();
       // Falls back to the last checked entry when the archive is not found
       while (i < count) {
           if ((entry = VariantConverter.castTo(pendingEntries.get_Item(i), PendingArchive.class)).archive == archive) {
               break;
           }
           i++;
       }
       XrefEntry2 reference;
       if ((reference = entry.reference) == null) {
           reference = new XrefEntry2(allocateObjectNumber(), 0);
       }
       entry.reference = reference;
       return reference;
   }

   /**
    * Writes one binary row per object number in the run: a single type byte, then two big-endian
    * fields of format[1] and format[2] bytes whose contents depend on the entry type. An IN_USE
    * entry at offset 0x1234 with format[1] = 2 puts 0x12 0x34 in its second field.
    */
   private void writeXrefEntries(PdfWriter2 xRefStream, long objectNum, long count, int[] format) {
       for (long index = objectNum; index < (objectNum + count); ++index) {
           XrefObject entry;
           entry = VariantConverter.castTo(xrefEntries.get_Item(index), XrefObject.class);
           xRefStream.writeByte((byte) entry.type.getValue());
           switch (entry.type) {
               case FREE:
                   writeNumber(xRefStream, entry.getGeneration(), format[1]);
                   writeNumber(xRefStream, entry.objectNumber, format[2]);
                   break;
               case IN_USE:
                   writeNumber(xRefStream, entry.getOffset(), format[1]);
                   writeNumber(xRefStream, entry.objectNumber, format[2]);
                   break;
               case COMPRESSED:
                   writeNumber(xRefStream, entry.getGeneration(), format[1]);
                   writeNumber(xRefStream, entry.getOffset(), format[2]);
                   break;
               default:
                   throw new PdfException(ByteSource.unscramble(""));
           }
       }
   }

   /**
    * Splits the entries into runs of consecutive object numbers. Each countConsecutiveEntries call
    * moves start up to the next number that has an entry and returns the run length. With entries
    * 0–3 and 7–8 and size 9, it writes run (0,4), then skips from 4 to 7 and writes (7,2). The
    * call from 9 returns 0, writeXrefSubsection ignores that zero run, and the loop ends.
    */
   private void writeXrefSections(PdfStreamWriter4 writer) {
       if (writer == null) {
           throw new NullPointerException(CloseTag.value(""));
       }
       long start = 0;
       long count = 0;
       do {
           start += count;
           long[] updateStartReference = {start};
           count = countConsecutiveEntries(updateStartReference);
           start = updateStartReference[0];
           writeXrefSubsection(writer, start, count);
       } while (count != 0);
   }

   public void addObjectToTable(PdfEncryptor value) {
       if (value == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       this.crossRefTable.setEncryptor(value);
   }

   /**
    * Records where an object's "obj" line starts. Replacing an entry keeps one row per number, and
    * maxGenNumber grows so the xref-stream width still fits the largest generation.
    */
   public void addXrefEntry(long offset, XrefEntry2 reference) {
       if (reference == null) {
           throw new NullPointerException(CloseTag.value(""));
       }
       this.xrefEntries.set_Item(reference.objectNumber, new XrefObject(offset, reference));
       this.maxGenNumber = Math.max(this.maxGenNumber, reference.generation);
   }

   /**
    * Writes the trailer that follows a classic table: the trailer keyword line, then the trailer
    * dictionary with Prev (only when chaining to an earlier xref) and Size set from the current
    * object counter.
    */
   private void writeClassicXref(PdfStreamWriter4 writer, long count, long prevXRef) {
       if (writer == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       writer.setTitle(CloseTag.value(""));
       PdfDictionary trailerDict = this.getNewTrailer();
       if (prevXRef != 0) {
           trailerDict.setPrimitive("Prev", new PdfNumber(prevXRef));
       }
       this.freezeTrailerStrings(trailerDict);
       trailerDict.setPrimitive("Size", new PdfNumber(this.xrefSize));
       // The trailer is copied into a new dictionary in non-plain mode before it is written.
       PdfDictionary dict = new PdfDictionary(trailerDict);
       dict.setPlainMode(false);
       dict.writeTo(writer);
   }

   /**
    * Queues the current pendingStream with no reference yet; its number is assigned later, either
    * by getArchiveReference or by writePendingObjects.
    */
   private void addPendingArchive(PdfStreamWriter4 writer) {
       PendingArchive pending = new PendingArchive(null, this.pendingStream);
       if (pendingEntries == null) {
           pendingEntries = new List<PendingArchive>(10);
       }
       pendingEntries.add(pending);
   }

   public void setXrefSize(int value) {
       // Zero is refused because getXrefSize reads zero as "not computed yet" and would recompute
       // the size from the trailer.
       if (value == 0) {
           throw new IllegalArgumentException(ByteSource.unscramble(""));
       }
       this.xrefSize = value;
   }

   /**
    * Every element of the array found under the checked key is cast to PdfString, marked PLAIN and
    * frozen before the trailer is written; a non-string element throws a ClassCastException.
    */
   private void freezeTrailerStrings(PdfDictionary trailer) {
       PdfArray array;
       array = VariantConverter.castTo(dereference(trailer.get("")), PdfArray.class);
       if (array != null) {
           for (Object obj : array) {
               PdfString item;
               item = (PdfString) obj;
               item.setStringType(StringType.PLAIN);
               item.freeze();
           }
       }
   }

   /**
    * Bytes needed to hold a number in an xref-stream field. The comparisons use >=, so 255 already
    * takes 2 bytes and 70000 takes 3. Anything from 4294967295 up jumps straight to 8.
    */
   private int getByteWidth(long number) {
       return number >= 4294967295L
               ? 8
               : number >= 16777215L
               ? 4
               : number >= 65535L
               ? 3
               : number >= 255L
               ? 2
               : 1;
   }

   /**
    * Lazily dereferences the table's root reference and caches the result. writeDocumentBody reads
    * its Pages entry, and its Perms entry decides whether the header and catalog are written.
    * Without a table it stays null.
    */
   public PdfDictionary getTrailer() {
       if (trailer == null && this.crossRefTable != null) {
           this.trailer = VariantConverter.castTo(dereference(this.crossRefTable.getRootReference()), PdfDictionary.class);
       }
       return trailer;
   }

   private void writeDocumentBody(PdfStreamWriter4 writer) {
       if (writer == null) {
           throw new NullPointerException(CloseTag.value(""));
       }

       PdfObjectCollection objects = this.getDocumentObjects();

       // A forced rewrite numbers objects again from 1 and forgets earlier remappings, so numbers
       // from the loaded file are not reused.
       if (this.forceRewrite) {
           this.setXrefSize(1);
           this.referenceMap = null;
       }

       this.setupEncryption();

       // New pages that the page cache does not already hold are appended to the root Kids array,
       // so they join the page tree of a loaded file.
       if (getTrailer() != null && getDocument().getSections() != null && getDocument().getSections().pageRoot != null) {
           // Save new page dictionaries to the kids of the page tree
           List<PdfDictionary> dicts = new List<PdfDictionary>();

           if (getDocument().getSections().size() > 0) {
               // Get all the new pages which the page table does not contain
               for (int s = 0; s < getDocument().getSections().size(); s++) {
                   PdfSection ps = getDocument().getSections().get(s);

                   for (int p = 0; p < ps.getNewPages().size(); p++) {
                       PdfNewPage pg = (PdfNewPage) ps.getNewPages().get_Item(p);
                       if (!getDocument().getPages().getPageCache().containsValue(pg)) {
                           PdfDictionary dic = null;
                           dic = pg.getPageDictionary();
                           // A missing MediaBox or CropBox is filled from the page size; a 595 ×
                           // 842 page gets [0 0 595 842].
                           if (!dic.hasKey("MediaBox")) {
                               PdfArray kidMediaBox = new PdfArray();
                               kidMediaBox.add(new PdfNumber(0));
                               kidMediaBox.add(new PdfNumber(0));
                               kidMediaBox.add(new PdfNumber(FloatSize.fromDimension(pg.getSize()).getWidth()));
                               kidMediaBox.add(new PdfNumber(FloatSize.fromDimension(pg.getSize()).getHeight()));
                               dic.setItem("MediaBox", kidMediaBox);
                           }
                           if (!dic.hasKey("CropBox")) {
                               PdfArray arr = new PdfArray();
                               arr.add(new PdfNumber(0));
                               arr.add(new PdfNumber(0));
                               arr.add(new PdfNumber(FloatSize.fromDimension(pg.getSize()).getWidth()));
                               arr.add(new PdfNumber(FloatSize.fromDimension(pg.getSize()).getHeight()));
                               dic.setItem("CropBox", arr);
                           }
                           dicts.add(dic);
                       }
                   }
               }

               PdfObject2 root;
               PdfDictionary dictRoot;

               root = this.getTrailer().get("Pages");
               if (root instanceof PdfReference2)
                   root = VariantConverter.castTo(root, PdfReference2.class).getTarget();
               dictRoot = VariantConverter.castTo(root, PdfDictionary.class);

               PdfArray rootKids;
               PdfObject2 o;
               o = dictRoot.get("Kids");
               if (o instanceof PdfReference2)
                   o = VariantConverter.castTo(o, PdfReference2.class).getTarget();
               rootKids = VariantConverter.castTo(o, PdfArray.class);

               // The Parent of the first existing kid is reused for every appended page, so Kids
               // must already hold at least one entry.
               o = rootKids.get(0);
               if (o instanceof PdfReference2)
                   o = VariantConverter.castTo(o, PdfReference2.class).getTarget();
               o = VariantConverter.castTo(o, PdfDictionary.class).get("Parent");

               for (int pa = 0; pa < dicts.size(); pa++) {
                   dicts.get_Item(pa).setItem("Parent", o);
                   rootKids.add(dicts.get_Item(pa));
               }

               // Kids is stored back and Pages is replaced by the direct dictionary, so the pages
               // added above are what gets written.
               dictRoot.setPrimitive("Kids", rootKids);
               this.getTrailer().setPrimitive("Pages", dictRoot);
           }
       }

       // A flattened form on a widget document causes the Annots entry to be dropped from every
       // dictionary written below.
       boolean flatten = false;
       if (this.getDocument() instanceof PdfDocumentWidget && (VariantConverter.castTo(this.getDocument(), PdfDocumentWidget.class).getAcroFormDictionary() != null && ((PdfDocumentWidget) this.getDocument()).getForm() != null && ((PdfDocumentWidget) this.getDocument()).getForm().isFlatten()))
           flatten = true;

       // Only objects that were requested are written, unless forceRewrite is on, in which case
       // every object in the collection is written.
       for (int index = 0; index < objects.count(); index++) {
           PdfObjectCollection.ObjectInfo entry;
           entry = objects.get(index);
           if (entry.isRequested() || this.forceRewrite) {
               PdfObject2 obj;
               obj = entry.getObject();
               // When the form is flattened, the annotation links are removed
               if (flatten && obj instanceof PdfDictionary && VariantConverter.castTo(obj, PdfDictionary.class).hasKey("Annots"))
                   VariantConverter.castTo(obj, PdfDictionary.class).remove("Annots");

               // In a new document, making the object visible lets getObjectReference use its
               // level as a fast index into the collection.
               if (getDocument() instanceof PdfNewDocument)
                   obj.setVisible(true);

               // For PDF/A-1a, a structure tree is built and the catalog points to its root before
               // the catalog is written.
               if (obj instanceof PdfCatalog && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_A) {
                   StructTreeBuilder builder;
                   builder = new StructTreeBuilder(this.document);
                   builder.initialize();
                   VariantConverter.castTo(obj, PdfCatalog.class).setPrimitive("StructTreeRoot", new PdfReference2(builder.getStructRoot()));
               }

               // The new trailer is never written as a body object; writeClassicXref or
               // createXrefStream writes it instead.
               if (obj != this.getNewTrailer()) {
                   // During an incremental update of a file whose root has Perms, the catalog is
                   // written only if the Perms dictionary lacks the key tested below.
                   if (obj instanceof PdfCatalog && this.trailer != null && this.trailer.hasKey("Perms") && this.getDocument().getFileStructure().getIncrementalUpdate()) {

                       PdfDictionary permDict = null;

                       if (this.trailer.get("Perms") instanceof PdfDictionary)
                           permDict = VariantConverter.castTo(this.trailer.get("Perms"), PdfDictionary.class);
                       else if (this.trailer.get("Perms") instanceof PdfReference2)
                           permDict = VariantConverter.castTo(VariantConverter.castTo((this.trailer.get("Perms")), PdfReference2.class).getTarget(), PdfDictionary.class);

                       if (!permDict.hasKey(""))
                           this.writeObject(obj, writer);
                   } else
                       this.writeObject(obj, writer);
               }
           }
       }
   }

   /**
    * Gives each old reference exactly one new number, allocated on first sight; null stays null.
    */
   private XrefEntry2 remapReference(XrefEntry2 reference) {
       if (reference == null) {
           return null;
       }
       if (this.referenceMap == null) {
           this.referenceMap = new Dictionary<XrefEntry2, XrefEntry2>(100);
       }
       XrefEntry2 result;
       result = this.referenceMap.containsKey(reference)
               ? VariantConverter.castTo(this.referenceMap.get_Item(reference), XrefEntry2.class)
               : null;
       if (result == null) {
           result = new XrefEntry2(allocateObjectNumber(), 0);
           this.referenceMap.set_Item(reference, result);
       }
       return result;
   }

   public SeekableStream getStream() {
       return this.crossRefTable.getStream();
   }

   /**
    * Walks an object graph and hands each reached part to encryptObject. Arrays are walked item by
    * item. Strings that are already decrypted are skipped. A dictionary that auto-saves is treated
    * as a leaf; any other dictionary has all its values visited, then is handed over itself.
    */
   public void collectReferences(PdfObject2 obj) {
       PdfArray array;
       PdfDictionary dict = null;
       dict = VariantConverter.castTo(obj, PdfDictionary.class);
       array = VariantConverter.castTo(obj, PdfArray.class);
       if (dict == null || dict.isAutoSave()) {
           if (array != null) {
               Iterator items;
               for (Iterator iterator = items = array.iterator(); iterator.hasNext(); iterator = items) {
                   PdfObject2 item;
                   item = (PdfObject2) items.next();
                   this.collectReferences(item);
               }
           } else if (obj instanceof PdfString) {
               PdfString pdfStr = VariantConverter.castTo(obj, PdfString.class);
               if (!pdfStr.isDecrypted())
                   this.encryptObject(VariantConverter.castTo(obj, IPdfWrappable.class));
           } else
               this.encryptObject(VariantConverter.castTo(obj, IPdfWrappable.class));
       } else {
           // Contents is left out of the walk when either of the two tested name values matches.
           boolean skipContents = false;
           if (dict.get("") instanceof PdfName2 && "".equals(VariantConverter.castTo(dict.get(""), PdfName2.class).getName())
                   || dict.get("Type") instanceof PdfName2 && "".equals(VariantConverter.castTo(dict.get("Type"), PdfName2.class).getName()))
               skipContents = true;
           Iterator items2 = ((Iterable) dict.getKeys()).iterator();
           while (items2.hasNext()) {
               PdfName2 key;
               key = (PdfName2) items2.next();
               if (!("Contents".equals(key.getName()) && skipContents)) {
                   this.collectReferences(dict.getItem(key));
               }
           }
           this.encryptObject(VariantConverter.castTo(dict, IPdfWrappable.class));
       }
   }

   /**
    * Records a compressed entry that points into the archive. The third field of an xref stream
    * must fit the archive's object count, so maxGenNumber tracks that count.
    */
   public void addArchiveEntry(ArchiveFile archive, XrefEntry2 reference) {
       this.xrefEntries.set_Item(reference.objectNumber, new XrefObject(this, archive, reference));
       this.maxGenNumber = Math.max(this.maxGenNumber, archive.getObjectCount());
   }

   /**
    * Adds the target of every reference held directly in the new trailer to the document's
    * collection, so the body loop writes those objects too.
    */
   private void registerPageObjects() {
       Iterator items = ((Iterable) this.getNewTrailer().getValues()).iterator();
       while (items.hasNext()) {
           PdfReference2 itemRef;
           if ((itemRef = VariantConverter.castTo((PdfObject2) items.next(), PdfReference2.class)) != null && !this.getDocument().getObjectCollection().contains(itemRef.getTarget())) {
               this.getDocument().getObjectCollection().addObject(itemRef.getTarget());
           }
       }
   }

   /**
    * Created once: the table's trailer stream for a loaded file, or an empty PdfStream for a new
    * one. On every call the checked key is removed if it is present.
    */
   public PdfDictionary getNewTrailer() {
       if (this.trailerObject == null) {
           this.trailerObject = this.crossRefTable == null
                   ? new PdfStream()
                   : this.crossRefTable.getTrailerStream();
       }
       if (VariantConverter.castTo(this.trailerObject, PdfDictionary.class).hasKey("")) {
           VariantConverter.castTo(this.trailerObject, PdfDictionary.class).remove("");
       }
       return VariantConverter.castTo(this.trailerObject, PdfDictionary.class);
   }

   /**
    * Returns the reference an object is written under. bNew[0] reports whether a number was newly
    * made, and is always true under forceRewrite. Archives are resolved through
    * getArchiveReference. References and wrappers are first reduced to their target element.
    */
   public XrefEntry2 getObjectReference(PdfObject2 obj, boolean[] bNew) {
       boolean created = false;
       if (obj instanceof ArchiveFile) {
           XrefEntry2 archiveEntry = this.getArchiveReference(VariantConverter.castTo(obj, ArchiveFile.class));
           bNew[0] = created;
           return archiveEntry;
       }
       if (obj instanceof PdfReference2) {
           obj = VariantConverter.castTo(obj, PdfReference2.class).getTarget();
           if (this.document instanceof PdfNewDocument)
               obj.setVisible(true);
       }
       if (obj instanceof IPdfWrapper)
           obj = VariantConverter.castTo(obj, IPdfWrapper.class).getElement();

       boolean[] isNew = {false};
       XrefEntry2 entry = null;
       if (obj.isVisible()) {
           // For a visible object, its level is a 1-based slot in the collection; when that slot
           // still holds the same object, its stored entry is reused without a search. A level of
           // 0 leaves entry null, so a new number is allocated.
           if (this.objectCollection.count() > 0 && obj.getLevel() > 0 && (this.objectCollection.count() > (obj.getLevel() - 1))) {
               if (this.objectCollection.get(obj.getLevel() - 1).getObject() == obj) {
                   entry = this.getDocument().getObjectCollection().getEntry(obj.getLevel() - 1);
               } else {
                   entry = this.getDocument().getObjectCollection().lookup(obj, isNew);
               }
           }
       } else {
           entry = this.getDocument().getObjectCollection().lookup(obj, isNew);
       }
       // An object without an entry counts as new unless its owner is NEW; that choice decides
       // whether registering it below also adds it to the collection.
       if (entry == null)
           isNew[0] = obj.getOwner() != DocumentState.NEW;
       else
           isNew[0] = false;

       if (this.forceRewrite) {
           if (entry == null) {
               // With nextObjectNumber at 0 and an empty collection, the number would be 0, the
               // reserved free entry, so it becomes 1 and the next one 2.
               long objNumber = this.nextObjectNumber > 0 ? this.nextObjectNumber++ : this.getDocument().getObjectCollection().count();
               if (objNumber <= 0) {
                   objNumber = 1;
                   this.nextObjectNumber = 2;
               }
               entry = new XrefEntry2(objNumber, 0);

               if (isNew[0])
                   this.getDocument().getObjectCollection().registerEntry(obj, entry);
               else
                   this.getDocument().getObjectCollection().register(obj, entry, new boolean[] {false});
           }
           // Even a freshly made entry is remapped, so under forceRewrite the number actually
           // written always comes from referenceMap.
           entry = this.remapReference(entry);
       }
       // The normal save path: allocate the next number, register it, store it as the object's
       // level so later lookups take the fast path above, and mark the object SAVED.
       if (entry == null) {
           entry = new XrefEntry2(this.allocateObjectNumber(), 0);

           if (isNew[0]) {
               this.getDocument().getObjectCollection().addObject(obj);
               this.getDocument().getObjectCollection().register(obj, entry, new boolean[] {false});
           } else {
               this.getDocument().getObjectCollection().register(obj, entry, new boolean[] {false});
           }
           // set the new object number
           obj.setLevel((int) entry.objectNumber);
           obj.setOwner(DocumentState.SAVED);
           created = true;
       }

       bNew[0] = created || this.forceRewrite;
       return entry;
   }

   public byte[] getStreamBytes(PdfObject2 streamRef) {
       if (streamRef == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       return this.crossRefTable.getStreamData(streamRef);
   }

   /**
    * Writes a prefix and the version as the first line, then the buffer's bytes on a second line.
    */
   private void writeHeader(PdfStreamWriter4 writer) {
       byte[] buffer;

       buffer = new byte[]{};
       writer.setTitle(CloseTag.value(""));
       writer.setTitle(this.getHeaderVersion(writer.getDocument()));
       writer.setTitle("\r\n");
       writer.setData(buffer);
       writer.setTitle("\r\n");
   }

   public PdfObjectTable getCrossRefTable() {
       return this.crossRefTable;
   }

   public void close() {
       this.dispose(true);
   }

   /**
    * Hands the object to the encryptor's decrypt call, keyed by the object number of the innermost
    * reference being resolved. It does nothing outside resolveObject (empty stack), when
    * encryption is off, without an encryptor, or for objects already decrypted.
    */
   private void encryptObject(IPdfWrappable obj) {
       if (this.getDocument().isEncryptionEnabled() && obj != null && !obj.isDecrypted() && this.resolvingStack.size() > 0 && this.getEncryptor() != null) {
           PdfEncryptor encryptor;
           encryptor = this.getEncryptor();
           long number;
           number = VariantConverter.castTo(this.resolvingStack.peek(), XrefEntry2.class).objectNumber;
           obj.decrypt(encryptor, number);
       }
   }

   /**
    * Follows one level of reference only; any other object is returned unchanged.
    */
   public static PdfObject2 dereference(PdfObject2 obj) {
       PdfReference2 reference;
       if ((reference = VariantConverter.castTo(obj, PdfReference2.class)) != null) {
           obj = reference.getTarget();
       }
       return obj;
   }

   /** The number an object holds, through its reference if it is one (null if it is not a number). */
   public static PdfNumber toNumber(PdfObject2 obj) {
       return VariantConverter.castTo(dereference(obj), PdfNumber.class);
   }

   public PdfObject2 findInherited(PdfDictionary dictionary, String objectName, String resourceType) {
       return dictionary.findInherited(this, objectName, resourceType);
   }

   /**
    * Computed lazily from the table's trailer Size, then raised above the table's last object
    * number; Size 10 with a last object of 12 gives 13. With no table the size is 0, so it is
    * recomputed on every call.
    */
   public int getXrefSize() {
       if (this.xrefSize == 0) {
           PdfObject2 sizeRef = null;
           if (this.crossRefTable != null) {
               sizeRef = this.crossRefTable.getTrailerStream().get("Size");
           }
           PdfNumber size = sizeRef != null ? VariantConverter.castTo(dereference(sizeRef), PdfNumber.class) : new PdfNumber(0);
           this.xrefSize = size.getValue();
           if (this.crossRefTable != null && this.xrefSize <= this.crossRefTable.getLastObjectNumber())
               this.xrefSize = (int) this.crossRefTable.getLastObjectNumber() + 1;
       }
       return this.xrefSize;
   }

   /**
    * Like addXrefEntry, but marks the row as free; writeDocument uses it for object 0 with
    * generation -1.
    */
   public void addXrefEntryFlagged(long offset, XrefEntry2 reference, boolean free) {
       if (reference == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       this.xrefEntries.set_Item(reference.objectNumber, new XrefObject(offset, reference, free));
       this.maxGenNumber = Math.max(this.maxGenNumber, reference.generation);
   }

   /**
    * Builds the xref stream. The trailer stream is reused without Filter and DecodeParms, and the
    * stream allocates its own number first so it is listed among its own entries. Widths are: type
    * 1 byte; second field sized for the larger of this stream's offset and the object count; third
    * field sized for maxGenNumber. For an offset of 70000, 40 objects and generation 0, W is [1 3
    * 1], so each row is 5 bytes.
    */
   private PdfStream createXrefStream(long prevXRef, long position, XrefEntry2[] reference) {
       PdfStream stream;
       if ((stream = VariantConverter.castTo(this.getNewTrailer(), PdfStream.class)) == null) {
           stream = new PdfStream();
       } else {
           stream.remove("Filter");
           stream.remove("DecodeParms");
       }
       PdfArray index;
       index = new PdfArray();
       reference[0] = new XrefEntry2(this.allocateObjectNumber(), 0);
       this.addXrefEntry(position, reference[0]);
       long[] objNumber = {0};
       long count = 0;
       final int TYPE_FIELD_LENGTH = 1;
       final int OFFSET_LENGTH = 8;
       final int GENERATION_LENGTH = 1;
       int[] w = {TYPE_FIELD_LENGTH, OFFSET_LENGTH, GENERATION_LENGTH};
       w[1] = Math.max(this.getByteWidth(position), this.getByteWidth(this.getXrefSize()));
       w[2] = this.getByteWidth(this.maxGenNumber);
       ByteBuffer2 buffer = new ByteBuffer2(100);
       try {
           PdfWriter2 xRefStream = new PdfWriter2(buffer);
           try {
               // Each run adds a (first number, count) pair to Index and its rows to the data, so
               // gaps in numbering are skipped.
               while ((count = this.countConsecutiveEntries(objNumber)) > 0) {
                   index.add(new PdfNumber(objNumber[0]));
                   index.add(new PdfNumber(count));
                   this.writeXrefEntries(xRefStream, objNumber[0], count, w);
                   objNumber[0] += count;
               }
               xRefStream.flush();
               stream.setBytes(buffer.toByteArray());
           } finally {
               xRefStream.close();
           }
       } finally {
           buffer.close();
       }

       stream.setPrimitive("Index", index);
       stream.setPrimitive("Size", new PdfNumber(this.getXrefSize()));
       if (prevXRef != 0) {
           stream.setPrimitive("Prev", new PdfNumber(prevXRef));
       }
       stream.setPrimitive("Type", new PdfName2("XRef"));
       stream.setPrimitive("", new PdfArray(w));

       // Any trailer key from the loaded file that the stream does not already have is carried
       // over, except the filter keys.
       if (this.crossRefTable != null) {
           PdfDictionary trailer = this.crossRefTable.getTrailerStream();
           Iterator keys = ((Iterable) trailer.getKeys()).iterator();
           while (keys.hasNext()) {
               PdfName2 key;
               key = (PdfName2) keys.next();
               // DecodeParms/Filter are not allowed in the XRef stream dictionary
               if (!stream.containsKey2(key) && !"DecodeParms".equals(key.getName()) && !"Filter".equals(key.getName())) {
                   stream.put(key, trailer.getItem(key));
               }
           }
       }

       this.freezeTrailerStrings(stream);

       stream.setPlainMode(false);
       return stream;
   }

   public PdfObjectCollection getObjectCollection() {
       return this.objectCollection;
   }

   private PdfObjectCollection getDocumentObjects() {
       return this.document.getObjectCollection();
   }

   public PdfDocumentBase getDocument() {
       return this.document;
   }

   /**
    * Writes the number big-endian in exactly count bytes, dropping higher bits; 0x01F4 in 3 bytes
    * becomes 00 01 F4.
    */
   private void writeNumber(PdfWriter2 xRefStream, long number, int count) {
       for (int index = count - 1; index >= 0; index--) {
           xRefStream.writeByte((byte) ((number >> (index << 3)) & 255));
       }
   }

   /**
    * Also caches the document's object collection, which getObjectReference and resolveObject use.
    */
   public void setDocument(PdfDocumentBase value) {
       if (value == null) {
           throw new NullPointerException(CloseTag.value(""));
       }
       this.document = value;
       this.objectCollection = this.document.getObjectCollection();
   }

   public PdfEncryptor getEncryptor() {
       return this.crossRefTable.getEncryptor();
   }

   /**
    * Builds a writer with no table, no stream and no document; setDocument must run before
    * anything that touches the document.
    */
   public PdfObjectUtil() {
       this.maxGenNumber = 0;
       this.encryptionLoading = false;
   }

   /**
    * Turns a pointer into an object. A PdfReference2 yields its target. An XrefEntry2 is loaded
    * from the table while it sits on resolvingStack, so nested objects are keyed to its number.
    * The entry is popped at the end.
    */
   public PdfObject2 resolveObject(PdfObject2 pointer) {
       PdfObject2 result;
       result = pointer;
       if (result instanceof PdfReference2) {
           result = VariantConverter.castTo(pointer, PdfReference2.class).getTarget();
       } else if (result instanceof XrefEntry2) {
           XrefEntry2 reference = VariantConverter.castTo(pointer, XrefEntry2.class);
           this.resolvingStack.push(VariantConverter.castTo(pointer, XrefEntry2.class));
           result = this.crossRefTable.getObject(pointer);
           result = this.resolvePageObject(result);

           PdfObjectCollection collection = this.getObjectCollection();
           // If another instance is already registered for this entry, that instance is returned,
           // so one reference always resolves to one object.
           if (result != null) {
               if (collection.contains(result)) {
                   // already registered
               } else if (collection.containsEntry(reference)) {
                   int index = collection.indexOfEntry(reference);
                   result = collection.getAt(index);
               } else {
                   collection.registerEntry(result, reference);
               }
           }

           // Process the nested objects of the resolved object with the document encryptor
           if (this.getDocument().isEncryptionEnabled())
               this.collectReferences(result);
       }

       // a table of no document (the one a new bookmark collection makes) has no encryptor to apply
       if (this.getDocument() != null && this.getDocument().isEncryptionEnabled()) {
           IPdfWrappable wrappable;
           wrappable = VariantConverter.castTo(result, IPdfWrappable.class);
           this.encryptObject(wrappable);
       }

       if (pointer instanceof XrefEntry2) {
           this.resolvingStack.pop();
       }
       return result;
   }

   /**
    * Formats one line of a classic table: the offset through a number pattern, the generation
    * padded (or fixed text for -1), a free or in-use marker, and CRLF.
    */
   public static String buildXrefEntry(long offset, long genNumber, boolean isFree) {
       String param;
       String s2;
       param = ByteSource.unscramble("");
       s2 = CloseTag.value("");
       StringBuilder data;
       data = new StringBuilder();
       ArgumentBuilder.appendNullSafe(data, LongUtils.formatWith(offset, param));
       if (genNumber == -1) {
           ArgumentBuilder.appendNullSafe(data, ByteSource.unscramble(""));
       } else {
           ArgumentBuilder.appendNullSafe(data, IntParser.toStringPadded((int) genNumber, s2));
       }
       ArgumentBuilder.appendNullSafe(data, isFree
               ? ""
               : "");
       ArgumentBuilder.appendNullSafe(data, "\r\n");
       return data.toString();
   }

   public void setEncryptionLoading(boolean value) {
       this.encryptionLoading = value;
   }

   /**
    * Runs only once: it releases the pending archive's buffer and the stream, and drops every link
    * to the document, table and entries. The flag is ignored.
    */
   public void dispose(boolean completely) {
       if (!this.disposed) {
           if (this.pendingStream != null) {
               this.pendingStream.disposeBuffer();
               this.pendingStream = null;
           }
           if (this.stream != null) {
               this.stream.dispose();
               this.stream = null;
           }
           if (this.xrefEntries != null) {
               this.xrefEntries.clear();
               this.xrefEntries = null;
           }
           this.crossRefTable = null;
           this.trailer = null;
           this.trailerObject = null;
           this.document = null;
           this.disposed = true;
           this.objectCollection = null;
       }
   }

   public void writeDocument(PdfStreamWriter4 writer) {
       if (writer == null) {
           throw new NullPointerException(CloseTag.value(""));
       }
       // An incremental update of a file whose root has Perms skips the header unless the Perms
       // dictionary lacks the key tested below, matching the catalog check in writeDocumentBody.
       if (this.trailer != null &&
               this.trailer.hasKey("Perms") && this.getDocument().getFileStructure().getIncrementalUpdate()) {
           PdfDictionary permDict = null;

           if (this.trailer.get("Perms") instanceof PdfDictionary)
               permDict = VariantConverter.castTo(this.trailer.get("Perms"), PdfDictionary.class);
           else if (this.trailer.get("Perms") instanceof PdfReference2)
               permDict = VariantConverter.castTo(VariantConverter.castTo((this.trailer.get("Perms")), PdfReference2.class).getTarget(), PdfDictionary.class);

           if (!permDict.hasKey(""))
               this.writeHeader(writer);
       } else
           this.writeHeader(writer);

       boolean wasEncrypted = false;
       PdfSecurity security = this.document.getSecurity();
       // Per-save state is cleared so numbers, archives and offsets from an earlier save do not
       // leak into this one.
       this.referenceMap = null;
       if (this.pendingEntries != null) {
           this.pendingEntries.clear();
       }
       this.pendingStream = null;
       if (this.xrefEntries != null) {
           this.xrefEntries.clear();
       }
       this.registerPageObjects();
       // New documents with empty passwords are written without encryption in a cross-reference table
       if (this.document.getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Table
               && security != null && security.hasCustomPermissions() && this.document instanceof PdfNewDocument
               && security.getHandler().getUserPassword().length() == 0
               && security.getHandler().getOwnerPassword().length() == 0) {
           wasEncrypted = security.hasCustomPermissions();
           security.setEncryptionEnabled(false);
       }
       this.writeDocumentBody(writer);
       if (this.document.getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Table
               && security != null && security.hasCustomPermissions() && this.document instanceof PdfNewDocument
               && security.getHandler().getUserPassword().length() == 0
               && security.getHandler().getOwnerPassword().length() == 0) {
           security.setEncryptionEnabled(wasEncrypted);
       }
       // The counter is saved before the archives and the xref stream allocate numbers, and is
       // restored after startxref.
       int objCount = this.getXrefSize();
       this.writePendingObjects(writer);
       if (writer.getStream().canSeek()) writer.setLength(writer.getLength());

       long xrefOffset = writer.getPosition();
       // Object 0 is entered as free with generation -1, which buildXrefEntry formats specially.
       this.addXrefEntryFlagged(0L, new XrefEntry2(0L, -1), true);
       long prevXRef = this.crossRefTable == null ? 0 : this.crossRefTable.getStartXref();

       // A forced rewrite produces a self-contained file, so no Prev link to the old xref is kept.
       prevXRef = this.forceRewrite ? 0L : prevXRef;
       if (this.useXrefStream(writer.getDocument())) {
           XrefEntry2[] objectXrefs = {null};
           PdfStream xrefStream;
           xrefStream = this.createXrefStream(prevXRef, xrefOffset, objectXrefs);
           XrefEntry2 xrefReference = objectXrefs[0];

           // The cross-reference stream itself is written unencrypted.
           xrefStream.disableEncryption();

           this.writeIndirectObject(xrefStream, xrefReference, writer);
       } else {
           writer.setTitle("");
           writer.setTitle("\r\n");
           this.writeXrefSections(writer);
           this.writeClassicXref(writer, this.getXrefSize(), prevXRef);
       }

       this.writeStartXref(writer, xrefOffset);
       this.setXrefSize(objCount);

       // Visibility is cleared afterwards, so the level fast path in getObjectReference starts
       // fresh on the next save.
       for (int i = 0; i < this.getDocumentObjects().count(); i++) {
           PdfObjectCollection.ObjectInfo objtEntry = this.getDocumentObjects().get(i);
           objtEntry.getObject().setVisible(false);
       }
   }

   /**
    * A loaded dictionary whose Type (resolved if indirect) names "Page" and that has no Kids is
    * swapped for the document's page object, and the collection slot is updated to match. Page
    * widgets and new pages pass through unchanged.
    */
   private PdfObject2 resolvePageObject(PdfObject2 obj) {
       PdfDictionary dict;
       if (obj instanceof PdfPageWidget)
           return obj;

       if ((dict = VariantConverter.castTo(obj, PdfDictionary.class)) != null && !(obj instanceof PdfNewPage) && dict.hasKey("Type")) {
           PdfObject2 pageRef = dict.get("Type");

           PdfObject2 o = this.resolveObject(pageRef);

           String type = "";

           if (o instanceof PdfName2)
               type = VariantConverter.castTo(o, PdfName2.class).getName();
           else if (o instanceof PdfString)
               type = VariantConverter.castTo(o, PdfString.class).getStringValue();

           if ("Page".equals(type) && !dict.hasKey("Kids")) {
               PdfPageWidget pageWidget = VariantConverter.castTo(VariantConverter.castTo(this.getDocument(), PdfDocumentWidget.class).getPages().getPageFor(dict), PdfPageWidget.class);

               obj = pageWidget.getObject();

               PdfObjectCollection collection = this.getDocument().getObjectCollection();
               int index = collection.indexOf(dict);
               // If we have this object, substitute it with its resolved page object.
               if (index >= 0) {
                   collection.setAt(index, obj);
               }
           }
       }
       return obj;
   }

   /**
    * Writes "number generation obj", the body, and "endobj". Objects of the listed kinds, and all
    * objects under PDF/A-1b, get an extra line break before endobj. The counter's current number
    * is set so the body is written knowing which object it belongs to.
    */
   private void writeIndirectObject(PdfObject2 obj, XrefEntry2 reference, PdfStreamWriter4 writer) {
       long length;
       length = writer.getLength();
       // On a seekable stream, when the position differs from the recorded length, the length is
       // set again before writing.
       if (writer.getStream().canSeek() && writer.getPosition() != length) {
           writer.setLength(length);
       }
       writer.setTitle(LongUtils.formatDecimal(reference.objectNumber));
       writer.setTitle(" ");
       writer.setTitle(IntParser.format(reference.generation, ContextHolder.getInvariantCulture()));
       writer.setTitle(" ");
       writer.setTitle("obj");
       writer.setTitle("\r\n");
       this.getDocument().getObjectCounter().current = reference.objectNumber;
       obj.writeTo(writer);
       if ((obj instanceof PdfName2) || (obj instanceof PdfNumber) || (obj instanceof PdfNull) || (obj instanceof PdfArray) || this.getDocument().getConformance() == PdfConformanceLevel.Pdf_A_1_B) {
           writer.setTitle("\r\n");
       }
       writer.setTitle("endobj");
       writer.setTitle("\r\n");
   }

   public void writeObject(PdfObject2 obj, PdfStreamWriter4 writer) {
       if (writer == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       if (obj == null) {
           throw new NullPointerException("obj");
       }
       // An encryptor whose encryption is off is not written at all.
       if (obj instanceof PdfEncryptor && !VariantConverter.castTo(obj, PdfEncryptor.class).isEncryptionEnabled()) {
           return;
       }
       XrefEntry2 reference;
       reference = this.getReference(obj);
       if (obj instanceof PdfCatalog) {
           // The catalog becomes the trailer's Root, except that a new document keeps a Root it
           // already has.
           if (!this.getNewTrailer().hasKey("Root") || this.getNewTrailer().hasKey("Root") && !(this.getDocument() instanceof PdfNewDocument)) {
               this.getNewTrailer().setPrimitive("Root", reference);
           }
           // Under PDF/A-1 or PDF/X-1a:2001, the security handler's ID array is placed in the
           // trailer.
           if (JsonUtils.isPdfA1(PdfNewDocument.getThreadConformanceLevel()) || PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_X_1_A_2001) {
               PdfSecurity security;
               security = this.document.getSecurity();
               this.getNewTrailer().setPrimitive("", security.getHandler().getIdArray());
           }
       }

       this.document.addReference(reference);
       // Only objects that are neither streams nor non-plain dictionaries, not the catalog, and
       // have generation 0 go into object streams, and only when writing an xref stream.
       // Everything else is written directly at the current offset.
       boolean notStream = !(obj instanceof PdfDictionary) ||
               VariantConverter.castTo(obj, PdfDictionary.class).isPlainMode();
       boolean compress = !(obj instanceof PdfStream) && notStream &&
               !(obj instanceof PdfCatalog) &&
               !(obj instanceof PdfStream);
       if (compress && this.useXrefStream(writer.getDocument()) && reference.generation == 0) {
           this.writeToObjectStream(obj, reference, writer);
       } else {
           this.addXrefEntry(writer.getPosition(), reference);
           this.writeIndirectObject(obj, reference, writer);
           // If the archive itself has just been written, it is cleared so no more objects are
           // added to it.
           if (obj == this.pendingStream) {
               this.pendingStream = null;
           }
       }
   }

   /**
    * With custom permissions, reuses or creates the encryption dictionary, links it from the
    * trailer's Encrypt entry, and fills it from the security settings. A failure there is printed
    * and writing continues. Non-plain mode keeps the new dictionary out of object streams.
    */
   private void setupEncryption() {
       PdfSecurity sec = this.document.getSecurity();

       this.getNewTrailer().setPlainMode(false);

       if (sec.hasCustomPermissions()) {
           PdfDictionary encDict = this.getEncryptionDict();
           if (encDict == null) {
               encDict = new PdfDictionary();
               encDict.setPlainMode(false);
               this.document.getObjectCollection().addObject(encDict);
               PdfReference2 reference = new PdfReference2(encDict);
               this.getNewTrailer().setPrimitive("Encrypt", reference);
           }

           try {
               sec.setSecurityDictionary(encDict);
           } catch (Exception ex) {
               ex.printStackTrace();
           }

           this.getNewTrailer().setPrimitive("", sec.getHandler().getIdArray());
           this.getNewTrailer().setPrimitive("Encrypt", new PdfReference2(encDict));
       }
   }

   /**
    * Header version text: a fixed prefix followed by the file structure's numeric version code.
    */
   private String getHeaderVersion(PdfDocumentBase document) {
       if (document == null) {
           throw new NullPointerException("document");
       }
       int versionCode;
       versionCode = document.getFileStructure().getVersion().getValue();
       return new StringBuilder().insert(0, CloseTag.value("")).append(Integer.toString(versionCode)).toString();
   }

   /**
    * Prepares a full rewrite of a loaded file. Size and Prev are dropped from the trailer so they
    * are rebuilt. Numbering continues after the old highest number, and a zero xrefSize makes
    * getXrefSize recompute it. The table must exist.
    */
   public void prepareIncrementalUpdate() {
       this.crossRefTable.getTrailerStream().remove("Size");
       this.crossRefTable.getTrailerStream().remove("Prev");
       if (xrefSize > 0) {
           this.nextObjectNumber = this.xrefSize;
       }
       this.xrefSize = 0;
       this.forceRewrite = true;
   }

   public XrefEntry2 getReference(PdfObject2 obj) {
       boolean[] wasEncoded = {false};
       XrefEntry2 reference;
       reference = this.getObjectReference(obj, wasEncoded);
       return reference;
   }

   /**
    * Moves objectNum[0] to the first number that has an entry and counts how many numbers in a row
    * from there have one. It returns 0 once the start reaches the size; without a size, the limit
    * is the collection count plus 1, for entry 0.
    */
   private long countConsecutiveEntries(long[] objectNum) {
       long result = 0;
       int xrefSize;
       xrefSize = this.getXrefSize();
       if (xrefSize <= 0) {
           xrefSize = this.getDocument().getObjectCollection().count() + 1; // the first entry is additional
       }

       if (objectNum[0] >= xrefSize) {
           return result;
       }

       // Skip to the first number that has an entry
       long index = objectNum[0];
       while (index < xrefSize && !this.xrefEntries.containsKey(index)) {
           index++;
       }
       objectNum[0] = index;

       for (; index < xrefSize; index++) {
           if (!this.xrefEntries.containsKey(index)) {
               return result;
           }
           result++;
       }

       return result;
   }

   /**
    * Adds a compressed object to the current archive, starting and queuing a new one when none is
    * open. After 100 objects the archive is closed and the next object starts another.
    */
   private void writeToObjectStream(PdfObject2 obj, XrefEntry2 reference, PdfStreamWriter4 writer) {
       if (this.pendingStream == null) {
           try {
               this.pendingStream = new ArchiveFile(this.document);
           } catch (Exception ex) {
               ex.printStackTrace();
           }
           this.addPendingArchive(writer);
       }
       long offset;
       offset = this.pendingStream.getObjectCount();
       this.addArchiveEntry(this.pendingStream, reference);
       this.pendingStream.writeObject(obj, reference);
       if (this.pendingStream.getObjectCount() >= 100) {
           this.pendingStream = null;
       }
   }

   /**
    * Opens a loaded document. The stream must be a SeekableStream, and the table built over it
    * calls back into this instance to resolve objects.
    */
   public PdfObjectUtil(StreamBase docStream, PdfDocumentBase document) {
       this.maxGenNumber = 0;
       this.encryptionLoading = false;
       this.document = document;
       this.objectCollection = this.document.getObjectCollection();
       if (docStream == null) {
           throw new NullPointerException("stream");
       }
       this.stream = (SeekableStream) docStream; // a document is read from a memory or seekable stream
       this.crossRefTable = new PdfObjectTable(this.stream, this);
   }

   /**
    * Closing lines: a keyword, the xref's byte offset followed by CRLF, and an end marker.
    */
   private void writeStartXref(PdfStreamWriter4 writer, long xrefPos) {
       if (writer == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       writer.setTitle(CloseTag.value(""));
       writer.setTitle(Long.toString(xrefPos) + "\r\n");
       writer.setTitle(ByteSource.unscramble(""));
   }

   /**
    * Requires Pages to be a direct dictionary; a missing or indirect entry throws.
    */
   private PdfDictionary getPagesDictionary() {
       PdfDictionary result = null;
       PdfObject2 pagesRef;
       pagesRef = this.getTrailer().get("Pages");
       if (pagesRef == null) {
           throw new PdfException("Invalid/Unknown/Unsupported format");
       } else if ((result = VariantConverter.castTo(pagesRef, PdfDictionary.class)) == null) {
           throw new PdfException("Invalid/Unknown/Unsupported format");
       }
       return result;
   }

   /**
    * Writer without a document or table: numbering starts at count, forceRewrite is on, and the
    * given encryption dictionary is used instead of the trailer's.
    */
   public PdfObjectUtil(int count, PdfDictionary dictionary) {
       this.maxGenNumber = 0;
       this.encryptionLoading = false;
       this.nextObjectNumber = count;
       this.forceRewrite = true;
       this.encryptDict = dictionary;
   }

   /**
    * Read from the trailer's Encrypt entry on first use. The loading flag is raised during that
    * read so callers can test isEncryptionLoading, and it is cleared on return.
    */
   public PdfDictionary getEncryptionDict() {
       if (encryptDict == null) {
           encryptionLoading = true;
           encryptDict = VariantConverter.castTo(dereference(getNewTrailer().get("Encrypt")), PdfDictionary.class);
       }
       encryptionLoading = false;
       return encryptDict;
   }

   /**
    * Writes the queued object streams after the body, because they are only complete once every
    * compressed object has been added. An archive not yet numbered gets its number here, and its
    * offset is recorded for the xref.
    */
   private void writePendingObjects(PdfStreamWriter4 writer) {
       if (this.pendingEntries != null) {
           Iterator items;
           for (Iterator iterator = items = ((Iterable) this.pendingEntries).iterator(); iterator.hasNext(); iterator = items) {
               PendingArchive obj;
               XrefEntry2 reference;
               reference = (obj = (PendingArchive) items.next()).reference;
               if (reference == null) {
                   reference = new XrefEntry2(this.allocateObjectNumber(), 0);
                   obj.reference = reference;
               }
               this.document.addReference(reference);

               this.addXrefEntry(writer.getPosition(), reference);
               this.writeIndirectObject(obj.archive, reference, writer);
           }
       }
   }

   /**
    * Returns the current counter value and bumps the counter. When the counter is 0 it starts at
    * 1, so object 0 is never handed out: size 0 gives 1 (counter 2), and size 7 gives 7 (counter
    * 8).
    */
   public int allocateObjectNumber() {
       int result;
       if ((result = this.getXrefSize()) == 0) {
           this.setXrefSize(result + 1);
           result = this.getXrefSize();
       }
       this.setXrefSize(result + 1);
       return result;
   }

   public Dictionary<PdfObject2, Object> getSavedObjects() {
       if (this.savedObjects == null) {
           this.savedObjects = new Dictionary<PdfObject2, Object>();
       }
       return this.savedObjects;
   }

   public void setSavedObjects(Dictionary<PdfObject2, Object> value) {
       this.savedObjects = value;
   }

   public boolean isEncryptionLoading() {
       return encryptionLoading;
   }

   /**
    * A loaded file keeps its own xref format (a stream trailer means an xref stream); a new
    * document follows its file structure setting.
    */
   private boolean useXrefStream(PdfDocumentBase document) {
       if (document == null) {
           throw new NullPointerException("document");
       }
       if (this.crossRefTable != null) {
           return this.crossRefTable.getTrailerStream() instanceof PdfStream;
       }
       return document.getFileStructure().getCrossReferenceType() == PdfCrossReferenceType.Cross_Reference_Stream;
   }

   /**
    * Writes the header line of one classic subsection (first number and count) and then one
    * fixed-format line per entry. An empty run, or a start at or beyond the size, writes nothing.
    */
   private void writeXrefSubsection(PdfStreamWriter4 writer, long objectNum, long count) {
       if (writer == null) {
           throw new NullPointerException(ByteSource.unscramble(""));
       }
       if ((count <= 0L) || (objectNum >= getXrefSize())) {
           return;
       }
       String template;
       template = CloseTag.value("");
       writer.setTitle(StringHelper.formatObjects(template, objectNum, count, "\r\n"));
       for (long index = objectNum; index < (objectNum + count); index++) {
           XrefObject entry;
           entry = VariantConverter.castTo(this.xrefEntries.get_Item(index), XrefObject.class);
           String data;
           data = buildXrefEntry(entry.getOffset(), entry.objectNumber, entry.type == XrefEntryType.FREE);
           writer.setTitle(data);
       }
   }
}
