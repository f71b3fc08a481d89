/*
 * Starts the app and hands the application context and the hijabs XML resource to Data for
 * loading.
 */
package vk.com.hijabtutorialfree;

import android.app.Activity;
import android.os.Bundle;

import vk.com.hijabtutorialfree.data.Data;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Data.init(getApplicationContext(), R.xml.hijabs);
    }
}
