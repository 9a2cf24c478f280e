/*
 * Tells the refresh layout whether its content may be pulled to refresh or to load more. It asks
 * an optional custom decider first and otherwise asks SmartUtil, passing the touch start point.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DefaultScrollChecker implements ScrollBoundaryDecider {
    /**
     * When set, this fully replaces the default checks, so enableLoadMore is ignored.
     */
    public ScrollBoundaryDecider delegate;
    /**
     * May be null; it is passed unchanged to SmartUtil.
     */
    public PointF startPoint;
    public boolean enableLoadMore = true;

    @Override
    public boolean canRefresh(View content) {
        return delegate != null ? delegate.canRefresh(content) : SmartUtil
                .canRefresh(content, startPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        return delegate != null ? delegate.canLoadMore(content) : SmartUtil.canLoadMore(content,
                startPoint, enableLoadMore);
    }
}
