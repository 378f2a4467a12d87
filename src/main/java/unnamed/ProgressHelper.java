package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The platform's ProgressDialog under the name the home screen uses.
 */
public class ProgressHelper extends ProgressDialog {

    public ProgressHelper(Context context) {
        super(context);
    }
}
