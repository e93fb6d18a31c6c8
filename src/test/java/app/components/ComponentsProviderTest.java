/*
 * Under Robolectric, ComponentsProvider's shared instance is the Android EventBus implementation,
 * with its primary and secondary members both set.
 */
package app.components;

import static org.junit.Assert.*;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsProviderTest {

    @Test
    public void instanceBuiltWhereAndroidRuns() {
        assertTrue(ComponentsProvider.instance instanceof AndroidComponentsImpl);
        assertNotNull(ComponentsProvider.instance.primary);
        assertNotNull(ComponentsProvider.instance.secondary);
    }
}
