// Stand-in for EventBus's Android components: the provider built with both of its parts.
package org.greenrobot.eventbus.android;

import app.components.ComponentsProvider;
import primary.PrimaryComponent;
import secondary.SecondaryComponent;

public class AndroidComponentsImpl extends ComponentsProvider {

    public AndroidComponentsImpl() {
        super(new PrimaryComponent(), new SecondaryComponent());
    }
}
