/*
 * Reads a compiled XML resource describing hijab tutorials into the shared static ITEMS list. init
 * walks the pull parser one event at a time: a hijab start tag creates a fresh HijabItem from its
 * attributes and, when an imgs attribute is present, lists and sorts that folder's files. Each
 * text event becomes a step paired with the next file name, and the hijab end tag appends the
 * finished item. init must run before ITEMS is read, and each call clears what an earlier call
 * loaded.
 */
package vk.com.hijabtutorialfree.data;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Pair;

import com.fedorkzsoft.base.FileUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Data {
    private static final String LOG_TAG = "hijab parser";
    private static final String TAG_HIJAB = "hijab";
    private static final String TAG_STEP = "step";
    private static final String PAR_NAME = "name";
    private static final String PAR_DESCR = "decr";
    private static final String PAR_PREVIEW = "preview";
    private static final String PAR_IMGS = "imgs";
    private static Context appContext;

    /**
     * Hijabs in the order their end tags appear in the resource.
     */
    public static List<HijabItem> ITEMS = new ArrayList<HijabItem>();

    public static void init(Context context, int resId){
        // Clearing first keeps a second init call from duplicating entries.
        ITEMS.clear();
        appContext = context;

        XmlResourceParser parser = null;
        HijabItem currentHijab = new HijabItem();
        ArrayList<String> fileNameList = new ArrayList<>();
        // Starts as an iterator over an empty list, so text that comes before any hijab with imgs
        // gets no file name.
        Iterator<String> fileNameIterator = fileNameList.iterator();
        try {
            parser = appContext.getResources().getAnimation(resId);
            // The current event is handled first and parser.next() runs at the bottom, so
            // START_DOCUMENT is seen before any advance.
            while(parser.getEventType() != XmlPullParser.END_DOCUMENT){
                switch (parser.getEventType())
                {
                    // начало документа
                    case XmlPullParser.START_DOCUMENT:
                        Log.d(LOG_TAG, "START_DOCUMENT");
                        break;
                    // начало тэга
                    case XmlPullParser.START_TAG:
                        if(parser.getName().equalsIgnoreCase(TAG_HIJAB)){
                            currentHijab = new HijabItem();
                            // Reset for each hijab so one without imgs does not take files left
                            // over from the previous hijab.
                            fileNameIterator = Collections.emptyIterator();
                            for(int i = 0; i < parser.getAttributeCount(); ++i) {
                                String parName = parser.getAttributeName(i);
                                String parVal = parser.getAttributeValue(i);
                                if (parName.equalsIgnoreCase(PAR_NAME))
                                    currentHijab.name = parVal;
                                else if (parName.equalsIgnoreCase(PAR_DESCR))
                                    currentHijab.descr = parVal;
                                else if (parName.equalsIgnoreCase(PAR_PREVIEW))
                                    currentHijab.previewImg = parVal;
                                else if (parName.equalsIgnoreCase(PAR_IMGS)){
                                    // Only an imgs attribute gives a hijab files.
                                    currentHijab.sequenceImgRoot = parVal;
                                    fileNameList = FileUtil.listFiles(appContext, currentHijab.sequenceImgRoot);
                                    // Shorter names first sets the step-to-image pairing: "2.jpg"
                                    // comes before "10.jpg".
                                    Collections.sort(fileNameList, (a, b) -> a.length() != b.length()
                                            ? a.length() - b.length() : a.compareTo(b));
                                    fileNameIterator = fileNameList.iterator();
                                }
                            }
                        }
                        else if(parser.getName().equalsIgnoreCase(TAG_STEP)){
                        }
                        break;
                    // конец тэга
                    case XmlPullParser.END_TAG:
                        if(parser.getName().equalsIgnoreCase(TAG_HIJAB)){
                            // The item is added only here, so a parse error before this end tag
                            // leaves that hijab out while earlier ones stay in ITEMS.
                            addHijabItem(currentHijab);
                        }
                        break;
                    // содержимое тэга
                    case XmlPullParser.TEXT:
                        // Each text event takes the next sorted file. With files 1.jpg and 2.jpg
                        // and three steps, the third step gets null, which the concatenation below
                        // turns into the text "null".
                        String imageName = fileNameIterator.hasNext()?fileNameIterator.next():null;
                        String fullPath = currentHijab.sequenceImgRoot+"/"+imageName;
                        Pair<String, String> step = new Pair<>(parser.getText(), fullPath);
                        currentHijab.sequence.add(step);
                        break;

                    default:
                        break;
                }
                // следующий элемент
                parser.next();
            }
            Log.d(LOG_TAG, "END_DOCUMENT");
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The parser is closed on every path, including after an exception.
            if (parser != null)
                parser.close();
        }
    }

    private static void addHijabItem(HijabItem item){
        ITEMS.add(item);
    }

    private static ArrayList<Pair<String, String>> loadImages(String folder){
        return null;
    }

}
