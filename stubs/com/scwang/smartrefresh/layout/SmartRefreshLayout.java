/*
 * Stand-in: a small working replacement for the SmartRefreshLayout 1.x library, which is not
 * served. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps its single child from XML in a SwipeRefreshLayout. Pulling down starts a refresh; pulling
 * up (or scrolling a list) at the end of the content starts a load-more. While a refresh is active
 * the header is shown above the content, while a load-more is active the footer below it; each
 * stays until finishRefresh / finishLoadMore, and only one of the two runs at a time.
 * The listener is always called on the main thread after the current message, so autoRefresh may
 * be called before the listener is set.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** Without a listener a refresh or load-more ends by itself after these times. */
    private static final long REFRESH_WITHOUT_LISTENER_MS = 3000;
    private static final long LOAD_MORE_WITHOUT_LISTENER_MS = 2000;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final SwipeRefreshLayout mSwipe;
    private final View mHeader;
    private final View mFooter;
    /** The view whose scroll position decides whether the content is at its start or end. */
    private View mScrollTarget;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /** Counts started refreshes and load-mores, so a callback posted for an ended one is dropped. */
    private int mGeneration;
    private float mDownY;
    private boolean mLoadMoreTriedInGesture;

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        RefreshHeader header = sHeaderCreator != null
                ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        RefreshFooter footer = sFooterCreator != null
                ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        mHeader = header.getView();
        mFooter = footer.getView();
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);

        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner only carries the gesture; the header shows the refresh itself.
                mSwipe.setRefreshing(false);
                startRefresh();
            }
        });
        mSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return mScrollTarget != null && canScroll(mScrollTarget, -1);
            }
        });

        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML child was added after header, swipe layout and footer; it moves into the swipe layout.
        int own = 3;
        if (getChildCount() > own + 1) {
            throw new IllegalStateException("SmartRefreshLayout wraps a single content view");
        }
        if (getChildCount() == own + 1) {
            View content = getChildAt(own);
            removeViewAt(own);
            mSwipe.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mScrollTarget = findScrollTarget(content);
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !canScroll(recyclerView, 1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    /** Watches the gesture only: a drag upwards at the end of the content starts a load-more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLoadMoreTriedInGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mLoadMoreTriedInGesture && mScrollTarget != null
                        && mDownY - ev.getY() > mTouchSlop && !canScroll(mScrollTarget, 1)) {
                    mLoadMoreTriedInGesture = true;
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return startRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setVisibility(GONE);
            mSwipe.setRefreshing(false);
            mSwipe.setEnabled(true);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setVisibility(GONE);
            mSwipe.setEnabled(true);
        }
        return this;
    }

    private boolean startRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mSwipe.setEnabled(false);
        mHeader.setVisibility(VISIBLE);
        final int generation = ++mGeneration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing || generation != mGeneration) {
                    return;
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == mGeneration) {
                                finishRefresh();
                            }
                        }
                    }, REFRESH_WITHOUT_LISTENER_MS);
                }
            }
        });
        return true;
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        mSwipe.setEnabled(false);
        mFooter.setVisibility(VISIBLE);
        final int generation = ++mGeneration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mLoading || generation != mGeneration) {
                    return;
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == mGeneration) {
                                finishLoadMore();
                            }
                        }
                    }, LOAD_MORE_WITHOUT_LISTENER_MS);
                }
            }
        });
    }

    /** The content itself or the first scrollable view inside it. */
    private static View findScrollTarget(View content) {
        View scrollable = findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    @Nullable
    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** direction -1: can scroll towards the start (content above), 1: towards the end. */
    private static boolean canScroll(View view, int direction) {
        if (view instanceof ListView) {
            return ListViewCompat.canScrollList((ListView) view, direction);
        }
        return view.canScrollVertically(direction);
    }
}
