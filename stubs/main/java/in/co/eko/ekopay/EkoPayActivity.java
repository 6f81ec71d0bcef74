// Stand-in for Eko's EkoPayActivity: not the real SDK. Eko's service can't be reached here, so the
// screen closes at once with a cancelled result whose "result" extra says so.
package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("result", "cancelled: Eko service not available"));
        finish();
    }
}
