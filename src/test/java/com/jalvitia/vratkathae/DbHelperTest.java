/*
 * Opens the database bundled with the app through DbHelper under Robolectric. It checks that
 * getData returns four rows with ids starting at 1, that getStoryById fills a Story or leaves its
 * defaults, and that CopyDatabase puts the file where CheckDatabase looks.
 */
package com.jalvitia.vratkathae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvitia.vratkathae.category.CategoryModel;
import com.jalvitia.vratkathae.util.DbHelper;
import com.jalvitia.vratkathae.util.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private DbHelper helper() {
        return new DbHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getDataReturnsEveryRow() {
        ArrayList<CategoryModel> rows = helper().getData();
        assertEquals(4, rows.size());
        assertEquals(1, rows.get(0).id);
        assertEquals("सोमवार व्रत कथा", rows.get(0).name);
        assertTrue(rows.get(3).description.contains("करवा चौथ"));
    }

    @Test
    public void getStoryByIdReadsTheRowOrLeavesDefaults() {
        DbHelper helper = helper();
        Story story = helper.getStoryById(2);
        assertEquals(2, story.getId());
        assertEquals("मंगलवार व्रत कथा", story.getTitle());
        assertTrue(story.getStory().startsWith("एक गाँव में"));
        assertEquals(0, story.getLike());

        // An unknown id gives back a Story with default fields rather than null. The helper stays
        // usable afterwards, as the following getData shows.
        Story absent = helper.getStoryById(99);
        assertEquals(0, absent.getId());
        assertNull(absent.getTitle());
        assertEquals(4, helper.getData().size());
    }

    @Test
    public void copyDatabaseWritesTheAssetWhereCheckDatabaseLooks() throws Exception {
        DbHelper helper = helper();
        // The app's private databases directory holding the file VratKatha_V1, the path
        // CheckDatabase inspects.
        File file = new File("/data/data/com.jalvitia.vratkathae/databases/VratKatha_V1");
        // The directory is created first so that the copy has somewhere to write; the file is
        // deleted so that CheckDatabase starts out false.
        file.getParentFile().mkdirs();
        file.delete();
        assertFalse(helper.CheckDatabase());
        helper.CopyDatabase();
        assertTrue(helper.CheckDatabase());
        // Deleted again so other tests do not find a leftover copy.
        file.delete();
    }
}
