// Stands in for android-youtube-player core 10.x YouTubePlayer (shrunk d.c.a.i.a.e; library not served here).
// Only the member the app calls: e(videoId, startSeconds) = loadVideo.
package d.c.a.i.a;

public interface e_2 {
    void e(String videoId, float startSeconds);
}
