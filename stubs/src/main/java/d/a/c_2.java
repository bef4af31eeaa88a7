// Stands in for PRDownloader's com.downloader.OnDownloadListener (shrunk d.a.c; library not served here):
// a(error) = onError, b() = onDownloadComplete; both called on the main looper.
package d.a;

public interface c_2 {
    void a(a error);

    void b();
}
