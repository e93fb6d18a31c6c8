// Stand-in for AndroidX's ProcessLifecycleOwner: the app-wide activity counters and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {

    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public LifecycleRegistry registry = new LifecycleRegistry();
}
