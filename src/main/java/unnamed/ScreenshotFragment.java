/*
 * Shows an image dialog with a title, a clickable main image and two ad slots, a banner and a
 * native view, filled from an AdDataSource. onCreate reads the source and app name from the
 * arguments and creates the data source, and onCreateView relies on both when binding ads. Clicks
 * on the main image are logged with that source and app name.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ScreenshotFragment extends ActivityResultFragment
	implements View.OnClickListener {

	public ImageView imageView;
	public View rootView;
	public TextView titleView;
	public String source;
	public String appName;
	public AdDataSource dataSource;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.image_view_main) {
			AdDataSource.logClick(getSafeContext(), source, appName, "big_image", null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
		// The night layout is chosen only when the theme's dayNightSupport attribute resolves to
		// true; it defaults to false.
		rootView = inflater.inflate(
				ThemeUtils.resolveThemeBoolean(getHostContext().getTheme(), R.attr.dayNightSupport, false) ?
						R.layout.app2sd_dialog_view_screenshot_night : R.layout.app2sd_dialog_view_screenshot,
				parent, false);
		titleView = (TextView) ViewUtils.findView(rootView, R.id.text_view_title);
		imageView = (ImageView) ViewUtils.findView(rootView, R.id.image_view_main);

		titleView.setText(R.string.file_details);
		var resId = 0;
		var color = 0;
		if (null != arguments) {
			resId = arguments.getInt("");
			color = arguments.getInt("");
		}
		// A non-zero resource id takes precedence over the colour; if both are zero the image is
		// left unset.
		if (0 != resId) {
			imageView.setImageResource(resId);
		} else if (0 != color) {
			imageView.setBackgroundColor(color);
		}
		imageView.setOnClickListener(this);

		var bannerPos = dataSource.nextPosition();
		var adBanner = ViewUtils.findView(rootView, R.id.banner_layout);
		new AdViewBinder(adBanner, source, appName)
				.bind(bannerPos, dataSource);

		// Look for a second position that differs from the first, at most five retries
		var nativePos = dataSource.nextPosition();
		var retryCount = 0;
		// At most six positions are drawn in all; if every one equals the banner's, the native
		// slot is hidden.
		while (nativePos.equals(bannerPos) && retryCount < 5) {
			nativePos = dataSource.nextPosition();
			retryCount++;
		}
		var adNative = ViewUtils.findView(rootView, R.id.native_layout);
		if (nativePos.equals(bannerPos)) {
			adNative.setVisibility(View.GONE);
		} else {
			new AdViewBinder(adNative, source, appName)
					.bind(nativePos, dataSource);
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// The defaults hold only without arguments; if arguments lack a key, Bundle.getString
		// returns null, which replaces the default.
		this.source = "unknown_source";
		this.appName = "unknown_app";
		if (arguments != null) {
			this.source = arguments.getString("src");
			this.appName = arguments.getString("app");
		}
		// Created here so that onCreateView, which runs after onCreate, can draw positions from
		// it.
		dataSource = new AdDataSource(getSafeContext(), false);
	}
}
