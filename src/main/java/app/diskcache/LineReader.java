/*
 * Reads US-ASCII text lines from a file stream through an 8192-byte buffer, where pos and end mark
 * the bytes not yet read. readLine looks for a line feed in the buffered bytes and returns the
 * text before it. When there is none, it copies the leftover bytes into a LineBuffer and refills
 * until a line feed turns up. A last line with no line feed ends in EOFException and is not
 * returned. Both methods lock on the stream, and close sets buf to null, which readLine then
 * reports as an IOException.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buf;
    public int end;
    public int pos;

    public LineReader(FileInputStream in, Charset charset) {
        super();
        if(charset == null) {
            // Throwing null raises a NullPointerException for a missing charset.
            throw null;
        }

        // Only US-ASCII is accepted.
        if(charset.equals(StandardCharsets.US_ASCII)) {
            this.inputStream = in;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }

        throw new IllegalArgumentException("Unsupported encoding");
    }

    public final String readLine() throws IOException {
        Object lock = inputStream;
        synchronized(lock) {
            if(this.buf == null) {
                throw new IOException("LineReader is closed");
            }

            // All buffered bytes are used up, so refill; a stream with no bytes left ends in
            // EOFException.
            if(this.pos >= this.end) {
                int length = this.buf.length;
                int read = this.inputStream.read(this.buf, 0, length);
                if(read == -1) {
                    throw new EOFException();
                }

                this.pos = 0;
                this.end = read;
            }

            int i = this.pos;
            while(i != this.end) {
                if (this.buf[i] == 10) {
                    // Drops a carriage return just before the line feed: for bytes "ab\r\n" with
                    // pos 0 and i 3, buf[2] is 13, so lineEnd is 2 and the line is "ab".
                    int lineEnd = this.pos == i || this.buf[i - 1] != 13 ? i : i - 1;
                    String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }

                ++i;
            }

            // No line break in the buffered bytes: collect them while reading further
            LineBuffer out = new LineBuffer(this, this.end - this.pos + 80);
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // If the read below throws, end stays -1, so the next call sees pos >= end and
                // refills without using stale bytes.
                this.end = -1;
                int length = this.buf.length;
                this.end = this.inputStream.read(this.buf, 0, length);
                if (this.end == -1) {
                    throw new EOFException();
                }

                this.pos = 0;
                int j;
                for(j = 0; j != this.end; ++j) {
                    if(this.buf[j] == 10) {
                        // The carriage return of a CRLF split across refills ends up as the last
                        // byte of out, and LineBuffer.toString strips it.
                        if(j != this.pos) {
                            out.write(this.buf, this.pos, j - this.pos);
                        }

                        this.pos = j + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override  // java.io.Closeable
    public final void close() throws IOException {
        Object lock = this.inputStream;
        synchronized(lock) {
            // A second close does nothing, because buf is already null.
            if(this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
        }
    }
}
