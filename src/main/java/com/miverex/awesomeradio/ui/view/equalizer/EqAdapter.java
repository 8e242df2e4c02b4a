/*
 * String-typed AbsEqAdapter, which only this package can construct.
 */
package com.miverex.awesomeradio.ui.view.equalizer;

import android.content.Context;

public class EqAdapter extends AbsEqAdapter<String> {
    EqAdapter(Context context) {
        super(context);
    }
}
