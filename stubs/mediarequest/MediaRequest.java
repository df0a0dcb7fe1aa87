// Stand-in for the activity library's visual media request.
package mediarequest;

import mediacontract.SingleMediaPicker;

public class MediaRequest {
    public SingleMediaPicker.ImagesOnly mediaType;
}
