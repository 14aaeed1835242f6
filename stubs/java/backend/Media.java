package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The files of the stand-in backend, all served under {@link #BASE}: solid-colour PNGs made for the
 * seed's photos and icons, .docx contracts made from their news pages, and what clients upload.
 * An upload slot is reserved first (with a random secret); PUT or POST of the bytes fills it.
 */
final class Media {
    static final String BASE = "http://storage.example/file/";
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Item {
        byte[] bytes;
        String type;
        String auth;
    }

    private final Map<String, Item> items = new HashMap<>();
    private int uploads;

    static String url(String id) {
        try {
            return BASE + URLEncoder.encode(id, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    Item get(String id) {
        Item item = items.get(id);
        return item == null || item.bytes == null ? null : item;
    }

    void put(String id, byte[] bytes, String type) {
        Item item = new Item();
        item.bytes = bytes;
        item.type = type;
        items.put(id, item);
    }

    /** A generated image named id; its colour follows from the name. */
    String image(String id, int w, int h) {
        if (!items.containsKey(id)) put(id, png(w, h, id.hashCode()), "image/png");
        return id;
    }

    /** A stand-in video clip (bytes that only say what they are) plus its cover image. */
    String video(String id) {
        put(id, ("stand-in video clip " + id).getBytes(StandardCharsets.UTF_8), "video/mp4");
        image(coverOf(id), 480, 270);
        return id;
    }

    static String coverOf(String videoId) {
        return videoId + "-cover";
    }

    /** Reserves an upload slot: answers {id, auth}. Videos also get a generated cover. */
    String[] reserve(String prefix, String ext) {
        String id = prefix + (++uploads);
        Item item = new Item();
        item.auth = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        item.type = "mp4".equalsIgnoreCase(ext) ? "video/mp4" : "png".equalsIgnoreCase(ext) ? "image/png"
                : "image/jpeg";
        items.put(id, item);
        if (item.type.startsWith("video")) image(coverOf(id), 480, 270);
        return new String[]{id, item.auth};
    }

    /** Stores uploaded bytes when auth matches the slot's secret. */
    boolean upload(String id, String auth, byte[] bytes) {
        Item item = items.get(id);
        if (item == null || item.auth == null || !item.auth.equals(auth)) return false;
        item.bytes = bytes;
        return true;
    }

    static byte[] png(int w, int h, int seed) {
        int r = 70 + (seed & 0x7f), g = 70 + ((seed >> 8) & 0x7f), b = 70 + ((seed >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) r;
                    row[2 + 3 * x] = (byte) g;
                    row[3 + 3 * x] = (byte) b;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A minimal WordprocessingML document: the title, then one paragraph per entry. */
    static byte[] docx(String title, List<String> paragraphs) {
        StringBuilder body = new StringBuilder(para(title));
        for (String p : paragraphs) body.append(para(p));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                entry(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
                entry(zip, "_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
                entry(zip, "word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                        + body + "</w:body></w:document>");
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String para(String text) {
        String t = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<w:p><w:r><w:t xml:space=\"preserve\">" + t + "</w:t></w:r></w:p>";
    }

    private static void entry(ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
