// Stand-in for the billing client's request parameters.
package params;

public class BillingParams {
}
