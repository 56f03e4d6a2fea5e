package com.dalvario.smartfishing_master.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * @brief SnapHelper 로 페이지처럼 넘기는 RecyclerView 의 현재 페이지 변경 감지 리스너
 */
public class SnapPagerScrollListener extends RecyclerView.OnScrollListener {

    /** @brief 스크롤 중 페이지가 바뀌면 바로 알림 */
    private static final int ON_SCROLL = 0;
    /** @brief 스크롤이 멈춘 뒤 알림 */
    private static final int ON_SETTLED = 1;

    /**
     * @brief 페이지 변경 리스너
     */
    public interface OnChangeListener {
        void onSnapped(int position);
    }

    private final SnapHelper snapHelper;
    private final int type;
    private final boolean notifyOnInit;
    private final OnChangeListener listener;
    private int snapPosition = RecyclerView.NO_POSITION;

    /**
     * @param snapHelper RecyclerView 에 붙인 SnapHelper
     * @param type 알림 시점 (0: 스크롤 중, 1: 스크롤 멈춤 후)
     * @param notifyOnInit 처음 위치가 정해질 때도 알릴지 여부
     * @param listener 페이지 변경 리스너
     */
    public SnapPagerScrollListener(SnapHelper snapHelper, int type, boolean notifyOnInit, OnChangeListener listener) {
        this.snapHelper = snapHelper;
        this.type = type;
        this.notifyOnInit = notifyOnInit;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (type == ON_SCROLL || snapPosition == RecyclerView.NO_POSITION) {
            notifyListenerIfNeeded(getSnapPosition(recyclerView));
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (type == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyListenerIfNeeded(getSnapPosition(recyclerView));
        }
    }

    /**
     * @brief 현재 스냅된 항목 위치
     */
    private int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return RecyclerView.NO_POSITION;

        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null)
            return RecyclerView.NO_POSITION;

        return layoutManager.getPosition(snapView);
    }

    /**
     * @brief 위치가 바뀌었으면 리스너에 알림
     */
    private void notifyListenerIfNeeded(int newSnapPosition) {
        if (newSnapPosition == RecyclerView.NO_POSITION || newSnapPosition == snapPosition)
            return;

        boolean first = snapPosition == RecyclerView.NO_POSITION;
        snapPosition = newSnapPosition;

        if (listener != null && (!first || notifyOnInit))
            listener.onSnapped(newSnapPosition);
    }
}
