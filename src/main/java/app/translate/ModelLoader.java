/*
 * Holds the ModelFiles that a translation model is loaded from, together with one shared i_2
 * instance in LOGGER.
 */
package app.translate;

import com.google.android.gms.common.internal.i_2;

/** Loads a translation model from its files. */
public class ModelLoader {
    public static final i_2 LOGGER = new i_2();

    public final ModelFiles modelFiles;

    public ModelLoader(ModelFiles modelFiles) {
        this.modelFiles = modelFiles;
    }
}
