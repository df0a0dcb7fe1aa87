// Stand-in for the media library's format type.
package q0;

public class l_2 {
}
