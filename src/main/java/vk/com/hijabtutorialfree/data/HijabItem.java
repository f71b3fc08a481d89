/*
 * Plain data holder for one tutorial, filled by Data.init from a hijab tag and its text.
 */
package vk.com.hijabtutorialfree.data;

import android.util.Pair;

import java.util.ArrayList;

public class HijabItem {
    public String name;
    public String descr;
    public String previewImg;
    public String sequenceImgRoot;
    public ArrayList<Pair<String, String>> sequence = new ArrayList<>(); // step text - image path
}
