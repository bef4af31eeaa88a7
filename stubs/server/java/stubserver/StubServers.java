// Not app code: the one entry point the start and the tests use for the stub servers. start() starts MediaServer
// and GifServer on 127.0.0.1 (ports chosen at run time) over the data folder (system property "chelsea.stubdata",
// else stubs/server/data under the working directory). applyHiddenStrings() sets the run-time values that the
// stand-in f.a.a.a hands back (system properties "chelsea.hidden.<id>") for every id the app passes to
// f.a.a.a.a(...) (download/ServerAddressBuilder, di/NetworkModule, api/gif/RetrofitLoader), so that:
//   ServerAddressBuilder.buildAddress() = mediaBase() + "loc.chelseastubservers.api/media/" (the words are only
//   lengths: each maps to the letter at that index; the prefix's raw last word carries "://127.0.0.1:PORT/"),
//   NetworkModule's suffix = "v1/", its header = MEDIA_HEADER with this run's random value (checked by MediaServer),
//   RetrofitLoader's GIF base = gifBase().
// Nothing here decodes the app's hidden strings; the values are this project's own choice for this machine.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class StubServers implements AutoCloseable {
    /** Header name the app is told to send and MediaServer checks. */
    public static final String MEDIA_HEADER = "X-Stub-Key";
    /** Path after mediaBase() that the app's media Retrofit base URL gets (letters from word lengths + suffix). */
    public static final String MEDIA_PATH = "loc.chelseastubservers.api/media/v1/";

    private static final String PROPERTY_PREFIX = "chelsea.hidden.";

    // ServerAddressBuilder.buildPrefix: four letters, then the raw word.
    private static final long[] PREFIX_LETTERS = {
        7629656166975724270L, 7629656132615985902L, 7629656046716639982L, 7629655960817294062L };
    private static final long PREFIX_RAW = 7629655892097817326L;
    // ServerAddressBuilder.buildDomain: 3 letters '.' 18 letters '.'
    private static final long[] DOMAIN_LABEL1 = { 7629655874917948142L, 7629655870622980846L, 7629655801903504110L };
    private static final long[] DOMAIN_LABEL2 = {
        7629655763248798446L, 7629655728889060078L, 7629655724594092782L, 7629655617219910382L,
        7629655612924943086L, 7629655527025597166L, 7629655488370891502L, 7629655475485989614L,
        7629655411061480174L, 7629655350931938030L, 7629655269327559406L, 7629655183428213486L,
        7629655106118802158L, 7629655015924488942L, 7629655003039587054L, 7629654917140241134L,
        7629654878485535470L, 7629654814061026030L };
    // ServerAddressBuilder.buildRootPath: 3 letters '/'; buildSubPath: 5 letters '/'
    private static final long[] ROOT_PATH = { 7629654753931483886L, 7629654741046581998L, 7629654676622072558L };
    private static final long[] SUB_PATH = {
        7629654620787497710L, 7629654539183119086L, 7629654470463642350L, 7629654406039132910L, 7629654328729721582L };
    // NetworkModule: provideRetrofit suffix, addHeaders name and value. RetrofitLoader: GIF base URL.
    private static final long MEDIA_SUFFIX = 7629660685281319662L;
    private static final long HEADER_NAME = 7629659203517602542L;
    private static final long HEADER_VALUE = 7629659160567929582L;
    private static final long GIF_BASE = 7629654242830375662L;

    // The app's GIF client (api/gif/ApiClient) is a process-wide lazy singleton that keeps the first base URL it
    // reads, so every later GifServer of this run rebinds the first one's port (0 = not chosen yet).
    private static int gifPort;

    private final MediaServer media;
    private final GifServer gif;
    private final String mediaBase;
    private final String gifBase;

    private StubServers(MediaServer media, GifServer gif) {
        this.media = media;
        this.gif = gif;
        this.mediaBase = media.base();
        this.gifBase = gif.base();
    }

    /** Starts both servers over {@link #dataDir()}. */
    public static StubServers start() {
        return start(dataDir());
    }

    public static StubServers start(Path dataDir) {
        MediaServer media = null;
        try {
            media = new MediaServer(dataDir, MEDIA_HEADER, UUID.randomUUID().toString());
            GifServer gif;
            try {
                gif = new GifServer(dataDir, gifPort);
            } catch (java.net.BindException e) {
                gif = new GifServer(dataDir, 0);
            }
            gifPort = gif.port();
            return new StubServers(media, gif);
        } catch (IOException e) {
            if (media != null) media.close();
            throw new UncheckedIOException(e);
        }
    }

    /** System property "chelsea.stubdata", else stubs/server/data under the working directory. */
    public static Path dataDir() {
        String property = System.getProperty("chelsea.stubdata");
        Path dir = Paths.get(property != null ? property : "stubs/server/data").toAbsolutePath();
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("stub data folder not found: " + dir + " (set -Dchelsea.stubdata)");
        }
        return dir;
    }

    public MediaServer media() { return media; }

    public GifServer gif() { return gif; }

    /** http://127.0.0.1:PORT/ of the media server. */
    public String mediaBase() { return mediaBase; }

    /** http://127.0.0.1:PORT/ of the GIF server (what RetrofitLoader gets as its base URL). */
    public String gifBase() { return gifBase; }

    /** The base URL the app's MediaApi Retrofit ends up with: buildAddress() + suffix. */
    public String mediaAddress() { return mediaBase + MEDIA_PATH; }

    /** The value for each id the app passes to f.a.a.a.a, for this run's ports and header value. */
    public Map<Long, String> hiddenStrings() {
        Map<Long, String> values = new LinkedHashMap<>();
        letters(values, PREFIX_LETTERS, "http");
        values.put(PREFIX_RAW, mediaBase.substring("http".length()));   // "://127.0.0.1:PORT/"
        letters(values, DOMAIN_LABEL1, "loc");
        letters(values, DOMAIN_LABEL2, "chelseastubservers");
        letters(values, ROOT_PATH, "api");
        letters(values, SUB_PATH, "media");
        values.put(MEDIA_SUFFIX, "v1/");
        values.put(HEADER_NAME, media.headerName());
        values.put(HEADER_VALUE, media.headerValue());
        values.put(GIF_BASE, gifBase);
        return values;
    }

    /** Sets the system property "chelsea.hidden.<id>" for every entry of {@link #hiddenStrings()}. */
    public void applyHiddenStrings() {
        for (Map.Entry<Long, String> entry : hiddenStrings().entrySet()) {
            System.setProperty(PROPERTY_PREFIX + entry.getKey(), entry.getValue());
        }
    }

    /** Removes every "chelsea.hidden.*" system property (and "chelsea.hidden.file"). */
    public static void clearHiddenStrings() {
        for (Object key : new ArrayList<>(System.getProperties().keySet())) {
            if (key.toString().startsWith(PROPERTY_PREFIX)) System.clearProperty(key.toString());
        }
    }

    /** "Server down": the media server stops answering (connections are refused). */
    public void stopMedia() { media.close(); }

    /** "Server down" for the GIF search API. */
    public void stopGif() { gif.close(); }

    @Override
    public void close() {
        media.close();
        gif.close();
    }

    // Each letter is given as a word whose length is the letter's index in a..z (ServerAddressBuilder.charAtIndex).
    private static void letters(Map<Long, String> values, long[] ids, String letters) {
        for (int i = 0; i < ids.length; i++) values.put(ids[i], "x".repeat(letters.charAt(i) - 'a'));
    }
}
