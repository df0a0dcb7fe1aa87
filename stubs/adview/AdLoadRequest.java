// Stand-in for the ads library's ad request: what the ad view loads.
package adview;

public class AdLoadRequest {
    public final Object payload;

    public AdLoadRequest(Object payload) {
        this.payload = payload;
    }
}
