/*
 * Plain JUnit tests, run without Robolectric, of ConsultationUi.isStale. They cover which of the
 * last interaction, the assignment time and the creation date decides staleness, and check status
 * 3.
 */
package app.consultation;

import static org.junit.Assert.assertEquals;

import com.google.firebase.Timestamp;
import common.AddressInfo;
import java.util.Date;
import org.junit.Test;

public class ConsultationUiTest {

    private static final long DAY = 86_400_000L;

    private static ConsultationUi consultation(int status, Date createdAt, Timestamp assignedAt, AddressInfo lastInteraction) {
        return new ConsultationUi("c1", "u1", "Patient", "Patient", "text", "k1", "clinic", "clinic", "", 0, null,
                status, null, null, false, null, null, null, false, false, null, null, createdAt, assignedAt,
                lastInteraction, null, null, null, null);
    }

    private static Date daysAgo(int days) {
        // The extra minute puts each date just past a whole number of days, so daysAgo(7) is over
        // the seven-day mark. days * DAY is computed as a long.
        return new Date(System.currentTimeMillis() - days * DAY - 60_000L);
    }

    @Test
    public void staleAfterSevenDaysFromTheLastInteractionThenTheAssignmentThenTheCreation() {
        // The last interaction decides both ways: 7 days is stale though created a day ago, and 6
        // days is fresh though created 30 days ago. An assignment 6 days ago likewise keeps a
        // 30-day-old consultation fresh, and with no dates it is not stale.
        assertEquals(true, consultation(1, daysAgo(1), null, new AddressInfo(7 * DAY)).isStale());
        assertEquals(false, consultation(1, daysAgo(30), null, new AddressInfo(6 * DAY)).isStale());
        assertEquals(false, consultation(2, daysAgo(30), new Timestamp(daysAgo(6)), null).isStale());
        assertEquals(true, consultation(2, daysAgo(7), null, null).isStale());
        assertEquals(false, consultation(2, null, null, null).isStale());
    }

    @Test
    public void aClosedConsultationIsNeverStale() {
        assertEquals(false, consultation(3, daysAgo(30), null, new AddressInfo(30 * DAY)).isStale());
    }
}
