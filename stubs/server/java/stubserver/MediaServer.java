// Not app code: stands in for the app's media server (its address is a hidden string; the server can't be had).
// music.php / video.php / image.php (matched by the path's LAST segment, so any path prefix works) answer the JSON
// lists of SongModel {musicName, musicUrl} / VideoModel {videoId, videoName} / WallpaperModel {imageUrl} read from
// songs.json / videos.json / wallpapers.json in the data folder, "{base}" replaced by this server's base URL.
// Those three answer 403 unless the request carries the expected header (the app adds it in
// NetworkModule.addHeaders); files under /files/ are served without it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Path;

public final class MediaServer extends StubHttpServer {
    private final String headerName;
    private final String headerValue;

    public MediaServer(Path dataDir, String headerName, String headerValue) throws IOException {
        super(dataDir, "stub-media-server", 0);
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    public String headerName() {
        return headerName;
    }

    public String headerValue() {
        return headerValue;
    }

    @Override
    protected void handle(HttpExchange exchange, String lastSegment) throws IOException {
        String dataFile;
        switch (lastSegment) {
            case "music.php": dataFile = "songs.json"; break;
            case "video.php": dataFile = "videos.json"; break;
            case "image.php": dataFile = "wallpapers.json"; break;
            default:
                sendJson(exchange, 404, "{\"error\":\"not found\"}");
                return;
        }
        if (!headerValue.equals(exchange.getRequestHeaders().getFirst(headerName))) {
            sendJson(exchange, 403, "{\"error\":\"forbidden\"}");
            return;
        }
        sendJson(exchange, 200, dataText(dataFile));
    }
}
