/*
 * Gives one licence document to each setLicense overload and a key pair to the metered API, and
 * expects every call to throw. It then expects checkLicense to still return 0.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** A caller's licence or metered key does not license the library; it stays in evaluation mode. */
class LicenseTest {
    /**
     * The same bytes are passed as a stream, as a temporary file and as that file's path, so each
     * overload reads identical content.
     */
    private static final String LICENCE =
            "<License><Data><LicensedTo>Caller</LicensedTo></Data><Signature>AAAA</Signature></License>";

    @Test
    void callersLicenceAndMeteredKeyAreRefused() throws Exception {
        assertThrows(RuntimeException.class,
                () -> new License().setLicense(new ByteArrayInputStream(LICENCE.getBytes("UTF-8"))));
        File file = File.createTempFile("caller", ".lic");
        file.deleteOnExit();
        Files.write(file.toPath(), LICENCE.getBytes("UTF-8"));
        assertThrows(RuntimeException.class, () -> new License().setLicense(file));
        assertThrows(RuntimeException.class, () -> new License().setLicense(file.getAbsolutePath()));
        assertThrows(Exception.class, () -> new Metered().setMeteredKey("caller-public", "caller-private"));
        // Reading the consumption quantity is expected to throw as well, not to return a count.
        assertThrows(Exception.class, () -> Metered.getConsumptionQuantity());
        assertEquals(0, LicenseManager.checkLicense());
    }
}
