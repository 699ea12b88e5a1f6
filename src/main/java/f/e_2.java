package f;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class e_2 extends AlertDialog.Builder {
    public final b_2 a = new b_2();

    public e_2(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        setMessage(a.f);
        setCancelable(a.k);
        setPositiveButton(a.g, a.h);
        setNegativeButton(a.i, a.j);
        return super.create();
    }
}
