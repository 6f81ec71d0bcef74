package dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's message dialog: a SweetAlertDialog of the given type (ERROR_TYPE, SUCCESS_TYPE or WARNING_TYPE).
 */
public class MessageDialog extends SweetAlertDialog {

    public MessageDialog(Context context, int type) {
        super(context, type);
    }
}
