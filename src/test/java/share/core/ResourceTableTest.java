/*
 * Checks under Robolectric that the R constants for the activity_web layout and the toolbar id
 * resolve, through the application's Resources, to those entry names and to the layout type, so
 * each constant points at the resource it is named for.
 */
package share.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {
    @Test
    public void pinnedIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("activity_web", res.getResourceEntryName(R.layout.activity_web));
        assertEquals("layout", res.getResourceTypeName(R.layout.activity_web));
        assertEquals("toolbar", res.getResourceEntryName(R.id.toolbar));
    }
}
