// Stand-in for AndroidX's ViewBinding interface (androidx.viewbinding, not served here): a binding that gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
