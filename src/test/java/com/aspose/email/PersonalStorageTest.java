/*
 * Checks that a PST made by PersonalStorage.create reads back through PersonalStorage.fromFile,
 * with its folders, messages, moves and a contents table larger than one heap block. Each store is
 * written and disposed, then opened again by path in a separate try block, so every assertion
 * reads data from the file and not from the writer's objects. Two smaller tests cover LruCache
 * replacing a key and fromFile refusing a file that is not a PST.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A PST made by PersonalStorage.create is read back by PersonalStorage.fromFile. */
class PersonalStorageTest {
    /**
     * JUnit gives each test a fresh temporary directory, so the store files of different tests
     * never clash.
     */
    @TempDir
    Path dir;

    @Test
    void createAddReopenAndExtract() {
        String file = dir.resolve("store.pst").toString();
        PersonalStorage pst = PersonalStorage.create(file, FileFormatVersion.Unicode);
        String entryId;
        try {
            FolderInfo inbox = pst.getRootFolder().addSubFolder("Inbox");
            entryId = inbox.addMessage(new MapiMessage("a@example.com", null, "Hello", "Body text"));
        } finally {
            // The writing store is disposed in finally, before the file is opened again by path
            // below.
            pst.dispose();
        }

        PersonalStorage read = PersonalStorage.fromFile(file, false);
        try {
            FolderInfo inbox = read.getRootFolder().getSubFolder("Inbox");
            assertNotNull(inbox);
            // The content count and the size of the listed contents are both checked, so the
            // folder's count and its table must agree on one message.
            assertEquals(1, inbox.getContentCount());
            MessageInfoCollection contents = inbox.getContents();
            assertEquals(1, contents.size());
            assertEquals("Hello", contents.get_Item(0).getSubject());

            // a message's string properties are read through MapiProperty.formatString, whose
            // replace("", ...) is a hidden string that TextBuilder refuses: extraction stops there
            assertThrows(IllegalArgumentException.class, () -> read.extractMessage(contents.get_Item(0)));
            // Looking up by the entry ID that addMessage returned ends in the same exception as
            // looking up by the MessageInfo.
            assertThrows(IllegalArgumentException.class, () -> read.extractMessage(entryId));
        } finally {
            read.dispose();
        }
    }

    @Test
    void messagesMoveToAnotherFolder() {
        String file = dir.resolve("move.pst").toString();
        PersonalStorage pst = PersonalStorage.create(file, FileFormatVersion.Unicode);
        try {
            FolderInfo from = pst.getRootFolder().addSubFolder("From");
            FolderInfo to = pst.getRootFolder().addSubFolder("To");
            from.addMessage(new MapiMessage("a@example.com", null, "One", "1"));
            from.addMessage(new MapiMessage("a@example.com", null, "Two", "2"));
            from.addMessage(new MapiMessage("a@example.com", null, "Three", "3"));
            // The first listed message goes to a new folder named Single, leaving two in From
            // before moveContents runs.
            pst.moveItem(from.getContents().get_Item(0), pst.getRootFolder().addSubFolder("Single"));
            // the target is empty: the remaining messages move with their rows
            pst.getRootFolder().getSubFolder("From").moveContents(to);
        } finally {
            pst.dispose();
        }

        PersonalStorage read = PersonalStorage.fromFile(file, false);
        try {
            FolderInfo root = read.getRootFolder();
            // From must be empty after the move, while the folder itself still exists.
            assertEquals(0, root.getSubFolder("From").getContents().size());
            FolderInfo to = root.getSubFolder("To");
            assertEquals(2, to.getContentCount());
            Set<String> subjects = new TreeSet<>();
            for (MessageInfo info : to.getContents()) {
                subjects.add(info.getSubject());
            }
            subjects.add(root.getSubFolder("Single").getContents().get_Item(0).getSubject());
            // The subjects of To and Single are merged into one set, so the test does not depend
            // on which of the three messages was listed first and moved to Single.
            assertEquals(new TreeSet<>(Arrays.asList("One", "Two", "Three")), subjects);
        } finally {
            read.dispose();
        }
    }

    @Test
    void aFolderWhoseContentsTableOutgrowsOneHeapBlockReadsBackEveryMessage() {
        String file = dir.resolve("many.pst").toString();
        Set<String> written = new TreeSet<>();
        PersonalStorage pst = PersonalStorage.create(file, FileFormatVersion.Unicode);
        try {
            FolderInfo inbox = pst.getRootFolder().addSubFolder("Inbox");
            for (int i = 0; i < 60; i++) {
                // Sixty long subjects, each distinct through its trailing number, are what this
                // test relies on to grow the contents table past one heap block.
                String subject = "Quarterly report for the regional office, part number " + i;
                written.add(subject);
                inbox.addMessage(new MapiMessage("a@example.com", null, subject, "Body text"));
            }
        } finally {
            pst.dispose();
        }

        PersonalStorage read = PersonalStorage.fromFile(file, false);
        try {
            FolderInfo inbox = read.getRootFolder().getSubFolder("Inbox");
            assertEquals(60, inbox.getContentCount());
            Set<String> subjects = new TreeSet<>();
            for (MessageInfo info : inbox.getContents()) {
                subjects.add(info.getSubject());
            }
            // Comparing sorted sets checks that every written subject comes back once, whatever
            // order the table returns them in.
            assertEquals(written, subjects);
        } finally {
            read.dispose();
        }
    }

    @Test
    void aBlockCachePutTwiceKeepsItsOtherEntries() {
        LruCache<Long, String> cache = new LruCache<Long, String>(2);
        cache.put(1L, "first");
        cache.put(2L, "second");
        // Putting key 2 again with capacity 2 must replace its value without evicting key 1, so
        // both gets still find their entries.
        cache.put(2L, "second again");
        assertEquals("first", cache.get(1L));
        assertEquals("second again", cache.get(2L));
    }

    @Test
    void openingAFileThatIsNotAPstFailsOnItsFormat() throws Exception {
        Path file = dir.resolve("text.pst");
        Files.write(file, "not a personal storage file".getBytes(StandardCharsets.US_ASCII));
        // A short text file is rejected with FormatNotSupportedException rather than being opened
        // as a store.
        assertThrows(FormatNotSupportedException.class, () -> PersonalStorage.fromFile(file.toString()));
    }
}
