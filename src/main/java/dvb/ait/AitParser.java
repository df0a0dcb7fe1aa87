package dvb.ait;

import A5.e_2;

import V0.J_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import q0.r_2;

public final class AitParser extends e_2 {
    @Override
    public final r_2 w(e1.a_2 inputBuffer, ByteBuffer byteBuffer) {
        // The table id byte is consumed here. Any other id returns null.
        byte tableId = byteBuffer.get();
        // 116 (0x74) is the application information table id
        if (tableId == 116) {
            J_2 bits = new J_2(byteBuffer.array(), byteBuffer.limit());
            bits.o(12);
            int sectionLength = bits.g(12);
            // The section's last 4 bytes are kept out of the application loop. For example,
            // sectionLength 20 read at position 3 gives an end of 19.
            int endPosition = bits.d() + sectionLength - 4;
            bits.o(44);
            bits.p(bits.g(12));
            bits.o(16);
            ArrayList applications = new ArrayList();
            while (bits.d() < endPosition) {
                bits.o(48);
                int controlCode = bits.g(8);
                bits.o(4);
                int descriptorsLength = bits.g(12);
                int descriptorsEnd = bits.d() + descriptorsLength;
                String urlBase = null;
                String urlPath = null;
                while (bits.d() < descriptorsEnd) {
                    int descriptorTag = bits.g(8);
                    int descriptorLength = bits.g(8);
                    int descriptorEnd = bits.d() + descriptorLength;
                    // Tag 2 supplies the URL base, but only when the protocol id is 3. Tag 21
                    // supplies the path as the whole descriptor body.
                    if (descriptorTag == 2) {
                        int protocolId = bits.g(16);
                        bits.o(8);
                        if (protocolId == 3) {
                            while (bits.d() < descriptorEnd) {
                                int urlLength = bits.g(8);
                                byte[] urlBytes = new byte[urlLength];
                                bits.j(urlLength, urlBytes);
                                // When a descriptor lists several URLs, each overwrites urlBase,
                                // so the last one wins.
                                urlBase = new String(urlBytes, StandardCharsets.UTF_8);
                                for (int remaining = bits.g(8); remaining > 0; remaining--) {
                                    // Each extension entry is skipped by its own length byte.
                                    bits.p(bits.g(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        byte[] pathBytes = new byte[descriptorLength];
                        bits.j(descriptorLength, pathBytes);
                        urlPath = new String(pathBytes, StandardCharsets.UTF_8);
                    }
                    // Each descriptor ends at its declared length whatever was read, so unknown
                    // tags and unread bytes are skipped. The *8 gives the position in bits.
                    bits.m(descriptorEnd * 8);
                }
                bits.m(descriptorsEnd * 8);
                // Entries missing a base or a path are dropped.
                if (urlBase != null && urlPath != null) {
                    applications.add(new AitApplication(controlCode, urlBase + urlPath));
                }
            }
            // Returns null rather than an empty result when no entry has both parts.
            return applications.isEmpty() ? null : new r_2(applications);
        }
        return null;
    }

    public AitParser(int type) {
        super(type);
    }
}
