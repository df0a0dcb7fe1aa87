/*
 * Holds one character's code, width wx, name and ligatures; the ligature list starts empty.
 */
package app.font;

import app.common.Marker;
import java.util.ArrayList;
import java.util.List;

/** One line of an AFM CharMetrics section. */
public class CharMetric {
    public int characterCode;
    public float wx;
    public String name;
    public List<Marker> ligatures = new ArrayList<>();
}
