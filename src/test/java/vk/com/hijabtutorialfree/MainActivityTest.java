/*
 * Robolectric tests for tutorial loading. One starts the activity twice and checks the items
 * parsed from the bundled hijabs XML. The other feeds Data an in-memory XML through stubbed assets
 * and resources to check how step image paths are built.
 */
package vk.com.hijabtutorialfree;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Pair;
import android.util.Xml;

import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import vk.com.hijabtutorialfree.data.Data;
import vk.com.hijabtutorialfree.data.HijabItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsTheTutorialsOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second start checks that a repeated init leaves the list at two items instead of
        // appending a second copy.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(2, Data.ITEMS.size());
        check(Data.ITEMS.get(0), "Classic", "A simple everyday wrap", "classic.png", "classic",
                "Put the scarf over the head with one side longer", "Pin it under the chin",
                "Wrap the long side around the head and pin it");
        check(Data.ITEMS.get(1), "Turban", "A wrap tied at the back", "turban.png", "turban",
                "Place the scarf at the back of the head", "Cross the ends at the forehead",
                "Tie the ends at the back");
    }

    @Test
    public void stepsTakeTheirOwnHijabsImagesInNumberOrder() throws Exception {
        // Ten files make a plain string sort put 10.png right after 1.png, so the assertion on the
        // second step can tell numeric order from text order.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream("target/ten.zip"))) {
            for (int i = 1; i <= 10; i++) {
                zip.putNextEntry(new ZipEntry("assets/ten/" + i + ".png"));
                zip.closeEntry();
            }
        }
        AssetManager assets = new AssetManager();
        // The zip is read as an asset package, so its assets/ten entries show up as the asset
        // folder ten.
        assets.addAssetPath("target/ten.zip");
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader("<hijabs><hijab imgs=\"ten\"><step>1</step><step>2</step></hijab>"
                + "<hijab><step>1</step></hijab></hijabs>"));
        // Close returns null instead of being forwarded, because the plain pull parser has no
        // close method and reflecting that call onto it would fail.
        XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(xml, args));
        // Returns the same in-memory parser for any id, so the 0 passed to init needs no real
        // resource.
        Resources resources = new Resources(assets, null, null) {
            @Override
            public XmlResourceParser getAnimation(int id) {
                return parser;
            }
        };

        Data.init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        }, 0);

        // For the second step of the ten folder, numeric order gives 2.png, while a text sort
        // would give 10.png.
        assertEquals("ten/2.png", Data.ITEMS.get(0).sequence.get(1).second);
        // A hijab without an imgs attribute is expected to yield the literal path null/null rather
        // than an error.
        assertEquals("null/null", Data.ITEMS.get(1).sequence.get(0).second);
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
            // Image paths count from one, so step index 0 of classic expects classic/1.png.
            assertEquals(folder + "/" + (i + 1) + ".png", step.second);
        }
    }
}
