// Stand-in for baselib: title bar with a back arrow (id home), a title (id title) and a menu (id icon).
package com.example.tomasyb.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeadView extends LinearLayout {

    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1E88E5);
        back = addText("←", android.R.id.home);
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
        title = addText("", android.R.id.title);
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        menu = addText("", android.R.id.icon);
        menu.setVisibility(GONE);
    }

    private TextView addText(String text, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 32, 32, 32);
        addView(view);
        return view;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    // As the callers use them, the flags below say whether the part shows.
    public void setMenuHidden(boolean show) {
        menu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBackHidden(boolean show) {
        back.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuTextDrawableLeft(int resId) {
        menu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMenuListener(OnMenuListener listener) {
        menu.setOnClickListener(listener::onClickMenu);
    }

    public interface OnMenuListener {
        void onClickMenu(View v);
    }
}
