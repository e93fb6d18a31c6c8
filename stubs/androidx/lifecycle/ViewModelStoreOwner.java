// Stand-in for AndroidX's ViewModelStoreOwner: only the type, kept as a view tag.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
