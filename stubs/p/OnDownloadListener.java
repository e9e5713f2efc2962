package p;

import java.io.IOException;

/** Stand-in for the download library's download listener: completion and error, called on the main thread. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(IOException error);
}
