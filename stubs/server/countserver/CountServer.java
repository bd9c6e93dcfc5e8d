// Stand-in for the counting SDK's count service (ai/upload_voucher, the cos/oss file upload,
// ai/main_body, ai/distinguish), which cannot be had: a small HTTP server on 127.0.0.1 that does
// the work itself. It signs nothing and trusts nothing: every ai/ call must carry the Access-Key,
// Timestamp and Signature headers of the key pair it was started with (HMAC-SHA256 over
// "timestamp\nsecret", Base64, URL-encoded), else it answers err_code 401. Uploads are kept in
// memory; main_body is the bounding box of the pixels that differ from the image's border colour,
// distinguish gives one box per connected group of such pixels inside main_body.
package countserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class CountServer {
    /** A pixel belongs to an object when its grey level differs from the border's by more than this. */
    private static final int THRESHOLD = 48;

    private final String accessKey;
    private final String secret;
    private final HttpServer server;
    /** object key -> [authorization, base64 md5] of each voucher handed out. */
    private final Map<String, String[]> vouchers = new ConcurrentHashMap<>();
    /** file link -> uploaded bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** While false, uploads to the cos host answer 503 (the cos store is down). */
    public volatile boolean cosUp = true;

    public CountServer(String accessKey, String secret) throws IOException {
        this.accessKey = accessKey;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:34567/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("HEAD") || method.equals("GET") && path.equals("/")) {
                reply(ex, 200, new byte[0]);
            } else if (method.equals("PUT") && (path.startsWith("/cos/") || path.startsWith("/oss/"))) {
                upload(ex, path);
            } else if (method.equals("POST") && path.startsWith("/ai/")) {
                JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject resp = new JsonObject();
                if (!signed(ex)) {
                    resp.addProperty("err_code", 401);
                    resp.addProperty("err_msg", "签名校验失败");
                } else {
                    resp.addProperty("err_code", 0);
                    resp.addProperty("err_msg", "");
                    switch (path) {
                        case "/ai/upload_voucher":
                            resp.add("results", voucher(body));
                            break;
                        case "/ai/main_body":
                        case "/ai/distinguish":
                            byte[] file = files.get(body.get("file_link").getAsString());
                            if (file == null) {
                                resp.addProperty("err_code", 404);
                                resp.addProperty("err_msg", "文件不存在");
                                break;
                            }
                            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
                            boolean[][] fg = foreground(image);
                            List<int[]> boxes = path.equals("/ai/main_body")
                                    ? bounds(fg) : components(fg, body.getAsJsonObject("main_body"));
                            resp.add("results", new Gson().toJsonTree(rects(boxes)));
                            break;
                        default:
                            reply(ex, 404, new byte[0]);
                            return;
                    }
                }
                reply(ex, 200, resp.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean signed(HttpExchange ex) throws IOException {
        String key = ex.getRequestHeaders().getFirst("Access-Key");
        String timestamp = ex.getRequestHeaders().getFirst("Timestamp");
        String signature = ex.getRequestHeaders().getFirst("Signature");
        return accessKey.equals(key) && timestamp != null && sign(timestamp).equals(signature);
    }

    private String sign(String timestamp) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((timestamp + "\n" + secret).getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(Base64.getEncoder().encodeToString(hash), "UTF-8");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private JsonObject voucher(JsonObject req) {
        String objectKey = UUID.randomUUID() + ".jpg";
        String md5 = req.get("file_md5").getAsString();
        JsonObject results = new JsonObject();
        for (String store : new String[]{"cos", "oss"}) {
            String authorization = store + " " + UUID.randomUUID();
            vouchers.put(store + "/" + objectKey, new String[]{authorization, md5});
            JsonObject v = new JsonObject();
            v.addProperty("authorization", authorization);
            v.addProperty("object_key", objectKey);
            v.addProperty("file_link", baseUrl() + store + "/" + objectKey);
            v.addProperty("file_host", baseUrl() + store + "/");
            v.addProperty("host", "127.0.0.1:" + server.getAddress().getPort());
            v.addProperty("date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()));
            results.add(store, v);
        }
        return results;
    }

    /** Takes the file when the voucher's authorization and md5 match the request and its body. */
    private void upload(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String[] voucher = vouchers.get(path.substring(1));
        if (path.startsWith("/cos/") && !cosUp) {
            reply(ex, 503, new byte[0]);
            return;
        }
        String md5;
        try {
            md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (voucher == null || !voucher[0].equals(ex.getRequestHeaders().getFirst("Authorization"))
                || !md5.equals(voucher[1]) || !md5.equals(ex.getRequestHeaders().getFirst("Content-MD5"))) {
            reply(ex, 403, new byte[0]);
            return;
        }
        files.put(baseUrl() + path.substring(1), body);
        reply(ex, 200, new byte[0]);
    }

    /** Pixels whose grey level is far from the median grey level of the image's border. */
    static boolean[][] foreground(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] grey = new int[w * h];
        List<Integer> border = new ArrayList<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                grey[y * w + x] = (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    border.add(grey[y * w + x]);
                }
            }
        }
        border.sort(null);
        int background = border.get(border.size() / 2);
        boolean[][] fg = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                fg[y][x] = Math.abs(grey[y * w + x] - background) > THRESHOLD;
            }
        }
        return fg;
    }

    /** One box around every foreground pixel; none when there is no foreground. */
    static List<int[]> bounds(boolean[][] fg) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = 0; y < fg.length; y++) {
            for (int x = 0; x < fg[y].length; x++) {
                if (fg[y][x]) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? new ArrayList<>() : new ArrayList<>(List.of(new int[]{minX, minY, maxX + 1, maxY + 1}));
    }

    /**
     * The boxes of the 4-connected groups of foreground pixels inside mainBody (x, y, w, h; all
     * zero for the whole image), leaving out specks smaller than 1/2000 of the searched area.
     */
    static List<int[]> components(boolean[][] fg, JsonObject mainBody) {
        int h = fg.length;
        int w = fg[0].length;
        int x0 = 0, y0 = 0, x1 = w, y1 = h;
        if (mainBody != null && mainBody.get("w").getAsInt() > 0 && mainBody.get("h").getAsInt() > 0) {
            x0 = Math.max(0, mainBody.get("x").getAsInt());
            y0 = Math.max(0, mainBody.get("y").getAsInt());
            x1 = Math.min(w, x0 + mainBody.get("w").getAsInt());
            y1 = Math.min(h, y0 + mainBody.get("h").getAsInt());
        }
        int minArea = Math.max(4, (x1 - x0) * (y1 - y0) / 2000);
        boolean[][] seen = new boolean[h][w];
        List<int[]> boxes = new ArrayList<>();
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (!fg[y][x] || seen[y][x]) {
                    continue;
                }
                int[] box = {x, y, x + 1, y + 1};
                int area = 0;
                seen[y][x] = true;
                queue.add(new int[]{x, y});
                while (!queue.isEmpty()) {
                    int[] p = queue.poll();
                    area++;
                    box[0] = Math.min(box[0], p[0]);
                    box[1] = Math.min(box[1], p[1]);
                    box[2] = Math.max(box[2], p[0] + 1);
                    box[3] = Math.max(box[3], p[1] + 1);
                    for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                        int nx = p[0] + d[0];
                        int ny = p[1] + d[1];
                        if (nx >= x0 && ny >= y0 && nx < x1 && ny < y1 && fg[ny][nx] && !seen[ny][nx]) {
                            seen[ny][nx] = true;
                            queue.add(new int[]{nx, ny});
                        }
                    }
                }
                if (area >= minArea) {
                    boxes.add(box);
                }
            }
        }
        return boxes;
    }

    /** Edge boxes as the service's rects: x, y, w, h. */
    private static List<Map<String, Integer>> rects(List<int[]> boxes) {
        List<Map<String, Integer>> out = new ArrayList<>();
        for (int[] b : boxes) {
            out.add(Map.of("x", b[0], "y", b[1], "w", b[2] - b[0], "h", b[3] - b[1]));
        }
        return out;
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
