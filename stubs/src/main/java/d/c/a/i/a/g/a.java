// Stands in for android-youtube-player core 10.x listeners.AbstractYouTubePlayerListener (shrunk d.c.a.i.a.g.a;
// not served here): i = onReady, h = onStateChange, s = onError, all empty as in the library.
package d.c.a.i.a.g;

import d.c.a.i.a.c_2;
import d.c.a.i.a.d_2;
import d.c.a.i.a.e_2;

public abstract class a {
    public void i(e_2 youTubePlayer) {}

    public void h(e_2 youTubePlayer, d_2 state) {}

    public void s(e_2 youTubePlayer, c_2 error) {}
}
