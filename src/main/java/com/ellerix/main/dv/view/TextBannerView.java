/*
 * Shows a list of strings one at a time and switches between them with animations. initAttributes
 * reads the styled attributes once into fields and builds an internal ViewFlipper, and setDatas
 * fills that flipper with one styled TextView per string. A ScrollRunnable posted on this view
 * advances the flipper and reposts itself while running is true. startScroll, stopScroll and the
 * window attach callbacks share running and detached so that at most one tick is pending.
 */
package com.ellerix.main.dv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.core.CommonUtils;
import com.ellerix.main.R;

import java.util.List;

import ui.OnItemClickListener;

public class TextBannerView extends RelativeLayout {
    /**
     * Loop flag, true from startScroll until stopScroll; ScrollRunnable checks it before each
     * step, and startScroll's guard on it stops a second copy of the runnable being posted.
     */
    public boolean             running;
    /**
     * Milliseconds before the first switch; later switches wait interval plus duration, which is
     * 6500 ms with both defaults.
     */
    public int                 interval = 5000; //切换时间间隔
    public List<String>        datas;
    public ViewFlipper         viewFlipper;
    /**
     * Set by the window attach callbacks; while it is true, startScroll refuses to start the loop.
     */
    public boolean             detached; //是否被移除了

    public boolean             singleLine = false;
    public int                 textColor  = Color.BLACK;
    public int                 textSize   = 10;
    public int                 gravity    = Gravity.LEFT | Gravity.CENTER;
    public boolean             hasAnimStyle = false;
    public int                 animStyle  = ANIM_STYLE_ALPHA;
    /**
     * This default pair is the same as the horizontal style's pair. It is used whenever the
     * animStyle attribute is absent, even though animStyle itself defaults to the alpha value.
     */
    public int                 inAnimRes  = R.anim.anim_in_2;
    public int                 outAnimRes = R.anim.anim_out_2;
    private final static int    ANIM_STYLE_ALPHA   = 0;
    private final static int    ANIM_STYLE_VERTICAL   = 1;
    private final static int    ANIM_STYLE_HORIZONTAL = 2;
    private final static int    ANIM_STYLE_VERTICAL3D = 3;
    public boolean             hasDuration    = false;
    public int                 duration    = 1500;
    /**
     * Holds the raw attribute value until initAttributes maps it to a full flag set; -1 falls to
     * the anti-alias-only default.
     */
    public int                 paintFlags = -1;
    public int                 typefaceStyle = Typeface.NORMAL;

