/*
 * Decodes a section into Metadata listing one AitApplication for each application that supplies
 * both a URL base and a URL path. After the table id check, a ParsableBitArray walks the section
 * header and skips the common descriptors. It then loops over the application entries and, inside
 * each entry, over its descriptors. Any other table id, or a section where no application yields
 * both parts, gives null.
 */
package dvb.ait;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AitParser extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        byte tableId = byteBuffer.get();
        // 116 (0x74) is the application information table id
        if (tableId == 116) {
            // Reads from the start of the backing array, not from the buffer position, so the
            // first 12 bits skipped are the table id byte again plus four flag bits.
            ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // Leaves out the trailing 4-byte CRC; for example, sectionLength 100 read at byte 3
            // gives endPosition 99.
            int endPosition = bits.getBytePosition() + sectionLength - 4;
            bits.skipBits(44);
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            ArrayList applications = new ArrayList();
            while (bits.getBytePosition() < endPosition) {
                bits.skipBits(48);
                int controlCode = bits.readBits(8);
                bits.skipBits(4);
                int descriptorsLength = bits.readBits(12);
                int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                String urlBase = null;
                String urlPath = null;
                while (bits.getBytePosition() < descriptorsEnd) {
                    int descriptorTag = bits.readBits(8);
                    int descriptorLength = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + descriptorLength;
                    // Tag 2 with protocol id 3 supplies the URL base, and tag 21 supplies the path
                    // that is appended to it.
                    if (descriptorTag == 2) {
                        int protocolId = bits.readBits(16);
                        bits.skipBits(8);
                        if (protocolId == 3) {
                            // If one descriptor lists several bases, the last one read wins; after
                            // each base comes a count of length-prefixed strings, and those
                            // strings are skipped.
                            while (bits.getBytePosition() < descriptorEnd) {
                                int urlLength = bits.readBits(8);
                                byte[] urlBytes = new byte[urlLength];
                                bits.readBytes(urlBytes, 0, urlLength);
                                urlBase = new String(urlBytes, StandardCharsets.UTF_8);
                                for (int remaining = bits.readBits(8); remaining > 0; remaining--) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        byte[] pathBytes = new byte[descriptorLength];
                        bits.readBytes(pathBytes, 0, descriptorLength);
                        urlPath = new String(pathBytes, StandardCharsets.UTF_8);
                    }
                    // Jumps to the declared end of each descriptor, so unknown tags, other
                    // protocol ids and any unread bytes are passed over.
                    bits.setPosition(descriptorEnd * 8);
                }
                bits.setPosition(descriptorsEnd * 8);
                // Base "b/" with path "x" gives the url "b/x"; an application missing either part
                // is dropped.
                if (urlBase != null && urlPath != null) {
                    applications.add(new AitApplication(controlCode, urlBase + urlPath));
                }
            }
            return applications.isEmpty() ? null : new Metadata(applications);
        }
        return null;
    }
}
