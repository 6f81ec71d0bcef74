package dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's message dialog: a SweetAlertDialog of the given type (1 error, 2 success, 3 warning).
 */
public class MessageDialog extends SweetAlertDialog {

    public MessageDialog(Context context, int type) {
        super(context, type);
    }
}
