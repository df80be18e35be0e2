package unnamed;

import com.lorsaza.gphone.app2sd.R;

/**
 * The app's resource ids under the name its fragments use: each member is the R member of the
 * same name.
 */
public final class AppRes {
	private AppRes() {
	}

	public static final class IdRes {
		public static final int date = R.id.date;
		public static final int external2_cache_size = R.id.external2_cache_size;
		public static final int external2_circle = R.id.external2_circle;
		public static final int external2_circle_panel = R.id.external2_circle_panel;
		public static final int external2_free_size = R.id.external2_free_size;
		public static final int external2_path = R.id.external2_path;
		public static final int external2_used_size = R.id.external2_used_size;
		public static final int external_cache_size = R.id.external_cache_size;
		public static final int external_circle = R.id.external_circle;
		public static final int external_circle_panel = R.id.external_circle_panel;
		public static final int external_free_size = R.id.external_free_size;
		public static final int external_path = R.id.external_path;
		public static final int external_used_size = R.id.external_used_size;
		public static final int internal_cache_size = R.id.internal_cache_size;
		public static final int internal_circle = R.id.internal_circle;
		public static final int internal_free_size = R.id.internal_free_size;
		public static final int internal_path = R.id.internal_path;
		public static final int internal_used_size = R.id.internal_used_size;
		public static final int menu_gift = R.id.menu_gift;
		public static final int sys_not_clear_ext_cache = R.id.sys_not_clear_ext_cache;

		private IdRes() {
		}
	}

	public static final class LayoutRes {
		public static final int storage_info_frg = R.layout.storage_info_frg;

		private LayoutRes() {
		}
	}

	public static final class StringRes {
		public static final int bl_wait = R.string.bl_wait;
		public static final int last_update = R.string.last_update;
		public static final int lic_btn_upgrade = R.string.lic_btn_upgrade;
		public static final int lic_pro_only = R.string.lic_pro_only;
		public static final int lic_reward_ad_free_desc = R.string.lic_reward_ad_free_desc;
		public static final int lic_reward_ad_free_title = R.string.lic_reward_ad_free_title;
		public static final int lic_reward_video_ad_desc = R.string.lic_reward_video_ad_desc;
		public static final int lic_watch_video = R.string.lic_watch_video;
		public static final int not_available = R.string.not_available;
		public static final int no_apps_selected = R.string.no_apps_selected;
		public static final int app_move_empty_list = R.string.app_move_empty_list;
		public static final int tab_nomove_desc = R.string.tab_nomove_desc;
		public static final int tab_phone_desc = R.string.tab_phone_desc;
		public static final int total_title = R.string.total_title;

		private StringRes() {
		}
	}
}
