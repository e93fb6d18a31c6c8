package bean;

/** The live source's settings; an empty URL means none is set. */
public class LiveConfig {

    private String url = "";
    private Integer timeout;

    public LiveConfig() {
    }

    public LiveConfig(String url, Integer timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public String getUrl() {
        return url;
    }

    public Integer getTimeout() {
        return timeout;
    }
}
