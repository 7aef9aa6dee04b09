// Part of the backend stand-in (stubs/server): serves /media/<name>: uploaded files as stored, otherwise a small
// placeholder made in code (a plain-coloured PNG for images, silent MP3 frames, a bare MP4 header).
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    private Media() {
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4") || n.endsWith(".flv") || n.endsWith(".m3u8")) return "video/mp4";
        return "application/octet-stream";
    }

    /** The placeholder for a media name: audio, video, or else an image. */
    static byte[] placeholder(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp3")) return mp3();
        if (n.endsWith(".mp4") || n.endsWith(".flv") || n.endsWith(".m3u8")) return mp4();
        return png(name.hashCode());
    }

    /** A 64x64 PNG in a colour taken from the name, with a lighter diagonal band. */
    static byte[] png(int seed) {
        int w = 64, h = 64;
        int r = 80 + (seed & 0x7f), g = 80 + ((seed >> 8) & 0x7f), b = 80 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y) < 8;
                raw.write(band ? Math.min(255, r + 60) : r);
                raw.write(band ? Math.min(255, g + 60) : g);
                raw.write(band ? Math.min(255, b + 60) : b);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream d = new DeflaterOutputStream(z);
            d.write(raw.toByteArray());
            d.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** About a second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    static byte[] mp3() {
        byte[] out = new byte[417 * 38];
        for (int f = 0; f < 38; f++) {
            int o = f * 417;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;
            out[o + 2] = (byte) 0x90;
            out[o + 3] = (byte) 0x64;
        }
        return out;
    }

    /** An MP4 "ftyp" box and an empty "mdat": enough for a download or a player stand-in. */
    static byte[] mp4() {
        return new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
    }
}
