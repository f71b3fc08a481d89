package com.fedorkzsoft.base;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtil {
    /**
     * Names of the files in the given folder of the app's assets.
     */
    public static ArrayList<String> listFiles(Context context, String path) throws IOException {
        return new ArrayList<>(Arrays.asList(context.getAssets().list(path)));
    }
}
