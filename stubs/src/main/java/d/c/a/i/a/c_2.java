// Stands in for android-youtube-player core 10.x PlayerConstants.PlayerError (shrunk d.c.a.i.a.c; not served here).
package d.c.a.i.a;

public enum c_2 {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
