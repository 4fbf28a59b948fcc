package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.email.system.exceptions.ArgumentException;
import org.junit.jupiter.api.Test;

/** IMAP: selecting a folder by name alone starts the folder command with no read-only choice. */
class ImapClientTest {
    @Test
    void selectFolderByNameStartsTheFolderCommand() {
        ImapClient client = new ImapClient("127.0.0.1", 143, "user", "secret", SecurityOptions.None);
        client.setTimeout(2000);
        // the command's connection then stops on its mechanism names, hidden strings that repeat "" (README)
        assertThrows(ArgumentException.class, () -> client.selectFolder("INBOX"));
    }
}
