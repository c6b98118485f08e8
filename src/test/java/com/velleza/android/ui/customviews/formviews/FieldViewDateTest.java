/*
 * Binds a date form field to a FieldViewDate and sets a day. It checks that the field's stored
 * value, the one listener report, and the shown text all agree.
 */
package com.velleza.android.ui.customviews.formviews;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.InputType;
import com.velleza.android.kotlin.api.model.Rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FieldViewDateTest {

    @Test
    public void pickedDayIsStoredAndReportedInSecondsAndShownFormatted() {
        FieldViewDate view = FieldViewDate.inflate5(new FrameLayout(RuntimeEnvironment.getApplication()));
        FormField field = new FormField("dob", "Date of birth", Collections.emptyList(), null, null, InputType.DATE,
                null, null, null, null, new Rules(null, null, true, null, null, null, null), null, null);
        List<String> reported = new ArrayList<>();
        view.bindField(field, value -> {
            reported.add(value);
            return Unit.INSTANCE;
        });

        // The month is 0-based: (2000, 0, 2) is 2 January 2000, shown day first as 02/01/2000.
        view.setDate(2000, 0, 2);

        // 946684800 seconds is 2000-01-01 00:00 UTC; adding 86400 gives 946771200 for midnight on
        // the 2nd.
        assertEquals("946771200", field.getValue());
        // A singleton list means the listener ran exactly once, with the same string the field
        // holds.
        assertEquals(Collections.singletonList("946771200"), reported);
        assertEquals("02/01/2000", view.getEditText().getText().toString());
    }
}
