package p;

import java.io.IOException;

/** Stand-in for the download library's download listener: completion and error, called on the main thread. */
public interface a_2 {
    void a();

    void b(IOException error);
}
