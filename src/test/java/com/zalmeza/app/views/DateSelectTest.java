package com.zalmeza.app.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.zalmeza.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateSelectTest {

    @Test
    public void okReportsThePickedYearAndMonthAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateSelect dateSelect = new DateSelect(activity);
        activity.setContentView(dateSelect);
        int[][] picked = {null};
        dateSelect.setOnDateSelectListenrer((year, month) -> picked[0] = new int[] {year, month});
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        dateSelect.toggleVisibility();
        dateSelect.findViewById(R.id.ib_lds_year_up).performClick();
        assertEquals(String.valueOf(thisYear), ((android.widget.TextView) dateSelect.findViewById(R.id.tv_lds_year)).getText().toString());
        dateSelect.findViewById(R.id.ib_lds_year_down).performClick();
        ((View) dateSelect.dayViews.get(2)).performClick();
        assertNull(picked[0]);

        dateSelect.findViewById(R.id.tv_lds_ok).performClick();
        assertArrayEquals(new int[] {thisYear - 1, 3}, picked[0]);
        assertEquals(View.GONE, dateSelect.getVisibility());
        assertEquals(String.format("%d-03-01", thisYear - 1), dateSelect.getMonthStartDate(thisYear - 1, 3));
        assertEquals(String.format("%d-03-31", thisYear - 1), dateSelect.getMonthEndDate(thisYear - 1, 3));
    }
}
