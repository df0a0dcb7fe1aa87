// Stand-in for the component library's handler of a deferred provider.
package deferred;

public interface ProviderHandler {
}
