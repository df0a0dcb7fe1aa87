/*
 * A mutable holder of font-wide metrics plus per-character metrics, whose lists and map start
 * empty.
 */
package app.font;

import app.geometry.BoundingBox;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Metrics of an AFM font. */
public class FontMetrics {
    public String fontName;
    public String familyName;
    public BoundingBox fontBBox;
    public String encodingScheme;
    public String characterSet;
    public float capHeight;
    public float xHeight;
    public float ascender;
    public float descender;
    public float italicAngle;
    public List<String> comments = new ArrayList<>();
    public List<CharMetric> charMetrics = new ArrayList<>();
    /**
     * Filled separately from charMetrics; nothing here keeps the list and this String-keyed map in
     * step, so code adding a metric must update both.
     */
    public Map<String, CharMetric> charMetricsMap = new HashMap<>();
}
