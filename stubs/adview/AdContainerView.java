// Stand-in for the ads library's ad view: its delegate loads a request once an ad unit is set.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public String adUnitId;
    public final Loader delegate = new Loader();

    public AdContainerView(Context context) {
        super(context);
    }

    public class Loader {
        public Object loaded;

        public void load(Object payload) {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit must be set before an ad is loaded");
            }
            loaded = payload;
        }
    }
}
