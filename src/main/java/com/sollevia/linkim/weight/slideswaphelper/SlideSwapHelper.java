/*
 * Runs a state machine for each gesture across the touch callbacks. On DOWN, onInterceptTouchEvent
 * decides whether the gesture only closes the open row (mBlocking). On MOVE it decides whether the
 * gesture becomes a horizontal drag (mDragging). Once it returns true, RecyclerView sends the rest
 * of the gesture to onTouchEvent, which moves the row and on release picks open or closed. The
 * scroll listener closes the open row when the list is dragged. The attach listener resets a row
 * whose view leaves the window and forgets it as open or touched.
 */
package com.sollevia.linkim.weight.slideswaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the rows of a RecyclerView whose holders implement SlideSwapAction be dragged to the left
 * by up to getActionWidth(), uncovering the action that lies under ItemView(). On release a row
 * snaps open when dragged past half that width, else closed. At most one row is open: touching any
 * other place of the list, or scrolling it, closes the open row first and that touch goes no
 * further. Attach with attachToRecyclerView, like ItemTouchHelper.
 */
public class SlideSwapHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Length of each snap animation, in milliseconds.
     */
    private static final long ANIM_DURATION = 200;

    private RecyclerView mRecyclerView;
    /**
     * Pixels a finger must travel before a touch counts as a drag; read from the attached list's
     * context.
     */
    private int mTouchSlop;

    /**
     * mDownX is moved to the point where a drag begins, so the offset in onTouchEvent counts from
     * there. mStartTranslation is the row's offset at that moment, which lets a drag continue from
     * an open row.
     */
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    /** The swipeable row under the finger, or null. */
    private RecyclerView.ViewHolder mTouchHolder;
    /** The row left open, or null. */
    private RecyclerView.ViewHolder mOpenHolder;
    private boolean mDragging;
    /** True while a touch that only closed the open row is being swallowed. */
    private boolean mBlocking;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only a finger drag of the list closes the row; settling or flinging alone does not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                closeOpened(true);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // A row leaving the window goes back to offset 0 at once, because its holder
                    // may be bound to another item and would otherwise appear open.
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
                    if (holder instanceof SlideSwapAction) {
                        View itemView = ((SlideSwapAction) holder).ItemView();
                        itemView.animate().cancel();
                        itemView.setTranslationX(0);
                    }
                    // Forgetting the holder stops a later close or drag from moving a view that
                    // may now show a different item.
                    if (holder == mOpenHolder) {
                        mOpenHolder = null;
                    }
                    if (holder == mTouchHolder) {
                        mTouchHolder = null;
                        mDragging = false;
                    }
                }
            };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again does nothing, and null only detaches.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            // The old list's open row is snapped shut at once, before its listeners are removed,
            // so it is left with no offset.
            closeOpened(false);
            mRecyclerView.removeOnItemTouchListener(this);
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
        }
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            // Read for each attached list, since ViewConfiguration scales the slop to that
            // context's display density.
            mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            mRecyclerView.addOnItemTouchListener(this);
            mRecyclerView.addOnScrollListener(mScrollListener);
            mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
        }
    }

    /**
     * Closes the open row, if any. Call it before the adapter's rows are replaced, since a bound
     * holder keeps its offset.
     */
    public void closeOpened(boolean animate) {
        if (mOpenHolder != null) {
            // mOpenHolder is cleared at once while the animation still runs, so the next touch
            // finds no open row.
            moveTo(mOpenHolder, 0, animate);
            mOpenHolder = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mBlocking = false;
                // The holder under the finger is kept only if it can swipe. A touch on any other
                // row type can still close the open row, but it never drags.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                mTouchHolder = holder instanceof SlideSwapAction ? holder : null;
                // Two cases close: the touch lands on another row or on empty space, or it lands
                // on the open row's sliding view rather than on the exposed action. Returning true
                // on DOWN claims the gesture, so the row's own click does not fire.
                if (mOpenHolder != null
                        && (holder != mOpenHolder || isOnItemView(mOpenHolder, e.getX(), e.getY()))) {
                    // Only the uncovered action of the open row stays touchable.
                    closeOpened(true);
                    mTouchHolder = null;
                    // Records that this gesture is swallowed; onTouchEvent clears it on UP or
                    // CANCEL.
                    mBlocking = true;
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mBlocking) {
                    return true;
                }
                if (mTouchHolder == null) {
                    return false;
                }
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // A drag starts only once horizontal travel passes the slop and exceeds vertical
                // travel. With slop 16, dx -20 and dy 5 start one, while dx -20 and dy 30 are left
                // to the list's scrolling.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    View itemView = ((SlideSwapAction) mTouchHolder).ItemView();
                    // Cancelling a running snap and reading the current offset lets a row be
                    // caught mid-animation and dragged on from where it is.
                    itemView.animate().cancel();
                    mStartTranslation = itemView.getTranslationX();
                    // Restarting mDownX here keeps the distance already spent on the slop from
                    // making the row jump.
                    mDownX = e.getX();
                    mDragging = true;
                    if (rv.getParent() != null) {
                        // Stops enclosing scrolling parents from taking over the horizontal drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never became a drag ends here. The saved mBlocking claims the UP
                // only when the gesture was being swallowed.
                boolean blocking = mBlocking;
                mBlocking = false;
                mTouchHolder = null;
                return blocking;
        }
        // Other actions, such as a second pointer, follow the blocking state.
        return mBlocking;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging && mTouchHolder != null) {
                    SlideSwapAction action = (SlideSwapAction) mTouchHolder;
                    // The offset is clamped to [-actionWidth, 0]. With width 200, a start of -200
                    // and a finger move of +50 give -150. A move further left stops at -200, and a
                    // move right from closed stays at 0.
                    float translation = mStartTranslation + e.getX() - mDownX;
                    translation = Math.max(-action.getActionWidth(), Math.min(0, translation));
                    action.ItemView().setTranslationX(translation);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mTouchHolder != null) {
                    SlideSwapAction action = (SlideSwapAction) mTouchHolder;
                    // CANCEL always closes. On UP the row opens only past half the width: with
                    // width 200, a release at -120 opens (120 > 100) and one at -90 closes.
                    boolean open = e.getActionMasked() == MotionEvent.ACTION_UP
                            && -action.ItemView().getTranslationX() > action.getActionWidth() / 2;
                    if (open) {
                        // Opening a second row closes the first, so at most one stays open.
                        if (mOpenHolder != null && mOpenHolder != mTouchHolder) {
                            moveTo(mOpenHolder, 0, true);
                        }
                        moveTo(mTouchHolder, -action.getActionWidth(), true);
                        mOpenHolder = mTouchHolder;
                    } else {
                        moveTo(mTouchHolder, 0, true);
                        if (mOpenHolder == mTouchHolder) {
                            mOpenHolder = null;
                        }
                    }
                }
                // The gesture's state is reset whether or not a drag happened.
                mDragging = false;
                mBlocking = false;
                mTouchHolder = null;
                break;
        }
    }

    /**
     * Nothing changes when a child asks the list to stop intercepting.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void moveTo(RecyclerView.ViewHolder holder, float translation, boolean animate) {
        View itemView = ((SlideSwapAction) holder).ItemView();
        // Cancelling first matters for the immediate branch, where a running snap would otherwise
        // keep moving the view after setTranslationX.
        itemView.animate().cancel();
        if (animate) {
            itemView.animate().translationX(translation).setDuration(ANIM_DURATION).start();
        } else {
            itemView.setTranslationX(translation);
        }
    }

    /**
     * Whether (x, y), in RecyclerView coordinates, falls on the holder's sliding view where it is
     * drawn now.
     */
    private boolean isOnItemView(RecyclerView.ViewHolder holder, float x, float y) {
        View itemView = ((SlideSwapAction) holder).ItemView();
        int[] itemLoc = new int[2];
        int[] rvLoc = new int[2];
        // Screen positions include the current translation, so the bounds follow the row where it
        // is drawn. With the list at screen x 0 and a 1080-wide row moved to -200, the bounds run
        // from -200 to 880, so a tap at x 950 lands on the action.
        itemView.getLocationOnScreen(itemLoc);
        mRecyclerView.getLocationOnScreen(rvLoc);
        float left = itemLoc[0] - rvLoc[0];
        float top = itemLoc[1] - rvLoc[1];
        return x >= left && x < left + itemView.getWidth() && y >= top && y < top + itemView.getHeight();
    }
}
