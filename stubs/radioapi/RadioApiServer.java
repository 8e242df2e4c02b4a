// Stand-in for the radio API server and the hosts behind it, which cannot be had here: the sync
// time, ip info, the gzip FlatBuffer station file (and its mirror), the three playlist sources
// (RadioVolna HTML fragment, JSON song list, TheRadio page + token-checked JSON), station images,
// dynamic-link pages and ICY audio streams. Every answer is computed from stations.json next to
// this file; it records the bad-station reports and statistics uploads it receives.
// Start: RadioApiServer.start(port) (0 = a free port), then run the app with
// -Dawesomeradio.api.url=<url()>. From a shell: java -cp <class path> radioapi.RadioApiServer [port]
package radioapi;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

public class RadioApiServer {
    public static final int ICY_META_INT = 8192;
    private static final String SESSION_COOKIE = "theradio_session";
    private static final Gson GSON = new Gson();

    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String url;
    private final Map<String, String> theRadioTokens = new ConcurrentHashMap<>();
    private final List<Long> badStationReports = new CopyOnWriteArrayList<>();
    private final List<SupportUpload> supportUploads = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;
    private volatile boolean primaryStationFileDown;

    public static RadioApiServer start(int port) throws IOException {
        return new RadioApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        RadioApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Radio API stand-in: " + server.url()
                + "  (run the app with -Dawesomeradio.api.url=" + server.url() + ")");
    }

    private RadioApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                RadioApiServer.class.getResourceAsStream("stations.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        InetAddress host = InetAddress.getLoopbackAddress();
        // Only the loopback address is bound, so the app must run on this machine, unlike with the
        // hosts this server imitates.
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "radio-api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        url = "http://" + host.getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The base URL, ending in "/". */
    public String url() {
        return url;
    }

    public void stop() {
        running = false;
        server.stop(0);
        executor.shutdownNow();
    }

    /** While down, the primary host's station file answers 503 and only the mirror serves it. */
    public void setPrimaryStationFileDown(boolean down) {
        primaryStationFileDown = down;
    }

    /** Station ids reported through sendBadStationData, in arrival order. */
    public List<Long> badStationReports() {
        return badStationReports;
    }

    /** Bodies of the sendSupportData uploads, in arrival order. */
    public List<SupportUpload> supportUploads() {
        return supportUploads;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Matcher m;
            if (path.equals("sync")) {
                Map<String, Object> sync = new LinkedHashMap<>();
                sync.put("sync_last_time", data.syncLastTime);
                json(ex, ok(sync));
            } else if (path.equals("ipinfo")) {
                json(ex, Collections.singletonMap("country", data.ipCountry));
            } else if (path.equals("stations/file") && primaryStationFileDown) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("stations/file") || path.equals("mirror/stations/file")) {
                send(ex, 200, "application/octet-stream", gzip(stationFile()));
            } else if ((m = match("stations/(-?\\d+)/playlist", path)) != null) {
                Station station = stationById(Long.parseLong(m.group(1)));
                json(ex, station == null ? notFound() : ok(Collections.singletonMap("songs", radioVolnaHtml(station))));
            } else if ((m = match("playlists/(\\d+)", path)) != null) {
                Station station = stationByPlaylistId(Long.parseLong(m.group(1)));
                json(ex, station == null ? notFound() : ok(songList(station)));
            } else if ((m = match("theradio/playlist/(\\d+)", path)) != null) {
                theRadioPlaylist(ex, stationByPlaylistId(Long.parseLong(m.group(1))));
            } else if ((m = match("theradio/([^/]+)", path)) != null) {
                theRadioPage(ex, m.group(1));
            } else if ((m = match("stations/(-?\\d+)/bad", path)) != null && isPost(ex)) {
                badStationReports.add(Long.parseLong(m.group(1)));
                json(ex, ok(null));
            } else if (path.equals("support") && isPost(ex)) {
                try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    supportUploads.add(GSON.fromJson(reader, SupportUpload.class));
                }
                json(ex, ok(null));
            } else if ((m = match("radio/images/(-?\\d+)", path)) != null) {
                send(ex, 200, "image/png", png(Integer.parseInt(m.group(1))));
            } else if ((m = match("site/(\\d+)/(\\d+)", path)) != null) {
                dynamicLinkPage(ex, stationById(Long.parseLong(m.group(1))), Integer.parseInt(m.group(2)));
            } else if ((m = match("stream/(\\d+)/(\\d+)", path)) != null) {
                stream(ex, stationById(Long.parseLong(m.group(1))), Integer.parseInt(m.group(2)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    // ---- station file: FbStationList { repos:[FbStation] }, slots as FbStation reads them ----

    private byte[] stationFile() {
        FlatBufferBuilder b = new FlatBufferBuilder(1024);
        int[] repos = new int[data.stations.size()];
        for (int i = 0; i < repos.length; i++) {
            Station s = data.stations.get(i);
            List<String> urls = streamUrls(s);
            int country = b.createString(s.country);
            int city = b.createString(s.city);
            int fm = b.createString(s.fm);
            int fmPrefix = b.createString(s.fmPrefix);
            int genres = b.createString(s.genres);
            int title = b.createString(s.title);
            int stream = b.createString(urls.get(0));
            int streamType = b.createString(s.streams.get(0).type);
            int[] additional = new int[urls.size() - 1];
            int[] additionalTypes = new int[urls.size() - 1];
            for (int j = 1; j < urls.size(); j++) {
                additional[j - 1] = b.createString(urls.get(j));
                additionalTypes[j - 1] = b.createString(s.streams.get(j).type);
            }
            int additionalVector = offsetVector(b, additional);
            int additionalTypesVector = offsetVector(b, additionalTypes);
            b.startTable(14);
            b.addInt(0, s.id, 0);
            b.addInt(1, s.continent, 0);
            b.addOffset(2, country, 0);
            b.addOffset(3, city, 0);
            b.addLong(4, s.playlistId, 0L);
            b.addOffset(5, fm, 0);
            b.addOffset(6, fmPrefix, 0);
            b.addOffset(7, genres, 0);
            b.addOffset(8, title, 0);
            b.addOffset(9, stream, 0);
            b.addOffset(10, streamType, 0);
            b.addOffset(11, additionalVector, 0);
            b.addOffset(12, additionalTypesVector, 0);
            b.addInt(13, s.favorite, 0);
            repos[i] = b.endTable();
        }
        int reposVector = offsetVector(b, repos);
        b.startTable(1);
        b.addOffset(0, reposVector, 0);
        b.finish(b.endTable());
        return b.sizedByteArray();
    }

    private static int offsetVector(FlatBufferBuilder b, int[] offsets) {
        b.startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) {
            b.addOffset(offsets[i]);
        }
        return b.endVector();
    }

    /** Each stream of the data points at this server; a stream with a regex is a dynamic link. */
    private List<String> streamUrls(Station s) {
        List<String> urls = new ArrayList<>();
        for (int n = 0; n < s.streams.size(); n++) {
            Stream stream = s.streams.get(n);
            if (stream.regex != null) {
                Map<String, String> dynamicLink = new LinkedHashMap<>();
                dynamicLink.put("site", url + "site/" + s.id + "/" + n);
                dynamicLink.put("regex", stream.regex);
                urls.add(GSON.toJson(dynamicLink));
            } else {
                urls.add(audioUrl(s, n) + (stream.pls != null ? "?pls=" + stream.pls : ""));
            }
        }
        return urls;
    }

    private String audioUrl(Station s, int n) {
        return url + "stream/" + s.id + "/" + n;
    }

    private void dynamicLinkPage(HttpExchange ex, Station s, int n) throws IOException {
        if (s == null || n >= s.streams.size() || s.streams.get(n).regex == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        // The player's address sits in a script, with JSON-escaped slashes, as such pages carry it.
        String html = "<html><head><title>" + s.title + "</title></head><body><script>var player = {\"file\":\""
                + audioUrl(s, n).replace("/", "\\/") + "\"};</script></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- playlists ----

    private List<Map<String, String>> songList(Station s) {
        List<Map<String, String>> songs = new ArrayList<>();
        for (Song song : s.songs) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("song", song.song);
            item.put("artist", song.artist);
            item.put("image", url + "radio/images/" + s.id);
            item.put("time", song.time);
            songs.add(item);
        }
        return songs;
    }

    /** The station's page fragment, newest song first. */
    private String radioVolnaHtml(Station s) {
        StringBuilder html = new StringBuilder();
        for (int i = s.songs.size() - 1; i >= 0; i--) {
            Song song = s.songs.get(i);
            html.append("<div class=\"item\"><img src=\"").append(url).append("radio/images/").append(s.id)
                    .append("\" alt=\"\" loading=\"lazy\"><div class=\"item-info\"><div class=\"item-title\">")
                    .append(escape(song.artist)).append(" - <span>").append(escape(song.song))
                    .append("</span></div><div class=\"time\" data-time=\"").append(song.time).append("\">")
                    .append(song.time.substring(11, 16)).append("</div></div></div>\n");
        }
        return html.toString();
    }

    private void theRadioPage(HttpExchange ex, String pls) throws IOException {
        Station s = stationByPls(pls);
        if (s == null) {
            send(ex, 404, "text/html", new byte[0]);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String session = UUID.randomUUID().toString().replace("-", "");
        theRadioTokens.put(session, token);
        ex.getResponseHeaders().add("Set-Cookie", "XSRF-TOKEN=" + token + "; path=/");
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; path=/; httponly");
        String html = "<html><head><title>" + s.title + "</title></head><body><form method=\"post\">"
                + "<input type=\"hidden\" name=\"_token\" value=\"" + token + "\"></form>"
                + "<script>var station = {\"key\":\"" + pls + "\",\"id\":" + s.playlistId + "};</script></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers only a request carrying the token issued with the session cookie it sends. */
    private void theRadioPlaylist(HttpExchange ex, Station s) throws IOException {
        String session = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                session = pair[1];
            }
        }
        String token = ex.getRequestHeaders().getFirst("X-CSRF-TOKEN");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (s == null || session == null || token == null || !token.equals(theRadioTokens.get(session))) {
            answer.put("result", false);
            send(ex, s == null ? 404 : 419, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = s.songs.size() - 1; i >= 0; i--) {
            Song song = s.songs.get(i);
            Map<String, String> titleInfo = new LinkedHashMap<>();
            titleInfo.put("song", song.song);
            titleInfo.put("artist", song.artist);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("time", moscowTime(song.time));
            item.put("title", song.artist + " - " + song.song);
            item.put("title_info", titleInfo);
            list.add(item);
        }
        answer.put("result", true);
        answer.put("list", list);
        json(ex, answer);
    }

    /** "yyyy-MM-dd HH:mm:ss" GMT to "HH:mm" GMT+3, as TheRadio shows its times. */
    private static String moscowTime(String gmt) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            in.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            SimpleDateFormat out = new SimpleDateFormat("HH:mm");
            out.setTimeZone(java.util.TimeZone.getTimeZone("GMT+3"));
            return out.format(in.parse(gmt));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(gmt, e);
        }
    }

    // ---- ICY audio stream: silent bytes with a StreamTitle block every ICY_META_INT bytes ----

    private void stream(HttpExchange ex, Station s, int n) throws IOException {
        if (s == null || n >= s.streams.size()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        boolean withMeta = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("icy-name", s.title);
        ex.getResponseHeaders().set("icy-genre", s.genres);
        if (withMeta) {
            ex.getResponseHeaders().set("icy-metaint", String.valueOf(ICY_META_INT));
        }
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        byte[] audio = new byte[ICY_META_INT];
        try {
            // one block every 0.5 s (counted, since Robolectric fakes the clock of code it loads)
            for (int block = 0; running && block < data.streamSeconds * 2; block++) {
                out.write(audio);
                if (withMeta) {
                    // The newest song first, then one song back every 20 blocks (10 s).
                    Song song = s.songs.get(s.songs.size() - 1 - (block / 20) % s.songs.size());
                    // The title block follows every audio block even when unchanged; ICY servers
                    // commonly send a lone zero length byte while the title stays the same.
                    out.write(icyMetaBlock(song.artist + " - " + song.song));
                }
                out.flush();
                Thread.sleep(500);
            }
        } catch (IOException | InterruptedException e) {
            // the player closed the stream, or the server stops
        }
    }

    private static byte[] icyMetaBlock(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] meta = new byte[1 + blocks * 16];
        meta[0] = (byte) blocks;
        System.arraycopy(text, 0, meta, 1, text.length);
        return meta;
    }

    // ---- station image: a 16x16 PNG of one colour per station ----

    private static byte[] png(int stationId) throws IOException {
        int rgb = 0x303030 | (int) ((stationId * 0x9E3779B1L) & 0xCFCFCF);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            pixels.write(0);
            for (int x = 0; x < 16; x++) {
                pixels.write(rgb >> 16 & 0xFF);
                pixels.write(rgb >> 8 & 0xFF);
                pixels.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            pixels.writeTo(deflater);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        pngChunk(png, "IDAT", zipped.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        png.write(ByteBuffer.allocate(4).putInt(body.length).array());
        png.write(name);
        png.write(body);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers ----

    private Station stationById(long id) {
        for (Station s : data.stations) if (s.id == id) return s;
        return null;
    }

    private Station stationByPlaylistId(long playlistId) {
        for (Station s : data.stations) if (s.playlistId != 0 && s.playlistId == playlistId) return s;
        return null;
    }

    private Station stationByPls(String pls) {
        for (Station s : data.stations) for (Stream stream : s.streams) if (pls.equals(stream.pls)) return s;
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static boolean isPost(HttpExchange ex) {
        return "POST".equals(ex.getRequestMethod());
    }

    private static Map<String, Object> ok(Object payload) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("error", 0);
        envelope.put("data", payload);
        return envelope;
    }

    private static Map<String, Object> notFound() {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("error", 404);
        envelope.put("error_name", "Station not found");
        return envelope;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(bytes);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /** One sendSupportData body: plays and bad marks per station id. */
    public static class SupportUpload {
        @SerializedName("increment_favorite") public Map<Integer, Integer> incrementFavorite;
        @SerializedName("bad_station") public Map<Integer, Integer> badStation;
    }

    static class Data {
        long syncLastTime;
        String ipCountry;
        int streamSeconds;
        List<Station> stations;
    }

    static class Station {
        int id;
        String title;
        int continent;
        String country;
        String city;
        String fm;
        String fmPrefix;
        String genres;
        int favorite;
        long playlistId;
        List<Stream> streams;
        List<Song> songs;
    }

    static class Stream {
        String type;
        String regex;
        String pls;
    }

    static class Song {
        String time;
        String artist;
        String song;
    }
}
