/*
 * Decodes the bytes of a line that spans more than one refill of a LineReader's buffer, using that
 * reader's charset and leaving out a final carriage return.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;


    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return
        if(length > 0 && this.buf[length - 1] == 13) {
            --length;
        }

        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        }
        catch(UnsupportedEncodingException e) {
            // The charset name comes from a Charset object that LineReader only accepts as
            // US-ASCII.
            throw new AssertionError(e);
        }
    }
}
