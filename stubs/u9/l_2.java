// Stand-in for the Kotlin runtime's one-argument function type.
package u9;

public interface l_2 {
    Object invoke(Object obj);
}
