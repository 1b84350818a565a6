package free.libs.utils;

public final class R {
	
	public static final class string {
		public static final int utils_network_tip = 2130968576;
		public static final int utils_network_error = 2130968577;
		public static final int utils_loading = 2130968578;
		public static final int app_name = 2130968579;
	}
	
}
