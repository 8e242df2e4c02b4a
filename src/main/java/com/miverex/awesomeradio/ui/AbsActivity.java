/*
 * Base for the app's activities: onCreate sets the light or dark theme and then builds the view
 * model from the subclass's type argument, and the error helpers turn an AsyncError into text
 * shown in a snackbar with a repeat button.
 */
package com.miverex.awesomeradio.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.entity.engine.AsyncError;
import com.miverex.awesomeradio.ui.component.CustomSnackBar;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.viewmodel.AbsViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * Base activity: applies the chosen theme, and gives the view model named by the subclass's type
 * argument, the way AbsFragment does for fragments.
 */
public abstract class AbsActivity<VM extends AbsViewModel> extends AppCompatActivity {
    protected VM mViewModel;
    protected CustomSnackBar mCustomSnackBar = new CustomSnackBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before any view is created.
        setTheme(Preferences.isCurrentThemeLight(this) ? R.style.AppTheme : R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
        // Only a subclass that names a type argument in its extends clause has a ParameterizedType
        // superclass; FilterActivity extends the raw type, so mViewModel stays null there.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            mViewModel = new ViewModelProvider(this).get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
    }

    /**
     * Reads the intent's extras; subclasses call it once their views exist.
     */
    protected void initParams() {
    }

    /**
     * Sets up the toolbar; subclasses call it once their views exist.
     */
    protected void initStyle() {
    }

    public String getErrorMsg(AsyncError asyncError) {
        // A connection error, or a blank description, shows the generic connection message instead
        // of the server text.
        if (asyncError.isConnectionError() || Objects.isBlank(asyncError.desc)) {
            return getString(R.string.error_check_internet_connection);
        }
        return asyncError.desc;
    }

    public void hideSnackBar() {
        mCustomSnackBar.hide();
    }

    public void processErrorWithAction(AsyncError asyncError, View.OnClickListener listener) {
        // android.R.id.content is the activity's content root, so the snackbar needs no anchor
        // view in the layout.
        mCustomSnackBar.show(findViewById(android.R.id.content), getErrorMsg(asyncError), listener, getString(R.string.btn_repeat), true);
    }
}
