/*
 * A horizontal strip of lane icons for navigation. It registers itself with a LaneDetector, and on
 * event code 1 takes the lane icon id array, clears its children and rebuilds them. It loads one
 * image per lane from assets and puts a thin separator between lanes. Every event, handled or not,
 * is then forwarded to the listeners added through addListener. Icon size comes from the view's
 * last measured height, with the aspect ratio taken from the l2_1 drawable.
 */
package com.zenvitra.map.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenvitra.map.R;
import com.minedata.minenavi.mapdal.NativeEnv;
import com.minedata.minenavi.navi.LaneDetector;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 车道视图
 */
@SuppressLint("NewApi")
public class MyLaneView extends LinearLayout implements LaneDetector.OnLaneDetectorListener {
    /**
     * Asset folder that holds the lane images named by their icon ids.
     */
    private final static String ASSET_PREFIX = "land/";
    private LaneDetector mLaneDetector = null;
    /**
     * Last measured height; it stays 0 until the first measure pass, and layout() then falls back
     * to 50dp.
     */
    private int mHeight = 0;
    /**
     * 车道线符号数组
     */
    private LaneDetector.LaneIconId[] mLaneIconIds = null;
    private Drawable mNormDraw = null;
    private int mIconMargin = 0;
    /**
     * Listeners are notified in insertion order, after this view has redrawn the lanes.
     */
    private ArrayList<LaneDetector.OnLaneDetectorListener> mListeners = new ArrayList<LaneDetector.OnLaneDetectorListener>();
    private Context context;
    private AssetManager assetManager;

    public MyLaneView(Context context) {
        super(context);
        init();
    }

    public MyLaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void addListener(LaneDetector.OnLaneDetectorListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(LaneDetector.OnLaneDetectorListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onLaneDetectorEvent(int eventCode, Object eventData) {

        // Only code 1 changes the view; all other codes are just forwarded.
        switch (eventCode) {
            // 绘制车道线事件
            case 1:
                mLaneIconIds = (LaneDetector.LaneIconId[]) eventData;
                // 布局车道
                layoutLanes();
                break;
            default:
                break;
        }

        // Forwarding runs for every event code, including 1 after the relayout.
        for (LaneDetector.OnLaneDetectorListener listener : mListeners) {
            listener.onLaneDetectorEvent(eventCode, eventData);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        context = getContext();
        assetManager = context.getAssets();
        mLaneDetector = new LaneDetector();
        // The detector calls back into onLaneDetectorEvent.
        mLaneDetector.addListener(this);
        // 未通行的车道线符号，由于车道线的宽度是等宽的，所以仅需要一个默认的符号就可以了。所以只取了箭头向上的符号
        mNormDraw = ContextCompat.getDrawable(context, R.drawable.l2_1);
        // 两个车道线间的距离
        mIconMargin = NativeEnv.dp2px(2);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 布局车道
     */
    private void layoutLanes() {

        // An empty array keeps whatever lanes were shown before.
        if (mLaneIconIds.length == 0) {
            return;
        }

        // Clearing first stops repeated events from stacking icons.
        removeAllViews();
        layout();
    }

    private void layout() {
        if (mHeight == 0) {
            mHeight = NativeEnv.dp2px(50);
        }
        // 计算车道线符号的宽高
        int height = mHeight - getPaddingTop() - getPaddingBottom();
        // Integer arithmetic keeps the l2_1 aspect ratio. For example, a 150px height and a 40x100
        // drawable give a width of 150*40/100 = 60.
        int width = height * mNormDraw.getIntrinsicWidth() / mNormDraw.getIntrinsicHeight();
        for (int i = 0; i < mLaneIconIds.length; i++) {
            // 创建车道视图
            ImageView img = createLaneItemView(mLaneIconIds[i], width, height);
            if (img != null) {
                addView(img);

                // A lane whose image fails to load is skipped together with its following
                // separator.
                if (i != mLaneIconIds.length - 1) {
                    // 非最后车道添加分隔符号
                    addView(createSepView(height));
                }
            }
        }
    }

    // 车道线图标文件名为 land/lowerX-lowerY.png
    private ImageView createLaneItemView(LaneDetector.LaneIconId laneIconId, int width, int height) {
        Drawable drawable;
        ImageView img = new ImageView(context);
        img.setAdjustViewBounds(true);
        try {
            InputStream istr;
            // For example, lowerX 2 and lowerY 1 open "land/2-1.png".
            istr = assetManager.open(ASSET_PREFIX + laneIconId.lowerX + "-" + laneIconId.lowerY + ".png");
            drawable = Drawable.createFromStream(istr, null);
            istr.close();
            // If decoding yields null, an empty ImageView without size parameters is still
            // returned and added.
            if (drawable != null) {
                img.setAdjustViewBounds(true);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setImageDrawable(drawable);
                LayoutParams params = new LayoutParams(width, height);
                img.setLayoutParams(params);
            }
            return img;
        } catch (Exception e) {
            // A missing or unreadable asset gives null, which layout() skips.
            return null;
        }
    }

    /**
     * 车道线测试
     */
    private void layoutTest() {
        // Builds five identical lanes from land/2-1.png, using the same sizing and separator rules
        // as layout().
        if (mHeight == 0) {
            mHeight = NativeEnv.dp2px(50);
        }
        // 车道数量
        int lanesNum = 5;
        // 计算车道线符号的宽高
        int height = mHeight - getPaddingTop() - getPaddingBottom();
        int width = height * mNormDraw.getIntrinsicWidth() / mNormDraw.getIntrinsicHeight();
        for (int i = 0; i < lanesNum; i++) {
            // 创建车道视图
            ImageView img = createLaneItemViewTest(width, height);
            if (img != null) {
                addView(img);

                if (i != lanesNum - 1) {
                    // 非最后车道添加分隔符号
                    addView(createSepView(height));
                }
            }
        }
    }


    private ImageView createLaneItemViewTest(int width, int height) {
        Drawable drawable;
        ImageView img = new ImageView(context);
        img.setAdjustViewBounds(true);
        try {
            InputStream istr;
            istr = assetManager.open("land/2-1.png");
            drawable = Drawable.createFromStream(istr, null);
            istr.close();
            if (drawable != null) {
                img.setImageDrawable(drawable);
            }
            // Unlike createLaneItemView, the size is set even when the drawable is null.
            LayoutParams params = new LayoutParams(width, height);
            img.setLayoutParams(params);
            return img;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建两车道间的分隔符号
     *
     * @param height 分隔符高度
     */
    private ImageView createSepView(int height) {
        ImageView img = new ImageView(context);
        // White at partial alpha (0x99), so the map shows through the separator.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#99FFFFFF"));
        img.setBackground(colorDrawable);
        // width 分隔符宽度
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.width = NativeEnv.dp2px(1);
        // height 分隔符高度
        params.height = height - NativeEnv.dp2px(8);
        // The margins of mIconMargin on each side, plus the 1dp bar, leave 5dp between
        // neighbouring icons.
        params.setMargins(mIconMargin, 0, mIconMargin, 0);
        img.setLayoutParams(params);

        return img;
    }
}
