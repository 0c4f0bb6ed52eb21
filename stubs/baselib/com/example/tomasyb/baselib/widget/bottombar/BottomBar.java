// Stand-in for baselib: a row of tabs; tapping one selects it and tells the listener.
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private int currentPosition = 0;
    private OnTabSelectedListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = getChildCount();
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(v -> {
            if (position == currentPosition) {
                listener.onTabReselected(position);
                return;
            }
            int prePosition = currentPosition;
            setCurrentItem(position);
            listener.onTabUnselected(prePosition);
            listener.onTabSelected(position, prePosition);
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        currentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
