// Stand-in for AndroidX's SavedStateRegistryOwner: only the type, kept as a view tag.
package androidx.savedstate;

public interface SavedStateRegistryOwner {
}
