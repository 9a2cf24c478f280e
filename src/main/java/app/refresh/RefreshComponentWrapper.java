/*
 * Lets any view stand in as a SmartRefreshLayout header or footer. If the wrapped view is itself a
 * refresh component, callbacks are forwarded to it; otherwise they do nothing or fall back to
 * defaults. A header that wraps a footer, or the reverse, has its state values converted to the
 * wrapped side and is flipped for the Scale style. Without a delegate, the spinner style is
 * inferred from the layout params and cached.
 */
package app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshComponent {
    /**
     * The wrapped view, reported by getView; it is null only after the attribute constructor.
     */
    public View view;
    /**
     * Delegate for the callbacks; every forward is skipped when it is null or is this wrapper
     * itself, which keeps self-delegation from recursing.
     */
    public RefreshComponent component;
    /**
     * Cached result of the layout-param inference in getSpinnerStyle; a style supplied by the
     * delegate is not stored.
     */
    public SpinnerStyle spinnerStyle;

    public RefreshComponentWrapper(View wrapperView) {
        // Only a view that already implements RefreshComponent becomes the delegate; a plain view
        // gets none, and the fallback logic applies.
        this(wrapperView, wrapperView instanceof RefreshComponent ? (RefreshComponent) wrapperView : null);
    }

    public RefreshComponentWrapper(View wrapperView, RefreshComponent refreshComponent) {
        super(wrapperView.getContext(), null, 0);
        this.view = wrapperView;
        this.component = refreshComponent;
        // The subclass's own interfaces decide the role here. A footer serving as a header, or the
        // reverse, is flipped with scaleY -1 when its style is Scale, and a null component fails
        // both instanceof tests.
        if (this instanceof RefreshHeader && component instanceof RefreshFooter && component.getSpinnerStyle() == SpinnerStyle.Scale) {
            component.getView().setScaleY(-1);
        } else if (this instanceof RefreshFooter && component instanceof RefreshHeader && component.getSpinnerStyle() == SpinnerStyle.Scale) {
            component.getView().setScaleY(-1);
        }

    }

    /**
     * Used for XML inflation; view and component stay null, so every callback takes its
     * no-delegate path.
     */
    public RefreshComponentWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by exposed view, so a wrapper equals the component it wraps even though they
        // are distinct objects.
        return super.equals(obj) || (obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView());
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        } else if (component != null && component != this) {
            return component.getSpinnerStyle();
        }
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.LayoutParams) {
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) layoutParams).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (layoutParams != null) {
                // A height of 0 or MATCH_PARENT picks the first style in SpinnerStyle.values whose
                // scale flag is set, for example for a MATCH_PARENT view with no explicit style.
                if (layoutParams.height == 0 || layoutParams.height == LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.scale) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }
        // Translate is the last fallback and is cached like the other inferred styles, so later
        // layout-param changes are not seen.
        spinnerStyle = SpinnerStyle.Translate;
        return spinnerStyle;
    }

    @Override
    public View getView() {
        // Without a wrapped view, the wrapper itself stands as the view, which equals also
        // compares.
        return view == null ? this : view;
    }

    @Override
    public void setPrimaryColors(int... primaryColors) {
        if (component != null && component != this) {
            component.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (component != null && component != this) {
            // States are converted to the wrapped component's side. For example, a footer wrapped
            // as a header receives toFooter of any header state, so it never sees states of the
            // other kind.
            if (this instanceof RefreshHeader && component instanceof RefreshFooter) {
                if(oldState.isHeader) oldState = oldState.toFooter();
                if(newState.isHeader) newState = newState.toFooter();
            } else if (this instanceof RefreshFooter && component instanceof RefreshHeader) {
                if(oldState.isFooter) oldState = oldState.toHeader();
                if(newState.isFooter) newState = newState.toHeader();
            }
            OnStateChangedListener listener = component;
            if (listener != null) {
                listener.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    /**
     * Only a wrapped header takes the setting; anything else reports false and nothing changes.
     */
    public boolean setTwoLevelEnabled(boolean twoLevelEnabled) {
        if (component instanceof RefreshHeader) {
            return ((RefreshHeader) component).setTwoLevelEnabled(twoLevelEnabled);
        }
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (component != null && component != this) {
            return component.onFinish(refreshLayout, success);
        }

        return 0;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (component != null && component != this) {
            component.onReleased(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (component != null && component != this) {
            component.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (component != null && component != this) {
            component.onInitialized(kernel, height, extendHeight);
        } else if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(RefreshComponentWrapper.this,
                        ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (component != null && component != this) {
            component.onMoving(isDragging, percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (component != null && component != this) {
            component.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return component != null && component != this && component.isSupportHorizontalDrag();
    }
}
