// Stand-in for kotlinx.coroutines' CoroutineScope: only the type.
package kotlinx.coroutines;

public interface CoroutineScope {
}
