/*
 * Checks how UserModel derives a user's age from the birth-day string and when it treats a profile
 * as approved. Every model comes from one helper that varies only those two inputs.
 */
package app.consultation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

public class UserModelTest {

    /**
     * Fills every other constructor argument with fixed or null values, so the birth day and the
     * profile status are the only inputs that differ between assertions.
     */
    private static UserModel user(String birthDay, Integer profileStatus) {
        return new UserModel("u1", "أحمد", "Ahmad", 1, "1", "", 2, 1, null, null, null, birthDay,
                "", "", "", null, null, null, null, null, null, null, null, null, profileStatus, 0);
    }

    @Test
    public void ageIsWholeYearsFromTheBirthDayAndMinusOneWhenItDoesNotParse() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A birth day of January 1st, 30 years before the current year, has already passed on any
        // day of the year, so the age is exactly 30 whenever the test runs.
        assertEquals(30, user((year - 30) + "-01-01", 2).getAge());
        assertEquals(-1, user("14/05/1990", 2).getAge());
        assertEquals(-1, user(null, 2).getAge());
    }

    @Test
    public void onlyProfileStatusTwoIsApproved() {
        assertTrue(user(null, 2).isProfileApproved());
        assertFalse(user(null, 1).isProfileApproved());
        assertFalse(user(null, null).isProfileApproved());
    }
}
