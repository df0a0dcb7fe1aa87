/*
 * Passes an asset name straight to the AssetLoader and returns the path it gives, unchanged.
 */
package web.host;

/**
 * Finds the path of a plug-in asset by its name through the asset loader.
 */
public class FlutterAssetManager {
    public final AssetLoader loader;

    public FlutterAssetManager(AssetLoader loader) {
        this.loader = loader;
    }

    public String resolvePath(String name) {
        return loader.load(name);
    }
}
