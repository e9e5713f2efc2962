/*
 * Writes a US-ASCII journal with CRLF and LF endings, an empty line, a 9000-character line and an
 * unterminated tail, then reads it back through LineReader.
 */
package app.diskcache;

import static org.junit.Assert.*;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class LineReaderTest {
    @Test
    public void readsLinesAcrossRefillsAndReportsATruncatedLine() throws Exception {
        String longLine = "x".repeat(9000);
        File journal = File.createTempFile("journal", null);
        journal.deleteOnExit();
        Files.write(journal.toPath(), ("ab\r\nc\n\n" + longLine + "\r\ntail").getBytes(StandardCharsets.US_ASCII));
        try (LineReader reader = new LineReader(new FileInputStream(journal), StandardCharsets.US_ASCII)) {
            assertEquals("ab", reader.readLine());
            assertEquals("c", reader.readLine());
            assertEquals("", reader.readLine());
            assertEquals(longLine, reader.readLine());
            // The tail has no line end, so it is reported with EOFException instead of being
            // returned.
            assertThrows(EOFException.class, reader::readLine);
        }
        // UTF-8 is refused when the reader is constructed.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(new FileInputStream(journal), StandardCharsets.UTF_8));
    }
}
