/*
 * Lays children left to right and wraps to a new row when the next child, margins included, would
 * pass the width. onMeasure measures every child and sums row heights and the widest row to pick
 * its own size unless a dimension is EXACTLY. onLayout repeats the wrapping against the actual
 * width, storing each row's children and tallest height in the two list fields, then places the
 * rows top to bottom. Every child must carry MarginLayoutParams, because both passes cast to that
 * type.
 */
package com.welvirio.lib.views;

import android.annotation.SuppressLint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局,一行显示不下多余的自动换行显示
 */
public class astiFlowLayout extends ViewGroup {

    // 存放所有子view的集合
    private List rows = new ArrayList();
    // 存放每一行最大子控件的高
    private List rowHeights = new ArrayList();

    /**
     * 获取LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML become MarginLayoutParams, so the casts in onMeasure and
        // onLayout hold for children declared in layouts.
        return new MarginLayoutParams(getContext(), attrs);
    }


    /**
     * 根据观察者模式，实现控件的显示
     *
     * @param changed boolean
     * @param l       int
     * @param t       int
     * @param r       int
     * @param b       int
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // view的最大宽度
        int maxWidth = this.getWidth();
        // 起始位置top
        int startTop = 0;
        // 清空rows list
        rows.clear();
        // 清空rowHeightInfos list
        rowHeights.clear();
        // Running width and tallest height of the row being filled, both with margins; views
        // collects that row's children.
        int rowWidth = 0;
        int rowHeightInfo = 0;
        List views = new ArrayList();
        final int MaxCount = this.getChildCount();
        for (int i = 0; i < MaxCount; i++) {
            View child = this.getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child whose slot would pass the width closes the current row; when the very first
            // child is too wide, an empty row of height 0 is closed first and adds no height.
            if (childWidth + rowWidth + mlp.leftMargin + mlp.rightMargin > maxWidth) {
                // 已经大于最大宽度了
                rowHeights.add(rowHeightInfo);
                rows.add(views);
                rowWidth = 0;
                // The new row starts with this child's slot height; the max below then leaves it
                // unchanged.
                rowHeightInfo = childHeight + mlp.topMargin + mlp.bottomMargin;
                views = new ArrayList();
            }
            rowWidth += childWidth + mlp.leftMargin + mlp.rightMargin;
            rowHeightInfo = Math.max(rowHeightInfo, childHeight + mlp.topMargin + mlp.bottomMargin);
            views.add(child);
        }
        // 记录最后一行信息
        rowHeights.add(rowHeightInfo);
        rows.add(views);

        int left = 0;
        int top = startTop;
        // This local shadows the list field, which is read as this.rows in the loop.
        int rows = this.rows.size();
        // 获取到每一个组View
        for (int i = 0; i < rows; i++) {
            List row = (List) this.rows.get(i);
            rowHeightInfo = (Integer) rowHeights.get(i);
            left = 0;
            int columns = row.size();
            // 遍历每个控件
            for (int j = 0; j < columns; j++) {
                View child = (View) row.get(j);
                // GONE children still counted toward row splitting above, but they are not placed
                // and do not advance left.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams mlp = (MarginLayoutParams) child
                        .getLayoutParams();
                // Each child sits at its left and top margin inside its slot; left then advances
                // by the whole slot width.
                int lc = left + mlp.leftMargin;
                int tc = top + mlp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + mlp.leftMargin
                        + mlp.rightMargin;
            }
            // The next row starts below this row's tallest slot, margins included.
            top += rowHeightInfo;
        }
    }

    /**
     * 计算view需要的宽高
     *
     * @param widthMeasureSpec  int
     * @param heightMeasureSpec int
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size comes first, so the size set at the end stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 子控件总宽度和总高度
        int parentWidth = 0;
        int parentHeight = 0;
        // 一行的宽度和高度
        int rowWidth = 0;
        int rowHeight = 0;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // measureChild subtracts this layout's padding but not the child's margins, which are
            // added only for the wrap sums below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = child.getLayoutParams();
            int childWidth = child.getMeasuredWidth()
                    + ((MarginLayoutParams) lp).leftMargin
                    + ((MarginLayoutParams) lp).rightMargin;
            int childHeight = child.getMeasuredHeight()
                    + ((MarginLayoutParams) lp).topMargin
                    + ((MarginLayoutParams) lp).bottomMargin;

            // Example at width 300 with slots 120x40, 120x50 and 100x30: the first two fit at 240,
            // the third would reach 340 and wraps, giving width 240 and height 50 + 30 = 80.
            if (rowWidth + childWidth > widthSpecSize) {
                // 超出宽度，换行
                parentWidth = Math.max(parentWidth, rowWidth);
                parentHeight += rowHeight;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                // 不换行，正常累加
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            // 如果是最后一个
            if (i == count - 1) {
                parentWidth = Math.max(parentWidth, rowWidth);
                parentHeight += rowHeight;
            }
        }
        // EXACTLY keeps the given size; any other mode uses the summed content size.
        parentWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize
                : parentWidth;
        parentHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
                : parentHeight;
        this.setMeasuredDimension(parentWidth, parentHeight);
    }

    protected astiFlowLayout() {
        super(null);
    }
}
