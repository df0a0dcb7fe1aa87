// Stand-in for the plug-in messenger's method result, answered with a(value).
package K8;

public interface k {
    void a(Object result);
}
