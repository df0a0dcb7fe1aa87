/*
 * Builds AIT sections byte by byte, decodes them with AitParser and flattens the resulting
 * Metadata into a list, or null when the decoder returns null. The cases show the rules. Only
 * table id 0x74 is decoded. An application becomes an entry only when it has both a protocol-3 URL
 * base and a 0x15 path descriptor. The last base wins and other protocols are ignored. With no
 * entries the result is null.
 */
package dvb.ait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AitParserTest {
    /**
     * A tag byte, a one-byte length, then the body, so a body must stay under 256 bytes.
     */
    private static byte[] descriptor(int tag, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(body.length);
        out.writeBytes(body);
        return out.toByteArray();
    }

    /** A transport protocol descriptor with the given protocol id, URL bases and one extension each. */
    private static byte[] urlDescriptor(int protocol, String... bases) {
        // The protocol id goes in big-endian over two bytes. Each base is then written as a length
        // byte and its bytes, followed by one extension of two bytes.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(protocol >> 8);
        body.write(protocol);
        body.write(0);
        for (String base : bases) {
            body.write(base.length());
            body.writeBytes(base.getBytes());
            body.write(1);
            body.write(2);
            body.writeBytes(new byte[] {9, 9});
        }
        // Tag 2 marks the transport protocol descriptor.
        return descriptor(2, body.toByteArray());
    }

    private static byte[] application(int controlCode, byte[]... descriptors) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] d : descriptors) {
            all.writeBytes(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Six fixed bytes, then the control code, then a 12-bit descriptor-loop length with the
        // top four bits set. For example, 30 bytes of descriptors give 0xF0 and 30.
        out.writeBytes(new byte[] {0, 0, 0, 1, 0, 2, (byte) controlCode, (byte) (0xF0 | all.size() >> 8), (byte) all.size()});
        out.writeBytes(all.toByteArray());
        return out.toByteArray();
    }

    private static ByteBuffer section(int tableId, byte[]... applications) {
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        for (byte[] a : applications) {
            loop.writeBytes(a);
        }
        byte[] common = descriptor(0x7F, new byte[] {1, 2});
        // The section length counts everything after the length field: five header bytes, the
        // two-byte common length (7 together), the common descriptors, the two-byte loop length,
        // the loop and four trailing bytes. For example, a 4-byte common descriptor and an empty
        // loop give 17.
        int sectionLength = 7 + common.length + 2 + loop.size() + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) tableId, (byte) (0xB0 | sectionLength >> 8), (byte) sectionLength, 0, 0x10, (byte) 0xC1, 0, 0});
        out.writeBytes(new byte[] {(byte) 0xF0, (byte) common.length});
        out.writeBytes(common);
        out.writeBytes(new byte[] {(byte) (0xF0 | loop.size() >> 8), (byte) loop.size()});
        out.writeBytes(loop.toByteArray());
        out.writeBytes(new byte[] {1, 2, 3, 4});
        return ByteBuffer.wrap(out.toByteArray());
    }

    /**
     * Returns null when the decoder gives no Metadata; otherwise copies each entry in order.
     */
    private static List<?> parse(ByteBuffer buffer) {
        Metadata result = new AitParser().decode(new MetadataInputBuffer(), buffer);
        if (result == null) {
            return null;
        }
        List<Metadata.Entry> entries = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            entries.add(result.get(i));
        }
        return entries;
    }

    @Test
    public void keepsEntriesWithBaseAndPathOnly() {
        List<?> entries = parse(section(0x74,
                application(1, urlDescriptor(3, "http://a.tv/"), descriptor(0x15, "index.html".getBytes())),
                application(2, urlDescriptor(3, "http://b.tv/"))));
        assertEquals(1, entries.size());
        AitApplication app = (AitApplication) entries.get(0);
        assertEquals(1, app.controlCode);
        assertEquals("http://a.tv/index.html", app.url);
    }

    @Test
    public void lastUrlWinsAndOtherProtocolsAreIgnored() {
        List<?> entries = parse(section(0x74,
                application(3, urlDescriptor(3, "http://first/", "http://last/"), urlDescriptor(1, "http://carousel/"),
                        descriptor(0x15, "p".getBytes()))));
        assertEquals("http://last/p", ((AitApplication) entries.get(0)).url);
        assertNull(parse(section(0x74, application(3, urlDescriptor(1, "http://carousel/"), descriptor(0x15, "p".getBytes())))));
    }

    @Test
    public void otherTableIdGivesNull() {
        // A table id other than 0x74 is not decoded, even when the content would otherwise be
        // valid.
        assertNull(parse(section(0x42, application(1, urlDescriptor(3, "http://a/"), descriptor(0x15, "b".getBytes())))));
    }
}
