// Stand-in for the device's measurement service, which ServiceClient binds: keeps what it is sent in memory.
package measurementservice;

import android.os.Bundle;

import app.service.AppSnapshot;
import app.service.ConditionalProperty;
import app.service.MeasurementServiceApi;
import app.service.RequestOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeasurementService implements MeasurementServiceApi {
    public AppSnapshot enabledApp;
    public Bundle params;
    public final Map<String, ConditionalProperty> properties = new LinkedHashMap<>();

    @Override
    public void notifyMeasurementEnabled(AppSnapshot snapshot) {
        enabledApp = snapshot;
    }

    @Override
    public void sendParams(AppSnapshot snapshot, Bundle params) {
        this.params = params;
    }

    @Override
    public void setConditionalProperty(ConditionalProperty property) {
        if (property.property.value == null) {
            properties.remove(property.property.name);
        } else {
            properties.put(property.property.name, property);
        }
    }

    @Override
    public List<ConditionalProperty> getConditionalProperties(AppSnapshot snapshot, RequestOptions options) {
        List<ConditionalProperty> answer = new ArrayList<>(properties.values());
        return answer.subList(0, Math.min(options.limit, answer.size()));
    }
}
