package base;

import androidx.viewbinding.ViewBinding;

/** The ViewBinding contract under this package's name. */
public interface RootBinding extends ViewBinding {
}
