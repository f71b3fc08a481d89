package vk.com.hijabtutorialfree;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vk.com.hijabtutorialfree.data.Data;
import vk.com.hijabtutorialfree.data.HijabItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsTheTutorialsOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(2, Data.ITEMS.size());
        check(Data.ITEMS.get(0), "Classic", "A simple everyday wrap", "classic.png", "classic",
                "Put the scarf over the head with one side longer", "Pin it under the chin",
                "Wrap the long side around the head and pin it");
        check(Data.ITEMS.get(1), "Turban", "A wrap tied at the back", "turban.png", "turban",
                "Place the scarf at the back of the head", "Cross the ends at the forehead",
                "Tie the ends at the back");
    }

    private static void check(HijabItem item, String name, String descr, String preview, String folder,
            String... steps) {
        assertEquals(name, item.name);
        assertEquals(descr, item.descr);
        assertEquals(preview, item.previewImg);
        assertEquals(steps.length, item.sequence.size());
        for (int i = 0; i < steps.length; i++) {
            Pair<String, String> step = item.sequence.get(i);
            assertEquals(steps[i], step.first);
            assertEquals(folder + "/" + (i + 1) + ".png", step.second);
        }
    }
}
