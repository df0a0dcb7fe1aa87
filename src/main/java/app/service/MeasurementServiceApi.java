package app.service;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The measurement service that ServiceClient binds and calls. */
public interface MeasurementServiceApi {
    void notifyMeasurementEnabled(AppSnapshot snapshot) throws RemoteException;

    /** Hands the app's pending event parameters (may be null) to the service. */
    void sendParams(AppSnapshot snapshot, Bundle params) throws RemoteException;

    /** Stores the property; one whose value is null clears the property of that name. */
    void setConditionalProperty(ConditionalProperty property) throws RemoteException;

    List<ConditionalProperty> getConditionalProperties(AppSnapshot snapshot, RequestOptions options) throws RemoteException;
}
