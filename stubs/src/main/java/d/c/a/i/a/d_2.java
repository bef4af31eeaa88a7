// Stands in for android-youtube-player core 10.x PlayerConstants.PlayerState (shrunk d.c.a.i.a.d; not served here).
package d.c.a.i.a;

public enum d_2 {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
