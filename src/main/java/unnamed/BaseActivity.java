package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The screens' common base: the support library's AppCompatActivity, which gives them the Toolbar
 * as action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
