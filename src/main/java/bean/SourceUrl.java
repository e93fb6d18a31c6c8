/*
 * A mutable holder for one source URL, read and replaced through its accessors.
 */
package bean;

public class SourceUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
