// Stand-in for the billing client's purchases callback.
package purchases;

import com.android.billingclient.api.a_2;

import java.util.List;

public interface PurchasesCallback {
    void onPurchasesResult(a_2 result, List<?> purchases);
}