    public ScrollRunnable      scrollRunnable = new ScrollRunnable();

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        startScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stopScroll();
    }

    /**
     * 设置播报数据
     */
    public void setDatas(List<String> datas) {
        // Stored before the loop because setupItem reads each text from this field by position.
        this.datas = datas;
        // Old items are dropped even when the new list yields none; scrolling state is left as it
        // is.
        viewFlipper.removeAllViews();
        if (CommonUtils.isNotEmpty(datas)) {
            for (int i = 0; i < this.datas.size(); i++) {
                TextView childView = new TextView(getContext());
                setupItem(childView, i);
                viewFlipper.addView(childView, i);
            }
        }
    }

    public void setItemOnClickListener(OnItemClickListener itemListener) {
    }

    /**
     * 初始化参数
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextBannerView, defStyleAttr, 0);
        interval = ta.getInteger(R.styleable.TextBannerView_interval, interval);
        singleLine = ta.getBoolean(R.styleable.TextBannerView_singleLine, false);
        textColor = ta.getColor(R.styleable.TextBannerView_textColor, textColor);
        if (ta.hasValue(R.styleable.TextBannerView_textSize)) {
            // getDimension returns pixels, and the result goes through CommonUtils.pxToSp before
            // it is stored; TextView.setTextSize later reads a plain number as sp.
            textSize = (int) ta.getDimension(R.styleable.TextBannerView_textSize, textSize);
            textSize = CommonUtils.pxToSp(context, textSize);
        }

        // Values outside 0 to 2 keep the left, vertically centred default.
        int gravityType = ta.getInt(R.styleable.TextBannerView_gravity, 0);
        switch (gravityType) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER;
                break;
        }

        hasDuration = ta.hasValue(R.styleable.TextBannerView_duration);
        duration = ta.getInt(R.styleable.TextBannerView_duration, duration);

        hasAnimStyle = ta.hasValue(R.styleable.TextBannerView_animStyle);
        animStyle = ta.getInt(R.styleable.TextBannerView_animStyle, animStyle);
        // Only an explicit attribute chooses among the four pairs; a number outside 0 to 3 keeps
        // the current field values.
        if (hasAnimStyle) {
            switch (animStyle) {
                case ANIM_STYLE_ALPHA:
                    inAnimRes = R.anim.anim_in_0;
                    outAnimRes = R.anim.anim_out_0;
                    break;
                case ANIM_STYLE_VERTICAL:
                    inAnimRes = R.anim.anim_in_1;
                    outAnimRes = R.anim.anim_out_1;
                    break;
                case ANIM_STYLE_HORIZONTAL:
                    inAnimRes = R.anim.anim_in_2;
                    outAnimRes = R.anim.anim_out_2;
                    break;
                case ANIM_STYLE_VERTICAL3D:
                    inAnimRes = R.anim.anim_in_3;
                    outAnimRes = R.anim.anim_out_3;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_in_2;
            outAnimRes = R.anim.anim_out_2;
        }

        //paintFlags
        paintFlags = ta.getInt(R.styleable.TextBannerView_paintFlags, paintFlags);
        // setFlags later replaces every flag on each item's paint, so each case includes
        // anti-aliasing; for example, 1 gives underline plus anti-alias.
        switch (paintFlags) {
            case 0:
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            case 1:
                paintFlags = Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
                break;
            default:
                paintFlags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typefaceStyle = ta.getInt(R.styleable.TextBannerView_typeface, typefaceStyle);
        // Values 1 to 3 map to the matching Typeface constants; any other number goes to
        // setTypeface as read.
        switch (typefaceStyle) {
            case 1:
                typefaceStyle = Typeface.BOLD;
                break;
            case 2:
                typefaceStyle = Typeface.ITALIC;
                break;
            case 3:
                typefaceStyle = Typeface.BOLD_ITALIC;
                break;
        }

        ta.recycle();

        // The flipper is built after the attributes are read, and it fills this layout as its only
        // child.
        viewFlipper = new ViewFlipper(getContext());
        viewFlipper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewFlipper);

        // Starts the loop during construction; the later onAttachedToWindow call then finds
        // running true and posts nothing more.
        startScroll();
        viewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewFlipper.getDisplayedChild();
            }
        });
    }

    /**
     * 动画
     */
    public final void setAnimations(int inAnimRes, int outAnimRes) {
        // Animations are loaded anew on every tick and set to duration, so a changed duration or
        // resource pair takes effect at the next switch.
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        inAnim.setDuration(duration);
        viewFlipper.setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimRes);
        outAnim.setDuration(duration);
        viewFlipper.setOutAnimation(outAnim);
    }

    public final void setupItem(TextView childView, int position) {
        // Throws if position is outside datas; setDatas passes only indexes from 0 to size minus
        // one.
        childView.setText(datas.get(position));
        childView.setSingleLine(singleLine);
        childView.setEllipsize(TextUtils.TruncateAt.END);
        childView.setTextColor(textColor);
        childView.setTextSize(textSize);
        childView.setGravity(gravity);
        TextPaint paint = childView.getPaint();
        paint.setFlags(paintFlags);
        childView.setTypeface(null, typefaceStyle);
    }

    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // Once running is false the runnable ends without reposting, and the stopScroll call
            // finds running already false and does nothing.
            if (running) {
                setAnimations(inAnimRes, outAnimRes);
                viewFlipper.showNext();
                // showNext wraps from the last child to the first, so the texts repeat in order.
                postDelayed(this, interval + duration);
            } else {
                stopScroll();
            }
        }
    }

    /**
     * 暂停滚动
     */
    public void stopScroll() {
        if (running) {
            // Removing the pending tick keeps an already posted runnable from firing after the
            // stop.
            removeCallbacks(scrollRunnable);
            running = false;
        }
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        if (!running && !detached) {
            running = true;
            postDelayed(scrollRunnable, interval);
        }
    }
}
