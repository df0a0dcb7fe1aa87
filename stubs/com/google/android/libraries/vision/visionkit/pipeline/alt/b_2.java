// Stand-in for the Kotlin runtime's listOf(element): a one-element list.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static List<Object> k(Object element) {
        return Collections.singletonList(element);
    }
}
