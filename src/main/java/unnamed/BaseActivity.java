package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * AppCompat root of the app's windows (blBaseGgFrgWnd builds on it). It also takes the clicks of
 * the window's own toolbars, so a subclass handles them in onMenuItemClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
}
