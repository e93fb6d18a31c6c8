/*
 * Holds one file path; it can only be made through the static factory.
 */
package bean;

public class PathInfo {

    public final String path;

    private PathInfo(String path) {
        this.path = path;
    }

    public static PathInfo of(String path) {
        return new PathInfo(path);
    }
}
