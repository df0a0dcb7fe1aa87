/*
 * Abstract base that holds an AssetManager and declares load, which turns a name into a String.
 * AssetLoaderDelegate fulfils load by passing the name to delegate.a.b and returning what that
 * call returns.
 */
package web.host;

import android.content.res.AssetManager;

public abstract class AssetLoader {
    public final AssetManager assets;

    public static final class AssetLoaderDelegate extends AssetLoader {
        public final y8.a_2.a_3 delegate;

        public AssetLoaderDelegate(AssetManager assetManager, y8.a_2.a_3 assetDelegate) {
            super(assetManager);
            this.delegate = assetDelegate;
        }

        @Override
        public final String load(String name) {
            return this.delegate.a.b(name);
        }
    }

    public AssetLoader(AssetManager assetManager) {
        this.assets = assetManager;
    }

    public abstract String load(String name);
}
