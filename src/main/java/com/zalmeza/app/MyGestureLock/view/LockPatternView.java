/*
 * Turns touch events into an ordered list of grid cells, reports progress to a PatternListener,
 * and paints lines and dots from that list. ACTION_DOWN clears any old pattern and starts a
 * session, each move adds every newly hit cell, and ACTION_UP hands a copy of the finished list to
 * the listener. The display mode only chooses the colour of the drawn cells, and clearPattern
 * resets it. The pattern and the mode survive recreation through SavedState, which writes the
 * cells as a digit string.
 */
package com.zalmeza.app.MyGestureLock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.zalmeza.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 grid of dots on which the user draws a pattern with one finger. The listener hears the
 * cells in drawing order; the display mode colours the drawn pattern as right or wrong.
 */
public class LockPatternView extends View {

    /**
     * SavedState stores the ordinal, so reordering these constants changes how saved state is read
     * back.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * One dot of the grid. There is a single instance per dot, so patterns compare with equals.
     */
    public static final class Cell {
        /**
         * Shared table indexed by row * 3 + column. The private constructor makes it the only
         * source of cells, and both Cell.of and onDraw read from it.
         */
        private static final Cell[] CELLS = new Cell[9];

        static {
            for (int i = 0; i < 9; i++) {
                CELLS[i] = new Cell(i);
            }
        }

        private final int index;

        private Cell(int index) {
            this.index = index;
        }

        public static Cell of(int row, int column) {
            // Row and column must each be 0 to 2. Row 1, column 2 gives index 5.
            return CELLS[row * 3 + column];
        }

        /** 0 to 8, row by row. */
        public int index() {
            return index;
        }
    }

    /**
     * Drawn cells in order, with no cell twice. Listeners receive copies, so changing their list
     * leaves this one alone.
     */
    private final List pattern = new ArrayList();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean tactileFeedback;
    /**
     * True from a DOWN until the UP or CANCEL that ends it. Moves outside a session add nothing.
     */
    private boolean drawing;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /** The cell under a point, or null between the dots. */
    private Cell cellAt(float x, float y) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // The cast truncates toward zero, so x = -5 still gives column 0. The distance check below
        // then rejects the point. A point past the right edge gives column 3 and returns null.
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return null;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        // The hit radius is 35% of the shorter cell side. In a 300×300 view the cells are 100
        // wide, so a touch must land within 35 px of a dot centre, and the gaps between dots
        // return null.
        float hit = Math.min(cellWidth, cellHeight) * 0.35f;
        return dx * dx + dy * dy <= hit * hit ? Cell.of(row, column) : null;
    }

    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        // Skipping cells already in the list keeps each cell at most once, and a point in a gap
        // adds nothing.
        if (cell == null || pattern.contains(cell)) {
            return;
        }
        pattern.add(cell);
        if (tactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList(pattern));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view does not consume the touch and leaves the pattern as it is.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A Wrong display is wiped before the listener hears cleared and then start.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                    listener.onPatternStart();
                }
                drawing = true;
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    // Historical points batched into this move are handled in order before the
                    // current point, so a fast swipe does not skip the cells between samples.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    addCellAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    // A gesture that touched no dot reports cleared instead of detected, so
                    // onPatternDetected always gets at least one cell.
                    if (pattern.isEmpty()) {
                        if (listener != null) {
                            listener.onPatternCleared();
                        }
                    } else if (listener != null) {
                        listener.onPatternDetected(new ArrayList(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Unlike UP, a cancel throws the pattern away and never reports it as detected.
                drawing = false;
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.15f;
        // Wrong uses the app_color resource and Correct uses the fixed constant. Cells not in the
        // pattern take the second constant below.
        int drawn = displayMode == DisplayMode.Wrong ? getResources().getColor(R.color.app_color) : 0xFF2196F3;
        // In a 300×300 view the dot radius is 15, so lines are 7.5 wide.
        paint.setStrokeWidth(radius / 2);
        paint.setColor(drawn);
        // Lines join each consecutive pair, so a one-cell pattern draws none. Lines come first so
        // the dots paint over their ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = (Cell) pattern.get(i - 1);
            Cell to = (Cell) pattern.get(i);
            // index % 3 is the column and index / 3 the row. Index 5 centres at (2.5 × cellWidth,
            // 1.5 × cellHeight).
            canvas.drawLine((from.index % 3 + 0.5f) * cellWidth, (from.index / 3 + 0.5f) * cellHeight,
                    (to.index % 3 + 0.5f) * cellWidth, (to.index / 3 + 0.5f) * cellHeight, paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(pattern.contains(Cell.CELLS[i]) ? drawn : 0xFFCCCCCC);
            canvas.drawCircle((i % 3 + 0.5f) * cellWidth, (i / 3 + 0.5f) * cellHeight, radius, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), pattern, displayMode);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        pattern.clear();
        for (char c : saved.cells.toCharArray()) {
            // Each character maps back through CELLS, so "048" restores cells 0, 4 and 8 in that
            // order.
            pattern.add(Cell.CELLS[c - '0']);
        }
        displayMode = DisplayMode.values()[saved.displayMode];
        invalidate();
    }

    /**
     * The drawn cells and the display mode, kept across a configuration change.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        final String cells;
        final int displayMode;

        SavedState(Parcelable superState, List pattern, DisplayMode mode) {
            super(superState);
            StringBuilder text = new StringBuilder();
            for (Object cell : pattern) {
                text.append(((Cell) cell).index);
            }
            cells = text.toString();
            displayMode = mode.ordinal();
        }

        SavedState(Parcel in) {
            super(in);
            // Fields are read in the same order writeToParcel writes them: super state, then
            // cells, then mode.
            cells = in.readString();
            displayMode = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(cells);
            out.writeInt(displayMode);
        }
    }
}
