package live;

// An update for the live item whose key it names.
public final class LiveUpdate {

    private final String targetKey;

    public LiveUpdate(String targetKey) {
        this.targetKey = targetKey;
    }

    public String getTargetKey() {
        return targetKey;
    }
}
