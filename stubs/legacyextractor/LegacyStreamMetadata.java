// Stand-in for the older media library's stream information: sample rate and sample count.
package legacyextractor;

public final class LegacyStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public LegacyStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
