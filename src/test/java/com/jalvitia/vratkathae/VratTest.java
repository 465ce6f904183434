/*
 * Checks the vrat list and detail screens over the bundled database. The list shows the four
 * titles in order, and a tap starts Deatil_vrat with that row's title and text as the "name" and
 * "desc" extras. Up finishes either screen. The detail test builds its intent by hand, showing
 * that those two extras alone fill the action bar title, the name view and the story view.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.vratkathae.Activity.Deatil_vrat;
import com.jalvitia.vratkathae.Activity.vrat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VratTest {
    /**
     * The titles in database row order, the same four rows that DbHelperTest reads.
     */
    private static final String[] TITLES = {"सोमवार व्रत कथा", "मंगलवार व्रत कथा", "एकादशी व्रत कथा", "करवा चौथ व्रत कथा"};

    @Test
    public void listShowsEveryBundledTitleAndATapOpensThatKatha() {
        vrat list = Robolectric.setupActivity(vrat.class);
        // ListView children exist only after a layout pass, which idling the looper allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView listView = list.findViewById(R.id.listView);
        // Child count is the number of rows laid out, so all four must fit on screen for this to
        // equal the title count.
        assertEquals(TITLES.length, listView.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) listView.getChildAt(i)).getText().toString());
        }

        shadowOf(listView).performItemClick(2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Deatil_vrat.class.getName(), detail.getComponent().getClassName());
        assertEquals(TITLES[2], detail.getStringExtra("name"));
        // desc carries the full text of the third row, checked only by its opening words.
        assertTrue(detail.getStringExtra("desc").startsWith("एक राजा के राज्य में"));

        // Up finishes the list instead of navigating elsewhere.
        list.onSupportNavigateUp();
        assertTrue(list.isFinishing());
    }

    @Test
    public void detailShowsTheTitleAndTextAndUpClosesIt() {
        Intent intent = new Intent().putExtra("name", TITLES[0]).putExtra("desc", "कथा का पाठ");
        Deatil_vrat detail = Robolectric.buildActivity(Deatil_vrat.class, intent).setup().get();
        assertEquals(TITLES[0], detail.getSupportActionBar().getTitle().toString());
        assertEquals(TITLES[0], ((TextView) detail.findViewById(R.id.Name)).getText().toString());
        assertEquals("कथा का पाठ", ((TextView) detail.findViewById(R.id.story_detail)).getText().toString());

        detail.onSupportNavigateUp();
        assertTrue(detail.isFinishing());
    }
}
