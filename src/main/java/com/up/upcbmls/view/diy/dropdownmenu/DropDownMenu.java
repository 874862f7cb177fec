/*
 * Puts a tab bar and a divider line at the top of a vertical layout and shows each tab's view in a
 * PopupWindow anchored under that line. setDropDownMenu must run before any tab can be tapped, and
 * each call rebuilds the tabs, panel holder, dimmed mask and popup. current_tab_position is the
 * only record of which tab is open. switchMenu sets it and swaps the visible panel, and closeMenu
 * or the popup's dismiss listener clear it through markClosed, which restores the tab's colour and
 * arrow.
 */
package com.up.upcbmls.view.diy.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.up.upcbmls.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of filter tabs above a list. A tap on a tab opens that tab's view in a panel that drops
 * down under the bar over a dimmed area; a tap on the same tab or the dimmed area closes it.
 * Children declared in the layout stay below the bar.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * ARGB value with partial alpha, so the list shows through dimmed.
     */
    private static final int MASK_COLOR = 0x88888888;

    private LinearLayout tabMenuView;
    private View underLine;
    /**
     * tabTexts, tabArrows and menuViews share indexes: entry i belongs to tab i.
     */
    private final List<TextView> tabTexts = new ArrayList<>();
    private final List<TextView> tabArrows = new ArrayList<>();
    private final List<View> menuViews = new ArrayList<>();
    private FrameLayout menuHolder;
    private PopupWindow popupWindow;
    /** Index of the open tab, or -1 when the menu is closed. */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Builds one tab per title; popupViews.get(i) is the panel of tab i.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // The menu is closed first, so no open index points into the lists being cleared.
        closeMenu();
        // On a repeat call the old bar and line are removed so they are not stacked.
        if (tabMenuView != null) {
            removeView(tabMenuView);
            removeView(underLine);
        }
        this.tabTexts.clear();
        tabArrows.clear();
        menuViews.clear();

        tabMenuView = new LinearLayout(getContext());
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(color(R.color.color_white));
        tabMenuView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        // Indexes 0 and 1 put the bar and line above the children declared in the layout.
        addView(tabMenuView, 0);
        underLine = new View(getContext());
        underLine.setBackgroundColor(color(R.color.color_ffeeeeee));
        addView(underLine, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        menuHolder = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The panel wraps its content but takes at most two thirds of the space, so some
                // dimmed area stays below it to tap.
                int max = MeasureSpec.getSize(heightMeasureSpec) * 2 / 3;
                // For example, with 900 px available the panel is measured at most 600 high.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            }
        };
        menuHolder.setBackgroundColor(color(R.color.color_white));

        // A title or view without a partner is ignored: 3 titles and 2 views give 2 tabs.
        int count = Math.min(tabTexts.size(), popupViews.size());
        for (int i = 0; i < count; i++) {
            addTab(tabTexts.get(i), i, count);
            View menu = popupViews.get(i);
            // A view can have only one parent, so it is detached from any earlier one, such as the
            // holder from a previous call.
            if (menu.getParent() instanceof ViewGroup) {
                ((ViewGroup) menu.getParent()).removeView(menu);
            }
            // All panels start hidden until switchMenu shows one.
            menu.setVisibility(GONE);
            menuHolder.addView(menu, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            menuViews.add(menu);
        }

        View mask = new View(getContext());
        mask.setBackgroundColor(MASK_COLOR);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(VERTICAL);
        panel.addView(menuHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The mask carries the weight and fills whatever height menuHolder leaves.
        panel.addView(mask, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Not focusable, so the tabs above the panel stay tappable while it is open.
        popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any dismissal, however it starts, resets the tab state through markClosed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                markClosed();
            }
        });
    }

    /**
     * Each tab has weight 1, so the tabs share the width equally. A divider follows every tab but
     * the last, so 3 tabs get 2 dividers.
     */
    private void addTab(String text, final int index, int count) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setSingleLine(true);
        title.setMaxEms(6);
        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(color(R.color.color_333333));
        title.setText(text);
        TextView arrow = new TextView(getContext());
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        arrow.setTextColor(color(R.color.color_999999));
        arrow.setText("\u25BC");
        arrow.setPadding(dp(4), 0, 0, 0);
        tab.addView(title);
        tab.addView(arrow);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        tabTexts.add(title);
        tabArrows.add(arrow);
        if (index < count - 1) {
            View divider = new View(getContext());
            divider.setBackgroundColor(color(R.color.color_ffeeeeee));
            LayoutParams lp = new LayoutParams(1, dp(16));
            lp.gravity = Gravity.CENTER_VERTICAL;
            tabMenuView.addView(divider, lp);
        }
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it; tapping another swaps the panel inside the popup that is
        // already showing.
        if (index == current_tab_position) {
            closeMenu();
            return;
        }
        if (current_tab_position != -1) {
            setTabSelected(current_tab_position, false);
        }
        for (int i = 0; i < menuViews.size(); i++) {
            menuViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        current_tab_position = index;
        setTabSelected(index, true);
        // The height runs from the line's bottom to the bottom of the visible frame: with the
        // frame ending at 1920 and the line at 300, the popup is 1620 high. A result of zero or
        // less falls back to MATCH_PARENT.
        if (!popupWindow.isShowing()) {
            Rect frame = new Rect();
            tabMenuView.getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            underLine.getLocationOnScreen(location);
            int height = frame.bottom - (location[1] + underLine.getHeight());
            popupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.showAsDropDown(underLine);
        }
    }

    private void setTabSelected(int index, boolean selected) {
        // Selected tabs take the highlight colour and an upward arrow; unselected ones get their
        // default colours back.
        tabTexts.get(index).setTextColor(color(selected ? R.color.color_ff64abff : R.color.color_333333));
        tabArrows.get(index).setTextColor(color(selected ? R.color.color_ff64abff : R.color.color_999999));
        tabArrows.get(index).setText(selected ? "\u25B2" : "\u25BC");
    }

    /**
     * Sets the title of the open tab (the filter just picked). Does nothing when no tab is open.
     */
    public void setTabText(String text) {
        // Only the open tab's title changes, so call this before closeMenu, which clears
        // current_tab_position.
        if (current_tab_position != -1) {
            tabTexts.get(current_tab_position).setText(text);
        }
    }

    /**
     * Closes the open panel, if any.
     */
    public void closeMenu() {
        // popupWindow is null until the first setDropDownMenu.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // This runs even when nothing is showing, and again from the dismiss listener; the -1
        // check makes the second call do nothing.
        markClosed();
    }

    private void markClosed() {
        if (current_tab_position != -1) {
            setTabSelected(current_tab_position, false);
            current_tab_position = -1;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popup is dismissed before its anchor leaves the window.
        closeMenu();
        super.onDetachedFromWindow();
    }

    private int color(int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    /**
     * Converts dp to pixels, truncating: 44 dp at density 2.75 is 121.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
