// Stand-in: the support library's design CoordinatorLayout, which no registry serves. SmartRefreshLayout (built
// against the support library, for Gradle's Jetifier to rewrite) checks its content with instanceof; the app's
// layouts use AndroidX, so the check only has to resolve.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
