package app.refresh;

import android.graphics.PointF;
import android.view.View;

import q2.ScrollChecker;
import s2.ScrollUtils;

public class DefaultScrollChecker implements ScrollChecker {
    /**
     * When set, the delegate decides both checks, and startPoint and enableLoadMore are ignored.
     */
    public ScrollChecker delegate;
    /**
     * May be null; it is passed unchanged to ScrollUtils.
     */
    public PointF startPoint;
    public boolean enableLoadMore = true;

    @Override
    public boolean canRefresh(View content) {
        return delegate != null ? delegate.canRefresh(content) : ScrollUtils
                .canRefresh(content, startPoint);
    }

    @Override
    public boolean canLoad(View content) {
        return delegate != null ? delegate.canLoad(content) : ScrollUtils.canLoad(content,
                startPoint, enableLoadMore);
    }
}
