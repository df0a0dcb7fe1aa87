// Stand-in for the media library's metadata input buffer.
package e1;

public class a_2 {
}
