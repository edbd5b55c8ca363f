/*
 * Checks that the home screen shows its Start and My Creations labels, and that each click starts
 * the expected screen, read back from the shadow activity's queue of started intents.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_activity;

import galdetor.software.photo.frame.GuitarPhotoEditor.R;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startAndMyCreationsOpenTheirScreens() {
        TAR_HomeActivity home = Robolectric.buildActivity(TAR_HomeActivity.class).setup().visible().get();
        TextView start = home.findViewById(R.id.start), creations = home.findViewById(R.id.myCreations);
        assertTrue(start.isShown() && creations.isShown());
        assertEquals("Start", start.getText().toString());
        assertEquals("My Creations", creations.getText().toString());

        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent only.
        start.performClick();
        assertEquals(TAR_FrameActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        creations.performClick();
        assertEquals(TAR_CreationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
