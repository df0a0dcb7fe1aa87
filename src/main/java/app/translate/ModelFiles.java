/*
 * Reads a translation model from one of two files into a byte array and keeps the most recent read
 * in model. Both load methods go through read, which returns null for a path that is not a regular
 * file and wraps any I/O failure in a ModelException.
 */
package app.translate;

import app.errors.ModelException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The newly downloaded and the existing model file; the one loaded last is kept in model. */
public class ModelFiles {
    public final File newModelFile;
    public final File existingModelFile;
    public byte[] model;

    public ModelFiles(File newModelFile, File existingModelFile) {
        this.newModelFile = newModelFile;
        this.existingModelFile = existingModelFile;
    }

    /** The new model, or null when there is none. */
    public byte[] loadNewModel() throws ModelException {
        // Assigns model even when the read gives null, so a missing new file clears any model
        // loaded before.
        return model = read(newModelFile);
    }

    /** False when there is no existing model. */
    public boolean loadExistingModel() throws ModelException {
        return (model = read(existingModelFile)) != null;
    }

    private static byte[] read(File file) throws ModelException {
        // isFile is false for directories as well as for missing paths, so both count as no model
        // instead of failing.
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new ModelException("Model file could not be read: " + e, 13);
        }
    }
}
